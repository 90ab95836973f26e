/*
 * Rebuilds a PrizeInfoBean from a Parcel by reading six strings and then a list; createFromParcel
 * and newArray forward to the typed factories.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开奖号码
 */
final class PrizeInfoBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return this.createPrizeInfoBean(in);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createPrizeInfoBeanArray(size);
    }

    public PrizeInfoBean createPrizeInfoBean(Parcel in) {
        PrizeInfoBean prizeInfoBean = new PrizeInfoBean();
        prizeInfoBean.batchCode = in.readString();
        prizeInfoBean.openTime = in.readString();
        prizeInfoBean.winCode = in.readString();
        prizeInfoBean.tryCode = in.readString();
        prizeInfoBean.prizePoolAmount = in.readString();
        prizeInfoBean.missValue = in.readString();
        // readArrayList resolves element classes with the given class loader, here the one that
        // loaded this creator; a list written as null comes back as null.
        prizeInfoBean.lotteryCode = in.readArrayList(getClass().getClassLoader());
        return prizeInfoBean;
    }

    public PrizeInfoBean[] createPrizeInfoBeanArray(int size) {
        return new PrizeInfoBean[size];
    }

}
