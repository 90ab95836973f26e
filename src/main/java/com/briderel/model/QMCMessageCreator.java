/*
 * Recreates a QMCMessage from a Parcel by reading title, content, message id and type as strings
 * in that order; the Creator overrides forward to the typed factories.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信息推送
 */
final class QMCMessageCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createQMCMessage(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createQMCMessageArray(size);
    }

    public QMCMessage createQMCMessage(Parcel in) {
        QMCMessage qMCMessage = new QMCMessage();
        qMCMessage.title = in.readString();
        qMCMessage.content = in.readString();
        // msgId is read as a string, so an identifier keeps any leading zeros or letters it was
        // written with.
        qMCMessage.msgId = in.readString();
        qMCMessage.type = in.readString();
        return qMCMessage;

    }

    public QMCMessage[] createQMCMessageArray(int size) {
        return new QMCMessage[size];
    }

}
