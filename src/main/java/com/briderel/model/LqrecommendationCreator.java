/*
 * Parcelable.Creator for Lqrecommendation, read as five strings: comment, then dxfforecast,
 * rfsfforecast, sfcforecast and sfforecast, in that order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqrecommendationCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqrecommendation(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqrecommendationArray(size);
    }

    public Lqrecommendation readLqrecommendation(Parcel parcel) {
        Lqrecommendation lqrecommendation = new Lqrecommendation();
        // No field carries a type or a name in the parcel, so reordering these reads would move
        // text between fields without any error.
        lqrecommendation.comment = parcel.readString();
        lqrecommendation.dxfforecast = parcel.readString();
        lqrecommendation.rfsfforecast = parcel.readString();
        lqrecommendation.sfcforecast = parcel.readString();
        lqrecommendation.sfforecast = parcel.readString();
        return lqrecommendation;
    }

    public Lqrecommendation[] newLqrecommendationArray(int size) {
        return new Lqrecommendation[size];
    }
}
