package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 欧亚数据
 */
final class OuYaDataBeanCreator implements Parcelable.Creator {

    /**
     * Android calls this to rebuild one object from a Parcel; it simply hands off to the typed
     * factory below.
     */
    @Override
    public Object createFromParcel(Parcel value) {
        return this.createOuYaDataBean(value);
    }

    /**
     * The platform uses this array when it unparcels arrays or lists of this type.
     */
    @Override
    public Object[] newArray(int size) {
        return this.createOuYaDataBeanArray(size);
    }

    /**
     * Fields must be read in exactly the order the matching writeToParcel wrote them. Reading one
     * out of place shifts every later field onto the wrong value without raising an error.
     */
    public OuYaDataBean createOuYaDataBean(Parcel in) {
        OuYaDataBean ouYaDataBean = new OuYaDataBean();
        ouYaDataBean.companyName = in.readString();
        ouYaDataBean.firstHomeWin = in.readString();
        ouYaDataBean.firstStandoff = in.readString();
        ouYaDataBean.firstGuestWin = in.readString();
        ouYaDataBean.homeWin = in.readString();
        ouYaDataBean.guestWin = in.readString();
        ouYaDataBean.ranking = in.readString();
        ouYaDataBean.teamId = in.readString();
        ouYaDataBean.teamName = in.readString();
        ouYaDataBean.matchCount = in.readString();
        ouYaDataBean.win = in.readString();
        ouYaDataBean.standoff = in.readString();
        ouYaDataBean.lose = in.readString();
        ouYaDataBean.goalDifference = in.readString();
        ouYaDataBean.integral = in.readString();
        //初盘
        ouYaDataBean.firstUpOdds = in.readString();
        ouYaDataBean.firstGoalName = in.readString();
        ouYaDataBean.firstDownOdds = in.readString();

        ouYaDataBean.upOdds = in.readString();
        ouYaDataBean.goalName = in.readString();
        ouYaDataBean.downOdds = in.readString();
        ouYaDataBean.goalBall = in.readString();
        ouYaDataBean.lossBall = in.readString();
        //胜平负
        ouYaDataBean.homeWinUpdown = in.readString();
        ouYaDataBean.standoffUpdown = in.readString();
        ouYaDataBean.guestWinUpdown = in.readString();
        ouYaDataBean.upOddsUpdown = in.readString();
        ouYaDataBean.downOddsUpdown = in.readString();

        // cid is read last, so it must also be the last value written.
        ouYaDataBean.cid = in.readString();
        return ouYaDataBean;
    }

    public OuYaDataBean[] createOuYaDataBeanArray(int size) {
        return new OuYaDataBean[size];
    }

}
