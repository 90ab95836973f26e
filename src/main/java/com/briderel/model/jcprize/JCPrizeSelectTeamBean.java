/*
 * Carries the betting details of one selected option: matchCode, code, odds, lotno, the isDan
 * flag, score, and a resultType and sum for the outcome. Only plain getters and setters touch the
 * fields, and the constructor supplies the defaults.
 */
package com.briderel.model.jcprize;

import com.briderel.model.BaseBean;

/**
 * @Description 单个选项的投注信息
 */

public class JCPrizeSelectTeamBean extends BaseBean {

    private boolean isDan;      //是否胆
    private int score;
    private String matchCode;
    private String letPoint;    //让球点数
    private String code;        //选项
    private double odds;        //赔率
    private String lotno;       //彩种
    private String resultType;      //获奖时的结果
    private double sum;

    /**
     * Every String except letPoint starts as an empty string, so letPoint is the one text field
     * that reads null until setLetPoint is called. isDan, score, odds and sum start at false or 0.
     */
    public JCPrizeSelectTeamBean() {
        isDan = false;
        score = 0;
        matchCode = "";
        code = "";
        odds = 0;
        lotno = "";
        resultType = "";
        sum = 0;
    }


    /**
     * The boolean accessors are named isDan and setDan, so JavaBeans introspection sees the
     * property as dan, not isDan.
     */
    public boolean isDan() {
        return isDan;
    }

    public void setDan(boolean dan) {
        isDan = dan;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getMatchCode() {
        return matchCode;
    }

    public void setMatchCode(String matchCode) {
        this.matchCode = matchCode;
    }

    public String getLetPoint() {
        return letPoint;
    }

    public void setLetPoint(String letPoint) {
        this.letPoint = letPoint;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getOdds() {
        return odds;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public String getLotno() {
        return lotno;
    }

    public void setLotno(String lotno) {
        this.lotno = lotno;
    }
}
