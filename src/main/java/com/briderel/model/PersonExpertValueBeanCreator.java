/*
 * Supplies the Parcelable.Creator for PersonExpertValueBean; createFromParcel and newArray forward
 * to the typed factories below.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人专家
 */
final class PersonExpertValueBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createPersonExpertValueBean(source);
    }

    public PersonExpertValueBean createPersonExpertValueBean(Parcel source) {
        // The parcel is not read, so the bean holds only what its no-argument constructor sets and
        // the parcel position stays where it was.
        return new PersonExpertValueBean();
    }

    @Override
    public Object[] newArray(int size) {
        return this.createPersonExpertValueBeanArray(size);
    }

    public PersonExpertValueBean[] createPersonExpertValueBeanArray(int size) {
        return new PersonExpertValueBean[size];
    }

}
