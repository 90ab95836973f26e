/*
 * Parcelable.Creator for MySsqBean, whose five fields are all strings read in a fixed order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MySsqBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readMySsqBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newMySsqBeanArray(size);
    }

    public MySsqBean readMySsqBean(Parcel parcel) {
        MySsqBean mySsqBean = new MySsqBean();
        mySsqBean.startDate = parcel.readString();
        mySsqBean.endDate = parcel.readString();
        // remainNums and remainNum are separate fields, read at the third and fifth slots with
        // currenDate between them. Mixing them up would swap their values silently.
        mySsqBean.remainNums = parcel.readString();
        mySsqBean.currenDate = parcel.readString();
        mySsqBean.remainNum = parcel.readString();
        return mySsqBean;
    }

    public MySsqBean[] newMySsqBeanArray(int size) {
        return new MySsqBean[size];
    }
}
