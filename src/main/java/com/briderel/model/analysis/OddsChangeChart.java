/*
 * Holds the rise and fall figures for the home win, draw and home loss odds, plus a judgement
 * text, all as strings. The constructor sets the inherited type to "3" and the inherited
 * chartTitle to a fixed label before any setter runs.
 */
package com.briderel.model.analysis;

public class OddsChangeChart extends AnalysisChartBean{

	/**
	 * This is separate from the inherited type and stays null unless set. None of the setters here
	 * changes an inherited field.
	 */
	private String chartType;
	private String winRise;//赔率变化主胜上升
	private String winFall;//赔率变化主胜下降
	private String drawRise;//赔率变化平上升
	private String drawFall;//赔率变化平下降
	private String lossRise;//赔率变化主负上升
	private String lossFall;//赔率变化主负下降
	private String judgement;//判断
	
	public OddsChangeChart(){
		this.type = "3";
		this.chartTitle = "赔率变化";
	}
	
	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public String getWinRise() {
		return winRise;
	}

	public void setWinRise(String winRise) {
		this.winRise = winRise;
	}

	public String getDrawRise() {
		return drawRise;
	}

	public void setDrawRise(String drawRise) {
		this.drawRise = drawRise;
	}

	public String getLossRise() {
		return lossRise;
	}

	public void setLossRise(String lossRise) {
		this.lossRise = lossRise;
	}

	public String getWinFall() {
		return winFall;
	}

	public void setWinFall(String winFall) {
		this.winFall = winFall;
	}

	public String getLossFall() {
		return lossFall;
	}

	public void setLossFall(String lossFall) {
		this.lossFall = lossFall;
	}

	public String getDrawFall() {
		return drawFall;
	}

	public void setDrawFall(String drawFall) {
		this.drawFall = drawFall;
	}

	public String getJudgement() {
		return judgement;
	}
	public void setJudgement(String judgement) {
		this.judgement = judgement;
	}
}
