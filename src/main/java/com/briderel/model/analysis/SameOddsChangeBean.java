/*
 * Holds how this company's same-odds conversion rates moved: three rates, a direction mark for
 * each, the time gap and the change time, and the odds company number in pk. All values are
 * Strings, stored and returned unchanged.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

/**
 * 欧赔-同赔率显示同赔公司转化率变化model
 */
public class SameOddsChangeBean extends BaseBean {

	private String winPer;//该公司转化率
	private String drawPer;//该公司转化率
	private String lossPer;//该公司转化率
	/**
	 * Each Mark pairs with the Per field of the same outcome. The mark's text is whatever the
	 * source sends, because no comparison happens here.
	 */
	private String winPerMark;//同赔转化率变化标识：下移、上移、持平
	private String drawPerMark;//同赔转化率变化标识：下移、上移、持平
	private String lossPerMark;//同赔转化率变化标识：下移、上移、持平
	/**
	 * Both are kept as text, so the hours and the time need parsing before any arithmetic.
	 */
	private String intervalHours;//原同赔转化时间差
	private String changeTime;//变化时间
	private String pk;//赔率公司编号

	public String getPk() {
		return pk;
	}
	public void setPk(String pk) {
		this.pk = pk;
	}
	public String getDrawPer() {
		return drawPer;
	}
	public void setDrawPer(String drawPer) {
		this.drawPer = drawPer;
	}
	public String getChangeTime() {
		return changeTime;
	}
	public void setChangeTime(String changeTime) {
		this.changeTime = changeTime;
	}
	public String getDrawPerMark() {
		return drawPerMark;
	}
	public void setDrawPerMark(String drawPerMark) {
		this.drawPerMark = drawPerMark;
	}
	public String getIntervalHours() {
		return intervalHours;
	}
	public void setIntervalHours(String intervalHours) {
		this.intervalHours = intervalHours;
	}
	public String getLossPer() {
		return lossPer;
	}
	public void setLossPer(String lossPer) {
		this.lossPer = lossPer;
	}
	public String getLossPerMark() {
		return lossPerMark;
	}
	public void setLossPerMark(String lossPerMark) {
		this.lossPerMark = lossPerMark;
	}
	public String getWinPer() {
		return winPer;
	}
	public void setWinPer(String winPer) {
		this.winPer = winPer;
	}
	public String getWinPerMark() {
		return winPerMark;
	}
	public void setWinPerMark(String winPerMark) {
		this.winPerMark = winPerMark;
	}
	
	
	
}
