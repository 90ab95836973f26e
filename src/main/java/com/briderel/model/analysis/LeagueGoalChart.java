/*
 * Holds goal statistics for one chart as text: the total number of matches and the overall, home
 * and away goals per match. The values are given once for a season and once more in the l-prefixed
 * fields for the league. The constructor tags each instance by setting the inherited type field to
 * "1". Every other field stays null until its setter runs, and no setter parses or checks its
 * value.
 */
package com.briderel.model.analysis;

public class LeagueGoalChart extends AnalysisChartBean{

	/**
	 * This is separate from the inherited type field. Nothing in this class sets it, so it stays
	 * null unless setChartType is called.
	 */
	private String chartType;
	private String season;//赛季，如12-13
	private String count;//总场次
	private String goalAvg;//场均进球
	private String goalHomeAvg;//主场场均进球
	private String goalAwayAvg;//客场场均进球
	private String lSeason;//联赛赛季，如12-13
	private String lCount;//联赛总场次
	private String lGoalAvg;//联赛场均进球
	private String lGoalHomeAvg;//联赛主场场均进球
	private String lGoalAwayAvg;//联赛客场场均进球
	
	/**
	 * Only type is set here; the goal values are filled in afterwards through the setters.
	 */
	public LeagueGoalChart(){
		this.type = "1";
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
	public String getGoalAvg() {
		return goalAvg;
	}
	public void setGoalAvg(String goalAvg) {
		this.goalAvg = goalAvg;
	}
	public String getGoalHomeAvg() {
		return goalHomeAvg;
	}
	public void setGoalHomeAvg(String goalHomeAvg) {
		this.goalHomeAvg = goalHomeAvg;
	}
	public String getGoalAwayAvg() {
		return goalAwayAvg;
	}
	public void setGoalAwayAvg(String goalAwayAvg) {
		this.goalAwayAvg = goalAwayAvg;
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

	public String getlGoalAvg() {
		return lGoalAvg;
	}

	public void setlGoalAvg(String lGoalAvg) {
		this.lGoalAvg = lGoalAvg;
	}

	public String getlGoalHomeAvg() {
		return lGoalHomeAvg;
	}

	public void setlGoalHomeAvg(String lGoalHomeAvg) {
		this.lGoalHomeAvg = lGoalHomeAvg;
	}

	public String getlGoalAwayAvg() {
		return lGoalAwayAvg;
	}

	public void setlGoalAwayAvg(String lGoalAwayAvg) {
		this.lGoalAwayAvg = lGoalAwayAvg;
	}
	
	
}
