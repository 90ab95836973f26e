/*
 * Plain data holder extending BaseBean with three string properties, each read and written only
 * through its own getter and setter, with no validation or conversion.
 */
package com.briderel.activity.apicloud.model;

import com.briderel.model.BaseBean;

public class CallJdBean extends BaseBean {

	/**
	 * Held as a String rather than a boolean, so callers compare its text themselves.
	 */
	private String isCanBet;

	private String rechargeChannel;

	private String turnPage;

	public String getIsCanBet() {
		return isCanBet;
	}

	public void setIsCanBet(String isCanBet) {
		this.isCanBet = isCanBet;
	}

	public String getRechargeChannel() {
		return rechargeChannel;
	}

	public void setRechargeChannel(String rechargeChannel) {
		this.rechargeChannel = rechargeChannel;
	}

	public String getTurnPage() {
		return turnPage;
	}

	public void setTurnPage(String turnPage) {
		this.turnPage = turnPage;
	}
	
}
