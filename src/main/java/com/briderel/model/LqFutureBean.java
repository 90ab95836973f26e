/*
 * Keeps two separate lists of upcoming matches, one for each side, each holding LqFutureSpBean
 * entries.
 */
package com.briderel.model;

import java.util.List;

/**
 * 篮球未来赛事：主队与客队的后续比赛
 */
public class LqFutureBean extends BaseBean {

    /**
     * Neither list has an initializer, so both are null until set, and callers must check them
     * before iterating.
     */
    private List<LqFutureSpBean> homeFutureMatches;
    private List<LqFutureSpBean> awayFutureMatches;

    public List<LqFutureSpBean> getHomeFutureMatches() {
        return homeFutureMatches;
    }

    public void setHomeFutureMatches(List<LqFutureSpBean> homeFutureMatches) {
        this.homeFutureMatches = homeFutureMatches;
    }

    public List<LqFutureSpBean> getAwayFutureMatches() {
        return awayFutureMatches;
    }

    public void setAwayFutureMatches(List<LqFutureSpBean> awayFutureMatches) {
        this.awayFutureMatches = awayFutureMatches;
    }
}
