/*
 * Holds one bettable entry from the team list: id, display text, odds, logo key, and a state
 * string that decides whether the entry can be picked, plus a selection flag the UI toggles. Every
 * value except that flag is kept as a String.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.model.BaseBean;

/**
 * 猜欧冠亚冠赛事实体类
 * */
public class EuroCupInfoBean extends BaseBean {
    private String teamId;
    /**
     * For pair entries this holds two names joined by "—", which the adapters split.
     */
    private String matchTeam;
    /**
     * EuroCupBetSummary parses this with Double.valueOf, so it must be numeric text.
     */
    private String odds;
    private String probability;
    private String supportRate;
    /**
     * Either a single logo key, or two keys joined by "-" (for example "3-7") that
     * EuroCupTeamAdapter splits.
     */
    private String matchTeamLogo;
    /**
     * Only "2" makes the row clickable in the adapters; any other value, null included, greys it
     * out.
     */
    private String raceState; //2表示可以投注
    /**
     * Flipped by EuroCupItemClickListener and reset to false when a row is deleted from an order
     * list.
     */
    private boolean isSelected=false;
    public String selectedState = null;

    public void setRaceState(String raceState){
        this.raceState = raceState;
    }

    public String getRaceState(){
        return raceState;
    }

    public void setMatchTeamLogo(String teamLogo){
        this.matchTeamLogo = teamLogo;
    }

    public String getMatchTeamLogo() {
        return matchTeamLogo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setMatchTeam(String matchTeam) {
        this.matchTeam = matchTeam;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public void setSupportRate(String supportRate) {
        this.supportRate = supportRate;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getMatchTeam(){
        return matchTeam;
    }

    public String getOdds(){
        return odds;
    }

    public String getProbability() {
        return probability;
    }

    public String getSupportRate() {
        return supportRate;
    }
}
