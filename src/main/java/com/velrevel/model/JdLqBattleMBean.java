/*
 * Stores one past game between two teams: time, league, both names and both scores, plus a score
 * difference and a total, all as strings.
 */
package com.velrevel.model;

public class JdLqBattleMBean extends JdBaseBean {

	private String scheduled;//时间

	private String league;//联赛

	private String homeName;

	private String awayName;

	/**
	 * Scores are strings, so arithmetic needs parsing, e.g. Integer.parseInt("102") +
	 * Integer.parseInt("95") gives 197.
	 */
	private String homeScore;//主队得分

	private String awayScore;//客队得分

	/**
	 * diffScore and sumScore are stored, not computed: after setHomeScore("102") and
	 * setAwayScore("95"), getDiffScore and getSumScore still return null until their own setters
	 * run.
	 */
	private String diffScore;//分差

	private String sumScore;//总分

	public String getAwayName() {
		return awayName;
	}

	public void setAwayName(String awayName) {
		this.awayName = awayName;
	}

	public String getScheduled() {
		return scheduled;
	}

	public void setScheduled(String scheduled) {
		this.scheduled = scheduled;
	}

	public String getAwayScore() {
		return awayScore;
	}

	public void setAwayScore(String awayScore) {
		this.awayScore = awayScore;
	}

	public String getDiffScore() {
		return diffScore;
	}

	public void setDiffScore(String diffScore) {
		this.diffScore = diffScore;
	}

	public String getSumScore() {
		return sumScore;
	}

	public void setSumScore(String sumScore) {
		this.sumScore = sumScore;
	}

	public String getHomeScore() {
		return homeScore;
	}

	public void setHomeScore(String homeScore) {
		this.homeScore = homeScore;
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

}
