/*
 * Carries one bet line of an order detail and moves it between Android components as a Parcelable.
 * The line covers the match, both teams and scores, bet content split into several parts, odds
 * text, a win flag and two nested result objects. writeToParcel flattens the fields in a fixed
 * order, and the static CREATOR, backed by OrderDetailBetListBeanCreator, rebuilds a bean by
 * reading that same order back. Fields are package-private so that creator can assign them
 * directly without setters. Every value except the two nested beans is a string, and neither side
 * validates or parses anything.
 */
package com.briderel.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.analyse.mode.BaseBean;
import com.briderel.model.OrderDetailMatchScoreBean;
import com.briderel.model.replay.OrderGameResultsBean;

/**
 * Parcelable.Creator接口是 Parcelalbe接口的一个内部类,它有两个核心方法，叫做 createFromParce(Parcel)和 newArray(int), 方法 createFromParce(Parcel)的含义就是返回一个类对象，而方法 newArray(int)的含义是返回指定长度的数组。
 */

public class OrderDetailBetListBean extends BaseBean {
    /**
     * These fields are package-private rather than private so that OrderDetailBetListBeanCreator,
     * in the same package, can fill them while reading a parcel.
     */
    String team, isDanMa, homeTeam, totalScore, guestTeam, play, betContent, teamId, day,
            isWin, matchType, homeScore, guestScore, matchTime, startTime, matchState,
            peiLv, betContentAll, betContentGuest, betContentHalf, betContentHome, result, scoreResult;
    String letScore;
    String matchResult;
    String week;
    /**
     * Unlike the other fields, this one is private and is not written in writeToParcel. A bean
     * rebuilt from a parcel therefore always has lotName null, whatever the sender had set.
     */
    private String lotName;
    /**
     * The nested beans are written with writeValue rather than writeString. That call stores a
     * type marker before the object so readValue can restore it, or restore null if the field was
     * null.
     */
    OrderDetailMatchScoreBean orderDetailMatchScoreBean;
    OrderGameResultsBean matchResultFlag;

    /**
     * Assigned a raw Parcelable.Creator implementation. Android finds this static field by the
     * name CREATOR when unparcelling, and its createFromParcel returns an OrderDetailBetListBean.
     */
    public static final Parcelable.Creator<OrderDetailBetListBean> CREATOR = new OrderDetailBetListBeanCreator();

    /**
     * Zero means the parcel holds no file descriptors; everything written is strings and nested
     * values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with OrderDetailBetListBeanCreator.readBean: 28 values, namely
     * fifteen strings, the two nested beans, then eleven more strings. Inserting, dropping or
     * swapping one entry on only one side shifts every later read. For example, adding a string
     * after week here without a matching read hands that new string to isWin, isWin's text to
     * matchType, and misaligns everything after it. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(betContent);
        dest.writeString(day);
        dest.writeString(guestScore);
        dest.writeString(guestTeam);
        dest.writeString(homeScore);
        dest.writeString(homeTeam);
        dest.writeString(isDanMa);
        dest.writeString(letScore);
        dest.writeString(matchResult);
        dest.writeString(play);
        dest.writeString(teamId);
        dest.writeString(totalScore);
        dest.writeString(week);
        dest.writeString(isWin);
        dest.writeString(matchType);
        // The nested types must be ones Parcel.writeValue accepts, such as Parcelable or
        // Serializable, otherwise writing throws. On the reading side they are restored with their
        // own class loaders.
        dest.writeValue(orderDetailMatchScoreBean);
        dest.writeValue(matchResultFlag);
        dest.writeString(matchState);
        dest.writeString(matchTime);
        dest.writeString(startTime);
        dest.writeString(team);
        dest.writeString(peiLv);
        dest.writeString(betContentAll);
        dest.writeString(betContentGuest);
        dest.writeString(betContentHalf);
        dest.writeString(betContentHome);
        dest.writeString(result);
        dest.writeString(scoreResult);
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

    public String getIsWin() {
        return isWin;
    }

    public void setIsWin(String isWin) {
        this.isWin = isWin;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public OrderDetailMatchScoreBean getOrderDetailMatchScoreBean() {
        return orderDetailMatchScoreBean;
    }

    public void setOrderDetailMatchScoreBean(
            OrderDetailMatchScoreBean orderDetailMatchScoreBean) {
        this.orderDetailMatchScoreBean = orderDetailMatchScoreBean;
    }

    public OrderGameResultsBean getMatchResultFlag() {
        return matchResultFlag;
    }

    public void setMatchResultFlag(OrderGameResultsBean gameResults) {
        this.matchResultFlag = gameResults;
    }

    public String getMatchState() {
        return matchState;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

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

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getPeiLv() {
        return peiLv;
    }

    public void setPeiLv(String peiLv) {
        this.peiLv = peiLv;
    }

    public String getBetContentAll() {
        return betContentAll;
    }

    public void setBetContentAll(String betContentAll) {
        this.betContentAll = betContentAll;
    }

    public String getBetContentGuest() {
        return betContentGuest;
    }

    public void setBetContentGuest(String betContentGuest) {
        this.betContentGuest = betContentGuest;
    }

    public String getBetContentHalf() {
        return betContentHalf;
    }

    public void setBetContentHalf(String betContentHalf) {
        this.betContentHalf = betContentHalf;
    }

    public String getBetContentHome() {
        return betContentHome;
    }

    public void setBetContentHome(String betContentHome) {
        this.betContentHome = betContentHome;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getScoreResult() {
        return scoreResult;
    }

    public void setScoreResult(String scoreResult) {
        this.scoreResult = scoreResult;
    }
}
