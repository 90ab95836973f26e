/*
 * Holds four strings for one match entry: guest team, home team, match result and team id. Each
 * starts as an empty string and is passed through unchanged by its getter and setter with no
 * checks, so a null given to a setter comes back as null.
 */
package com.briderel.model;

public class NoticeMatchInfoDetailBean extends BaseBean {

    private String guestTeam = "";
    private String homeTeam = "";
    private String matchResult = "";
    private String teamId = "";

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
