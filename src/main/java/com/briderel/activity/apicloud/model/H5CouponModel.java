/*
 * Serializable data holder for one red-packet entry, pairing a count with id, text and awards
 * strings; the getters and setters store and return values unchanged, with no checks.
 */
package com.briderel.activity.apicloud.model;

import java.io.Serializable;

/**
 * H5中红包模型类
 *
 */
public class H5CouponModel implements Serializable {
	/**
	 * Primitive int, so it reads 0 until set and can never be null, unlike the string fields.
	 */
	private int couponNum;
	private String cidCoupon;
	private String textCoupon;
	private String awards;
	
	/** 文本红包信息 */
	public String getTextCoupon() {
		return textCoupon;
	}

	public void setTextCoupon(String textCoupon) {
		this.textCoupon = textCoupon;
	}

	/** 红包id */
	public String getCidCoupon() {
		return cidCoupon;
	}
	
	public void setCidCoupon(String cidCoupon) {
		this.cidCoupon = cidCoupon;
	}
	
	public String getAwards() {
		return awards;
	}
	
	public void setAwards(String awards) {
		this.awards = awards;
	}
	
	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}
	
}
