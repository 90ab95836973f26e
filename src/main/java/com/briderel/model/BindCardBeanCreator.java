/*
 * Rebuilds a BindCardBean from a Parcel by reading three strings, name, bank number and bank name,
 * in that order; newArray supplies typed arrays.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 绑定银行卡成功 显示数据
 */
final class BindCardBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createBindCardBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createBindCardBeanArray(size);
    }

    public BindCardBean createBindCardBean(Parcel in) {
        BindCardBean bindCardBean = new BindCardBean();
        bindCardBean.name = in.readString();
        bindCardBean.bankNo = in.readString();
        bindCardBean.bankName = in.readString();
        return bindCardBean;
    }

    /**
     * The array holds only nulls; a size of zero gives an empty array and a negative size throws
     * NegativeArraySizeException.
     */
    public BindCardBean[] createBindCardBeanArray(int size) {
        return new BindCardBean[size];
    }

}
