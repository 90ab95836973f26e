/*
 * Holds one entry as four text values, content, position, type and url, each defaulting to an
 * empty string, and flattens them into a Parcel.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketBean extends BaseBean {

    String content = "";
    String position = "";
    String type = "";
    String url = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reader must take the four strings back in this same order, and inserting a field
        // here shifts every later read.
        dest.writeString(content);
        dest.writeString(position);
        dest.writeString(type);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<MarketBean> CREATOR = new MarketBeanCreator();
}
