/*
 * Parcelable.Creator for LqLineUpPersonalBean: three strings (_id, lastName, primaryPosition) are
 * read in that order, and newArray supplies typed arrays of nulls.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqLineUpPersonalBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqLineUpPersonalBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqLineUpPersonalBeanArray(size);
    }

    /**
     * A string written as null reads back as null, so code using these fields must allow for it.
     */
    public LqLineUpPersonalBean readLqLineUpPersonalBean(Parcel parcel) {
        LqLineUpPersonalBean lqLineUpPersonalBean = new LqLineUpPersonalBean();
        lqLineUpPersonalBean._id = parcel.readString();
        lqLineUpPersonalBean.lastName = parcel.readString();
        lqLineUpPersonalBean.primaryPosition = parcel.readString();
        return lqLineUpPersonalBean;
    }

    public LqLineUpPersonalBean[] newLqLineUpPersonalBeanArray(int size) {
        return new LqLineUpPersonalBean[size];
    }
}
