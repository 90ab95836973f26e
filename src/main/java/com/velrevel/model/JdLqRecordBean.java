/*
 * Bundles three record sections of different bean types, JdLqHistoryClashBean, JdLqFutureBean and
 * JdLqRecentBean, behind plain getters and setters. None is initialised, so each getter returns
 * null until its setter has run.
 */
package com.velrevel.model;

public class JdLqRecordBean extends JdBaseBean {

	private JdLqHistoryClashBean battleList;
	private JdLqFutureBean futureList;
	private JdLqRecentBean standingList;

	public JdLqHistoryClashBean getBattleList() {
		return battleList;
	}

	public void setBattleList(JdLqHistoryClashBean battleList) {
		this.battleList = battleList;
	}

	public JdLqFutureBean getFutureList() {
		return futureList;
	}

	public void setFutureList(JdLqFutureBean futureList) {
		this.futureList = futureList;
	}

	public JdLqRecentBean getStandingList() {
		return standingList;
	}

	public void setStandingList(JdLqRecentBean standingList) {
		this.standingList = standingList;
	}
}
