/*
 * Keeps three nested lists of JdJCPrizeSelectTeamBean selections, named win, level and lose; each
 * outer list holds groups and each group is an inner list of selections.
 */
package com.velrevel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩足球-输赢结果
 */
public class JdJCPrizeItemGroupBean extends JdBaseBean {

    //[[itemList1, itemList2,...], [...], ...]
    private List<List<JdJCPrizeSelectTeamBean>> winList = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
    /**
     * Each outer list starts as an empty ArrayList, so the getters never return null before a
     * setter runs; adding a group to a returned outer list edits the bean directly.
     */
    private List<List<JdJCPrizeSelectTeamBean>> levelList = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
    private List<List<JdJCPrizeSelectTeamBean>> loseList = new ArrayList<List<JdJCPrizeSelectTeamBean>>();

    public List<List<JdJCPrizeSelectTeamBean>> getWinList() {
        return winList;
    }

    public void setWinList(List<List<JdJCPrizeSelectTeamBean>> winList) {
        this.winList = winList;
    }

    public List<List<JdJCPrizeSelectTeamBean>> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<List<JdJCPrizeSelectTeamBean>> levelList) {
        this.levelList = levelList;
    }

    public List<List<JdJCPrizeSelectTeamBean>> getLoseList() {
        return loseList;
    }

    public void setLoseList(List<List<JdJCPrizeSelectTeamBean>> loseList) {
        this.loseList = loseList;
    }

}
