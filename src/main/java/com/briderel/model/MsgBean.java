/*
 * Carries a message's content and link text and writes both into a Parcel, content first.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgBean extends BaseBean {

    /**
     * Both fields start empty rather than null, so the getters return a value even before anything
     * is set.
     */
    String content = "";
    String link = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(link);
    }

    public static final Parcelable.Creator<MsgBean> CREATOR = new MsgBeanCreator();
}
