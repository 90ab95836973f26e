/*
 * Describes one coupon with an amount, a description, a rate, a type, an upper limit and an id.
 * Every value is a string that starts empty. The accessors store and return values as given and do
 * no parsing.
 */
package com.briderel.model.recharge;

import com.briderel.model.BaseBean;

public class CouponInfoBean extends BaseBean {

    /**
     * The amount, rate and upLimit are text, so any discount arithmetic must parse them first. For
     * example, an amount of "10" has to become the number 10 before it can be compared with an
     * upLimit of "50".
     */
    private String couponAmount = "";
    private String couponDes = "";
    private String couponRate = "";
    private String couponType = "";
    private String upLimit = "";
    private String couponId = "";

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponDes() {
        return couponDes;
    }

    public void setCouponDes(String couponDes) {
        this.couponDes = couponDes;
    }

    public String getCouponRate() {
        return couponRate;
    }

    public void setCouponRate(String couponRate) {
        this.couponRate = couponRate;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getUpLimit() {
        return upLimit;
    }

    public void setUpLimit(String upLimit) {
        this.upLimit = upLimit;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
