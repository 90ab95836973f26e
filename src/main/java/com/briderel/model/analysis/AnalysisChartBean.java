/*
 * Holds the text values for one analysis chart: a title, a type code, top, mid and bottom values
 * for the home and guest sides, red and blue state strings, and a set of r-prefixed rate, state
 * and judgement strings. Every field is a package-private string that starts empty, and nothing is
 * computed or validated. Subclasses in this package, such as BigBallChart, set the type field
 * directly in their constructors.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class AnalysisChartBean extends BaseBean {

    /**
     * Package-private rather than private so subclasses in this package can assign fields without
     * the setters, as BigBallChart does with type.
     */
    String blueState = "";
    String chartTitle = "";
    String guestBottom = "";
    String guestMid = "";
    String guestTop = "";
    String homeBottom = "";
    String homeMid = "";
    String homeTop = "";
    String redState = "";
    /**
     * Empty on a plain AnalysisChartBean. BigBallChart presets it to "2", and setType can still
     * overwrite that afterwards.
     */
    String type = "";
    /**
     * Accessors for the r-prefixed fields keep the lowercase r right after get or set, as in
     * getrGuestRate, so any code that matches properties by accessor name must use that spelling.
     */
    String rGuestRate = "";
    String rGuestState = "";
    String rHomeRate = "";
    String rHomeState = "";
    String rJudgement = "";

    public String getBlueState() {
        return blueState;
    }

    public void setBlueState(String blueState) {
        this.blueState = blueState;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
    }

    public String getGuestBottom() {
        return guestBottom;
    }

    public void setGuestBottom(String guestBottom) {
        this.guestBottom = guestBottom;
    }

    public String getGuestMid() {
        return guestMid;
    }

    public void setGuestMid(String guestMid) {
        this.guestMid = guestMid;
    }

    public String getGuestTop() {
        return guestTop;
    }

    public void setGuestTop(String guestTop) {
        this.guestTop = guestTop;
    }

    public String getHomeBottom() {
        return homeBottom;
    }

    public void setHomeBottom(String homeBottom) {
        this.homeBottom = homeBottom;
    }

    public String getHomeMid() {
        return homeMid;
    }

    public void setHomeMid(String homeMid) {
        this.homeMid = homeMid;
    }

    public String getHomeTop() {
        return homeTop;
    }

    public void setHomeTop(String homeTop) {
        this.homeTop = homeTop;
    }

    public String getRedState() {
        return redState;
    }

    public void setRedState(String redState) {
        this.redState = redState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getrGuestRate() {
        return rGuestRate;
    }

    public void setrGuestRate(String rGuestRate) {
        this.rGuestRate = rGuestRate;
    }

    public String getrGuestState() {
        return rGuestState;
    }

    public void setrGuestState(String rGuestState) {
        this.rGuestState = rGuestState;
    }

    public String getrHomeRate() {
        return rHomeRate;
    }

    public void setrHomeRate(String rHomeRate) {
        this.rHomeRate = rHomeRate;
    }

    public String getrHomeState() {
        return rHomeState;
    }

    public void setrHomeState(String rHomeState) {
        this.rHomeState = rHomeState;
    }

    public String getrJudgement() {
        return rJudgement;
    }

    public void setrJudgement(String rJudgement) {
        this.rJudgement = rJudgement;
    }
}
