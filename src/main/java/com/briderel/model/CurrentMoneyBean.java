/*
 * Holds three balance figures as strings (drawBalance, incomeAmt and totalIncomeAmt) with plain
 * accessors. Without its own writeToParcel, parceling writes only the inherited requestCode.
 * Callers parse these texts before arithmetic.
 */
package com.briderel.model;

public class CurrentMoneyBean extends BaseBean {

    private String drawBalance = "";
    private String incomeAmt = "";
    private String totalIncomeAmt = "";

    public String getDrawBalance() {
        return drawBalance;
    }

    public void setDrawBalance(String drawBalance) {
        this.drawBalance = drawBalance;
    }

    public String getIncomeAmt() {
        return incomeAmt;
    }

    public void setIncomeAmt(String incomeAmt) {
        this.incomeAmt = incomeAmt;
    }

    public String getTotalIncomeAmt() {
        return totalIncomeAmt;
    }

    public void setTotalIncomeAmt(String totalIncomeAmt) {
        this.totalIncomeAmt = totalIncomeAmt;
    }
}
