/*
 * Carries one match's score record as twenty-two strings that can be flattened into an Android
 * Parcel. Nine of them have a getter and setter here. The other thirteen are package-private, so
 * only classes in com.briderel.model can reach them. writeToParcel emits every field in
 * declaration order, and the static CREATOR is what Android uses to rebuild an instance, so the
 * write side and the read side must agree field for field.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailMatchScoreBean extends BaseBean {

    /**
     * All fields default to an empty string, so an instance whose fields were never set writes
     * twenty-two empty strings rather than nulls.
     */
    String event = "";
    String week = "";
    String teamId = "";
    String leagueName = "";
    String homeTeamId = "";
    String guestTeamId = "";
    String homeTeam = "";
    String guestTeam = "";
    String homeScore = "";
    String guestScore = "";
    String matchTime = "";
    String state = "";
    String stateMemo = "";
    String progressedTime = "";
    String leagueId = "";
    String kind = "";
    String seasonId = "";
    String groupName = "";
    String exflag = "";
    String radarId = "";
    String homePeriodScore = "";
    String awayPeriodScore = "";

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProgressedTime() {
        return progressedTime;
    }

    public void setProgressedTime(String progressedTime) {
        this.progressedTime = progressedTime;
    }

    public String getRadarId() {
        return radarId;
    }

    public void setRadarId(String radarId) {
        this.radarId = radarId;
    }

    public String getHomePeriodScore() {
        return homePeriodScore;
    }

    public void setHomePeriodScore(String homePeriodScore) {
        this.homePeriodScore = homePeriodScore;
    }

    public String getAwayPeriodScore() {
        return awayPeriodScore;
    }

    public void setAwayPeriodScore(String awayPeriodScore) {
        this.awayPeriodScore = awayPeriodScore;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
        dest.writeString(week);
        dest.writeString(teamId);
        dest.writeString(leagueName);
        dest.writeString(homeTeamId);
        dest.writeString(guestTeamId);
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(homeScore);
        dest.writeString(guestScore);
        dest.writeString(matchTime);
        dest.writeString(state);
        dest.writeString(stateMemo);
        dest.writeString(progressedTime);
        dest.writeString(leagueId);
        dest.writeString(kind);
        dest.writeString(seasonId);
        dest.writeString(groupName);
        dest.writeString(exflag);
        dest.writeString(radarId);
        dest.writeString(homePeriodScore);
        dest.writeString(awayPeriodScore);
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly so.
     */
    public static final Parcelable.Creator<OrderDetailMatchScoreBean> CREATOR = new OrderDetailMatchScoreBeanCreator();
}
