/*
 * Holds one ranking row, pairing a home and away name with a ranking, a volume and an options
 * value. All five values are strings that start empty, so an instance that is never filled still
 * returns "" rather than null. Each accessor reads or writes its own field directly, with no
 * parsing.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

/**
 * Numbers such as the ranking stay as text here, so sorting or comparing rows needs parsing first.
 * An empty default string will not parse as a number.
 */
public class RankingBean extends BaseBean {

    private String awayName = "";
    private String bankerOptions = "";
    private String homeName = "";
    private String ranking = "";
    private String transVolume = "";

    public String getAwayName() {
        return awayName;
    }

    /**
     * No null check is made, so passing null replaces the empty default and the matching getter
     * then returns null.
     */
    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getBankerOptions() {
        return bankerOptions;
    }

    public void setBankerOptions(String bankerOptions) {
        this.bankerOptions = bankerOptions;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTransVolume() {
        return transVolume;
    }

    public void setTransVolume(String transVolume) {
        this.transVolume = transVolume;
    }
}
