/*
 * Describes one selection: match code, code, odds, letPoint, resultType, sum, score, lotno and a
 * dan flag, each with a getter and setter and no logic between them.
 */
package com.velrevel.model;

public class JdJCPrizeSelectTeamBean extends JdBaseBean {

    /**
     * The getter is named isDan and the setter setDan, so bean-style tools see a property called
     * dan; it defaults to false.
     */
    private boolean isDan = false;
    private int score = 0;
    private String matchCode = "";
    /**
     * letPoint is the only string here without an initializer, so getLetPoint returns null until
     * set while the other strings return "".
     */
    private String letPoint; //让球
    private String code = "";//编码
    /**
     * odds and sum are doubles starting at 0, so an unset odds value reads as 0.0 rather than
     * failing.
     */
    private double odds = 0;//赔率
    private String resultType = "";
    private double sum = 0;
    private String lotno = ""; // 彩种

    public boolean isDan() {
        return isDan;
    }

    public void setDan(boolean isDan) {
        this.isDan = isDan;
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
