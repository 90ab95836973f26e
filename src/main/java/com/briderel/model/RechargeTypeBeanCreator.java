/*
 * Rebuilds a RechargeTypeBean from a Parcel, whose only carried value is a description string;
 * newArray returns a typed array of the requested size.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充值方式说明
 */
final class RechargeTypeBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        // The qualified RechargeTypeBeanCreator.this refers to this same instance, so the call is
        // the same as an unqualified createRechargeTypeBean.
        return RechargeTypeBeanCreator.this.createRechargeTypeBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createRechargeTypeBeanArray(size);
    }

    public RechargeTypeBean createRechargeTypeBean(Parcel in) {
        RechargeTypeBean rechargeTypeBean = new RechargeTypeBean();
        rechargeTypeBean.description = in.readString();
        return rechargeTypeBean;
    }

    public RechargeTypeBean[] createRechargeTypeBeanArray(int size) {
        return new RechargeTypeBean[size];
    }

}
