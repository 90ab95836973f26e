/*
 * Rebuilds an InstantQuessBean from a Parcel by reading its fields in the order the bean writes
 * them: mostly strings, plus an int state, a nested odds value and a one-byte flag. newArray only
 * allocates an empty array.
 */
package com.briderel.model.gunqiu;

import android.os.Parcel;
import android.os.Parcelable;

final class InstantQuessBeanCreator implements Parcelable.Creator<InstantQuessBean> {
    @Override
    public InstantQuessBean createFromParcel(Parcel in) {
        return parseInstantQuess(in);
    }

    @Override
    public InstantQuessBean[] newArray(int size) {
        return newInstantQuessArray(size);
    }

    public InstantQuessBean parseInstantQuess(Parcel in) {
        InstantQuessBean instance = new InstantQuessBean();
        instance.requestCode = in.readString();
        instance.teamId = in.readString();
        instance.day = in.readString();
        instance.homeTeam = in.readString();
        instance.guestTeam = in.readString();
        instance.matchDate = in.readString();
        instance.league = in.readString();
        instance.homeIcon = in.readString();
        instance.guestIcon = in.readString();
        instance.liveLink = in.readString();
        instance.score = in.readString();
        instance.duration = in.readString();
        instance.support = in.readString();
        instance.state = in.readInt();
        instance.week = in.readString();
        // readValue needs OddsBean's class loader to find the class of a nested parcelable; when
        // the value is null or not an OddsBean, odds keeps the new instance's default.
        Object odds = in.readValue(OddsBean.class.getClassLoader());
        if (odds != null && odds instanceof OddsBean) {
            instance.odds = (OddsBean) odds;
        }
        instance.matchId = in.readString();
        instance.matchNum = in.readString();
        instance.lotType = in.readString();
        // Stored as one byte; any nonzero value reads as true.
        instance.guanZhu = in.readByte() != 0;
        return instance;
    }

    public InstantQuessBean[] newInstantQuessArray(int size) {
        return new InstantQuessBean[size];
    }
}
