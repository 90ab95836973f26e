/*
 * Parcelable creator that rebuilds a WorldCupTimeLineBean from three strings and makes typed
 * arrays of it.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.os.Parcel;
import android.os.Parcelable;

final class TimeLineCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readTimeLine(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTimeLineArray(size);
    }

    public WorldCupTimeLineBean readTimeLine(Parcel source) {
        WorldCupTimeLineBean context = new WorldCupTimeLineBean();
        // Parcel reads are positional: requestCode, groupName and state must be written in this
        // same order, or the fields get each other's values.
        context.requestCode = source.readString();
        context.groupName = source.readString();
        context.state = source.readString();
        return context;
    }

    public WorldCupTimeLineBean[] newTimeLineArray(int size) {
        // The array's slots start as null.
        return new WorldCupTimeLineBean[size];
    }
}
