/*
 * Holds half-time/full-time, score and total-goal distributions as raw strings, one set for a
 * season and an l-prefixed set for the league. Each setter except setChartType also copies its
 * value into an inherited slot. season and lSeason go into redState and blueState. The season
 * strings go into homeTop, homeMid and homeBottom, and the league strings go into guestTop,
 * guestMid and guestBottom.
 */
package com.briderel.model.analysis;

public class LeagueOtherChart extends AnalysisChartBean{

	private String chartType;
	private String season;//赛季，如12-13
	/**
	 * Each string is stored unparsed. The sample 平+平$43$21.5 shows three parts joined by $, so any
	 * split has to happen wherever the value is read.
	 */
	private String halfAllResultAndPer;//半全场结果及百分比，如：平+平$43$21.5
	private String scoresAndPer;//比分及百分比，如：2-0$5$12.2
	private String goalsAndPer;//总进球及百分比，如：1-2$32$41.2
	private String lSeason;//联赛赛季，如12-13
	private String lHalfAllResultAndPer;//联赛半全场结果及百分比，如：平+平$43$21.5
	private String lScoresAndPer;//联赛比分及百分比，如：2-0$5$12.2
	private String lGoalsAndPer;//联赛总进球及百分比，如：1-2$32$41.2
	
	/**
	 * Only type is set here, so the mirrored inherited slots stay unset until the matching setters
	 * run.
	 */
	public LeagueOtherChart(){
		this.type = "4";
	}
	
	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public String getSeason() {
		return season;
	}
	public void setSeason(String season) {
		this.season = season;
		this.redState = season;
	}
	public String getHalfAllResultAndPer() {
		return halfAllResultAndPer;
	}
	/**
	 * Writing the inherited slot directly would not update this private field. Going through the
	 * setter keeps both equal.
	 */
	public void setHalfAllResultAndPer(String halfAllResultAndPer) {
		this.halfAllResultAndPer = halfAllResultAndPer;
		this.homeMid = halfAllResultAndPer;
	}
	public String getScoresAndPer() {
		return scoresAndPer;
	}
	public void setScoresAndPer(String scoresAndPer) {
		this.scoresAndPer = scoresAndPer;
		this.homeTop = scoresAndPer;
	}
	public String getGoalsAndPer() {
		return goalsAndPer;
	}
	public void setGoalsAndPer(String goalsAndPer) {
		this.goalsAndPer = goalsAndPer;
		this.homeBottom = goalsAndPer;
	}
	
	public String getlSeason() {
		return lSeason;
	}
	public void setlSeason(String lSeason) {
		this.lSeason = lSeason;
		this.blueState = lSeason;
	}
	public String getlScoresAndPer() {
		return lScoresAndPer;
	}
	public void setlScoresAndPer(String lScoresAndPer) {
		this.lScoresAndPer = lScoresAndPer;
		this.guestTop = lScoresAndPer;
	}
	public String getlHalfAllResultAndPer() {
		return lHalfAllResultAndPer;
	}
	public void setlHalfAllResultAndPer(String lHalfAllResultAndPer) {
		this.lHalfAllResultAndPer = lHalfAllResultAndPer;
		this.guestMid = lHalfAllResultAndPer;
	}
	public String getlGoalsAndPer() {
		return lGoalsAndPer;
	}
	public void setlGoalsAndPer(String lGoalsAndPer) {
		this.lGoalsAndPer = lGoalsAndPer;
		this.guestBottom = lGoalsAndPer;
	}
	
	
}
