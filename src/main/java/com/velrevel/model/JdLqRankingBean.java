/*
 * Holds three separate JdLqRankItemBean references with plain getters and setters. None has a
 * default, so each getter returns null until its setter, or whatever fills the bean, has stored a
 * value.
 */
package com.velrevel.model;

/**
 * 篮球排名：总排名与主、客场排名
 */
public class JdLqRankingBean extends JdBaseBean {

	private JdLqRankItemBean rankingList;
	private JdLqRankItemBean homeRankingList;
	private JdLqRankItemBean awayRankingList;

	public JdLqRankItemBean getRankingList() {
		return rankingList;
	}

	public void setRankingList(JdLqRankItemBean rankingList) {
		this.rankingList = rankingList;
	}

	public JdLqRankItemBean getHomeRankingList() {
		return homeRankingList;
	}

	public void setHomeRankingList(JdLqRankItemBean homeRankingList) {
		this.homeRankingList = homeRankingList;
	}

	public JdLqRankItemBean getAwayRankingList() {
		return awayRankingList;
	}

	public void setAwayRankingList(JdLqRankItemBean awayRankingList) {
		this.awayRankingList = awayRankingList;
	}
}
