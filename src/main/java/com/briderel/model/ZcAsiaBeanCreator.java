/*
 * Rebuilds a ZcAsiaBean from a Parcel by reading seven strings into its short-named fields in a
 * fixed order; newArray forwards to createZcAsiaBeanArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 亚盘
 */
final class ZcAsiaBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createZcAsiaBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createZcAsiaBeanArray(size);
    }

    public ZcAsiaBean createZcAsiaBean(Parcel in) {
        ZcAsiaBean zcAsiaBean = new ZcAsiaBean();
        zcAsiaBean.c_na = in.readString();
        // The three f_ values are read before the three r_ values, each group in g, u, d order;
        // the writing side must use the same order.
        zcAsiaBean.f_g = in.readString();
        zcAsiaBean.f_u = in.readString();
        zcAsiaBean.f_d = in.readString();
        zcAsiaBean.r_g = in.readString();
        zcAsiaBean.r_u = in.readString();
        zcAsiaBean.r_d = in.readString();
        return zcAsiaBean;
    }

    public ZcAsiaBean[] createZcAsiaBeanArray(int size) {
        return new ZcAsiaBean[size];
    }

}
