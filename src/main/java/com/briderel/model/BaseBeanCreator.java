/*
 * Rebuilds a BaseBean from a Parcel by reading a single string into requestCode; newArray returns
 * a typed array of the requested length.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基本的响应码
 */
final class BaseBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createBaseBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createBaseBeanArray(size);
    }

    public BaseBean createBaseBean(Parcel in) {
        // The local is named exactly like its class, so later uses of BaseBean in this method
        // refer to the instance, not the type.
        BaseBean BaseBean = new BaseBean();
        BaseBean.requestCode = in.readString();
        return BaseBean;
    }

    public BaseBean[] createBaseBeanArray(int size) {
        return new BaseBean[size];
    }

}
