/*
 * Holds one record of match analysis data entirely as strings: teams, ids, scores, results,
 * averages, logos and standing figures. It is made Parcelable so Android components can pass it
 * around. Values are read and replaced through getter and setter pairs, and writeToParcel flattens
 * the fields into a Parcel as strings in one fixed sequence. The CREATOR field holds a
 * JCAnalysisItemBeanCreator, the factory the platform uses to rebuild an instance from such a
 * parcel. Nothing here parses, checks or derives one field from another, so callers own all
 * conversion of these texts.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JCAnalysisItemBean extends BaseBean {

    /**
     * Every field starts as the empty string rather than null, so each getter of a fresh bean
     * returns "" until a setter or direct assignment replaces it. These first fields are
     * package-private, so classes in com.briderel.model can assign them without going through
     * setters.
     */
    String sclassName = "";
    String matchTime = "";
    String homeTeam = "";
    String guestTeam = "";
    /**
     * Scores, counts, averages and day intervals below are kept as raw text; each getter returns
     * the value exactly as stored, and any arithmetic on it must parse it first.
     */
    String score = "";
    String halfResult = "";
    String id = "";
    String leagueId = "";
    String seasonId = "";
    String homeTeamId = "";
    String guestTeamId = "";
    String halfScore = "";
    String result = "";
    String goals = "";
    String teamId = "";
    String standoff = "";
    String goalDifference = "";
    String leagueName = "";
    String intervalDays = "";
    String homeWinAvg = "";
    String standoffAvg = "";
    String guestWinAvg = "";
    String homeLogo = "";
    String guestLogo = "";
    String kind = "";
    String groupName = "";
    String homeScore = "";
    String guestScore = "";
    String focus = "";
    String matchResult = "";
    String matchResultHalf = "";
    /**
     * From here on the fields are private, so unlike the ones above they can be changed only
     * through their setters.
     */
    private String exflag = "";
    private String integral = "";
    private String lose = "";
    private String matchCount = "";
    private String ranking = "";
    private String spaceDays = "";
    private String teamName = "";
    private String win = "";

    public String getSclassName() {
        return sclassName;
    }

    /**
     * Each setter stores its argument as is, including null. A null field still parcels, since
     * Parcel.writeString accepts null and readString then yields null.
     */
    public void setSclassName(String sclassName) {
        this.sclassName = sclassName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHalfResult() {
        return halfResult;
    }

    public void setHalfResult(String halfResult) {
        this.halfResult = halfResult;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStandoff() {
        return standoff;
    }

    public void setStandoff(String standoff) {
        this.standoff = standoff;
    }

    public String getGoalDifference() {
        return goalDifference;
    }

    public void setGoalDifference(String goalDifference) {
        this.goalDifference = goalDifference;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getIntervalDays() {
        return intervalDays;
    }

    public void setIntervalDays(String intervalDays) {
        this.intervalDays = intervalDays;
    }

    public String getHomeWinAvg() {
        return homeWinAvg;
    }

    public void setHomeWinAvg(String homeWinAvg) {
        this.homeWinAvg = homeWinAvg;
    }

    public String getStandoffAvg() {
        return standoffAvg;
    }

    public void setStandoffAvg(String standoffAvg) {
        this.standoffAvg = standoffAvg;
    }

    public String getGuestWinAvg() {
        return guestWinAvg;
    }

    public void setGuestWinAvg(String guestWinAvg) {
        this.guestWinAvg = guestWinAvg;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getMatchResultHalf() {
        return matchResultHalf;
    }

    public void setMatchResultHalf(String matchResultHalf) {
        this.matchResultHalf = matchResultHalf;
    }

    public String getExflag() {
        return exflag;
    }

    public void setExflag(String exflag) {
        this.exflag = exflag;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getSpaceDays() {
        return spaceDays;
    }

    public void setSpaceDays(String spaceDays) {
        this.spaceDays = spaceDays;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    /**
     * Writes the thirty-nine fields as strings in declaration order and ignores flags. A Parcel
     * keeps no field names, only this sequence, so whatever reads the parcel back must read the
     * strings in exactly this order. Adding, removing or reordering a line here without the same
     * change on the reading side shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sclassName);
        dest.writeString(matchTime);
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(score);
        dest.writeString(halfResult);
        dest.writeString(id);
        dest.writeString(leagueId);
        dest.writeString(seasonId);
        dest.writeString(homeTeamId);
        dest.writeString(guestTeamId);
        // halfScore, goals and teamId have no accessors in this class, yet they are written like
        // the rest, so their values come only from direct assignment within the package.
        dest.writeString(halfScore);
        dest.writeString(result);
        dest.writeString(goals);
        dest.writeString(teamId);
        dest.writeString(standoff);
        dest.writeString(goalDifference);
        dest.writeString(leagueName);
        dest.writeString(intervalDays);
        dest.writeString(homeWinAvg);
        dest.writeString(standoffAvg);
        dest.writeString(guestWinAvg);
        dest.writeString(homeLogo);
        dest.writeString(guestLogo);
        dest.writeString(kind);
        dest.writeString(groupName);
        dest.writeString(homeScore);
        dest.writeString(guestScore);
        dest.writeString(focus);
        dest.writeString(matchResult);
        dest.writeString(matchResultHalf);
        // The private fields come last; their position after matchResultHalf is part of the parcel
        // layout.
        dest.writeString(exflag);
        dest.writeString(integral);
        dest.writeString(lose);
        dest.writeString(matchCount);
        dest.writeString(ranking);
        dest.writeString(spaceDays);
        dest.writeString(teamName);
        dest.writeString(win);
    }

    /**
     * Android looks up this public static CREATOR field by name to unmarshal the type; it holds a
     * single JCAnalysisItemBeanCreator instance.
     */
    public static final Parcelable.Creator<JCAnalysisItemBean> CREATOR = new JCAnalysisItemBeanCreator();
}
