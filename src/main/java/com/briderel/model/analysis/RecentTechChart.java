/*
 * Carries a match's recent-form averages for the home and away sides as a chart model. The
 * constructor tags the chart with type "3" and a fixed title. Each setter stores its value and
 * also copies it into a generic slot inherited from AnalysisChartBean, so chart code reading those
 * slots sees the same data. chartType is the only field with no such copy.
 */
package com.briderel.model.analysis;

/**
 * 赛事分析数据统计Model
 */
public class RecentTechChart extends AnalysisChartBean {

	private String chartType; 			// 视图类型

	private String homeAvgShoot; 		// 主队平均射界数
	private String homeAvgGoal;		 	// 主队平均进球数
	private String homeAvgLoss; 		// 主队平均失球数
	private String awayAvgShoot; 		// 客队平均射界数
	private String awayAvgGoal; 		// 客队平均进球数
	private String awayAvgLoss; 		// 客队平均失球数
	private String homeText; 			// 主队鉴定
	private String awayText; 			// 客队鉴定

	/**
	 * Sets the inherited type and chartTitle, so every instance starts as chart type "3".
	 */
	public RecentTechChart() {
		type = "3";
		chartTitle = "近期数据表现";
	}

	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public String getHomeAvgShoot() {
		return homeAvgShoot;
	}

	public void setHomeAvgShoot(String homeAvgShoot) {
		this.homeAvgShoot = homeAvgShoot;
		// Shoot, goal and loss fill the top, middle and bottom slots, and away values use the
		// guest slots.
		homeTop = homeAvgShoot;
	}

	public String getHomeAvgGoal() {
		return homeAvgGoal;
	}

	public void setHomeAvgGoal(String homeAvgGoal) {
		this.homeAvgGoal = homeAvgGoal;
		homeMid = homeAvgGoal;
	}

	public String getHomeAvgLoss() {
		return homeAvgLoss;
	}

	public void setHomeAvgLoss(String homeAvgLoss) {
		this.homeAvgLoss = homeAvgLoss;
		homeBottom = homeAvgLoss;
	}

	public String getAwayAvgShoot() {
		return awayAvgShoot;
	}

	public void setAwayAvgShoot(String awayAvgShoot) {
		this.awayAvgShoot = awayAvgShoot;
		guestTop = awayAvgShoot;
	}

	public String getAwayAvgGoal() {
		return awayAvgGoal;
	}

	public void setAwayAvgGoal(String awayAvgGoal) {
		this.awayAvgGoal = awayAvgGoal;
		guestMid = awayAvgGoal;
	}

	public String getAwayAvgLoss() {
		return awayAvgLoss;
	}

	public void setAwayAvgLoss(String awayAvgLoss) {
		this.awayAvgLoss = awayAvgLoss;
		guestBottom = awayAvgLoss;
	}

	public String getHomeText() {
		return homeText;
	}

	public void setHomeText(String homeText) {
		this.homeText = homeText;
		redState = homeText;
	}

	public String getAwayText() {
		return awayText;
	}

	public void setAwayText(String awayText) {
		this.awayText = awayText;
		blueState = awayText;
	}
}
