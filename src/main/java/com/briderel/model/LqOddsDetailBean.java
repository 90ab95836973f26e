/*
 * Odds detail for one match: bid and matchId strings, a List of LqOddsDetailItemBean rows and an
 * ArrayList of LqOuOddsDetailBean entries, with plain accessors.
 */
package com.briderel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines no writeToParcel or CREATOR of its own.
 */
public class LqOddsDetailBean extends BaseBean{
	private String bid;
	private String matchId;
	private List<LqOddsDetailItemBean> oddsDetail;

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public List<LqOddsDetailItemBean> getOddsDetail() {
		return oddsDetail;
	}

	public void setOddsDetail(List<LqOddsDetailItemBean> oddsDetail) {
		this.oddsDetail = oddsDetail;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	/**
	 * 欧赔公司列表
	 */
	private ArrayList<LqOuOddsDetailBean> oddsSimple;

	public ArrayList<LqOuOddsDetailBean> getOddsSimple() {
		return oddsSimple;
	}

	/**
	 * Takes an ArrayList, not any List, because the field is declared as ArrayList.
	 */
	public void setOddsSimple(ArrayList<LqOuOddsDetailBean> oddsSimple) {
		this.oddsSimple = oddsSimple;
	}
}
