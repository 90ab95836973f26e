/*
 * Holds one bank card entry as three Strings defaulting to "" plus a click flag that starts false,
 * each with a plain getter and setter.
 */
package com.briderel.model;

public class BankCardInfo extends BaseBean {

    private String bankCardNo = "";
    private String bankName = "";
    private String id = "";
    /**
     * The only field that is not text; it starts false and changes only through setClick.
     */
    private boolean click;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
