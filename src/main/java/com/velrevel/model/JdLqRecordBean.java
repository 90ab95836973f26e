package com.velrevel.model;

public class JdLqRecordBean extends JdBaseBean {

	private String battleList = "";
	private String futureList = "";
	private String standingList = "";

	public String getBattleList() {
		return battleList;
	}

	public void setBattleList(String battleList) {
		this.battleList = battleList;
	}

	public String getFutureList() {
		return futureList;
	}

	public void setFutureList(String futureList) {
		this.futureList = futureList;
	}

	public String getStandingList() {
		return standingList;
	}

	public void setStandingList(String standingList) {
		this.standingList = standingList;
	}
}
