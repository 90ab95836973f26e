/*
 * Recreates a recommendBean from a Parcel: createRecommendBean reads fourteen strings in a fixed
 * order, and createFromParcel and newArray forward to the typed factories.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯详情
 */
final class recommendBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createRecommendBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createRecommendBeanArray(size);
    }

    public recommendBean createRecommendBean(Parcel in) {
        // The local variable has the same name as its type, so from here on recommendBean refers
        // to the instance, not the class.
        recommendBean recommendBean = new recommendBean();
        recommendBean.confidence = in.readString();
        recommendBean.result = in.readString();
        recommendBean.content = in.readString();
        // Home and guest values come in pairs, home first, for the Recent, PanLv and plain name
        // values; swapping a pair would exchange the two sides silently.
        recommendBean.homeRecent = in.readString();
        recommendBean.guestRecent = in.readString();
        recommendBean.homePanLv = in.readString();
        recommendBean.guestPanLv = in.readString();
        recommendBean.home = in.readString();
        recommendBean.guest = in.readString();
        recommendBean.comment = in.readString();
        recommendBean.sfForecast = in.readString();
        recommendBean.rfsfForecast = in.readString();
        recommendBean.dxfForecast = in.readString();
        recommendBean.sfcForecast = in.readString();
        return recommendBean;
    }

    public recommendBean[] createRecommendBeanArray(int size) {
        return new recommendBean[size];
    }

}
