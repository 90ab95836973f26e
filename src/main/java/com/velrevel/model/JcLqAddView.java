/*
 * Keeps one shared in-memory record of two lists of team entries, a general list and a bet list,
 * reached through a lazily created instance; both lists stay null until set.
 */
package com.velrevel.model;

import java.util.List;

/**
 * 竞彩篮球列表投注---本地记录
 */

public class JcLqAddView extends JdBaseBean {

    private static JcLqAddView sInstance;

    /**
     * Synchronized so racing first callers still get a single instance.
     */
    public synchronized static JcLqAddView getsInstance() {
        if (sInstance == null) {
            sInstance = new JcLqAddView();
        }
        return sInstance;
    }

    private List<JdLqTeamsInfo> list;


    public List<JdLqTeamsInfo> getList() {
        return list;
    }

    public void setList(List<JdLqTeamsInfo> list) {
        this.list = list;
    }

    private List<JdLqTeamsInfo> betList;

    public List<JdLqTeamsInfo> getBetList() {
        return betList;
    }

    public void setBetList(List<JdLqTeamsInfo> betList) {
        this.betList = betList;
    }
}
