/*
 * Holds one Age and one Value string for each side, prefixed away or host, and each of four
 * positions, BackGuard, Forward, GoalKeeper and MidF, so 2 × 4 × 2 = 16 fields in all. All start
 * as "" and each has only a plain getter and setter over BaseBean. Nothing here computes any
 * value; the filler supplies the finished text.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class PlayerAveInfo extends BaseBean {

    /**
     * The away and host groups mirror each other name for name, so code comparing sides can build
     * the other name by swapping the prefix: awayAveForwardAge pairs with hostAveForwardAge.
     */
    private String awayAveBackGuardAge = "";
    private String awayAveBackGuardValue = "";
    private String awayAveForwardAge = "";
    private String awayAveForwardValue = "";
    private String awayAveGoalKeeperAge = "";
    private String awayAveGoalKeeperValue = "";
    private String awayAveMidFAge = "";
    private String awayAveMidFValue = "";
    /**
     * To compare two sides numerically, parse both strings first and skip the "" default:
     * Float.parseFloat("26.5") minus Float.parseFloat("24.8") gives about 1.7, but
     * Float.parseFloat("") throws NumberFormatException.
     */
    private String hostAveBackGuardAge = "";
    private String hostAveBackGuardValue = "";
    private String hostAveForwardAge = "";
    private String hostAveForwardValue = "";
    private String hostAveGoalKeeperAge = "";
    private String hostAveGoalKeeperValue = "";
    private String hostAveMidFAge = "";
    private String hostAveMidFValue = "";

    /**
     * All sixteen fields follow this accessor pattern: the getter returns the stored reference and
     * the setter replaces it without checks, so a null can be stored and later returned.
     */
    public String getAwayAveBackGuardAge() {
        return awayAveBackGuardAge;
    }

    public void setAwayAveBackGuardAge(String awayAveBackGuardAge) {
        this.awayAveBackGuardAge = awayAveBackGuardAge;
    }

    public String getAwayAveBackGuardValue() {
        return awayAveBackGuardValue;
    }

    public void setAwayAveBackGuardValue(String awayAveBackGuardValue) {
        this.awayAveBackGuardValue = awayAveBackGuardValue;
    }

    public String getAwayAveForwardAge() {
        return awayAveForwardAge;
    }

    public void setAwayAveForwardAge(String awayAveForwardAge) {
        this.awayAveForwardAge = awayAveForwardAge;
    }

    public String getAwayAveForwardValue() {
        return awayAveForwardValue;
    }

    public void setAwayAveForwardValue(String awayAveForwardValue) {
        this.awayAveForwardValue = awayAveForwardValue;
    }

    public String getAwayAveGoalKeeperAge() {
        return awayAveGoalKeeperAge;
    }

    public void setAwayAveGoalKeeperAge(String awayAveGoalKeeperAge) {
        this.awayAveGoalKeeperAge = awayAveGoalKeeperAge;
    }

    public String getAwayAveGoalKeeperValue() {
        return awayAveGoalKeeperValue;
    }

    public void setAwayAveGoalKeeperValue(String awayAveGoalKeeperValue) {
        this.awayAveGoalKeeperValue = awayAveGoalKeeperValue;
    }

    public String getAwayAveMidFAge() {
        return awayAveMidFAge;
    }

    public void setAwayAveMidFAge(String awayAveMidFAge) {
        this.awayAveMidFAge = awayAveMidFAge;
    }

    public String getAwayAveMidFValue() {
        return awayAveMidFValue;
    }

    public void setAwayAveMidFValue(String awayAveMidFValue) {
        this.awayAveMidFValue = awayAveMidFValue;
    }

    /**
     * Host accessors mirror the away ones in name and order, so adding a position means adding two
     * fields and four accessors on each side.
     */
    public String getHostAveBackGuardAge() {
        return hostAveBackGuardAge;
    }

    public void setHostAveBackGuardAge(String hostAveBackGuardAge) {
        this.hostAveBackGuardAge = hostAveBackGuardAge;
    }

    public String getHostAveBackGuardValue() {
        return hostAveBackGuardValue;
    }

    public void setHostAveBackGuardValue(String hostAveBackGuardValue) {
        this.hostAveBackGuardValue = hostAveBackGuardValue;
    }

    public String getHostAveForwardAge() {
        return hostAveForwardAge;
    }

    public void setHostAveForwardAge(String hostAveForwardAge) {
        this.hostAveForwardAge = hostAveForwardAge;
    }

    public String getHostAveForwardValue() {
        return hostAveForwardValue;
    }

    public void setHostAveForwardValue(String hostAveForwardValue) {
        this.hostAveForwardValue = hostAveForwardValue;
    }

    public String getHostAveGoalKeeperAge() {
        return hostAveGoalKeeperAge;
    }

    public void setHostAveGoalKeeperAge(String hostAveGoalKeeperAge) {
        this.hostAveGoalKeeperAge = hostAveGoalKeeperAge;
    }

    public String getHostAveGoalKeeperValue() {
        return hostAveGoalKeeperValue;
    }

    public void setHostAveGoalKeeperValue(String hostAveGoalKeeperValue) {
        this.hostAveGoalKeeperValue = hostAveGoalKeeperValue;
    }

    public String getHostAveMidFAge() {
        return hostAveMidFAge;
    }

    public void setHostAveMidFAge(String hostAveMidFAge) {
        this.hostAveMidFAge = hostAveMidFAge;
    }

    public String getHostAveMidFValue() {
        return hostAveMidFValue;
    }

    public void setHostAveMidFValue(String hostAveMidFValue) {
        this.hostAveMidFValue = hostAveMidFValue;
    }
}
