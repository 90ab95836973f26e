/*
 * A data holder for an entry with a title, a description text and an integer image value, which
 * extends BaseBean and flattens itself into an Android Parcel. Only the two strings go into the
 * parcel, title first and description second.
 */
package com.briderel.model.pass;

import android.os.Parcel;

import com.briderel.model.BaseBean;

public class PassFindBean extends BaseBean {

    private String titleStr = "";
    private String describeStr = "";
    /**
     * Boxed Integer, so it stays null until setImageInt is called; writeToParcel does not write
     * it.
     */
    private Integer imageInt;//图片对象

    /**
     * @return the titleStr
     */
    public String getTitleStr() {
        return titleStr;
    }

    /**
     * @param titleStr the titleStr to set
     */
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    /**
     * @return the describeStr
     */
    public String getDescribeStr() {
        return describeStr;
    }

    /**
     * @param describeStr the describeStr to set
     */
    public void setDescribeStr(String describeStr) {
        this.describeStr = describeStr;
    }

    public Integer getImageInt() {
        return imageInt;
    }

    public void setImageInt(Integer imageInt) {
        this.imageInt = imageInt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleStr);
        dest.writeString(describeStr);
    }
}
