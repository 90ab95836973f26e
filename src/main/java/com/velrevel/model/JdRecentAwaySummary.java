/*
 * Holds an away side's standing losses, win pct and wins as strings, with getters and setters and
 * no logic.
 */
package com.velrevel.model;

public class JdRecentAwaySummary extends JdBaseBean{
	private String StandAwayLossess;
	private String StandAwayWinPct;
	private String StandAwayWins;
	public String getStandAwayLossess() {
		return StandAwayLossess;
	}
	public void setStandAwayLossess(String standAwayLossess) {
		// The parameter differs from the capitalised field only in case, so this bare assignment
		// writes the field.
		StandAwayLossess = standAwayLossess;
	}
	public String getStandAwayWinPct() {
		return StandAwayWinPct;
	}
	public void setStandAwayWinPct(String standAwayWinPct) {
		StandAwayWinPct = standAwayWinPct;
	}
	public String getStandAwayWins() {
		return StandAwayWins;
	}
	public void setStandAwayWins(String standAwayWins) {
		StandAwayWins = standAwayWins;
	}

	
}
