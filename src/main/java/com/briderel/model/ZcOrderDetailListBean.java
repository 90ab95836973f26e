/*
 * Holds three strings and writes them to a Parcel in declaration order for the creator behind
 * CREATOR to read back.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZcOrderDetailListBean extends BaseBean {

    /**
     * lotName and play have no accessors, so only code in this package can read or set them.
     */
    String lotName = "";
    String play = "";
    String result = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lotName);
        dest.writeString(play);
        dest.writeString(result);
    }

    public static final Parcelable.Creator<ZcOrderDetailListBean> CREATOR = new ZcOrderDetailListBeanCreator();
}
