/*
 * Pairs a lottery name with its lotNo code as two text fields, both starting empty and set through
 * plain setters.
 */
package com.briderel.model;

public class MoneyDetailLotteryBean extends BaseBean {

    private String lotName = "";
    private String lotNo = "";

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }
}
