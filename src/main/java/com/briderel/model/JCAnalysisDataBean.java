/*
 * Holds one match-analysis result as strings, lists of JCAnalysisItemBean and nested beans, read
 * and written only through getters and setters that do no parsing or checking. Counts, rankings,
 * odds and averages are all kept as String, so any arithmetic on them needs parsing by the caller.
 * Each string field defaults to either an empty string or null depending on where it is declared,
 * and the lists and nested beans default to null. It extends BaseBean and overrides the two
 * Parcelable methods, and it exposes a CREATOR instance for reading from a Parcel.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JCAnalysisDataBean extends BaseBean {

    /**
     * The fields from here through guestRankingGuest start as empty strings, so their getters
     * return a non-null value unless null is passed to a setter.
     */
    private String homeRanking = "";
    private String guestRanking = "";
    private String preClashCount = "";
    private String focus = "";
    private String clashMatchCount = "";

    /**
     * Home win, level and lose counts are three separate strings, and nothing here checks that
     * they add up to any total.
     */
    private String homeLevelCount = "";
    private String homeLoseCount = "";
    private String homeWinCount = "";

    /**
     * Guest counterparts of the home counts above, with the same empty-string default.
     */
    private String guestLevelCount = "";
    private String guestLoseCount = "";
    private String guestWinCount = "";

    /**
     * The three odds are stored verbatim as text, so a value such as "1.85" must be parsed before
     * it is compared or multiplied.
     */
    private String loseOdds = "";
    private String levelOdds = "";
    private String winOdds = "";


    /**
     * Head-to-head counts, completed by clashLevelCount below; nothing here checks that the three
     * sum to clashMatchCount.
     */
    private String clashLoseCount = "";
    private String clashWinCount = "";

    private String clashLevelCount = "";

    /**
     * homeRankingHome and guestRankingGuest are the last fields that default to empty strings.
     */
    private String homeRankingHome = "";

    private String guestRankingGuest = "";
    /**
     * Every String field from here to guestPreLoseCount defaults to null, so callers must
     * null-check a returned value before calling methods such as length or equals on it.
     */
    private String exflag;


    /**
     * Three average values held as strings with no numeric validation.
     */
    private String homeWinAvg;
    private String standoffAvg;
    private String guestWinAvg;

    /**
     * Home-side counts over previous head-to-head meetings, split into win, standoff and lose.
     */
    private String homePreClashWinCount;
    private String homePreClashStandoffCount;
    private String homePreClashLoseCount;
    /**
     * Per-side match counts; the win, standoff and lose fields below hold the matching breakdown
     * for each side.
     */
    private String homePreMatchCount;

    private String guestPreMatchCount;

    private String homePreWinCount;

    private String homePreStandoffCount;

    private String homePreLoseCount;

    private String guestPreWinCount;

    private String guestPreStandoffCount;

    private String guestPreLoseCount;
    /**
     * Nested bean of type recommendBean, null until set.
     */
    private recommendBean recommend;

    /**
     * Each list below starts null rather than empty, so a for-each over a getter result throws
     * NullPointerException until a list has been set.
     */
    private List<JCAnalysisItemBean> rankings;

    private List<JCAnalysisItemBean> preClashSchedules;

    private List<JCAnalysisItemBean> homePreSchedules;

    private List<JCAnalysisItemBean> guestPreSchedules;

    private List<JCAnalysisItemBean> homeAfterSchedules;

    private List<JCAnalysisItemBean> guestAfterSchedules;

    /**
     * A single JCAnalysisItemBean, the same type as the list rows, stored on its own rather than
     * in a list.
     */
    private JCAnalysisItemBean schedule;

    /**
     * Two independent bet-scale beans of different types; either may be null.
     */
    private JCAnalysisBetScaleBean betScale;

    private JCAnalysisBetScale2x1Bean betScale2x1;

    /**
     * getBetScale and getBetScale2x1 return whatever was last set, possibly null; no accessor here
     * builds a default bean.
     */
    public JCAnalysisBetScaleBean getBetScale() {
        return betScale;
    }

    public void setBetScale(JCAnalysisBetScaleBean betScale) {
        this.betScale = betScale;
    }

    public JCAnalysisBetScale2x1Bean getBetScale2x1() {
        return betScale2x1;
    }

    public void setBetScale2x1(JCAnalysisBetScale2x1Bean betScale2x1) {
        this.betScale2x1 = betScale2x1;
    }

    public String getPreClashCount() {
        return preClashCount;
    }

    public void setPreClashCount(String preClashCount) {
        this.preClashCount = preClashCount;
    }

    public String getHomeWinAvg() {
        return homeWinAvg;
    }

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

    public recommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(recommendBean recommend) {
        this.recommend = recommend;
    }

    /**
     * Returns the stored list reference itself, so changes made through it also change this bean's
     * list.
     */
    public List<JCAnalysisItemBean> getRankings() {
        return rankings;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show through getRankings.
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

    public JCAnalysisItemBean getSchedule() {
        return schedule;
    }

    public void setSchedule(JCAnalysisItemBean schedule) {
        this.schedule = schedule;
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

    @Override
    public int describeContents() {
        // Zero tells the framework that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Parcelable types need a public static field named CREATOR; the framework finds it by that
     * name to rebuild instances when reading from a Parcel.
     */
    public static final Parcelable.Creator<JCAnalysisDataBean> CREATOR
            = new JCAnalysisDataBeanCreator();

}
