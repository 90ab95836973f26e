/*
 * Holds one bank card entry as strings and flattens it into an Android Parcel, with the static
 * CREATOR as the paired reader. Only bankCardNo, bankName and mobileId have accessors; the other
 * four fields are package-private, so only classes in this package reach them directly.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardListBean extends BaseBean {

    String id = "";
    String bankCardNo = "";
    String bankName = "";
    String mobileId = "";
    String bankCardType = "";
    String cvv2 = "";
    String expireDate = "";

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

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings in declaration order, id first and expireDate last. Whatever reads
        // this parcel back must take them in exactly this order, so a new field is appended at the
        // end on both sides.
        dest.writeString(id);
        dest.writeString(bankCardNo);
        dest.writeString(bankName);
        dest.writeString(mobileId);
        dest.writeString(bankCardType);
        dest.writeString(cvv2);
        dest.writeString(expireDate);
    }

    /**
     * Reader paired with writeToParcel above; its read sequence has to mirror the seven writes.
     */
    public static final Parcelable.Creator<BankCardListBean> CREATOR = new BankCardListBeanCreator();
}
