/*
 * Carries four string-to-string maps of analysis data: probability, ranking, historyBest and
 * analyse. Each getter hands back the same map object it was given, so changes made through it are
 * seen by every holder of this bean. Each field stays null until its setter is called.
 */
package com.briderel.activity.lottery.worldcup.buy;

import com.briderel.model.BaseBean;

import java.util.Map;

class WorldCupAnalysisDataBeanObject extends BaseBean {

    private Map<String, String> probability;
    private Map<String, String> ranking;
    private Map<String, String> historyBest;
    private Map<String, String> analyse;

    public Map<String, String> getProbability() {
        return probability;
    }

    public void setProbability(Map<String, String> probability) {
        this.probability = probability;
    }

    public Map<String, String> getRanking() {
        return ranking;
    }

    public void setRanking(Map<String, String> ranking) {
        this.ranking = ranking;
    }

    public Map<String, String> getHistoryBest() {
        return historyBest;
    }

    public void setHistoryBest(Map<String, String> historyBest) {
        this.historyBest = historyBest;
    }

    public Map<String, String> getAnalyse() {
        return analyse;
    }

    public void setAnalyse(Map<String, String> analyse) {
        this.analyse = analyse;
    }
}
