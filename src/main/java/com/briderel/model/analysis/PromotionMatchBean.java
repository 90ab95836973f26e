/*
 * Describes one match as seven strings: team names, kind, lc, time, type and score. Each starts as
 * "" and has plain accessors over BaseBean, so a field reads empty rather than null unless null is
 * set.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class PromotionMatchBean extends BaseBean {

    private String awayName = "";
    private String homeName = "";
    private String kind = "";
    private String lc = "";
    /**
     * matchTime and score are kept as unparsed text; sorting by time or reading goals means
     * parsing, with the "" default handled first.
     */
    private String matchTime = "";
    private String matchType = "";
    private String score = "";

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
