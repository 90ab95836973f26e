/*
 * Holds one match line of an order detail as strings plus two nested result beans, and copies it
 * into a Parcel. The getters and setters only store and return fields, with no parsing of scores
 * or times. writeToParcel fixes the parcel layout as fifteen strings, then two tagged values, then
 * three more strings, and any reader must read them back in exactly that order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.model.replay.OrderGameResultsBean;

public class JcOrderDetatilBean implements Parcelable {
    /**
     * These fields are package-private; the scores and letScore are strings, so a value such as
     * "2" must be parsed before it is compared or added into a total.
     */
    String betContent;
    String day;
    String guestScore;
    String guestTeam;
    String homeScore;
    String homeTeam;
    String isDanMa;
    String letScore;
    String matchResult;
    String play;
    String teamId;
    String totalScore;
    String week;
    /**
     * isWin is stored as a String, not a boolean, so any check against it is a string comparison.
     */
    String isWin;
    String matchType;
    /**
     * matchState, matchTime and startTime are declared last and are also written last in
     * writeToParcel, after the two nested beans.
     */
    String matchState;
    String matchTime;
    String startTime;

    /**
     * The two nested beans are written with writeValue rather than writeString, so each goes into
     * the parcel with a type tag and may be null.
     */
    OrderDetailMatchScoreBean orderDetailMatchScoreBean;
    OrderGameResultsBean matchResultFlag;

    private String lotName;

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMatchState() {
        return matchState;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public OrderGameResultsBean getMatchResultFlag() {
        return matchResultFlag;
    }

    public void setMatchResultFlag(OrderGameResultsBean matchResultFlag) {
        this.matchResultFlag = matchResultFlag;
    }

    public OrderDetailMatchScoreBean getOrderDetailMatchScoreBean() {
        return orderDetailMatchScoreBean;
    }

    public void setOrderDetailMatchScoreBean(OrderDetailMatchScoreBean orderDetailMatchScoreBean) {
        this.orderDetailMatchScoreBean = orderDetailMatchScoreBean;
    }

    public String getIsWin() {
        return isWin;
    }

    public void setIsWin(String isWin) {
        this.isWin = isWin;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getBetContent() {
        return betContent;
    }

    public void setBetContent(String betContent) {
        this.betContent = betContent;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getIsDanMa() {
        return isDanMa;
    }

    public void setIsDanMa(String isDanMa) {
        this.isDanMa = isDanMa;
    }

    public String getLetScore() {
        return letScore;
    }

    public void setLetScore(String letScore) {
        this.letScore = letScore;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The strings are written first, in field declaration order up to matchType; writeString
        // stores null as a marker, so null fields survive the round trip.
        parcel.writeString(betContent);
        parcel.writeString(day);
        parcel.writeString(guestScore);
        parcel.writeString(guestTeam);
        parcel.writeString(homeScore);
        parcel.writeString(homeTeam);
        parcel.writeString(isDanMa);
        parcel.writeString(letScore);
        parcel.writeString(matchResult);
        parcel.writeString(play);
        parcel.writeString(teamId);
        parcel.writeString(totalScore);
        parcel.writeString(week);
        parcel.writeString(isWin);
        parcel.writeString(matchType);
        // writeValue writes a type tag before each value: null becomes a null tag, and a
        // Parcelable is written with its class name, so reading it back needs readValue with a
        // class loader that can find that class.
        parcel.writeValue(orderDetailMatchScoreBean);
        parcel.writeValue(matchResultFlag);
        // These three strings come after the nested values in the layout, so adding a write
        // anywhere above shifts them and needs the same change on the reading side.
        parcel.writeString(matchState);
        parcel.writeString(matchTime);
        parcel.writeString(startTime);
    }

    /**
     * Parcelable requires this public static field named CREATOR; the framework uses it to build
     * instances from a Parcel.
     */
    public static final Creator<JcOrderDetatilBean> CREATOR
            = new JcOrderDetatilBeanCreator();
}
