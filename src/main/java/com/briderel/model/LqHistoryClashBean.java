/*
 * Groups head-to-head data: a list of LqBattleMBean games, an LqBattleSummaryBean of win and loss
 * counts, and a HomeSummary.
 */
package com.briderel.model;

import java.util.List;

public class LqHistoryClashBean extends BaseBean{
	/**
	 * Stays null until set, and setList keeps the caller's list object rather than a copy.
	 */
	private List<LqBattleMBean> list;
	private LqBattleSummaryBean battleSummary;
	private HomeSummary homeSummary;

	public List<LqBattleMBean> getList() {
		return list;
	}

	public void setList(List<LqBattleMBean> list) {
		this.list = list;
	}

	public LqBattleSummaryBean getBattleSummary() {
		return battleSummary;
	}

	public void setBattleSummary(LqBattleSummaryBean battleSummary) {
		this.battleSummary = battleSummary;
	}

	public HomeSummary getHomeSummary() {
		return homeSummary;
	}

	public void setHomeSummary(HomeSummary homeSummary) {
		this.homeSummary = homeSummary;
	}
}
