/*
 * Plain holder for one bonus detail entry: amount, blsign with its memo, creation time and memo.
 * All are strings that default to empty. It has no writeToParcel of its own, so parceling uses the
 * base version, which writes requestCode only.
 */
package com.briderel.model;

public class BonusDetailBean extends BaseBean {

    /**
     * amt is text; a caller must parse it before adding or comparing amounts.
     */
    private String amt = "";
    private String blsign = "";
    private String blsignMemo = "";
    private String createTime = "";
    private String memo = "";

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getBlsign() {
        return blsign;
    }

    public void setBlsign(String blsign) {
        this.blsign = blsign;
    }

    public String getBlsignMemo() {
        return blsignMemo;
    }

    public void setBlsignMemo(String blsignMemo) {
        this.blsignMemo = blsignMemo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
