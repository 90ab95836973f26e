/*
 * Restores a TrackListDetailBean from a Parcel: createTrackListDetailBean reads twelve strings in
 * a fixed order, eleven straight into fields and the last through setCancelReason, and newArray
 * forwards to the typed array factory.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 追号详情
 */
final class TrackListDetailBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createTrackListDetailBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createTrackListDetailBeanArray(size);
    }

    public TrackListDetailBean createTrackListDetailBean(Parcel in) {
        TrackListDetailBean trackListDetailBean = new TrackListDetailBean();
        trackListDetailBean.id = in.readString();
        trackListDetailBean.lotNo = in.readString();
        trackListDetailBean.batchCode = in.readString();
        trackListDetailBean.amount = in.readString();
        // status, orderResultStatus, prizeState and orderState are separate strings; mixing up
        // their order would restore one status into another field without any error.
        trackListDetailBean.status = in.readString();
        trackListDetailBean.orderResultStatus = in.readString();
        trackListDetailBean.prize = in.readString();
        trackListDetailBean.presentGold = in.readString();
        trackListDetailBean.prizeState = in.readString();
        trackListDetailBean.orderState = in.readString();
        trackListDetailBean.leShanMemo = in.readString();
        // The cancel reason goes through a setter but is still bound to being the last value read.
        trackListDetailBean.setCancelReason(in.readString());
        return trackListDetailBean;
    }

    public TrackListDetailBean[] createTrackListDetailBeanArray(int size) {
        return new TrackListDetailBean[size];
    }

}
