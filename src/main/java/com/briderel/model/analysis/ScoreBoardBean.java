/*
 * Holds one team's line in a score table: the team name, a ranking, a match count, win, lose and
 * standoff tallies, goalBall and lossBall totals, an integral value and a type tag. Every value is
 * stored as a string with an empty default. The getters and setters pass values through unchanged
 * and do no validation or arithmetic.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class ScoreBoardBean extends BaseBean {

    /**
     * The totals are strings, so a goal difference can only be derived after parsing. For example,
     * goalBall "12" and lossBall "7" must become 12 and 7 before subtracting to get 5.
     */
    private String goalBall = "";
    private String integral = "";
    private String lose = "";
    private String lossBall = "";
    /**
     * The counts are stored independently, and nothing checks that win, standoff and lose add up
     * to the match count.
     */
    private String matchCount = "";
    private String ranking = "";
    private String standoff = "";
    private String teamName = "";
    /**
     * The type is free text that is copied as given, and no set of allowed values is enforced
     * here.
     */
    private String type = "";
    private String win = "";

    public String getGoalBall() {
        return goalBall;
    }

    public void setGoalBall(String goalBall) {
        this.goalBall = goalBall;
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

    public String getLossBall() {
        return lossBall;
    }

    public void setLossBall(String lossBall) {
        this.lossBall = lossBall;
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

    public String getStandoff() {
        return standoff;
    }

    public void setStandoff(String standoff) {
        this.standoff = standoff;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
