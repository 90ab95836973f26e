/*
 * Carries three away-record values (StandAwayLossess, StandAwayWinPct, StandAwayWins) as plain
 * strings with getters and setters. Nothing is parsed or checked, so callers must convert and
 * validate the text.
 */
package com.briderel.model;

public class RecentAwaySummary extends BaseBean {

    /**
     * Null until its setter runs, because no default is given; the same holds for the other two
     * fields.
     */
    private String StandAwayLossess;

    private String StandAwayWinPct;

    private String StandAwayWins;

    public String getStandAwayLossess() {
        return StandAwayLossess;
    }

    public void setStandAwayLossess(String standAwayLossess) {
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
