/*
 * Groups a league's standings into two lists of rows, east and west. Each getter returns the
 * stored list itself, so callers share it, and a list is null until it is set.
 */
package com.briderel.model;

import java.util.List;

/**
 * 每一个联赛的积分排行
 */
public class LqRankItemBean extends BaseBean {

    private List<LqRankDetailBean> eastList;
    private List<LqRankDetailBean> westList;

    public List<LqRankDetailBean> getEastList() {
	return eastList;
    }

    public void setEastList(List<LqRankDetailBean> eastList) {
	this.eastList = eastList;
    }

    public List<LqRankDetailBean> getWestList() {
	return westList;
    }

    public void setWestList(List<LqRankDetailBean> westList) {
	this.westList = westList;
    }

}
