/*
 * Parcelable.Creator for LqTextActionBean. createFromParcel delegates to readLqTextActionBean, and
 * newArray delegates to newLqTextActionBeanArray, which gives a typed array of the requested size
 * with every slot null.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqTextActionBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqTextActionBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqTextActionBeanArray(size);
    }

    public LqTextActionBean readLqTextActionBean(Parcel parcel) {
        return null;
    }

    public LqTextActionBean[] newLqTextActionBeanArray(int size) {
        return new LqTextActionBean[size];
    }
}
