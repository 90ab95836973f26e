/*
 * Holds one team's standings row: team name, conference and win percentage as strings, and win and
 * loss counts as ints. Getters and setters only store and return values. The counts read 0 and the
 * strings null until set, and winPct is never derived from the counts.
 */
package com.briderel.model;

/**
 * 联赛赛事积分排行榜详细数据
 */
public class LqRankDetailBean extends BaseBean {

    /**
     * "conference":"West",//所在赛区(合并赛事下为空) "teamName":"Ler",
     * "winPct":"87.5",//胜率或者百分比 "wins":27, "lossess":26 //失败数
     */

    private String conference;
    private String teamName;
    private String winPct;

    private int wins;

    private int lossess;

    public String getConference() {
	return conference;
    }

    public void setConference(String conference) {
	this.conference = conference;
    }

    public String getTeamName() {
	return teamName;
    }

    public void setTeamName(String teamName) {
	this.teamName = teamName;
    }

    public String getWinPct() {
	return winPct;
    }

    public void setWinPct(String winPct) {
	this.winPct = winPct;
    }

    public int getWins() {
	return wins;
    }

    public void setWins(int wins) {
	this.wins = wins;
    }

    public int getLossess() {
	return lossess;
    }

    public void setLossess(int lossess) {
	this.lossess = lossess;
    }

}
