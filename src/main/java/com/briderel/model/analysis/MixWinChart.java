/*
 * Holds current and limit values for the home and away sides as text. The constructor sets the
 * inherited type to "4" and the inherited chartTitle to a fixed label, and the four setters touch
 * only their own fields.
 */
package com.briderel.model.analysis;

public class MixWinChart extends AnalysisChartBean{

	private String homeMax;//主队该联赛极限分值
	private String homeNow;//主队当前分值
	private String awayMax;//客队该联赛极限分值
	private String awayNow;//客队当前分值
	
	public MixWinChart(){
		this.type = "4";
		this.chartTitle = "极限";
	}
	
	public String getHomeMax() {
		return homeMax;
	}
	public void setHomeMax(String homeMax) {
		this.homeMax = homeMax;
	}
	public String getHomeNow() {
		return homeNow;
	}
	public void setHomeNow(String homeNow) {
		this.homeNow = homeNow;
	}
	public String getAwayMax() {
		return awayMax;
	}
	public void setAwayMax(String awayMax) {
		this.awayMax = awayMax;
	}
	public String getAwayNow() {
		return awayNow;
	}
	public void setAwayNow(String awayNow) {
		this.awayNow = awayNow;
	}
	
	
}
