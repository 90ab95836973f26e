/*
 * Parcelable.Creator for MsgBean that reads two strings, content and then link. A null written for
 * either reads back as null, and newArray gives typed arrays of nulls.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MsgBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readMsgBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newMsgBeanArray(size);
    }

    public MsgBean readMsgBean(Parcel parcel) {
        MsgBean msgBean = new MsgBean();
        msgBean.content = parcel.readString();
        msgBean.link = parcel.readString();
        return msgBean;
    }

    public MsgBean[] newMsgBeanArray(int size) {
        return new MsgBean[size];
    }
}
