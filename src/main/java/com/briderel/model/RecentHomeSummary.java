/*
 * Home counterpart of the away summary, with three string fields that are each null until set.
 * Values are stored as given without parsing, so a win percentage of "150" or "abc" is kept
 * unchanged and never range-checked here.
 */
package com.briderel.model;

public class RecentHomeSummary extends BaseBean {

    private String StandHomeWinPct;

    private String StandHomeLossess;

    private String StandHomeWins;

    public String getStandHomeWinPct() {
        return StandHomeWinPct;
    }

    public void setStandHomeWinPct(String standHomeWinPct) {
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
