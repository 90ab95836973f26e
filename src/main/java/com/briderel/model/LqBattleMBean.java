/*
 * Holds one past game between two teams, as the element type of LqHistoryClashBean.list: league,
 * schedule text, team names and scores, all as Strings with plain accessors.
 */
package com.briderel.model;

/**
 * Defines no writeToParcel or CREATOR of its own.
 */
public class LqBattleMBean extends BaseBean{
	private String awayName;
	private String awayScore;
	/**
	 * diffScore and sumScore are stored as given, not computed from homeScore and awayScore, so
	 * nothing here keeps them in step with the two scores.
	 */
	private String diffScore;
	private String homeName;
	private String homeScore;
	private String league;
	private String scheduled;
	private String sumScore;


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
