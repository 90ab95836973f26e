/*
 * Holds the inputs of a basketball recommendation index: battle wins for each side, each side's
 * standing record, points for and against, and a strength value for each side. Fields are stored
 * and returned as given, with ints defaulting to 0 and strings to null. As a Parcelable it writes
 * all fourteen fields in a fixed order that mixes ints and strings, and a CREATOR rebuilds the
 * object.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推荐指数
 */
public class LqRecommendBean extends BaseBean {

    /**
     * Battle win counts for the home and away side, kept as ints, unlike the string percentages
     * below.
     */
    int battleHomewins;
    int battleAwaywins;
    int standHomewins;
    int standHomeLossess;
    String standHomeWinPct;

    int standAwaywins;
    int standAwayLossess;
    String standAwayWinPct;

    /**
     * Points for and against are strings, unlike the int win counts, so callers must parse them
     * before doing arithmetic.
     */
    String homePointFor;
    String homePointAgainst;
    String awayPointFor;
    String awayPointAgainst;

    public int getBattleHomewins() {
	return battleHomewins;
    }

    public void setBattleHomewins(int battleHomewins) {
	this.battleHomewins = battleHomewins;
    }

    public int getBattleAwaywins() {
	return battleAwaywins;
    }

    public void setBattleAwaywins(int battleAwaywins) {
	this.battleAwaywins = battleAwaywins;
    }

    public int getStandHomewins() {
	return standHomewins;
    }

    public void setStandHomewins(int standHomewins) {
	this.standHomewins = standHomewins;
    }

    public int getStandHomeLossess() {
	return standHomeLossess;
    }

    public void setStandHomeLossess(int standHomeLossess) {
	this.standHomeLossess = standHomeLossess;
    }

    public String getStandHomeWinPct() {
	return standHomeWinPct;
    }

    public void setStandHomeWinPct(String standHomeWinPct) {
	this.standHomeWinPct = standHomeWinPct;
    }

    public int getStandAwaywins() {
	return standAwaywins;
    }

    public void setStandAwaywins(int standAwaywins) {
	this.standAwaywins = standAwaywins;
    }

    public int getStandAwayLossess() {
	return standAwayLossess;
    }

    public void setStandAwayLossess(int standAwayLossess) {
	this.standAwayLossess = standAwayLossess;
    }

    public String getStandAwayWinPct() {
	return standAwayWinPct;
    }

    public void setStandAwayWinPct(String standAwayWinPct) {
	this.standAwayWinPct = standAwayWinPct;
    }

    public String getHomePointFor() {
	return homePointFor;
    }

    public void setHomePointFor(String homePointFor) {
	this.homePointFor = homePointFor;
    }

    public String getHomePointAgainst() {
	return homePointAgainst;
    }

    public void setHomePointAgainst(String homePointAgainst) {
	this.homePointAgainst = homePointAgainst;
    }

    public String getAwayPointFor() {
	return awayPointFor;
    }

    public void setAwayPointFor(String awayPointFor) {
	this.awayPointFor = awayPointFor;
    }

    public String getAwayPointAgainst() {
	return awayPointAgainst;
    }

    public void setAwayPointAgainst(String awayPointAgainst) {
	this.awayPointAgainst = awayPointAgainst;
    }

    /**
     * Strength values are declared after the accessors above, but they still belong to the
     * parceled state and are written last.
     */
    String homeStrength;
    String awayStrength;

    public String getHomeStrength() {
        return homeStrength;
    }

    public void setHomeStrength(String homeStrength) {
        this.homeStrength = homeStrength;
    }

    public String getAwayStrength() {
        return awayStrength;
    }

    public void setAwayStrength(String awayStrength) {
        this.awayStrength = awayStrength;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved, so reading them back takes readInt and readString
        // calls in this exact sequence; a wrong type at any position shifts every later value.
        dest.writeInt(this.battleHomewins);
        dest.writeInt(this.battleAwaywins);
        dest.writeInt(this.standHomewins);
        dest.writeInt(this.standHomeLossess);
        dest.writeString(this.standHomeWinPct);
        dest.writeInt(this.standAwaywins);
        dest.writeInt(this.standAwayLossess);
        dest.writeString(this.standAwayWinPct);
        dest.writeString(this.homePointFor);
        dest.writeString(this.homePointAgainst);
        dest.writeString(this.awayPointFor);
        dest.writeString(this.awayPointAgainst);
        dest.writeString(this.homeStrength);
        dest.writeString(this.awayStrength);
    }

    /**
     * Rebuilds the bean from a Parcel and must follow the write sequence above.
     */
    public static final Parcelable.Creator<LqRecommendBean> CREATOR = new LqRecommendBeanCreator();

}
