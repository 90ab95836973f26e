/*
 * Rebuilds an InstantQuessPlayBean from a Parcel for Android's Parcelable machinery. The framework
 * calls createFromParcel and newArray, which pass the work to the typed readBean and newBeanArray,
 * so code in this package gets the concrete type without a cast.
 */
package com.briderel.model.gunqiu;

import android.os.Parcel;
import android.os.Parcelable;

final class InstantQuessPlayBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBeanArray(size);
    }

    /**
     * A Parcel is read by position, so these reads must keep the same order and types in which the
     * fields were written. state is the one int in the sequence, and any readString here may
     * return null.
     */
    public InstantQuessPlayBean readBean(Parcel source) {
        InstantQuessPlayBean data = new InstantQuessPlayBean();
        data.requestCode = source.readString();
        data.support = source.readString();
        data.state = source.readInt();
        data.score = source.readString();
        data.league = source.readString();
        data.odds = source.readString();
        data.teamId = source.readString();
        data.duration = source.readString();
        data.matchDate = source.readString();
        data.day = source.readString();
        data.matchNum = source.readString();
        data.homeTeam = source.readString();
        data.week = source.readString();
        data.guestTeam = source.readString();
        return data;
    }

    public InstantQuessPlayBean[] newBeanArray(int size) {
        return new InstantQuessPlayBean[size];
    }
}
