/*
 * Holds two free-password amount limits as strings, freePwdAmtCash and freePwdAmtGold. It has no
 * writeToParcel, so a parcel carries only requestCode.
 */
package com.briderel.model;

public class FreeAmtBean extends BaseBean {

    private String freePwdAmtCash = "";
    private String freePwdAmtGold = "";

    public String getFreePwdAmtCash() {
        return freePwdAmtCash;
    }

    public void setFreePwdAmtCash(String freePwdAmtCash) {
        this.freePwdAmtCash = freePwdAmtCash;
    }

    public String getFreePwdAmtGold() {
        return freePwdAmtGold;
    }

    public void setFreePwdAmtGold(String freePwdAmtGold) {
        this.freePwdAmtGold = freePwdAmtGold;
    }
}
