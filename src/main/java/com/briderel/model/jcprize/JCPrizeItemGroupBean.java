/*
 * Sorts prize selections into three buckets: win, level and lose. Each bucket is a list of inner
 * lists of JCPrizeSelectTeamBean. The constructor starts all three outer lists empty and non-null.
 */
package com.briderel.model.jcprize;

import com.briderel.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class JCPrizeItemGroupBean extends BaseBean {
    private List<List<JCPrizeSelectTeamBean>> winList;
    private List<List<JCPrizeSelectTeamBean>> levelList;
    private List<List<JCPrizeSelectTeamBean>> loseList;

    public JCPrizeItemGroupBean() {
        winList = new ArrayList<List<JCPrizeSelectTeamBean>>();
        levelList = new ArrayList<List<JCPrizeSelectTeamBean>>();
        loseList = new ArrayList<List<JCPrizeSelectTeamBean>>();
    }

    /**
     * Returns the live list, not a copy, so callers add groups straight into this bean. The level
     * and lose getters work the same way.
     */
    public List<List<JCPrizeSelectTeamBean>> getWinList() {
        return winList;
    }

    public void setWinList(List<List<JCPrizeSelectTeamBean>> winList) {
        this.winList = winList;
    }

    public List<List<JCPrizeSelectTeamBean>> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<List<JCPrizeSelectTeamBean>> levelList) {
        this.levelList = levelList;
    }

    public List<List<JCPrizeSelectTeamBean>> getLoseList() {
        return loseList;
    }

    public void setLoseList(List<List<JCPrizeSelectTeamBean>> loseList) {
        this.loseList = loseList;
    }
}
