/*
 * Groups the analysis data for one match. It holds lists of JCAnalysisItemBean rows for rankings,
 * past meetings and each side's past and future fixtures, the match itself, and summary counts,
 * rankings and odds kept as strings. Every getter returns the stored reference and every setter
 * stores the given one, so changing a list fetched from the bean changes the bean's own data. The
 * CREATOR field hands unparcelling to ZCAnalysisDataBeanCreator.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZCAnalysisDataBean  extends BaseBean{

	/**
	 * The six list fields and schedule start as null. A caller reading them before a setter has
	 * run must handle null rather than an empty list.
	 */
	private List<JCAnalysisItemBean> rankings;//最近排名

	private List<JCAnalysisItemBean> preClashSchedules;//近期相交赛事-交锋

	private List<JCAnalysisItemBean> homePreSchedules;//近期相交赛事-主队

	private List<JCAnalysisItemBean> guestPreSchedules;//近期相交赛事-客队

	private List<JCAnalysisItemBean> homeAfterSchedules;//未来赛事-主队

	private List<JCAnalysisItemBean> guestAfterSchedules;//未来赛事-客队

	private JCAnalysisItemBean schedule;//赛事

	/**
	 * The string fields start as "" instead of null, so they can be shown before data arrives. A
	 * setter given null still replaces that default with null.
	 */
	private String homeWinCount = "";//主队联赛已经完成赛事--胜利

	private String homeLevelCount = "";//主队联赛已经完成赛事--平局

	private String homeLoseCount = "";//主队联赛已经完成赛事--失败

	private String guestWinCount = "";//客队联赛已经完成赛事--胜利

	private String guestLevelCount = "";//客队联赛已经完成赛事--平局

	private String guestLoseCount = "";//客队联赛已经完成赛事--失败
	
	/**
	 * Rankings are kept as text, and this class does no numeric comparison on them.
	 */
	private String homeRanking = "";//主队联赛排名
	
	private String guestRanking = "";// 宾客联赛排名
	
	private String clashMatchCount = "";//近期相交赛事
	
	/**
	 * The three odds are stored exactly as received, without parsing.
	 */
	private String loseOdds = "";//主队输的概率
	
	private String levelOdds = "";//主队平的概率
	
	private String winOdds = "";//主队赢的概率
	
	private String clashLoseCount = "";//交锋-主队输的次数
	
	/**
	 * clashWinCount and clashLevelCount sit next to clashLoseCount and, like it, default to "" and
	 * are stored as text.
	 */
	private String clashWinCount = "";
	
	private String clashLevelCount = "";
	
	
	
	/**
	 * Returns the live list, not a copy.
	 */
	public List<JCAnalysisItemBean> getRankings() {
		return rankings;
	}

	/**
	 * Stores the caller's list itself, so later changes by the caller show up here.
	 */
	public void setRankings(List<JCAnalysisItemBean> rankings) {
		this.rankings = rankings;
	}

	public List<JCAnalysisItemBean> getPreClashSchedules() {
		return preClashSchedules;
	}

	public void setPreClashSchedules(List<JCAnalysisItemBean> preClashSchedules) {
		this.preClashSchedules = preClashSchedules;
	}

	public List<JCAnalysisItemBean> getHomePreSchedules() {
		return homePreSchedules;
	}

	public void setHomePreSchedules(List<JCAnalysisItemBean> homePreSchedules) {
		this.homePreSchedules = homePreSchedules;
	}

	public List<JCAnalysisItemBean> getGuestPreSchedules() {
		return guestPreSchedules;
	}

	public void setGuestPreSchedules(List<JCAnalysisItemBean> guestPreSchedules) {
		this.guestPreSchedules = guestPreSchedules;
	}

	public List<JCAnalysisItemBean> getHomeAfterSchedules() {
		return homeAfterSchedules;
	}

	public void setHomeAfterSchedules(List<JCAnalysisItemBean> homeAfterSchedules) {
		this.homeAfterSchedules = homeAfterSchedules;
	}

	public List<JCAnalysisItemBean> getGuestAfterSchedules() {
		return guestAfterSchedules;
	}

	public void setGuestAfterSchedules(List<JCAnalysisItemBean> guestAfterSchedules) {
		this.guestAfterSchedules = guestAfterSchedules;
	}

	/**
	 * schedule is a single JCAnalysisItemBean rather than a list, and it stays null until
	 * setSchedule is called.
	 */
	public JCAnalysisItemBean getSchedule() {
		return schedule;
	}

	public void setSchedule(JCAnalysisItemBean schedule) {
		this.schedule = schedule;
	}

	public String getHomeWinCount() {
		return homeWinCount;
	}

	public void setHomeWinCount(String homeWinCount) {
		this.homeWinCount = homeWinCount;
	}

	public String getHomeLevelCount() {
		return homeLevelCount;
	}

	public void setHomeLevelCount(String homeLevelCount) {
		this.homeLevelCount = homeLevelCount;
	}

	public String getHomeLoseCount() {
		return homeLoseCount;
	}

	public void setHomeLoseCount(String homeLoseCount) {
		this.homeLoseCount = homeLoseCount;
	}

	public String getGuestWinCount() {
		return guestWinCount;
	}

	public void setGuestWinCount(String guestWinCount) {
		this.guestWinCount = guestWinCount;
	}

	public String getGuestLevelCount() {
		return guestLevelCount;
	}

	public void setGuestLevelCount(String guestLevelCount) {
		this.guestLevelCount = guestLevelCount;
	}

	public String getGuestLoseCount() {
		return guestLoseCount;
	}

	public void setGuestLoseCount(String guestLoseCount) {
		this.guestLoseCount = guestLoseCount;
	}

	public String getHomeRanking() {
		return homeRanking;
	}

	public void setHomeRanking(String homeRanking) {
		this.homeRanking = homeRanking;
	}

	public String getGuestRanking() {
		return guestRanking;
	}

	public void setGuestRanking(String guestRanking) {
		this.guestRanking = guestRanking;
	}

	public String getClashMatchCount() {
		return clashMatchCount;
	}

	public void setClashMatchCount(String clashMatchCount) {
		this.clashMatchCount = clashMatchCount;
	}

	public String getLoseOdds() {
		return loseOdds;
	}

	public void setLoseOdds(String loseOdds) {
		this.loseOdds = loseOdds;
	}

	public String getLevelOdds() {
		return levelOdds;
	}

	public void setLevelOdds(String levelOdds) {
		this.levelOdds = levelOdds;
	}

	public String getWinOdds() {
		return winOdds;
	}

	public void setWinOdds(String winOdds) {
		this.winOdds = winOdds;
	}

	public String getClashLoseCount() {
		return clashLoseCount;
	}

	public void setClashLoseCount(String clashLoseCount) {
		this.clashLoseCount = clashLoseCount;
	}

	public String getClashWinCount() {
		return clashWinCount;
	}

	public void setClashWinCount(String clashWinCount) {
		this.clashWinCount = clashWinCount;
	}

	public String getClashLevelCount() {
		return clashLevelCount;
	}

	public void setClashLevelCount(String clashLevelCount) {
		this.clashLevelCount = clashLevelCount;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the bean declares no file descriptors among its contents.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}
	
	/**
	 * Android finds this public static field by name when reading the bean back from a Parcel.
	 */
	public static final Parcelable.Creator<ZCAnalysisDataBean> CREATOR = new ZCAnalysisDataBeanCreator();

}
