/*
 * Keeps one shared in-memory record of two lists of against-data entries, a general list and a bet
 * list, reached through a lazily created instance; both lists stay null until set.
 */
package com.velrevel.model;

import java.util.List;

/**
 * 竞彩投注时的反漏--本地记录
 */

public class JdJCAddViewMiss extends JdBaseBean {

    private static JdJCAddViewMiss sInstance;

    /**
     * Only creation is synchronized; the list getters and setters take no lock.
     */
    public synchronized static JdJCAddViewMiss getsInstance() {
        if (sInstance == null) {
            sInstance = new JdJCAddViewMiss();
        }
        return sInstance;
    }

    /**
     * 反漏
     */
    private List<JdJCAgainstDataBean> list;

    public List<JdJCAgainstDataBean> getList() {
        return list;
    }

    public void setList(List<JdJCAgainstDataBean> list) {
        this.list = list;
    }


    private List<JdJCAgainstDataBean> betList;

    public List<JdJCAgainstDataBean> getBetList() {
        return betList;
    }

    public void setBetList(List<JdJCAgainstDataBean> betList) {
        this.betList = betList;
    }
}
