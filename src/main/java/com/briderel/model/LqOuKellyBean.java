/*
 * Holds Kelly-index and probability values for basketball European odds as decimal strings: one
 * set for over/under, one for the handicap, a return ratio, and a home/away win set. Callers fill
 * it through setters and read it through getters, with no parsing or checks, so each value stays
 * null until it is set. It moves between Android components as a Parcelable. writeToParcel runs
 * the parent's writeToParcel first and then appends nine of its own strings in a fixed order, and
 * the CREATOR rebuilds instances from that data.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 篮球欧赔凯利数据
 */
public class LqOuKellyBean extends BaseBean {

    /**
     * "kelly":{ "kellyHw":"0.8946697859687139",//主胜凯利
     * "kellyAw":"0.9529785886683613",//客胜凯利 "probHw":"0.5351958693455574",//主胜概率
     * "probAw":"0.4859871439603513"//客胜概率 }
     */

    String kelly_ab;//大小分主胜凯利
    String kelly_be;//大小分客胜凯利
    String prob_ab;//大小分主胜概率
    String prob_be;//大小分客胜概率
    String kelly_f;//让分主胜凯利
    String kelly_s;//让分客胜凯利
    String prob_f;//让分主胜概率
    String prob_s;//让分客胜概率
    String yield;//返还比率

    /**
     * Home/away win Kelly and probability values, kept as long decimal text such as
     * "0.8946697859687139"; nothing here rounds or converts them.
     */
    private String kellyAw;
    private String kellyHw;
    private String probAw;
    private String probHw;

    public String getYield() {
	return yield;
    }

    public void setYield(String yield) {
	this.yield = yield;
    }

    public String getKelly_ab() {
	return kelly_ab;
    }

    public void setKelly_ab(String kelly_ab) {
	this.kelly_ab = kelly_ab;
    }

    public String getKelly_be() {
	return kelly_be;
    }

    public void setKelly_be(String kelly_be) {
	this.kelly_be = kelly_be;
    }

    public String getProb_ab() {
	return prob_ab;
    }

    public void setProb_ab(String prob_ab) {
	this.prob_ab = prob_ab;
    }

    public String getProb_be() {
	return prob_be;
    }

    public void setProb_be(String prob_be) {
	this.prob_be = prob_be;
    }

    public String getKelly_f() {
	return kelly_f;
    }

    public void setKelly_f(String kelly_f) {
	this.kelly_f = kelly_f;
    }

    public String getKelly_s() {
	return kelly_s;
    }

    public void setKelly_s(String kelly_s) {
	this.kelly_s = kelly_s;
    }

    public String getProb_f() {
	return prob_f;
    }

    public void setProb_f(String prob_f) {
	this.prob_f = prob_f;
    }

    public String getProb_s() {
	return prob_s;
    }

    public void setProb_s(String prob_s) {
	this.prob_s = prob_s;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes into the parcel first, so a reader has to consume it before
        // reaching the nine strings written below.
        super.writeToParcel(dest, flags);
        // A Parcel is read back by position, so yield has to be read first and the rest in exactly
        // this order, or values land in the wrong fields.
        dest.writeString(this.yield);
        dest.writeString(this.kelly_ab);
        dest.writeString(this.kelly_be);
        dest.writeString(this.prob_ab);
        dest.writeString(this.prob_be);
        dest.writeString(this.kelly_f);
        dest.writeString(this.kelly_s);
        dest.writeString(this.prob_f);
        dest.writeString(this.prob_s);
    }

    /**
     * The framework uses this factory to rebuild instances from a Parcel, so its reads must follow
     * the write order in writeToParcel above.
     */
    public static final Parcelable.Creator<LqOuKellyBean> CREATOR = new LqOuKellyBeanCreator();

    public String getKellyAw() {
        return kellyAw;
    }

    public void setKellyAw(String kellyAw) {
        this.kellyAw = kellyAw;
    }

    public String getKellyHw() {
        return kellyHw;
    }

    public void setKellyHw(String kellyHw) {
        this.kellyHw = kellyHw;
    }

    public String getProbAw() {
        return probAw;
    }

    public void setProbAw(String probAw) {
        this.probAw = probAw;
    }

    public String getProbHw() {
        return probHw;
    }

    public void setProbHw(String probHw) {
        this.probHw = probHw;
    }

}
