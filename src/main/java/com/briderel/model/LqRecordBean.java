/*
 * Bundles three match-record sections of different types, LqHistoryClashBean, LqFutureBean and
 * LqRecentBean, so that one object can carry them together.
 */
package com.briderel.model;

public class LqRecordBean extends BaseBean {

    private LqHistoryClashBean battleList;
    private LqFutureBean futureList;
    /**
     * The field named standingList holds an LqRecentBean. All three fields start out null.
     */
    private LqRecentBean standingList;

    public LqHistoryClashBean getBattleList() {
        return battleList;
    }

    public void setBattleList(LqHistoryClashBean battleList) {
        this.battleList = battleList;
    }

    public LqFutureBean getFutureList() {
        return futureList;
    }

    public void setFutureList(LqFutureBean futureList) {
        this.futureList = futureList;
    }

    public LqRecentBean getStandingList() {
        return standingList;
    }

    public void setStandingList(LqRecentBean standingList) {
        this.standingList = standingList;
    }
}
