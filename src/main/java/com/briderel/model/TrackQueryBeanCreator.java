/*
 * Recreates a TrackQueryBean from a Parcel: createTrackQueryBean reads fourteen strings in a fixed
 * order into its fields, and newArray forwards to createTrackQueryBeanArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 追号
 */
final class TrackQueryBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return this.createTrackQueryBean(in);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createTrackQueryBeanArray(size);
    }

    public TrackQueryBean createTrackQueryBean(Parcel in) {
        TrackQueryBean trackQueryBean = new TrackQueryBean();
        // Unlike some sibling beans, lotNo comes before id here; the order belongs to each bean
        // and must follow how this bean writes itself.
        trackQueryBean.lotNo = in.readString();
        trackQueryBean.lotName = in.readString();
        trackQueryBean.batchNum = in.readString();
        trackQueryBean.id = in.readString();
        trackQueryBean.remainNum = in.readString();
        trackQueryBean.totalAmount = in.readString();
        trackQueryBean.createTime = in.readString();
        // isProgram is a string, not a boolean, so it is restored as written text rather than
        // converted from a byte.
        trackQueryBean.isProgram = in.readString();
        trackQueryBean.reductionDetail = in.readString();
        trackQueryBean.state = in.readString();
        trackQueryBean.failReason = in.readString();
        trackQueryBean.memo = in.readString();
        trackQueryBean.couponsType = in.readString();
        trackQueryBean.isUsedCoupons = in.readString();
        return trackQueryBean;
    }

    public TrackQueryBean[] createTrackQueryBeanArray(int size) {
        return new TrackQueryBean[size];
    }

}
