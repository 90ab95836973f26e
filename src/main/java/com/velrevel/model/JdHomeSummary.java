/*
 * Holds three home-record strings for losses, wins and a win figure, none derived from the others;
 * StandHomeWinPct is not computed from the win and loss counts.
 */
package com.velrevel.model;

public class JdHomeSummary extends JdBaseBean {
    private String StandHomeLossess;
    private String StandHomeWinPct;
    private String StandHomeWins;

    public String getStandHomeLossess() {
        return StandHomeLossess;
    }

    public void setStandHomeLossess(String standHomeLossess) {
        StandHomeLossess = standHomeLossess;
    }

    /**
     * Returned exactly as stored, so any numeric use means parsing it at the call site.
     */
    public String getStandHomeWinPct() {
        return StandHomeWinPct;
    }

    public void setStandHomeWinPct(String standHomeWinPct) {
        StandHomeWinPct = standHomeWinPct;
    }

    public String getStandHomeWins() {
        return StandHomeWins;
    }

    public void setStandHomeWins(String standHomeWins) {
        StandHomeWins = standHomeWins;
    }
}
