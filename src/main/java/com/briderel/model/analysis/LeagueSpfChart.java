/*
 * Holds the home win, draw and home loss shares, with match counts, as text. They are given once
 * for a season and once in the l-prefixed fields for the league. The constructor sets the
 * inherited type to "2", and unlike LeagueOtherChart no setter here copies its value into an
 * inherited field.
 */
package com.briderel.model.analysis;

public class LeagueSpfChart extends AnalysisChartBean{

	private String chartType;
	private String season;//赛季，如12-13
	private String count;//总场次
	/**
	 * The samples 0.414, 0.230 and 0.356 add up to 1.000, so they are fractions kept as strings
	 * rather than values multiplied by 100. Nothing here checks that the three shares sum to one.
	 */
	private String winPer;//主胜百分比，如：0.414
	private String drawPer;//平百分比，如：0.230
	private String lossPer;//主负百分比，如：0.356
	private String lSeason;//联赛赛季，如12-13
	private String lCount;//联赛总场次
	private String lWinPer;//联赛主胜百分比，如：0.414
	private String lDrawPer;//联赛平百分比，如：0.230
	private String lLossPer;//联赛主负百分比，如：0.356
	
	public LeagueSpfChart(){
		this.type = "2";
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
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getWinPer() {
		return winPer;
	}
	public void setWinPer(String winPer) {
		this.winPer = winPer;
	}
	public String getDrawPer() {
		return drawPer;
	}
	public void setDrawPer(String drawPer) {
		this.drawPer = drawPer;
	}
	public String getLossPer() {
		return lossPer;
	}
	public void setLossPer(String lossPer) {
		this.lossPer = lossPer;
	}
	public String getlSeason() {
		return lSeason;
	}
	public void setlSeason(String lSeason) {
		this.lSeason = lSeason;
	}
	public String getlCount() {
		return lCount;
	}
	public void setlCount(String lCount) {
		this.lCount = lCount;
	}
	public String getlWinPer() {
		return lWinPer;
	}
	public void setlWinPer(String lWinPer) {
		this.lWinPer = lWinPer;
	}
	public String getlDrawPer() {
		return lDrawPer;
	}
	public void setlDrawPer(String lDrawPer) {
		this.lDrawPer = lDrawPer;
	}
	public String getlLossPer() {
		return lLossPer;
	}
	public void setlLossPer(String lLossPer) {
		this.lLossPer = lLossPer;
	}
	
	
}
