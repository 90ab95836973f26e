/*
 * Holds same-odds statistics for European odds as plain strings: the quoted line, overall
 * win/draw/loss figures with their rates, the same figures for a single line and across all lines,
 * two text verdicts, and a set of return-rate values. Nothing here parses, checks or derives
 * values. Each getter returns exactly what its setter last stored, and unset fields stay null.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

/**
 * 欧赔-同赔率显示公司百分比及转化率model
 */
public class SameOddsBean extends BaseBean {


	/**
	 * Every field is a String, so counts and rates keep whatever text form the data source
	 * supplies, and callers must parse them before doing any arithmetic.
	 */
	private String hc;//盘口
	private String win;//主胜
	private String draw;//平局
	private String loss;//主负
	/**
	 * The Per fields pair with win, draw and loss above. No sum or ratio is computed here, so a
	 * rate need not agree with its count unless the source makes it so.
	 */
	private String winPer;//主胜转化率
	private String drawPer;//平局转化率
	private String lossPer;//主负转化率
	
	/**
	 * This group covers one line only, while the AllCount group below spans all lines, each with
	 * its own Per rate. The class does not link the two groups, so filling one leaves the other
	 * untouched.
	 */
	private String winCount;//单盘口主胜
	private String drawCount;//单盘口平局
	private String lossCount;//单盘口主负
	private String winCountPer;//单盘口主胜转化率
	private String drawCountPer;//单盘口平局转化率
	private String lossCountPer;//单盘口主负转化率
	
	private String winAllCount;//全盘口主胜
	private String drawAllCount;//全盘口平局
	private String lossAllCount;//全盘口主负
	
	private String winAllCountPer;//全盘口主胜转化率
	private String drawAllCountPer;//全盘口平局转化率
	private String lossAllCountPer;//全盘口主负转化率
	
	/**
	 * allJudgement is the verdict across all companies and judgement is the one for this company,
	 * both kept as free text.
	 */
	private String allJudgement;//全部公司鉴定
	private String judgement;//该公司鉴定
	
	/**
	 * The thronghput fields are plain values like the rest, with no link between a count and its
	 * Per partner.
	 */
	private String thronghputCount;//返奖率
	private String thronghputPer;//符合的场次
	private String thronghputAllCount;//坐标1  返奖率
	private String thronghputAllPer;//坐标2 符合的场次
	
	/**
	 * Accessors follow no grouping order and simply pass values through with no validation, so
	 * null or empty text is accepted as is.
	 */
	public String getHc() {
		return hc;
	}
	public void setHc(String hc) {
		this.hc = hc;
	}
	public String getThronghputCount() {
		return thronghputCount;
	}
	public void setThronghputCount(String thronghputCount) {
		this.thronghputCount = thronghputCount;
	}
	public String getThronghputPer() {
		return thronghputPer;
	}
	public void setThronghputPer(String thronghputPer) {
		this.thronghputPer = thronghputPer;
	}
	public String getThronghputAllCount() {
		return thronghputAllCount;
	}
	public void setThronghputAllCount(String thronghputAllCount) {
		this.thronghputAllCount = thronghputAllCount;
	}
	public String getThronghputAllPer() {
		return thronghputAllPer;
	}
	public void setThronghputAllPer(String thronghputAllPer) {
		this.thronghputAllPer = thronghputAllPer;
	}
	public String getWin() {
		return win;
	}
	public void setWin(String win) {
		this.win = win;
	}
	public String getDraw() {
		return draw;
	}
	public void setDraw(String draw) {
		this.draw = draw;
	}
	public String getLoss() {
		return loss;
	}
	public void setLoss(String loss) {
		this.loss = loss;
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
	public String getWinCount() {
		return winCount;
	}
	public void setWinCount(String winCount) {
		this.winCount = winCount;
	}
	public String getDrawCount() {
		return drawCount;
	}
	public void setDrawCount(String drawCount) {
		this.drawCount = drawCount;
	}
	public String getLossCount() {
		return lossCount;
	}
	public void setLossCount(String lossCount) {
		this.lossCount = lossCount;
	}
	public String getWinCountPer() {
		return winCountPer;
	}
	public void setWinCountPer(String winCountPer) {
		this.winCountPer = winCountPer;
	}
	public String getDrawCountPer() {
		return drawCountPer;
	}
	public void setDrawCountPer(String drawCountPer) {
		this.drawCountPer = drawCountPer;
	}
	public String getLossCountPer() {
		return lossCountPer;
	}
	public void setLossCountPer(String lossCountPer) {
		this.lossCountPer = lossCountPer;
	}
	public String getWinAllCount() {
		return winAllCount;
	}
	public void setWinAllCount(String winAllCount) {
		this.winAllCount = winAllCount;
	}
	public String getDrawAllCount() {
		return drawAllCount;
	}
	public void setDrawAllCount(String drawAllCount) {
		this.drawAllCount = drawAllCount;
	}
	public String getLossAllCount() {
		return lossAllCount;
	}
	public void setLossAllCount(String lossAllCount) {
		this.lossAllCount = lossAllCount;
	}
	public String getWinAllCountPer() {
		return winAllCountPer;
	}
	public void setWinAllCountPer(String winAllCountPer) {
		this.winAllCountPer = winAllCountPer;
	}
	public String getDrawAllCountPer() {
		return drawAllCountPer;
	}
	public void setDrawAllCountPer(String drawAllCountPer) {
		this.drawAllCountPer = drawAllCountPer;
	}
	public String getLossAllCountPer() {
		return lossAllCountPer;
	}
	public void setLossAllCountPer(String lossAllCountPer) {
		this.lossAllCountPer = lossAllCountPer;
	}
	public String getAllJudgement() {
		return allJudgement;
	}
	public void setAllJudgement(String allJudgement) {
		this.allJudgement = allJudgement;
	}
	public String getJudgement() {
		return judgement;
	}
	public void setJudgement(String judgement) {
		this.judgement = judgement;
	}
	
	
	
}
