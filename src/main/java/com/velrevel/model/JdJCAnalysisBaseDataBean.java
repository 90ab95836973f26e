/*
 * Holds one match's analysis figures as strings: each side's ranking, home and guest win, level
 * and lose counts, head-to-head totals, a hit ratio, three odds values, a focus value and a nested
 * bet-proportion object. Each string field starts empty so getters return "" rather than null
 * until set, while betScaleBean starts null. Fields are independent: no setter updates or checks
 * any other field, so consistency between counts is up to whoever fills the object.
 */
package com.velrevel.model;

public class JdJCAnalysisBaseDataBean extends JdBaseBean {

    /**
     * [第1名](第1名)
     */
    private String homeRanking = "";

    /**
     * [第2名](第2名)
     */
    private String guestRanking = "";

    /**
     * 交战记录：交战场次
     * [3](数字类型)
     */
    private String clashMatchCount = "";

    /**
     * (主胜场次)
     */
    private String homeWinCount = "";
    /**
     * (主平场次)
     */
    private String homeLevelCount = "";
    /**
     * (主负场次)
     */
    private String homeLoseCount = "";

    /**
     * (客胜场次)
     */
    private String guestWinCount = "";
    /**
     * (客平场次)
     */
    private String guestLevelCount = "";
    /**
     * (客负场次)
     */
    private String guestLoseCount = "";

    /**
     * Odds are kept as unparsed strings and read "" until set, so callers must handle an empty
     * value before any numeric use.
     */
    private String loseOdds = "";

    private String levelOdds = "";

    private String winOdds = "";

    /**
     * 交战记录：主负场次
     */
    private String clashLoseCount = "";

    /**
     * 交战记录：主胜场次
     */
    private String clashWinCount = "";

    /**
     * 交战记录：主平场次
     */
    private String clashLevelCount = "";

    /**
     * （主命中场次，主场次）
     *[2/3]
     */
    private String preClashCount = "";

    private String focus = "";

    /**
     * 投注比例
     */
    private JdJCAnalysisBetScaleBean betScaleBean;

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    /**
     * Returns the hit ratio in the hits/total form shown on the field, such as "2/3"; it is not
     * split into numbers here.
     */
    public String getPreClashCount() {
        return preClashCount;
    }

    public void setPreClashCount(String preClashCount) {
        this.preClashCount = preClashCount;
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

    /**
     * Not derived from clashWinCount, clashLevelCount and clashLoseCount: with "3" stored here the
     * three counts can still read "" or any other value, since each setter writes only its own
     * field.
     */
    public String getClashMatchCount() {
        return clashMatchCount;
    }

    public void setClashMatchCount(String clashMatchCount) {
        this.clashMatchCount = clashMatchCount;
    }

    /**
     * Home and guest counts are separate from the head-to-head counts; for example homeWinCount
     * does not change when clashWinCount is set.
     */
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

    /**
     * Can return null, because unlike the string fields betScaleBean has no default.
     */
    public JdJCAnalysisBetScaleBean getBetScaleBean() {

        return betScaleBean;
    }

    /**
     * Stores the reference passed in, so later changes to that object show through this getter.
     */
    public void setBetScaleBean(JdJCAnalysisBetScaleBean betScaleBean) {
        this.betScaleBean = betScaleBean;
    }
}
