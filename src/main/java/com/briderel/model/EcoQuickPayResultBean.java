/*
 * Holds the result of a quick payment: amount, merchant order id, pay time, and a response code
 * with its description. All are strings that default to empty. It has no writeToParcel of its own,
 * so a parcel of it carries only requestCode.
 */
package com.briderel.model;

public class EcoQuickPayResultBean extends BaseBean {

    private String amount = "";
    private String merchOrderId = "";
    private String payTime = "";
    /**
     * respCode and respDesc are stored independently; nothing here checks that they agree.
     */
    private String respCode = "";
    private String respDesc = "";

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMerchOrderId() {
        return merchOrderId;
    }

    public void setMerchOrderId(String merchOrderId) {
        this.merchOrderId = merchOrderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }
}
