/*
 * Stores win, draw and loss figures on top of AnalysisChartBean, each outcome as three Strings,
 * the value itself plus a Mark and a Per companion, and one judgement string for the whole chart.
 * All ten fields start as "" and have plain accessors, so nothing here checks that the three
 * outcomes agree.
 */
package com.briderel.model.analysis;

/**
 * 欧赔概率走势：胜平负的概率、升降标记与鉴定
 */
public class ProbabilityChart extends AnalysisChartBean {

    /**
     * Fields come in triples per outcome, draw, drawMark and drawPer, and the same for loss and
     * win; code looping over outcomes must take matching names from one triple.
     */
    private String draw = "";
    private String drawMark = "";
    private String drawPer = "";
    private String judgement = "";
    private String loss = "";
    private String lossMark = "";
    private String lossPer = "";
    private String win = "";
    private String winMark = "";
    private String winPer = "";

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getDrawMark() {
        return drawMark;
    }

    public void setDrawMark(String drawMark) {
        this.drawMark = drawMark;
    }

    public String getDrawPer() {
        return drawPer;
    }

    public void setDrawPer(String drawPer) {
        this.drawPer = drawPer;
    }

    public String getJudgement() {
        return judgement;
    }

    public void setJudgement(String judgement) {
        this.judgement = judgement;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getLossMark() {
        return lossMark;
    }

    public void setLossMark(String lossMark) {
        this.lossMark = lossMark;
    }

    public String getLossPer() {
        return lossPer;
    }

    public void setLossPer(String lossPer) {
        this.lossPer = lossPer;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getWinMark() {
        return winMark;
    }

    public void setWinMark(String winMark) {
        this.winMark = winMark;
    }

    public String getWinPer() {
        return winPer;
    }

    public void setWinPer(String winPer) {
        this.winPer = winPer;
    }
}
