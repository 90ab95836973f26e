/*
 * Holds a home side's standing losses, win pct and wins as strings, with getters and setters and
 * no logic.
 */
package com.velrevel.model;

public class JdRecentHomeSummary extends JdBaseBean{
	private String StandHomeLossess;
	private String StandHomeWinPct;
	private String StandHomeWins;
	public String getStandHomeWinPct() {
		return StandHomeWinPct;
	}
	public void setStandHomeWinPct(String standHomeWinPct) {
		// The parameter name differs from the field only in its first letter's case, so the
		// unqualified name on the left refers to the field.
		StandHomeWinPct = standHomeWinPct;
	}
	public String getStandHomeLossess() {
		return StandHomeLossess;
	}
	public void setStandHomeLossess(String standHomeLossess) {
		StandHomeLossess = standHomeLossess;
	}
	public String getStandHomeWins() {
		return StandHomeWins;
	}
	public void setStandHomeWins(String standHomeWins) {
		StandHomeWins = standHomeWins;
	}

	
}
