/*
 * Records one past match as text: team and league names, full and half-time scores and results, an
 * odds result, line, match time, a day gap, two is-flags, and aType and hType. All fifteen fields
 * are Strings that start as "", so a missing value reads empty rather than null. Each field has
 * only a plain getter and setter over BaseBean.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class MatchRecordBean extends BaseBean {

    private String awayName = "";
    private String halfResult = "";
    private String halfScore = "";
    private String homeName = "";
    /**
     * Kept as text, so date or sorting code must parse it and handle the "" default first, since
     * Integer.parseInt("") throws NumberFormatException.
     */
    private String intervalDays = "";
    /**
     * Both is-flags are Strings, not booleans; test them with equals against the values the filler
     * sends, because == on Strings compares references.
     */
    private String isCurrLeague = "";
    private String isHome = "";
    private String leagueName = "";
    private String line = "";
    private String matchTime = "";
    private String oddsResult = "";
    private String result = "";
    /**
     * Scores stay single strings; splitting them into goals is left to callers, which must also
     * cope with the "" default.
     */
    private String score = "";
    private String aType = "";
    private String hType = "";

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getHalfResult() {
        return halfResult;
    }

    public void setHalfResult(String halfResult) {
        this.halfResult = halfResult;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getIntervalDays() {
        return intervalDays;
    }

    public void setIntervalDays(String intervalDays) {
        this.intervalDays = intervalDays;
    }

    public String getIsCurrLeague() {
        return isCurrLeague;
    }

    public void setIsCurrLeague(String isCurrLeague) {
        this.isCurrLeague = isCurrLeague;
    }

    public String getIsHome() {
        return isHome;
    }

    public void setIsHome(String isHome) {
        this.isHome = isHome;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getOddsResult() {
        return oddsResult;
    }

    public void setOddsResult(String oddsResult) {
        this.oddsResult = oddsResult;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * The lower-case letter after get/set follows the field names aType and hType, so JavaBeans
     * introspection maps these accessors to properties aType and hType.
     */
    public String getaType() {
        return aType;
    }

    public void setaType(String aType) {
        this.aType = aType;
    }

    public String gethType() {
        return hType;
    }

    public void sethType(String hType) {
        this.hType = hType;
    }
}
