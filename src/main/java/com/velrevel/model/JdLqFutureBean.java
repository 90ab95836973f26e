/*
 * Holds two lists of JdLqFutureSpBean, one per side. Each list is stored by reference and is null
 * until set. No Parcel code is added beyond what JdBaseBean writes.
 */
package com.velrevel.model;

import java.util.List;

/**
 * 篮球未来赛事：主队与客队的后续比赛
 */
public class JdLqFutureBean extends JdBaseBean {

	private List<JdLqFutureSpBean> homeFutureMatches;
	private List<JdLqFutureSpBean> awayFutureMatches;

	public List<JdLqFutureSpBean> getHomeFutureMatches() {
		return homeFutureMatches;
	}

	public void setHomeFutureMatches(List<JdLqFutureSpBean> homeFutureMatches) {
		this.homeFutureMatches = homeFutureMatches;
	}

	public List<JdLqFutureSpBean> getAwayFutureMatches() {
		return awayFutureMatches;
	}

	public void setAwayFutureMatches(List<JdLqFutureSpBean> awayFutureMatches) {
		this.awayFutureMatches = awayFutureMatches;
	}
}
