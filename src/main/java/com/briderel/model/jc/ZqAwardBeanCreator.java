/*
 * Rebuilds a ZqAwardBean from a Parcel by reading requestCode, eventId and showLocation as
 * strings, in that fixed order. The untyped Creator methods delegate to readBean and newBeanArray.
 */
package com.briderel.model.jc;

import android.os.Parcel;
import android.os.Parcelable;

final class ZqAwardBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBeanArray(size);
    }

    public ZqAwardBean readBean(Parcel source) {
        ZqAwardBean data = new ZqAwardBean();
        data.requestCode = source.readString();
        data.eventId = source.readString();
        data.showLocation = source.readString();
        return data;
    }

    public ZqAwardBean[] newBeanArray(int size) {
        return new ZqAwardBean[size];
    }
}
