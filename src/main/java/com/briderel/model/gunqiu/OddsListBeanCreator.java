/*
 * Rebuilds an OddsListBean from a Parcel by reading requestCode and then lotNo. The
 * framework-facing Object methods delegate to the typed readBean and newBeanArray.
 */
package com.briderel.model.gunqiu;

import android.os.Parcel;
import android.os.Parcelable;

final class OddsListBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBeanArray(size);
    }

    /**
     * The two strings must be read in the same order in which they were written.
     */
    public OddsListBean readBean(Parcel source) {
        OddsListBean data = new OddsListBean();
        data.requestCode = source.readString();
        data.lotNo = source.readString();
        return data;
    }

    public OddsListBean[] newBeanArray(int size) {
        return new OddsListBean[size];
    }
}
