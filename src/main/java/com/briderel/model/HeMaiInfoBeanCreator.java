/*
 * Restores a HeMaiInfoBean from a Parcel: createHeMaiInfoBean reads fourteen strings in a fixed
 * order covering ids, lottery and batch, the starter, amounts and progress, and newArray forwards
 * to the typed array factory.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合买
 */
final class HeMaiInfoBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createHeMaiInfoBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createHeMaiInfoBeanArray(size);
    }

    public HeMaiInfoBean createHeMaiInfoBean(Parcel in) {
        HeMaiInfoBean heMaiInfoBean = new HeMaiInfoBean();
        heMaiInfoBean.id = in.readString();
        heMaiInfoBean.lotNo = in.readString();
        heMaiInfoBean.lotName = in.readString();
        heMaiInfoBean.batchCode = in.readString();
        heMaiInfoBean.starterName = in.readString();
        heMaiInfoBean.starterUserNo = in.readString();
        // Amounts and progress values stay strings here, so no numeric format is checked and an
        // empty or malformed value is restored exactly as written.
        heMaiInfoBean.totalAmt = in.readString();
        heMaiInfoBean.safeAmt = in.readString();
        heMaiInfoBean.buyAmt = in.readString();
        heMaiInfoBean.minAmt = in.readString();
        heMaiInfoBean.buyProgress = in.readString();
        heMaiInfoBean.safeProgress = in.readString();
        heMaiInfoBean.canBuyAmt = in.readString();
        heMaiInfoBean.displayFendaRia = in.readString();
        return heMaiInfoBean;
    }

    public HeMaiInfoBean[] createHeMaiInfoBeanArray(int size) {
        return new HeMaiInfoBean[size];
    }

}
