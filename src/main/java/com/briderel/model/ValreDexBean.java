/*
 * Holds lotNo, a name, an int icon, a description, status, percentage, limit, image and URL, and
 * writes them to an Android Parcel. The parcel starts with requestCode, a field inherited from the
 * base class, so the creator behind CREATOR has to consume that value before any of this class's
 * own fields.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ValreDexBean extends BaseBean {

    String lotNo = "";
    /**
     * This is the one int field. It starts at 0 rather than an empty string and is written with
     * writeInt, so the reader must use readInt at the same position.
     */
    int lotteryIcon;
    String lotteryName = "";
    String description = "";
    String status = "";
    String persent = "";
    String limit = "";
    String img = "";
    String url = "";

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public int getLotteryIcon() {
        return lotteryIcon;
    }

    public void setLotteryIcon(int lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPersent() {
        return persent;
    }

    public void setPersent(String persent) {
        this.persent = persent;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Ten entries go out: requestCode, then the nine own fields in declaration order, which puts
     * the int third overall. Dropping the first write without changing the creator would shift
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestCode);
        dest.writeString(lotNo);
        dest.writeInt(lotteryIcon);
        dest.writeString(lotteryName);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(persent);
        dest.writeString(limit);
        dest.writeString(img);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<ValreDexBean> CREATOR = new ValreDexBeanCreator();
}
