/*
 * Combines a list of JdLqBattleMBean games with a JdLqBattleSummaryBean and a JdHomeSummary, each
 * held by reference and replaced whole by its setter.
 */
package com.velrevel.model;

import java.util.List;

public class JdLqHistoryClashBean extends JdBaseBean {

    /**
     * Null until setList runs; the summary objects are set separately and are never recomputed
     * from this list.
     */
    private List<JdLqBattleMBean> list;

	private JdLqBattleSummaryBean battleSummary;

	private JdHomeSummary homeSummary;

	public List<JdLqBattleMBean> getList() {
		return list;
	}

	public void setList(List<JdLqBattleMBean> list) {
		this.list = list;
	}

	public JdLqBattleSummaryBean getBattleSummary() {
		return battleSummary;
	}

	public void setBattleSummary(JdLqBattleSummaryBean battleSummary) {
		this.battleSummary = battleSummary;
	}

	public JdHomeSummary getHomeSummary() {
		return homeSummary;
	}

	public void setHomeSummary(JdHomeSummary homeSummary) {
		this.homeSummary = homeSummary;
	}
}
