/*
 * Describes one result notice as text fields: both team names, batch code, description, final
 * score, handicap, lotNo, open time, phase, prize text, and the try and win codes. It also holds a
 * boxed lotteryIcon and a list of number groups. The class only stores and returns values and
 * declares no parcel code.
 */
package com.briderel.model;

import java.util.List;

public class NoticeLotteryBean extends BaseBean {

    /**
     * The text fields start empty, unlike lotteryIcon and openNumList.
     */
    private String awayTeam = "";
    private String batchCode = "";
    private String description = "";
    private String finalScore = "";
    private String handicap = "";
    private String homeTeam = "";
    private String lotNo = "";
    /**
     * This boxed Integer has no initializer, so it is null until set, and unboxing
     * getLotteryIcon() into an int before then throws NullPointerException.
     */
    private Integer lotteryIcon;
    /**
     * The list is null until set, and each element is its own String array, so one notice can hold
     * several groups of numbers.
     */
    private List<String[]> openNumList;
    private String openTime = "";
    private String phase = "";
    private String prizeDetailAndPool = "";
    private String tryCode = "";
    private String winCode = "";

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(String finalScore) {
        this.finalScore = finalScore;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public Integer getLotteryIcon() {
        return lotteryIcon;
    }

    public void setLotteryIcon(Integer lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public List<String[]> getOpenNumList() {
        return openNumList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list or its arrays
     * show through getOpenNumList.
     */
    public void setOpenNumList(List<String[]> openNumList) {
        this.openNumList = openNumList;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getPrizeDetailAndPool() {
        return prizeDetailAndPool;
    }

    public void setPrizeDetailAndPool(String prizeDetailAndPool) {
        this.prizeDetailAndPool = prizeDetailAndPool;
    }

    public String getTryCode() {
        return tryCode;
    }

    public void setTryCode(String tryCode) {
        this.tryCode = tryCode;
    }

    public String getWinCode() {
        return winCode;
    }

    public void setWinCode(String winCode) {
        this.winCode = winCode;
    }
}
