/*
 * Holds a match notice as strings: teams, league, week, full- and half-time scores and the result.
 * It has getter and setter pairs for most fields and a writeToParcel that emits the
 * package-private ones in declaration order. Instances are rebuilt from a parcel through the
 * JCNoticeBeanCreator held in CREATOR.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JCNoticeBean extends BaseBean {

    /**
     * Fields default to "" so getters return null only if a setter was given null. weekId and day
     * have no accessors here and are reached only by direct assignment within the package.
     */
    String guestHalfScore = "";
    String letPoint = "";
    String homeScore = "";
    String guestScore = "";
    String homeHalfScore = "";
    String weekId = "";
    String teamId = "";
    String day = "";
    String league = "";
    String homeTeam = "";
    String guestTeam = "";
    String matchResult = "";
    String week = "";
    /**
     * These two private fields are settable only through their setters, and they are not among the
     * values writeToParcel emits, so a copy rebuilt from a parcel does not get them from that
     * parcel.
     */
    private String basePoint = "";
    private String matchTypeName = "";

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

    public String getHomeHalfScore() {
        return homeHalfScore;
    }

    public void setHomeHalfScore(String homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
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

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getBasePoint() {
        return basePoint;
    }

    public void setBasePoint(String basePoint) {
        this.basePoint = basePoint;
    }

    public String getMatchTypeName() {
        return matchTypeName;
    }

    public void setMatchTypeName(String matchTypeName) {
        this.matchTypeName = matchTypeName;
    }

    /**
     * Writes thirteen strings in declaration order and ignores flags. The reading side must
     * consume them in the same order, since the parcel carries positions, not names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guestHalfScore);
        dest.writeString(letPoint);
        dest.writeString(homeScore);
        dest.writeString(guestScore);
        dest.writeString(homeHalfScore);
        dest.writeString(weekId);
        dest.writeString(teamId);
        dest.writeString(day);
        dest.writeString(league);
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(matchResult);
        dest.writeString(week);
    }

    public static final Parcelable.Creator<JCNoticeBean> CREATOR = new JCNoticeBeanCreator();
}
