/*
 * Holds one row of prize optimization data: an int select value, team id and name, zhuShu, odds,
 * prize, stringOff, code and a max-odds flag, with plain accessors and no computation.
 */
package com.briderel.model;

public class JCPrizeOptimizationBean extends BaseBean {
    private int select;
    private String teamId;
    private String teamName;
    /**
     * This boxed Long starts null, so unboxing getZhuShu() into a long before a value is set
     * throws NullPointerException.
     */
    private Long zhuShu;// 注数
    /**
     * odds and prize are boxed Doubles that default to 0.0, so arithmetic on them works before any
     * setter runs; passing null to either setter brings the unboxing risk back.
     */
    private Double odds = 0d;
    private Double prize = 0d;
    private String stringOff;
    private String code = "";
    /**
     * Exposed as isMaxOdds() and setMaxOdds(), following the bean naming that drops the "is"
     * prefix from the setter.
     */
    private boolean isMaxOdds = false;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Long getZhuShu() {
        return zhuShu;
    }

    public void setZhuShu(Long zhuShu) {
        this.zhuShu = zhuShu;
    }

    public Double getOdds() {
        return odds;
    }

    public void setOdds(Double odds) {
        this.odds = odds;
    }

    public Double getPrize() {
        return prize;
    }

    public void setPrize(Double prize) {
        this.prize = prize;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getStringOff() {
        return stringOff;
    }

    public void setStringOff(String stringOff) {
        this.stringOff = stringOff;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isMaxOdds() {
        return isMaxOdds;
    }

    public void setMaxOdds(boolean isMaxOdds) {
        this.isMaxOdds = isMaxOdds;
    }
}
