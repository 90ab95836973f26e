package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LqOuKellyBean from nine strings. The read order must match the write order exactly.
 */
final class LqOuKellyBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqOuKellyBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqOuKellyBeanArray(size);
    }

    public LqOuKellyBean readLqOuKellyBean(Parcel parcel) {
        LqOuKellyBean lqOuKellyBean = new LqOuKellyBean();
        // The base fields come first, as writeToParcel writes them. The paired _ab/_be and _f/_s
        // fields sit next to each other. Reordering them would swap values without raising any
        // error.
        lqOuKellyBean.requestCode = parcel.readString();
        lqOuKellyBean.yield = parcel.readString();
        lqOuKellyBean.kelly_ab = parcel.readString();
        lqOuKellyBean.kelly_be = parcel.readString();
        lqOuKellyBean.prob_ab = parcel.readString();
        lqOuKellyBean.prob_be = parcel.readString();
        lqOuKellyBean.kelly_f = parcel.readString();
        lqOuKellyBean.kelly_s = parcel.readString();
        lqOuKellyBean.prob_f = parcel.readString();
        lqOuKellyBean.prob_s = parcel.readString();
        return lqOuKellyBean;
    }

    public LqOuKellyBean[] newLqOuKellyBeanArray(int size) {
        return new LqOuKellyBean[size];
    }
}
