/*
 * Holds two lists of TeamInfo and is marked with Guice's Singleton. An injector therefore hands
 * out one shared instance, so lists set by one class are seen by every class injected from the
 * same injector.
 */
package com.briderel.model;

import com.google.inject.Singleton;

import java.util.List;

@Singleton
public class ZcAddView  extends BaseBean{
    private List<TeamInfo> listData;
    private List<TeamInfo> betList;

    public List<TeamInfo>  getListData() {
        return listData;
    }

    public void setListData(List<TeamInfo>  listData) {
        this.listData = listData;
    }

    public List<TeamInfo>  getBetList() {
        return betList;
    }

    public void setBetList(List<TeamInfo>  betList) {
        this.betList = betList;
    }
}
