/*
 * Holds one match's analysis data as plain fields with getters and setters: lists of
 * JdJCAnalysisItemBean rows for the ranking table, past head-to-head meetings, each side's recent
 * games and each side's later games, plus a single schedule row, a recommendation, a bet-scale
 * object, and many counts, rates and rankings kept as strings. No method derives one field from
 * another, so every count, average or ranking is either its initial default or whatever the last
 * setter stored. Getters hand back the same list and object references the setters received, so a
 * caller that edits a returned list changes the bean's data too. It also exposes a CREATOR and the
 * Parcelable methods describeContents and writeToParcel.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 竞彩足球-分析-AnalysisData
 */
public class JdJCAnalysisDataBean extends JdBaseBean {

    //推荐
    private JdRecommendBean recommend;

    //积分排名
    private List<JdJCAnalysisItemBean> rankings;

    //近交战绩
    private List<JdJCAnalysisItemBean> preClashSchedules;
    /**
     * Starts as the empty string rather than null, like most string fields further down; a caller
     * parsing it as a number must handle that default, since Integer.parseInt("") throws
     * NumberFormatException.
     */
    private String preClashCount="";//近交场次

    //主队,近期战绩
    private List<JdJCAnalysisItemBean> homePreSchedules;
    /**
     * Unlike the empty-string fields, this block of home and guest recent counts has no
     * initializer and starts as null, so the getters return null until a setter runs; a parse or
     * display step must check null here but empty for the later fields.
     */
    private String homePreMatchCount;//主队-近期-比赛场次
    private String homePreWinCount;//主队-近期-赢
    private String homePreStandoffCount;//主队-近期-平
    private String homePreLoseCount;//主队-近期-输

    //客队-近期战绩
    private List<JdJCAnalysisItemBean> guestPreSchedules;
    /**
     * The guest block mirrors the home block field for field; nothing checks that the win,
     * standoff and lose counts add up to the match count, so "10", "5", "3", "1" is kept exactly
     * as given.
     */
    private String guestPreMatchCount;//客队-近期-比赛场次
    private String guestPreWinCount;//客队-近期-赢
    private String guestPreStandoffCount;//客队-近期-平
    private String guestPreLoseCount;//客队-近期-输

    //主队-近期交锋
    private String homePreClashWinCount;
    /**
     * These head-to-head counts also start null and are separate from clashWinCount,
     * clashLevelCount and clashLoseCount below; setting one group never updates the other.
     */
    private String homePreClashStandoffCount;
    private String homePreClashLoseCount;

    //主队之后赛程
    private List<JdJCAnalysisItemBean> homeAfterSchedules;
    //客队之后赛程
    private List<JdJCAnalysisItemBean> guestAfterSchedules;


    /**
     * A single item row held by reference like the list fields; null until setSchedule is called.
     */
    private JdJCAnalysisItemBean schedule;//赛程

    /** 主队近期平 */
    private String homeLevelCount="";//平的次数  
    /** 主队近期输 */
    private String homeLoseCount="";
    //主队近期赢
    private String homeWinCount="";
    /** 客队近期平 */
    private String guestLevelCount="";
    /** 客队近期输 */
    private String guestLoseCount="";
    /** 客队近期赢 */
    private String guestWinCount="";
    /** 主队排名 */
    private String homeRanking="";
    /**
     * Defaults to the empty string and is independent of homeRankingHome and guestRankingGuest,
     * which hold their own values.
     */
    private String guestRanking="";
    

    /** 近交次数 */
    private String clashMatchCount="";
    /** 输的几率 */
    private String loseOdds="";
    /** 平的几率 */
    private String levelOdds="";
    /** 赢的几率 */
    private String winOdds="";
    /** 近交输的次数 */
    private String clashLoseCount="";
    /** 近交赢的次数 */
    private String clashWinCount="";
    /** 近交平的次数 */
    private String clashLevelCount="";
    
    /** 专注 */
    private String focus="";
    
    /**
     * Null until setBetScale runs; getBetScale returns the same object, so changes made through it
     * show on this bean.
     */
    private JdJCAnalysisBetScaleBean betScale;//投注比例
    
    //平均数据
    private String homeWinAvg;
    /**
     * The three average fields start null and are plain strings; nothing here parses or validates
     * them, so arithmetic on them needs a parse step that also handles null.
     */
    private String standoffAvg;
    private String guestWinAvg;
    

    /**
     * Null by default; the bean only stores and returns it and no method here branches on its
     * value.
     */
    private String exflag;
    
    /**
     * Both side-specific rankings start as empty strings, unlike the null average fields just
     * above.
     */
    private String homeRankingHome="";//主场排名
    private String guestRankingGuest="";//客场排名

    public JdJCAnalysisBetScaleBean getBetScale() {
        return betScale;
    }

    public void setBetScale(JdJCAnalysisBetScaleBean betScale) {
        this.betScale = betScale;
    }

    public String getPreClashCount() {
        return preClashCount;
    }

    public void setPreClashCount(String preClashCount) {
        this.preClashCount = preClashCount;
    }

    /**
     * Returns null if setHomeWinAvg has not run, because this field has no initializer.
     */
    public String getHomeWinAvg() {
        return homeWinAvg;
    }

    /**
     * Returns "" by default, not null.
     */
    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }
    
    public String getExflag() {
        return exflag;
    }

    public void setExflag(String exflag) {
        this.exflag = exflag;
    }

    public void setHomeWinAvg(String homeWinAvg) {
        this.homeWinAvg = homeWinAvg;
    }

    public String getStandoffAvg() {
        return standoffAvg;
    }

    public void setStandoffAvg(String standoffAvg) {
        this.standoffAvg = standoffAvg;
    }

    public String getGuestWinAvg() {
        return guestWinAvg;
    }

    public void setGuestWinAvg(String guestWinAvg) {
        this.guestWinAvg = guestWinAvg;
    }

    public String getHomeWinCount() {
        return homeWinCount;
    }

    public void setHomeWinCount(String homeWinCount) {
        this.homeWinCount = homeWinCount;
    }

    public String getGuestWinCount() {
        return guestWinCount;
    }

    public void setGuestWinCount(String guestWinCount) {
        this.guestWinCount = guestWinCount;
    }

    public String getHomePreClashWinCount() {
        return homePreClashWinCount;
    }

    public void setHomePreClashWinCount(String homePreClashWinCount) {
        this.homePreClashWinCount = homePreClashWinCount;
    }

    public String getHomePreClashStandoffCount() {
        return homePreClashStandoffCount;
    }

    public void setHomePreClashStandoffCount(String homePreClashStandoffCount) {
        this.homePreClashStandoffCount = homePreClashStandoffCount;
    }

    public String getHomePreClashLoseCount() {
        return homePreClashLoseCount;
    }

    public void setHomePreClashLoseCount(String homePreClashLoseCount) {
        this.homePreClashLoseCount = homePreClashLoseCount;
    }

    public String getHomePreMatchCount() {
        return homePreMatchCount;
    }

    public void setHomePreMatchCount(String homePreMatchCount) {
        this.homePreMatchCount = homePreMatchCount;
    }

    public String getGuestPreMatchCount() {
        return guestPreMatchCount;
    }

    public void setGuestPreMatchCount(String guestPreMatchCount) {
        this.guestPreMatchCount = guestPreMatchCount;
    }

    public String getHomePreWinCount() {
        return homePreWinCount;
    }

    public void setHomePreWinCount(String homePreWinCount) {
        this.homePreWinCount = homePreWinCount;
    }

    public String getHomePreStandoffCount() {
        return homePreStandoffCount;
    }

    public void setHomePreStandoffCount(String homePreStandoffCount) {
        this.homePreStandoffCount = homePreStandoffCount;
    }

    public String getHomePreLoseCount() {
        return homePreLoseCount;
    }

    public void setHomePreLoseCount(String homePreLoseCount) {
        this.homePreLoseCount = homePreLoseCount;
    }

    public String getGuestPreWinCount() {
        return guestPreWinCount;
    }

    public void setGuestPreWinCount(String guestPreWinCount) {
        this.guestPreWinCount = guestPreWinCount;
    }

    public String getGuestPreStandoffCount() {
        return guestPreStandoffCount;
    }

    public void setGuestPreStandoffCount(String guestPreStandoffCount) {
        this.guestPreStandoffCount = guestPreStandoffCount;
    }

    public String getGuestPreLoseCount() {
        return guestPreLoseCount;
    }

    public void setGuestPreLoseCount(String guestPreLoseCount) {
        this.guestPreLoseCount = guestPreLoseCount;
    }

    public JdRecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(JdRecommendBean recommend) {
        this.recommend = recommend;
    }

    /**
     * Like every list getter here, returns the stored list itself; it is null until setRankings is
     * called, so callers iterating it need a null check.
     */
    public List<JdJCAnalysisItemBean> getRankings() {
        return rankings;
    }

    /**
     * Stores the caller's list by reference; later edits the caller makes to that list show
     * through getRankings.
     */
    public void setRankings(List<JdJCAnalysisItemBean> rankings) {
        this.rankings = rankings;
    }

    public List<JdJCAnalysisItemBean> getPreClashSchedules() {
        return preClashSchedules;
    }

    public void setPreClashSchedules(List<JdJCAnalysisItemBean> preClashSchedules) {
        this.preClashSchedules = preClashSchedules;
    }

    public List<JdJCAnalysisItemBean> getHomePreSchedules() {
        return homePreSchedules;
    }

    public void setHomePreSchedules(List<JdJCAnalysisItemBean> homePreSchedules) {
        this.homePreSchedules = homePreSchedules;
    }

    public List<JdJCAnalysisItemBean> getGuestPreSchedules() {
        return guestPreSchedules;
    }

    public void setGuestPreSchedules(List<JdJCAnalysisItemBean> guestPreSchedules) {
        this.guestPreSchedules = guestPreSchedules;
    }

    public List<JdJCAnalysisItemBean> getHomeAfterSchedules() {
        return homeAfterSchedules;
    }

    public void setHomeAfterSchedules(List<JdJCAnalysisItemBean> homeAfterSchedules) {
        this.homeAfterSchedules = homeAfterSchedules;
    }

    public List<JdJCAnalysisItemBean> getGuestAfterSchedules() {
        return guestAfterSchedules;
    }

    public void setGuestAfterSchedules(List<JdJCAnalysisItemBean> guestAfterSchedules) {
        this.guestAfterSchedules = guestAfterSchedules;
    }

    public JdJCAnalysisItemBean getSchedule() {
        return schedule;
    }

    public void setSchedule(JdJCAnalysisItemBean schedule) {
        this.schedule = schedule;
    }

    /**
     * homeLevelCount and homePreStandoffCount are distinct fields with different defaults (""
     * versus null); reading one never reflects a value set on the other.
     */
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

    /**
     * Kept as a string with an empty default; to compare numerically parse first, e.g.
     * Double.parseDouble("2.35") gives 2.35, while the default "" throws NumberFormatException.
     */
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

    public String getHomeRankingHome() {
        return homeRankingHome;
    }

    public String getGuestRankingGuest() {
        return guestRankingGuest;
    }

    public void setHomeRankingHome(String homeRankingHome) {
        this.homeRankingHome = homeRankingHome;
    }

    public void setGuestRankingGuest(String guestRankingGuest) {
        this.guestRankingGuest = guestRankingGuest;
    }

    /**
     * The Android framework looks up this public static CREATOR field by name to rebuild instances
     * from a Parcel; the object is a JdJCAnalysisDataBeanCreator.
     */
    public static final Parcelable.Creator<JdJCAnalysisDataBean> CREATOR = new JdJCAnalysisDataBeanCreator();
    
    /**
     * Returning 0 declares that the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
   
}
