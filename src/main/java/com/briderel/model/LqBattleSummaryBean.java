/*
 * Holds a home side's win and loss counts with a win percentage.
 */
package com.briderel.model;

public class LqBattleSummaryBean extends BaseBean {
	private int homeBattleWins;

	private int homeBattleLossess;

	/**
	 * A String set on its own; the counts above, which default to 0, are never used to compute it.
	 */
	private String homeBattleWinPct;

	public int getHomeBattleWins() {
		return homeBattleWins;
	}

	public void setHomeBattleWins(int homeBattleWins) {
		this.homeBattleWins = homeBattleWins;
	}

	public int getHomeBattleLossess() {
		return homeBattleLossess;
	}

	public void setHomeBattleLossess(int homeBattleLossess) {
		this.homeBattleLossess = homeBattleLossess;
	}

	public String getHomeBattleWinPct() {
		return homeBattleWinPct;
	}

	public void setHomeBattleWinPct(String homeBattleWinPct) {
		this.homeBattleWinPct = homeBattleWinPct;
	}
}
