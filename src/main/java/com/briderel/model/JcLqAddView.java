/*
 * Holds two lists of LqTeamsInfo; because of Guice's @Singleton, an injector hands the same
 * instance, and so the same lists, to every point where it injects this class.
 */
package com.briderel.model;

import com.google.inject.Singleton;

import java.util.List;

@Singleton
public class JcLqAddView extends BaseBean {

    private List<LqTeamsInfo> list;
    private List<LqTeamsInfo> betList;

    public List<LqTeamsInfo> getList() {
        return list;
    }

    public void setList(List<LqTeamsInfo> list) {
        this.list = list;
    }

    public List<LqTeamsInfo> getBetList() {
        return betList;
    }

    public void setBetList(List<LqTeamsInfo> betList) {
        this.betList = betList;
    }
}
