/*
 * One team's standing row: conference and team name as text, wins and lossess as ints, and the win
 * percentage as a separately stored string. Nothing here keeps winPct consistent with the two
 * counts.
 */
package com.velrevel.model;

public class JdLqRankDetailBean extends JdBaseBean {
	private String conference;
	private String teamName;
	private String winPct;
	/**
	 * As ints these default to 0, so an unset row reports 0 wins and 0 losses rather than null.
	 */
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
