/*
 * Parcelable.Creator that rebuilds an LqAnalysisBean. It reads thirteen strings in a fixed order,
 * then four nested objects stored as values, and it accepts each nested object only when it has
 * the expected type.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqAnalysisBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqAnalysisBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqAnalysisBeanArray(size);
    }

    public LqAnalysisBean readLqAnalysisBean(Parcel parcel) {
        LqAnalysisBean lqAnalysisBean = new LqAnalysisBean();
        lqAnalysisBean.leagueName = parcel.readString();
        lqAnalysisBean.matacDate = parcel.readString();
        lqAnalysisBean.homeName = parcel.readString();
        lqAnalysisBean.homeConference = parcel.readString();
        lqAnalysisBean.awayName = parcel.readString();
        lqAnalysisBean.awayConference = parcel.readString();
        lqAnalysisBean.homeLogo = parcel.readString();
        lqAnalysisBean.awayLogo = parcel.readString();
        lqAnalysisBean.matchId = parcel.readString();
        lqAnalysisBean.matchDate = parcel.readString();
        lqAnalysisBean.expect = parcel.readString();
        lqAnalysisBean.id = parcel.readString();
        lqAnalysisBean.focus = parcel.readString();

        // readValue reads a type tag before the payload, so either a null or a Parcelable can come
        // back from it. LqAnalysisBean's class loader is passed so that Parcelable classes in this
        // package can be resolved.
        Object ideaRecommendValue = parcel.readValue(LqAnalysisBean.class.getClassLoader());
        // A null, or a value of another type, leaves ideaRecommend at whatever the constructor
        // set. The value is still consumed either way, so the reads that follow stay aligned.
        if (ideaRecommendValue != null && ideaRecommendValue instanceof LqRecommendBean) {
            lqAnalysisBean.ideaRecommend = (LqRecommendBean) ideaRecommendValue;
        }

        // The same guard repeats for plAnalyse, lineupRecommend and recommendation, in that order,
        // which must match the write order.
        Object plValue = parcel.readValue(LqAnalysisBean.class.getClassLoader());
        if (plValue != null && plValue instanceof LqPanelBean) {
            lqAnalysisBean.plAnalyse = (LqPanelBean) plValue;
        }

        Object lineupValue = parcel.readValue(LqAnalysisBean.class.getClassLoader());
        if (lineupValue != null && lineupValue instanceof LqLineupBean) {
            lqAnalysisBean.lineupRecommend = (LqLineupBean) lineupValue;
        }

        Object recValue = parcel.readValue(LqAnalysisBean.class.getClassLoader());
        if (recValue != null && recValue instanceof Lqrecommendation) {
            lqAnalysisBean.recommendation = (Lqrecommendation) recValue;
        }
        return lqAnalysisBean;
    }

    public LqAnalysisBean[] newLqAnalysisBeanArray(int size) {
        return new LqAnalysisBean[size];
    }
}
