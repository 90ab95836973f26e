/*
 * Holds recent-form data for both sides: a summary object per side, lists of JdLqBattleMBean
 * matches, and standing figures with wins and losses as ints and win percentages as strings. The
 * accessors only store and return fields, so the percentages and the counts are not kept in step
 * here. A field that is never set stays null, or 0 for the ints.
 */
package com.velrevel.model;

import java.util.List;

/**
 * 近期战况
 * 
 * JdLqRecentBean
 */
public class JdLqRecentBean extends JdBaseBean {
	/**
	 * The field is AwaySummary with a capital A, while homeSummary starts lowercase. Both
	 * accessors are named the same way, but anything matching by field name sees the two casings.
	 */
	private JdRecentAwaySummary AwaySummary;
	private JdRecentHomeSummary homeSummary;

	private List<JdLqBattleMBean> homeMatches;
	private List<JdLqBattleMBean> awayMatches;


	/**
	 * The samples are written as quoted text such as "46", but these fields are int, so whatever
	 * fills them has to convert the text. Missing values leave 0.
	 */
	private int StandHomeWins;// "46",
	private int StandHomeLossess;// "25",
	private String StandHomeWinPct;// "0.27",
	private int StandAwayWins;// "28",
	private int StandAwayLossess;// "39",
	private String StandAwayWinPct;// "0.50"

	public int getStandHomeWins() {
		return StandHomeWins;
	}

	/**
	 * The parameter differs from the capitalised field only by its first letter, so the assignment
	 * reaches the field without this. If the two names matched exactly, the line would assign the
	 * parameter to itself.
	 */
	public void setStandHomeWins(int standHomeWins) {
		StandHomeWins = standHomeWins;
	}

	public int getStandHomeLossess() {
		return StandHomeLossess;
	}

	public void setStandHomeLossess(int standHomeLossess) {
		StandHomeLossess = standHomeLossess;
	}

	public String getStandHomeWinPct() {
		return StandHomeWinPct;
	}

	public void setStandHomeWinPct(String standHomeWinPct) {
		StandHomeWinPct = standHomeWinPct;
	}

	public int getStandAwayWins() {
		return StandAwayWins;
	}

	public void setStandAwayWins(int standAwayWins) {
		StandAwayWins = standAwayWins;
	}

	public int getStandAwayLossess() {
		return StandAwayLossess;
	}

	public void setStandAwayLossess(int standAwayLossess) {
		StandAwayLossess = standAwayLossess;
	}

	public String getStandAwayWinPct() {
		return StandAwayWinPct;
	}

	public void setStandAwayWinPct(String standAwayWinPct) {
		StandAwayWinPct = standAwayWinPct;
	}

	public List<JdLqBattleMBean> getHomeMatches() {
		return homeMatches;
	}

	public void setHomeMatches(List<JdLqBattleMBean> homeMatches) {
		this.homeMatches = homeMatches;
	}

	public List<JdLqBattleMBean> getAwayMatches() {
		return awayMatches;
	}

	public void setAwayMatches(List<JdLqBattleMBean> awayMatches) {
		this.awayMatches = awayMatches;
	}

	public JdRecentAwaySummary getAwaySummary() {
		return AwaySummary;
	}

	public void setAwaySummary(JdRecentAwaySummary summary) {
		this.AwaySummary = summary;
	}

	public JdRecentHomeSummary getHomeSummary() {
		return homeSummary;
	}

	public void setHomeSummary(JdRecentHomeSummary homeSummary) {
		this.homeSummary = homeSummary;
	}
}
