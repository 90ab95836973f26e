// Stand-in for the UMPay quick-pay card holder info (com.umpay.quickpay.UmpPayInfoBean).
package com.umpay.quickpay;

public class UmpPayInfoBean {

    String cardHolder;
    String editFlag;
    String identityCode;
    String mobileId;

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setEditFlag(String editFlag) {
        this.editFlag = editFlag;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }
}
