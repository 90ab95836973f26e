/*
 * Rebuilds a ZcOrderDetailListBean from a Parcel by reading lotName, play and result as strings in
 * that order; the Creator overrides forward to the typed factories.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单详情zc
 */
final class ZcOrderDetailListBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createZcOrderDetailListBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createZcOrderDetailListBeanArray(size);
    }

    public ZcOrderDetailListBean createZcOrderDetailListBean(Parcel in) {
        ZcOrderDetailListBean zcOrderDetailListBean = new ZcOrderDetailListBean();
        zcOrderDetailListBean.lotName = in.readString();
        zcOrderDetailListBean.play = in.readString();
        zcOrderDetailListBean.result = in.readString();
        return zcOrderDetailListBean;
    }

    /**
     * newArray uses this to build a typed array of nulls that the caller fills; size 0 gives an
     * empty array.
     */
    public ZcOrderDetailListBean[] createZcOrderDetailListBeanArray(int size) {
        return new ZcOrderDetailListBean[size];
    }

}
