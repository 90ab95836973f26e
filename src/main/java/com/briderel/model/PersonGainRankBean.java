/*
 * Holds three strings, jiangjin, lotname and rank, each defaulting to an empty string. The getters
 * and setters store and return values unchanged, and rank is never converted to a number.
 */
package com.briderel.model;

public class PersonGainRankBean extends BaseBean {

    private String jiangjin = "";
    private String lotname = "";
    private String rank = "";

    public String getJiangjin() {
        return jiangjin;
    }

    public void setJiangjin(String jiangjin) {
        this.jiangjin = jiangjin;
    }

    public String getLotname() {
        return lotname;
    }

    public void setLotname(String lotname) {
        this.lotname = lotname;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
