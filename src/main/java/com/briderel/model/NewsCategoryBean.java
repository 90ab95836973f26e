/*
 * Describes one category entry with four text fields and four int fields, and writes all eight
 * into a Parcel, strings first and ints after.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsCategoryBean extends BaseBean {

    String categoryId = "";
    String title = "";
    String type = "";
    String url = "";
    /**
     * The ints default to 0. sort and isActived have no accessors here but are still parcelled, so
     * they keep their slots in the write order.
     */
    int move;
    int sort;
    int isActived;
    int showFlag;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getMove() {
        return move;
    }

    public void setMove(int move) {
        this.move = move;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The creator must read these eight values in this exact order: the four strings, then
        // move, sort, isActived and showFlag.
        dest.writeString(categoryId);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeInt(move);
        dest.writeInt(sort);
        dest.writeInt(isActived);
        dest.writeInt(showFlag);
    }

    public static final Parcelable.Creator<NewsCategoryBean> CREATOR = new NewsCategoryBeanCreator();
}
