/*
 * Turns a Parcel back into a BankCardListBean: createFromParcel passes the parcel to
 * createBankCardListBean, which reads seven strings in a fixed order straight into the bean's
 * fields, and newArray defers to createBankCardListBeanArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 绑卡
 */
final class BankCardListBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createBankCardListBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createBankCardListBeanArray(size);
    }

    public BankCardListBean createBankCardListBean(Parcel in) {
        BankCardListBean bankCardListBean = new BankCardListBean();
        // Reads are positional and carry no field names, so this order must mirror the order the
        // bean's values were written; swapping two lines would silently swap two values.
        bankCardListBean.id = in.readString();
        bankCardListBean.bankCardNo = in.readString();
        bankCardListBean.bankName = in.readString();
        bankCardListBean.mobileId = in.readString();
        bankCardListBean.bankCardType = in.readString();
        bankCardListBean.cvv2 = in.readString();
        bankCardListBean.expireDate = in.readString();
        return bankCardListBean;
    }

    public BankCardListBean[] createBankCardListBeanArray(int size) {
        return new BankCardListBean[size];
    }

}
