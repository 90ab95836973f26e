/*
 * Holds one team's row data for the champion list. The adapter reads the name, logo, odds,
 * probability and race state to bind a row, and reads selected and showAnalysisLayout to restore
 * the checkbox tick and the expanded analysis after views are recycled. Both odds comparators
 * parse odds as floats when sorting.
 */
package com.briderel.activity.lottery.worldcup.buy;

import com.briderel.model.BaseBean;

public class WorldCupInfoBean extends BaseBean {

    /**
     * Passed to the activity's showAnalysis when the row is expanded; unlike the string fields it
     * starts as null.
     */
    private WorldCupAnalysisDataBean analysisInfo;
    /**
     * Every string field starts as "" rather than null, though a setter can still store null.
     */
    private String guestIcon = "";
    private String guestTeam = "";
    private String homeIcon = "";
    private String homeTeam = "";
    private String matchTeam = "";
    private String matchTeamLogo = "";
    /**
     * Kept as text; both odds comparators call Float.parseFloat on it, so the empty default or any
     * non-numeric value throws during a sort.
     */
    private String odds = "";
    private String probability = "";
    /**
     * The adapter parses this as an int and only 2 enables betting; the empty default fails to
     * parse, becomes -1 and shows a closed row.
     */
    private String raceState = "";
    private String teamId = "";
    /**
     * Read by the adapter on each bind to set the checkbox, since a recycled view keeps no state
     * of its own.
     */
    private boolean selected;
    /**
     * When true, the adapter shows the analysis container and the pull-up arrow on bind.
     */
    private boolean showAnalysisLayout;

    public WorldCupAnalysisDataBean getAnalysisInfo() {
        return analysisInfo;
    }

    public void setAnalysisInfo(WorldCupAnalysisDataBean analysisInfo) {
        this.analysisInfo = analysisInfo;
    }

    public String getGuestIcon() {
        return guestIcon;
    }

    public void setGuestIcon(String guestIcon) {
        this.guestIcon = guestIcon;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public void setHomeIcon(String homeIcon) {
        this.homeIcon = homeIcon;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getMatchTeam() {
        return matchTeam;
    }

    public void setMatchTeam(String matchTeam) {
        this.matchTeam = matchTeam;
    }

    public String getMatchTeamLogo() {
        return matchTeamLogo;
    }

    public void setMatchTeamLogo(String matchTeamLogo) {
        this.matchTeamLogo = matchTeamLogo;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getProbability() {
        return probability;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public String getRaceState() {
        return raceState;
    }

    public void setRaceState(String raceState) {
        this.raceState = raceState;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowAnalysisLayout() {
        return showAnalysisLayout;
    }

    public void setShowAnalysisLayout(boolean showAnalysisLayout) {
        this.showAnalysisLayout = showAnalysisLayout;
    }
}
