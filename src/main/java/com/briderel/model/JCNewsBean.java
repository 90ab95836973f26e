/*
 * Carries a news item's id, title, summary, publish time and content as strings for Parcelable
 * transfer, with no accessors.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JCNewsBean extends BaseBean {

    String id = "";
    String title = "";
    String simpleContent = "";
    String publishTime = "";
    String content = "";

    /**
     * Writes the five strings in declaration order, which any reader must follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(simpleContent);
        dest.writeString(publishTime);
        dest.writeString(content);
    }

    public static final Parcelable.Creator<JCNewsBean> CREATOR = new JCNewsBeanCreator();
}
