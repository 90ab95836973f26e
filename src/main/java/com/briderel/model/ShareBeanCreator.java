/*
 * Rebuilds a ShareBean from a Parcel: five strings come first, then two flags stored as single
 * bytes; newArray forwards to the typed array factory.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享
 */
final class ShareBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createShareBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createShareBeanArray(size);
    }

    public ShareBean createShareBean(Parcel in) {
        ShareBean shareBean = new ShareBean();
        shareBean.shareDesc = in.readString();
        shareBean.shareLinkUrl = in.readString();
        shareBean.shareTitle = in.readString();
        shareBean.shareImgUrl = in.readString();
        shareBean.imgType = in.readString();
        // A byte becomes true for any nonzero value, so 1 or -1 both give true and only 0 gives
        // false; imgQuality must be read before onlyImg.
        shareBean.imgQuality = in.readByte() != 0;
        shareBean.onlyImg = in.readByte() != 0;
        return shareBean;
    }

    public ShareBean[] createShareBeanArray(int size) {
        return new ShareBean[size];
    }

}
