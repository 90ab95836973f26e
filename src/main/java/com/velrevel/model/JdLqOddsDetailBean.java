/*
 * Groups one match's odds data: bid and matchId strings, a list of JdLqOddsDetailItemBean rows,
 * and a list of JdLqOuOddsDetailBean entries. Both lists are stored and returned by reference.
 */
package com.velrevel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 欧洲赔率
 * 
 * JdLqOddsDetailBean
 */
public class JdLqOddsDetailBean extends JdBaseBean {
	private String bid;// "7",
	private List<JdLqOddsDetailItemBean> oddsDetail;
	private String matchId;// "1202552",

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public List<JdLqOddsDetailItemBean> getOddsDetail() {
		return oddsDetail;
	}

	public void setOddsDetail(List<JdLqOddsDetailItemBean> oddsDetail) {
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
	private ArrayList<JdLqOuOddsDetailBean> oddsSimple;

	public ArrayList<JdLqOuOddsDetailBean> getOddsSimple() {
		return oddsSimple;
	}

	public void setOddsSimple(ArrayList<JdLqOuOddsDetailBean> oddsSimple) {
		this.oddsSimple = oddsSimple;
	}
}
