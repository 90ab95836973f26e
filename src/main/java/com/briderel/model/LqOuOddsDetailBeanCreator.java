/*
 * Parcelable.Creator for LqOuOddsDetailBean. All ten of its fields are strings read one after
 * another, so a swapped pair would give wrong values with no error.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqOuOddsDetailBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqOuOddsDetailBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqOuOddsDetailBeanArray(size);
    }

    public LqOuOddsDetailBean readLqOuOddsDetailBean(Parcel parcel) {
        LqOuOddsDetailBean lqOuOddsDetailBean = new LqOuOddsDetailBean();
        // The order here is not uniform: the two flags come first, then bid and name, then the now
        // and start values. For the HO/AO pairs now comes before start, but startHs comes before
        // nowHs.
        lqOuOddsDetailBean.aOFlag = parcel.readString();
        lqOuOddsDetailBean.hOFlag = parcel.readString();
        lqOuOddsDetailBean.bid = parcel.readString();
        lqOuOddsDetailBean.name = parcel.readString();
        lqOuOddsDetailBean.nowAO = parcel.readString();
        lqOuOddsDetailBean.nowHO = parcel.readString();
        lqOuOddsDetailBean.startAO = parcel.readString();
        lqOuOddsDetailBean.startHO = parcel.readString();
        lqOuOddsDetailBean.startHs = parcel.readString();
        lqOuOddsDetailBean.nowHs = parcel.readString();
        return lqOuOddsDetailBean;
    }

    public LqOuOddsDetailBean[] newLqOuOddsDetailBeanArray(int size) {
        return new LqOuOddsDetailBean[size];
    }
}
