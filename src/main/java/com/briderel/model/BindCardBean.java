/*
 * Holds a card holder name, card number and bank name, and writes those three strings to a Parcel
 * for its paired CREATOR.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BindCardBean extends BaseBean {

    String name = "";
    String bankNo = "";
    String bankName = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is name, bankNo, bankName; reading back must follow it exactly. Adding a field
        // means appending it here and on the reading side alike.
        dest.writeString(name);
        dest.writeString(bankNo);
        dest.writeString(bankName);
    }

    public static final Parcelable.Creator<BindCardBean> CREATOR = new BindCardBeanCreator();
}
