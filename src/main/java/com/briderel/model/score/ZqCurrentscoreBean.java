/*
 * Carries a current-score snapshot: home and guest scores and logos, a progressed time, a state
 * with an accompanying stateMemo, and a goalEvents value. Every field is a string that defaults to
 * "" and is passed through unchanged.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

public class ZqCurrentscoreBean extends BaseBean {

    /**
     * All goal events share this one string, and any splitting into separate events falls to the
     * caller.
     */
    private String goalEvents = "";
    private String guestLogo = "";
    /**
     * Scores are strings, so arithmetic on them needs parsing, and the empty default does not
     * parse as a number.
     */
    private String guestScore = "";
    private String homeLogo = "";
    private String homeScore = "";
    private String progressedTime = "";
    /**
     * The state is a string here, unlike the int state in the gunqiu beans, and stateMemo is kept
     * independently. Nothing keeps the two consistent.
     */
    private String state = "";
    private String stateMemo = "";

    public String getGoalEvents() {
        return goalEvents;
    }

    public void setGoalEvents(String goalEvents) {
        this.goalEvents = goalEvents;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getProgressedTime() {
        return progressedTime;
    }

    public void setProgressedTime(String progressedTime) {
        this.progressedTime = progressedTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateMemo() {
        return stateMemo;
    }

    public void setStateMemo(String stateMemo) {
        this.stateMemo = stateMemo;
    }
}
