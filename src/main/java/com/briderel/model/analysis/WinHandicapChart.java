/*
 * Models the handicap win/draw/loss trend chart. The constructor sets type "1", and each setter
 * stores its value and also copies it into an inherited AnalysisChartBean field, so chart code
 * reading those fields sees the same data.
 */
package com.briderel.model.analysis;

/**
 * 让球胜平负走势Model
 */
public class WinHandicapChart extends AnalysisChartBean {

	private String homeWinPer; 		// 近期状态主队胜率
	private String awayWinPer; 		// 近期状态客队胜率
	private String homeMatchTotal; 	// 同城主胜统计
	private String awayMatchTotal; 	// 同城客胜统计
	private String judgement; 		// 走势图对应的让球胜平负鉴定

    public WinHandicapChart() {
		type = "1";
	}
	
	public String getHomeWinPer() {
		return homeWinPer;
	}

	public void setHomeWinPer(String homeWinPer) {
		this.homeWinPer = homeWinPer;
		// Win rates go to rHomeRate and rGuestRate, match totals to the state fields, and
		// judgement to rJudgement.
		rHomeRate = homeWinPer;
	}

	public String getAwayWinPer() {
		return awayWinPer;
	}

	public void setAwayWinPer(String awayWinPer) {
		this.awayWinPer = awayWinPer;
		rGuestRate = awayWinPer;
	}

	public String getHomeMatchTotal() {
		return homeMatchTotal;
	}

	public void setHomeMatchTotal(String homeMatchTotal) {
		this.homeMatchTotal = homeMatchTotal;
		rHomeState = homeMatchTotal;
	}

	public String getAwayMatchTotal() {
		return awayMatchTotal;
	}

	public void setAwayMatchTotal(String awayMatchTotal) {
		this.awayMatchTotal = awayMatchTotal;
		rGuestState = awayMatchTotal;
	}

	public String getJudgement() {
		return judgement;
	}

	public void setJudgement(String judgement) {
		this.judgement = judgement;
		rJudgement = judgement;
	}
	
}
