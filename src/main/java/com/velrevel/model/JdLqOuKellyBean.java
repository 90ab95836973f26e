/*
 * Holds Kelly and probability values as strings under two naming schemes: nine package-private
 * snake_case fields and four private camelCase fields. For parceling, writeToParcel first lets the
 * base class write its part and then writes the nine snake_case fields in their declaration order.
 * The CREATOR built from JdLqOuKellyBeanCreator has to read the data back in that same order.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 欧亚盘凯利指数
 */
public class JdLqOuKellyBean extends JdBaseBean {

	/**
	 * These fields have no access modifier, so any class in com.velrevel.model can read or assign
	 * them directly and bypass the setters.
	 */
	String yield;
	String kelly_ab;
	String kelly_be;
	String prob_ab;
	String prob_be;
	String kelly_f;
	String kelly_s;
	String prob_f;
	String prob_s;

	private String kellyAw;// "1.93",
	private String kellyHw;// "1.93",

	/**
	 * Stored as text. Parsing the sample values "0.5020" and "0.4980" gives numbers that sum to
	 * 1.0000, but that sum only works after conversion.
	 */
	private String probAw;// "0.5020",
	private String probHw;// "0.4980"

	/**
	 * Android finds the public static final field named CREATOR to rebuild an instance from a
	 * Parcel. Whatever this creator reads must mirror the sequence written in writeToParcel.
	 */
	public static final Parcelable.Creator<JdLqOuKellyBean> CREATOR = new JdLqOuKellyBeanCreator();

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
		// The base class part goes first, so the reader must consume that section before the nine
		// strings. Parcel data carries no field names, so reordering any of these lines without
		// changing the reader makes values land in the wrong fields.
		super.writeToParcel(dest, flags);
		dest.writeString(yield);
		dest.writeString(kelly_ab);
		dest.writeString(kelly_be);
		dest.writeString(prob_ab);
		dest.writeString(prob_be);
		dest.writeString(kelly_f);
		dest.writeString(kelly_s);
		dest.writeString(prob_f);
		dest.writeString(prob_s);
	}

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
