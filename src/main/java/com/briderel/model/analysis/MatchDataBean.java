/*
 * Gathers the analysis data for one league season. It holds identifying text (id, name, short
 * name, kind and group), the goal, win-draw-loss and other chart beans, and several lists of table
 * rows and cup entries. Each accessor stores or returns exactly the reference it is given, so
 * nothing is copied or defaulted and unset members read as null.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

import java.util.List;

public class MatchDataBean extends BaseBean{

	private String leagueId;//联赛id
	private String leagueName;//联赛中文
	private String leagueMemo;//联赛简写
	private String season;//赛季，如12-13
	private String kind;//联赛类型
	private String group;//联赛所属组别
	/**
	 * Each chart bean arrives with its inherited type already set by its own constructor: "1" for
	 * goal, "2" for spf and "4" for other.
	 */
	private LeagueGoalChart goal;//该联赛百分比数据--进球图表
	private LeagueSpfChart spf;//该联赛百分比数据--胜平负图表
	private LeagueOtherChart other;
	/**
	 * The four lists share the row type ScoreBoardBean. Which rows go into the overall, home, away
	 * and recent lists is decided by the code that fills them.
	 */
	private List<ScoreBoardBean> scoreBoard;
	private List<ScoreBoardBean> homeScoreBoard;
	private List<ScoreBoardBean> awayScoreBoard;
	private List<ScoreBoardBean> recentMatch;
	private List<PromotionMatchBean> cupLoad;
	
	
	public List<PromotionMatchBean> getCupLoad() {
		return cupLoad;
	}

	public void setCupLoad(List<PromotionMatchBean> cupLoad) {
		this.cupLoad = cupLoad;
	}

	public List<ScoreBoardBean> getRecentMatch() {
		return recentMatch;
	}

	/**
	 * The list is kept by reference, so later changes to the caller's list show through
	 * getRecentMatch. The same holds for every list setter here.
	 */
	public void setRecentMatch(List<ScoreBoardBean> recentMatch) {
		this.recentMatch = recentMatch;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public String getLeagueMemo() {
		return leagueMemo;
	}

	public void setLeagueMemo(String leagueMemo) {
		this.leagueMemo = leagueMemo;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public LeagueGoalChart getGoal() {
		return goal;
	}

	public void setGoal(LeagueGoalChart goal) {
		this.goal = goal;
	}

	public LeagueSpfChart getSpf() {
		return spf;
	}

	public void setSpf(LeagueSpfChart spf) {
		this.spf = spf;
	}

	public LeagueOtherChart getOther() {
		return other;
	}

	public void setOther(LeagueOtherChart other) {
		this.other = other;
	}

	public List<ScoreBoardBean> getScoreBoard() {
		return scoreBoard;
	}

	public void setScoreBoard(List<ScoreBoardBean> scoreBoard) {
		this.scoreBoard = scoreBoard;
	}

	public List<ScoreBoardBean> getHomeScoreBoard() {
		return homeScoreBoard;
	}

	public void setHomeScoreBoard(List<ScoreBoardBean> homeScoreBoard) {
		this.homeScoreBoard = homeScoreBoard;
	}

	public List<ScoreBoardBean> getAwayScoreBoard() {
		return awayScoreBoard;
	}

	public void setAwayScoreBoard(List<ScoreBoardBean> awayScoreBoard) {
		this.awayScoreBoard = awayScoreBoard;
	}
	
	
	
}
