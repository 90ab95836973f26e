/*
 * Splits standings into two lists of JdLqRankDetailBean, stored and returned by reference. Either
 * list is null until its setter runs.
 */
package com.velrevel.model;

import java.util.List;

public class JdLqRankItemBean extends JdBaseBean {
	private List<JdLqRankDetailBean> eastList;
	private List<JdLqRankDetailBean> westList;

	public List<JdLqRankDetailBean> getEastList() {
		return eastList;
	}

	public void setEastList(List<JdLqRankDetailBean> eastList) {
		this.eastList = eastList;
	}

	public List<JdLqRankDetailBean> getWestList() {
		return westList;
	}

	public void setWestList(List<JdLqRankDetailBean> westList) {
		this.westList = westList;
	}

}
