/*
 * Holds one live basketball commentary entry: an event id, a quarter, the time left in that
 * quarter, the team, an isHome value, home and away scores and a content text. Every field is a
 * string starting at "", and the accessors copy values without conversion.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

public class NBALiveBean extends BaseBean {

    /**
     * Both scores are strings, so a margin needs parsing first. For example, homeScore "102" minus
     * awayScore "98" gives 4 only after both are converted to numbers.
     */
    private String awayScore = "";
    private String content = "";
    private String eventId = "";
    private String homeScore = "";
    /**
     * The home/away marker is text rather than a boolean, so tests on it must compare strings, and
     * an unset entry reads as "".
     */
    private String isHome = "";
    private String quarter = "";
    /**
     * The remaining time is stored exactly as received, and no time format is parsed or enforced
     * here.
     */
    private String quarterLastTime = "";
    private String team = "";

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getIsHome() {
        return isHome;
    }

    public void setIsHome(String isHome) {
        this.isHome = isHome;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getQuarterLastTime() {
        return quarterLastTime;
    }

    public void setQuarterLastTime(String quarterLastTime) {
        this.quarterLastTime = quarterLastTime;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }
}
