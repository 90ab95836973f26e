package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实体基类：请求码随对象一起传递，子类在 requestCode 之后写入自己的字段
 */
public class BaseBean implements Parcelable {

    public String requestCode = "";

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BaseBeanCreator reads requestCode back; subclasses write it first and then their own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestCode);
    }

    public static final Parcelable.Creator<BaseBean> CREATOR = new BaseBeanCreator();

}
