/*
 * Restores a ReturnBean from a Parcel: createReturnBean reads nine strings, from errorCode through
 * ts, in a fixed order, and newArray delegates to createReturnBeanArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回的一些公共参数
 */
final class ReturnBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createReturnBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createReturnBeanArray(size);
    }

    public ReturnBean createReturnBean(Parcel in) {
        ReturnBean returnBean = new ReturnBean();
        returnBean.errorCode = in.readString();
        returnBean.message = in.readString();
        returnBean.result = in.readString();
        // Values such as leagues and totalPage are plain strings here; any structure or number
        // inside them is restored as text and not checked.
        returnBean.leagues = in.readString();
        returnBean.totalPage = in.readString();
        returnBean.totalAmt = in.readString();
        returnBean.userNo = in.readString();
        returnBean.defaultIndex = in.readString();
        returnBean.ts = in.readString();
        return returnBean;
    }

    public ReturnBean[] createReturnBeanArray(int size) {
        return new ReturnBean[size];
    }

}
