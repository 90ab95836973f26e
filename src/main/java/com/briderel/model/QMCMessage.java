/*
 * Holds a message's title, content, msgId, type and date as strings, each defaulting to empty with
 * a getter and setter, and offers a CREATOR for Android parceling.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QMCMessage extends BaseBean {

    String title = "";
    String content = "";
    String msgId = "";
    String type = "";
    private String date = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(msgId);
        dest.writeString(type);
    }

    public static final Parcelable.Creator<QMCMessage> CREATOR = new QMCMessageCreator();
}
