/*
 * Parcelable.Creator for LqPanelBean. It reads twenty-eight strings in a fixed order: the odds, rf
 * and dx start and now values first, then their flags, then their Pre values.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqPanelBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqPanelBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqPanelBeanArray(size);
    }

    /**
     * Every read is a string, so the parcel offers no type check between fields. If the order used
     * when writing differs, values land in the wrong field without any error.
     */
    public LqPanelBean readLqPanelBean(Parcel parcel) {
        LqPanelBean lqPanelBean = new LqPanelBean();
        lqPanelBean.oddsStartHo = parcel.readString();
        lqPanelBean.oddsStartAo = parcel.readString();
        lqPanelBean.oddsNowHo = parcel.readString();
        lqPanelBean.oddsNowAo = parcel.readString();
        lqPanelBean.rfStartHo = parcel.readString();
        lqPanelBean.rfStartAo = parcel.readString();
        lqPanelBean.rfNowHo = parcel.readString();
        lqPanelBean.rfNowAo = parcel.readString();
        // In the rf and dx groups, the single rfNow and dxNow values come before rfStart and
        // dxStart. The per-side values above them put start before now.
        lqPanelBean.rfNow = parcel.readString();
        lqPanelBean.rfStart = parcel.readString();
        // Within dx the order is StartUo, StartOo, then NowOo, NowUo, so the two sides swap places
        // between start and now.
        lqPanelBean.dxStartUo = parcel.readString();
        lqPanelBean.dxStartOo = parcel.readString();
        lqPanelBean.dxNowOo = parcel.readString();
        lqPanelBean.dxNowUo = parcel.readString();
        lqPanelBean.dxNow = parcel.readString();
        lqPanelBean.dxStart = parcel.readString();
        lqPanelBean.dxOoFlag = parcel.readString();
        lqPanelBean.dxUoFlag = parcel.readString();
        lqPanelBean.oddsAoFlag = parcel.readString();
        lqPanelBean.oddsHoFlag = parcel.readString();
        lqPanelBean.rfAoFlag = parcel.readString();
        lqPanelBean.rfHoFlag = parcel.readString();
        lqPanelBean.oddsAoPre = parcel.readString();
        lqPanelBean.oddsHoPre = parcel.readString();
        lqPanelBean.rfAoPre = parcel.readString();
        lqPanelBean.rfHoPre = parcel.readString();
        lqPanelBean.dxOoPre = parcel.readString();
        lqPanelBean.dxUoPre = parcel.readString();
        return lqPanelBean;
    }

    public LqPanelBean[] newLqPanelBeanArray(int size) {
        return new LqPanelBean[size];
    }
}
