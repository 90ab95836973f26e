/*
 * Holds the figures for one match analysis as strings: rankings, counts, odds, percentage values
 * and two nested bet-scale beans. Getters and setters only store and return references; nothing is
 * computed or validated. writeToParcel writes 25 strings in a fixed order and then the two nested
 * beans. JCAnalysisBaseDataBeanCreator, exposed as CREATOR, rebuilds the object from that same
 * sequence.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JCAnalysisBaseDataBean extends BaseBean {
    /**
     * The fields from homeRanking through focus start as empty strings, so their getters return an
     * empty string rather than null when never set. The fields from winPer on have no initializer
     * and stay null until set.
     */
    String homeRanking = "";//排名
    String guestRanking = "";
    String clashMatchCount = "";//交锋场次
    String homeWinCount = "";//主赢次数
    String homeLevelCount = "";//主平次数
    String homeLoseCount = "";//主输次数
    String guestWinCount = "";//客赢次数
    String guestLevelCount = "";//客平次数
    String guestLoseCount = "";//客输次数
    String loseOdds = "";//欧赔
    String levelOdds = "";
    String winOdds = "";
    String clashLoseCount = "";//近5次交锋
    String clashWinCount = "";
    String clashLevelCount = "";
    String preClashCount = "";//如果总交锋次数小于5这里也会显示
    String focus = "";//盘路
    /**
     * These share names with the fields of JCAnalysisBetScaleBean but are separate copies. Setting
     * them does not change betScaleBean, and the reverse is also true, so code that reads one
     * source will not see values stored only in the other.
     */
    String winPer;//赢盘
    String drawPer;//走盘
    String losePer;//输盘
    String winPerRq;
    String drawPerRq;
    String losePerRq;
    /**
     * The nested beans start null and are written with writeValue rather than writeString.
     */
    JCAnalysisBetScaleBean betScaleBean;
    JCAnalysisBetScale2x1Bean betScaleBean2x1;
    /**
     * These share names with the fields of JCAnalysisBetScale2x1Bean but are stored independently
     * of betScaleBean2x1.
     */
    String homeSurePer;
    String homeNegatePer;
    //投注比例
    public String getDrawPer() {
        return drawPer;
    }
    public void setDrawPer(String drawPer) {
        this.drawPer = drawPer;
    }
    public String getWinPer() {
        return winPer;
    }

    public void setWinPer(String winPer) {
        this.winPer = winPer;
    }

    public String getLosePer() {
        return losePer;
    }

    public void setLosePer(String losePer) {
        this.losePer = losePer;
    }

    public String getWinPerRq() {
        return winPerRq;
    }

    public void setWinPerRq(String winPerRq) {
        this.winPerRq = winPerRq;
    }

    public String getDrawPerRq() {
        return drawPerRq;
    }

    public void setDrawPerRq(String drawPerRq) {
        this.drawPerRq = drawPerRq;
    }

    public String getLosePerRq() {
        return losePerRq;
    }

    public void setLosePerRq(String losePerRq) {
        this.losePerRq = losePerRq;
    }
    public String getHomeSurePer() {
        return homeSurePer;
    }

    public void setHomeSurePer(String homeSurePer) {
        this.homeSurePer = homeSurePer;
    }

    public String getHomeNegatePer() {
        return homeNegatePer;
    }

    public void setHomeNegatePer(String homeNegatePer) {
        this.homeNegatePer = homeNegatePer;
    }
    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }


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

    public String getClashMatchCount() {
        return clashMatchCount;
    }

    public void setClashMatchCount(String clashMatchCount) {
        this.clashMatchCount = clashMatchCount;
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
     * Returns null unless a bean was set, so callers must check it before reading its percentages.
     */
    public JCAnalysisBetScaleBean getBetScaleBean() {
        return betScaleBean;
    }

    public void setBetScaleBean(JCAnalysisBetScaleBean betScaleBean) {
        this.betScaleBean = betScaleBean;
    }

    public JCAnalysisBetScale2x1Bean getBetScaleBean2x1() {
        return betScaleBean2x1;
    }

    public void setBetScaleBean2x1(JCAnalysisBetScale2x1Bean betScaleBean2x1) {
        this.betScaleBean2x1 = betScaleBean2x1;
    }

    /**
     * Zero, because only strings and the two nested beans are written and neither carries file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator has to read 25 strings and then two values in the same order that writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<JCAnalysisBaseDataBean> CREATOR = new JCAnalysisBaseDataBeanCreator();

    /**
     * The order is part of the format. First come the 17 empty-default fields in declaration
     * order, then the six percentage strings, then homeSurePer and homeNegatePer, and last the
     * nested beans. A field inserted anywhere needs the matching read at the same position in the
     * creator.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeRanking);
        dest.writeString(guestRanking);
        dest.writeString(clashMatchCount);
        dest.writeString(homeWinCount);
        dest.writeString(homeLevelCount);
        dest.writeString(homeLoseCount);
        dest.writeString(guestWinCount);
        dest.writeString(guestLevelCount);
        dest.writeString(guestLoseCount);
        dest.writeString(loseOdds);
        dest.writeString(levelOdds);
        dest.writeString(winOdds);
        dest.writeString(clashLoseCount);
        dest.writeString(clashWinCount);
        dest.writeString(clashLevelCount);
        dest.writeString(preClashCount);
        dest.writeString(focus);
        dest.writeString(winPer);
        dest.writeString(drawPer);
        dest.writeString(losePer);
        dest.writeString(winPerRq);
        dest.writeString(drawPerRq);
        dest.writeString(losePerRq);
        dest.writeString(homeSurePer);
        dest.writeString(homeNegatePer);
        // writeValue tags each value with its type so the reader can rebuild it with readValue; a
        // null bean is written as a null tag and read back as null.
        dest.writeValue(betScaleBean);
        dest.writeValue(betScaleBean2x1);
    }




}
