/*
 * Groups a team name, a stringOff text, a bet list, a bet count, a lot name and a multiple for one
 * prize optimization detail, but parcels only teamName and stringOff. CREATOR supplies a
 * JCPrizeOptimizationDetailBeanCreator for reading back.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class JCPrizeOptimizationDetailBean extends BaseBean {

    String teamName = "";
    String stringOff = "";
    /**
     * Unlike the string fields, betList has no initializer, so getBetList returns null until
     * setBetList is called; setBetList keeps the caller's list reference.
     */
    private List<JcOrderDetatilBean> betList;
    private String betNum = "";
    private String lotName = "";
    private String multiple = "";

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getStringOff() {
        return stringOff;
    }

    public void setStringOff(String stringOff) {
        this.stringOff = stringOff;
    }

    public List<JcOrderDetatilBean> getBetList() {
        return betList;
    }

    public void setBetList(List<JcOrderDetatilBean> betList) {
        this.betList = betList;
    }

    public String getBetNum() {
        return betNum;
    }

    public void setBetNum(String betNum) {
        this.betNum = betNum;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    /**
     * Only these two strings enter the parcel, in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamName);
        dest.writeString(stringOff);
    }

    public static final Parcelable.Creator<JCPrizeOptimizationDetailBean> CREATOR = new JCPrizeOptimizationDetailBeanCreator();
}
