/*
 * Stores one named row of win, draw and loss odds as plain strings: three f_ values and their
 * three second-row r_ counterparts. Each getter and setter passes its value straight through with
 * no parsing, so numbers keep whatever text format they arrived in and stay null until set.
 */
package com.briderel.model;

public class ZcEuropeBean extends BaseBean {
    private String c_na;//名称
    private String f_w;//主队赔率
    private String f_d;//和队赔率
    private String f_l;//客队赔率
    private String r_w;//历史主队赔率（第二排）
    private String r_d;//历史和队赔率（第二排）
    private String r_l;//历史客队赔率（第二排）

    public String getC_na() {
        return c_na;
    }

    public void setC_na(String c_na) {
        this.c_na = c_na;
    }

    public String getF_w() {
        return f_w;
    }

    public void setF_w(String f_w) {
        this.f_w = f_w;
    }

    public String getF_d() {
        return f_d;
    }

    public void setF_d(String f_d) {
        this.f_d = f_d;
    }

    public String getF_l() {
        return f_l;
    }

    public void setF_l(String f_l) {
        this.f_l = f_l;
    }

    public String getR_w() {
        return r_w;
    }

    public void setR_w(String r_w) {
        this.r_w = r_w;
    }

    public String getR_d() {
        return r_d;
    }

    public void setR_d(String r_d) {
        this.r_d = r_d;
    }

    public String getR_l() {
        return r_l;
    }

    public void setR_l(String r_l) {
        this.r_l = r_l;
    }
}
