/*
 * Groups three LqRankItemBean holders, each with its own getter and setter, so one type serves the
 * combined list and both per-side lists.
 */
package com.briderel.model;

/**
 * 篮球排名：总排名与主、客场排名
 */
public class LqRankingBean extends BaseBean {

    /**
     * None of the three fields has an initializer, so each is null until set and readers must
     * check each one separately.
     */
    private LqRankItemBean rankingList;
    private LqRankItemBean homeRankingList;
    private LqRankItemBean awayRankingList;

    public LqRankItemBean getRankingList() {
        return rankingList;
    }

    public void setRankingList(LqRankItemBean rankingList) {
        this.rankingList = rankingList;
    }

    public LqRankItemBean getHomeRankingList() {
        return homeRankingList;
    }

    public void setHomeRankingList(LqRankItemBean homeRankingList) {
        this.homeRankingList = homeRankingList;
    }

    public LqRankItemBean getAwayRankingList() {
        return awayRankingList;
    }

    public void setAwayRankingList(LqRankItemBean awayRankingList) {
        this.awayRankingList = awayRankingList;
    }
}
