/*
 * Recreates a CurrentBatchCodeBean from a Parcel: createCurrentBatchCodeBean reads four strings in
 * a fixed order, and the two Parcelable.Creator overrides just forward to the typed factories.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投注期号
 */
final class CurrentBatchCodeBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return this.createCurrentBatchCodeBean(in);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createCurrentBatchCodeBeanArray(size);
    }

    public CurrentBatchCodeBean createCurrentBatchCodeBean(Parcel in) {
        CurrentBatchCodeBean currentBatchCodeBean = new CurrentBatchCodeBean();
        currentBatchCodeBean.batchCode = in.readString();
        // remainSeconds is stored and read as a string like the others, so it keeps the written
        // text, such as "120", with no numeric conversion here.
        currentBatchCodeBean.remainSeconds = in.readString();
        currentBatchCodeBean.forwardEndTime = in.readString();
        currentBatchCodeBean.endBetTimeFormat = in.readString();
        return currentBatchCodeBean;
    }

    public CurrentBatchCodeBean[] createCurrentBatchCodeBeanArray(int size) {
        return new CurrentBatchCodeBean[size];
    }

}
