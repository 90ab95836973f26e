/*
 * Carries the display data of one match as plain strings: team names, ranks, full-time and
 * half-time scores for both sides, handicap and total-goal points, a result text, a status and an
 * odds text. Nothing is parsed, trimmed or validated, so each value leaves exactly as it was set,
 * and stays null until its setter runs. The only non-string state is an expand flag that defaults
 * to false and changes only through setIsExpand.
 */
package com.briderel.model.notice;

import com.briderel.model.BaseBean;

/**
 * 一场足球比赛 信息
 */
public class NoticeJcBean extends BaseBean {

    private String matchTypeName;// 比赛名称
    private String odds;// 赔率
    private String teamId;// 编号
    private String day;
    private String week;
    private String league;// 比赛级别
    private String homeTeam;// 主队简称
    private String homeRank;// 主队排名
    /**
     * Home and guest scores are strings, so callers that compare or add them must parse them and
     * handle null or non-numeric text themselves.
     */
    private String homeScore;// 主队比分
    private String guestTeam;// 客队简称
    private String guestHalfScore; // 半场客队比分
    private String awayRank;// 客队排名
    private String guestScore;// 客队比分
    private String homeHalfScore;// 半场主队比分
    private String letPoint;// 让球数
    private String basePoint;// 总进球数
    private String matchResult;// 比分结果

    public String getMatchTypeName() {
        return matchTypeName;
    }

    public void setMatchTypeName(String matchTypeName) {
        this.matchTypeName = matchTypeName;
    }

    /**
     * Status is a free string; no set of allowed values is enforced here, and it is null until
     * setStatus runs.
     */
    private String status;

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Not tied to any other field and starts false for each new instance. The getter is isExpand
     * while the setter is setIsExpand, so accessor-based tools treat them as two separate property
     * names rather than one pair.
     */
    private boolean isExpand = false;

    public boolean isExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getHomeHalfScore() {
        return homeHalfScore;
    }

    /**
     * The capitalised parameter is still stored into homeHalfScore through this, so the getter
     * returns whatever is passed here.
     */
    public void setHomeHalfScore(String HomeHalfScore) {
        this.homeHalfScore = HomeHalfScore;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public String getGuestHalfScore() {
        return guestHalfScore;
    }

    public void setGuestHalfScore(String guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public String getLetPoint() {
        return letPoint;
    }

    public void setLetPoint(String letPoint) {
        this.letPoint = letPoint;
    }

    public String getBasePoint() {
        return basePoint;
    }

    public void setBasePoint(String basePoint) {
        this.basePoint = basePoint;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }
}
