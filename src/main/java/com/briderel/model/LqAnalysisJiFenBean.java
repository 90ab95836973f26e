/*
 * Carries one team's standings line for an analysis view as seven text values. Each value has a
 * plain getter and setter pair and starts as an empty string.
 */
package com.briderel.model;

public class LqAnalysisJiFenBean extends BaseBean {

    /**
     * Because of the empty-string defaults, the getters return non-null until a setter stores
     * null. The values stay as text, so any arithmetic on them needs parsing by the caller.
     */
    private String avgGoalScore = "";
    private String avgLossScore = "";
    private String lose = "";
    private String ranking = "";
    private String teamName = "";
    private String win = "";
    private String winLv = "";

    public String getAvgGoalScore() {
        return avgGoalScore;
    }

    public void setAvgGoalScore(String avgGoalScore) {
        this.avgGoalScore = avgGoalScore;
    }

    public String getAvgLossScore() {
        return avgLossScore;
    }

    public void setAvgLossScore(String avgLossScore) {
        this.avgLossScore = avgLossScore;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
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

    public String getWinLv() {
        return winLv;
    }

    public void setWinLv(String winLv) {
        this.winLv = winLv;
    }
}
