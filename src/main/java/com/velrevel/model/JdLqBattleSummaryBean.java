/*
 * Holds a win count, a loss count and a win percentage string for a team pairing, with no logic
 * between them.
 */
package com.velrevel.model;

public class JdLqBattleSummaryBean extends JdBaseBean {

	private int homeBattleWins;//主队赢得比赛

	private int homeBattleLossess;//客队赢得比赛

	/**
	 * The percentage is not derived from the two ints, which default to 0: with 3 and 1 stored, it
	 * stays null until setHomeBattleWinPct runs.
	 */
	private String homeBattleWinPct;//主队赢得比赛场次的百分比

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
