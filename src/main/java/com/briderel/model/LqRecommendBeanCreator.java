/*
 * Parcelable.Creator for LqRecommendBean, which mixes ints and strings. Both the read type and the
 * position of each step are fixed.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqRecommendBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqRecommendBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqRecommendBeanArray(size);
    }

    public LqRecommendBean readLqRecommendBean(Parcel parcel) {
        LqRecommendBean lqRecommendBean = new LqRecommendBean();
        // readInt consumes four bytes, while readString reads a length-prefixed string. Reading an
        // int where a string was written shifts every later field. The six ints here sit at
        // positions one, two, three, four, six and seven.
        lqRecommendBean.battleHomewins = parcel.readInt();
        lqRecommendBean.battleAwaywins = parcel.readInt();
        lqRecommendBean.standHomewins = parcel.readInt();
        lqRecommendBean.standHomeLossess = parcel.readInt();
        lqRecommendBean.standHomeWinPct = parcel.readString();
        lqRecommendBean.standAwaywins = parcel.readInt();
        lqRecommendBean.standAwayLossess = parcel.readInt();
        lqRecommendBean.standAwayWinPct = parcel.readString();
        lqRecommendBean.homePointFor = parcel.readString();
        lqRecommendBean.homePointAgainst = parcel.readString();
        lqRecommendBean.awayPointFor = parcel.readString();
        lqRecommendBean.awayPointAgainst = parcel.readString();
        lqRecommendBean.homeStrength = parcel.readString();
        lqRecommendBean.awayStrength = parcel.readString();
        return lqRecommendBean;
    }

    public LqRecommendBean[] newLqRecommendBeanArray(int size) {
        return new LqRecommendBean[size];
    }
}
