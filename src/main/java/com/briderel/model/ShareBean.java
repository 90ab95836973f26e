/*
 * Carries share text, link, title, image URL and image type as strings plus two boolean flags, and
 * flattens all seven into an Android Parcel. imgQuality has no getter or setter here, so only
 * package code can change it from its false default.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareBean extends BaseBean {

    String shareDesc = "";
    String shareLinkUrl = "";
    String shareTitle = "";
    String shareImgUrl = "";
    String imgType = "";
    boolean imgQuality;
    boolean onlyImg;

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public boolean isOnlyImg() {
        return onlyImg;
    }

    public void setOnlyImg(boolean onlyImg) {
        this.onlyImg = onlyImg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareDesc);
        dest.writeString(shareLinkUrl);
        dest.writeString(shareTitle);
        dest.writeString(shareImgUrl);
        dest.writeString(imgType);
        // Each boolean is written as one byte, 1 for true and 0 for false, so with onlyImg true
        // the last byte is 1. The reader must read these two bytes after the five strings, in this
        // order.
        dest.writeByte((byte) (imgQuality ? 1 : 0));
        dest.writeByte((byte) (onlyImg ? 1 : 0));
    }

    public static final Parcelable.Creator<ShareBean> CREATOR = new ShareBeanCreator();
}
