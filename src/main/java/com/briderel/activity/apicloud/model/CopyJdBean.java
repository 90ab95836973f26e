/*
 * Plain data holder extending BaseBean with four string properties; each getter returns exactly
 * what its setter last stored, and a field stays null until it is set.
 */
package com.briderel.activity.apicloud.model;

import com.briderel.model.BaseBean;

public class CopyJdBean extends BaseBean {
	private String recommendLotteryId;
	/**
	 * Stored as received, without parsing, even where the text may carry numbers.
	 */
	private String fendaRia;
	private String isSingle;
	private String result;

	public String getRecommendLotteryId() {
		return recommendLotteryId;
	}

	public void setRecommendLotteryId(String recommendLotteryId) {
		this.recommendLotteryId = recommendLotteryId;
	}

	public String getFendaRia() {
		return fendaRia;
	}

	public void setFendaRia(String fendaRia) {
		this.fendaRia = fendaRia;
	}

	public String getIsSingle() {
		return isSingle;
	}

	public void setIsSingle(String isSingle) {
		this.isSingle = isSingle;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
