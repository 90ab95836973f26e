/*
 * Describes one upcoming match as five text fields: both team names, the league, the scheduled
 * value and a timeSpan value, each defaulting to an empty string.
 */
package com.briderel.model;

public class LqFutureSpBean extends BaseBean {

    /**
     * The setters store whatever they are given, including null, so the non-null default lasts
     * only until a caller overwrites it.
     */
    private String awayName = "";
    private String homeName = "";
    private String league = "";
    private String scheduled = "";
    private String timeSpan = "";

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getScheduled() {
        return scheduled;
    }

    public void setScheduled(String scheduled) {
        this.scheduled = scheduled;
    }

    public String getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        this.timeSpan = timeSpan;
    }
}
