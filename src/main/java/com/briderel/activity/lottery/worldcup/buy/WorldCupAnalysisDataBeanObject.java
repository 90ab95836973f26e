package com.briderel.activity.lottery.worldcup.buy;

import com.briderel.model.BaseBean;

import java.util.Map;

/**
 * Raw untyped maps for the four analysis sections; keys and value types are whatever the parser
 * put in, so callers must cast.
 */
class WorldCupAnalysisDataBeanObject extends BaseBean {

    /**
     * Any of these maps may be null if the section was absent from the parsed data.
     */
    private Map probability;
    private Map ranking;
    private Map historyBest;
    private Map analyse;

    public Map getProbability() {
        return probability;
    }

    public void setProbability(Map probability) {
        this.probability = probability;
    }

    public Map getRanking() {
        return ranking;
    }

    public void setRanking(Map ranking) {
        this.ranking = ranking;
    }

    public Map getHistoryBest() {
        return historyBest;
    }

    public void setHistoryBest(Map historyBest) {
        this.historyBest = historyBest;
    }

    public Map getAnalyse() {
        return analyse;
    }

    public void setAnalyse(Map analyse) {
        this.analyse = analyse;
    }
}
