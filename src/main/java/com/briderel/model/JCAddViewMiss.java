/*
 * Holds two separate lists of JCAgainstDataBean; with Guice's @Singleton, every injection through
 * one injector shares this one instance and its lists.
 */
package com.briderel.model;

import com.google.inject.Singleton;

import java.util.List;

@Singleton
public class JCAddViewMiss extends BaseBean {
	private List<JCAgainstDataBean> list;
	private List<JCAgainstDataBean> betList;

	public List<JCAgainstDataBean> getList() {
		return list;
	}

	public void setList(List<JCAgainstDataBean> list) {
		this.list = list;
	}

	public List<JCAgainstDataBean> getBetList() {
		return betList;
	}

	public void setBetList(List<JCAgainstDataBean> betList) {
		this.betList = betList;
	}

}
