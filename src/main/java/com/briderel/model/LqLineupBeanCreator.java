/*
 * Parcelable.Creator for LqLineupBean, which holds six lists: home starters, substitutes and
 * injuries, then the same three for the away side.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqLineupBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqLineupBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqLineupBeanArray(size);
    }

    public LqLineupBean readLqLineupBean(Parcel parcel) {
        LqLineupBean lqLineupBean = new LqLineupBean();
        // readArrayList reads each element as a tagged value and uses this class loader to find
        // Parcelable element classes. A list written as null comes back as null, not as an empty
        // list.
        lqLineupBean.homeStarters = parcel.readArrayList(LqLineupBean.class.getClassLoader());
        lqLineupBean.homeSubstitute = parcel.readArrayList(LqLineupBean.class.getClassLoader());
        lqLineupBean.homeInjures = parcel.readArrayList(LqLineupBean.class.getClassLoader());
        lqLineupBean.awayStarters = parcel.readArrayList(LqLineupBean.class.getClassLoader());
        lqLineupBean.awaySubstitute = parcel.readArrayList(LqLineupBean.class.getClassLoader());
        lqLineupBean.awayInjures = parcel.readArrayList(LqLineupBean.class.getClassLoader());
        return lqLineupBean;
    }

    public LqLineupBean[] newLqLineupBeanArray(int size) {
        return new LqLineupBean[size];
    }
}
