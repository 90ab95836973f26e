/*
 * Supplies the Parcelable.Creator for ZCAnalysisDataBean, with createFromParcel and newArray
 * forwarding to the typed factories.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 竞彩足彩
 */
final class ZCAnalysisDataBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createZCAnalysisDataBean(source);
    }

    public ZCAnalysisDataBean createZCAnalysisDataBean(Parcel source) {
        // No value is read from the parcel, so the result carries only the no-argument
        // constructor's state.
        return new ZCAnalysisDataBean();
    }

    @Override
    public Object[] newArray(int size) {
        return this.createZCAnalysisDataBeanArray(size);
    }

    public ZCAnalysisDataBean[] createZCAnalysisDataBeanArray(int size) {
        return new ZCAnalysisDataBean[size];
    }

}
