/*
 * Collects a matchup's recent form: recent match lists for the home and away teams, a summary
 * object for each side, and each side's standing record as wins, losses and a win-percentage
 * string. The class only stores what its setters receive and returns it unchanged. The int counts
 * read 0 and the objects read null until they are set.
 */
package com.briderel.model;

import java.util.List;

/**
 * 近期
 */
public class LqRecentBean extends BaseBean {

    private List<LqBattleMBean> homeMatches;
    private List<LqBattleMBean> awayMatches;
    private RecentAwaySummary AwaySummary;
    private RecentHomeSummary homeSummary;


    /**
     * Home side's standing record; the Away fields below form the same triple. The percentage is
     * kept as the text it was given, not computed from wins and losses.
     */
    private int StandHomeWins;
    private int StandHomeLossess;

    

    private String StandHomeWinPct;
    private int StandAwayWins;
    private int StandAwayLossess;
    private String StandAwayWinPct;

    public int getStandHomeWins() {
	return StandHomeWins;
    }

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

    /**
     * Returns the stored list reference, not a copy, so changes a caller makes show up in this
     * bean.
     */
    public List<LqBattleMBean> getHomeMatches() {
	return homeMatches;
    }

    public void setHomeMatches(List<LqBattleMBean> homeMatches) {
	this.homeMatches = homeMatches;
    }

    public List<LqBattleMBean> getAwayMatches() {
	return awayMatches;
    }

    public void setAwayMatches(List<LqBattleMBean> awayMatches) {
	this.awayMatches = awayMatches;
    }

    /**
     * Returns the field named AwaySummary; the capitalised field name does not change the accessor
     * names.
     */
    public RecentAwaySummary getAwaySummary() {
	return AwaySummary;
    }

    public void setAwaySummary(RecentAwaySummary summary) {
	AwaySummary = summary;
    }

    public RecentHomeSummary getHomeSummary() {
	return homeSummary;
    }

    public void setHomeSummary(RecentHomeSummary homeSummary) {
	this.homeSummary = homeSummary;
    }

}
