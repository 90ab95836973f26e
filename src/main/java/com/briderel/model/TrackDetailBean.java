/*
 * Parcelable record of fifteen string fields covering times, multiple, amounts, chase types,
 * counts, states and a win code, each with a plain getter and setter. No field has an initializer,
 * so every getter returns null until its setter runs. Callers that parse amounts or counts must
 * therefore guard against both null and non-numeric text. The class implements Parcelable directly
 * rather than through BaseBean.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackDetailBean implements Parcelable {
    private String drawTime;//开奖时间

    private String multiple;//倍数

    /**
     * amt and oneAmount are kept apart, and nothing here derives either from the other or from
     * multiple and zhushu, so any total must be computed by the caller.
     */
    private String amt;

    private String oneAmount;//每期的追号注单金额

    /**
     * originalFendaRia and fendaRia, like chaseType and chaseTypeCopy, are independent fields;
     * setting one never updates its pair.
     */
    private String originalFendaRia;

    private String chaseTypeCopy;

    private String fendaRia;

    private String couponsTypeMemo;//是否有优惠券

    private String chaseType;

    private String zhushu;//注数

    private String createTime;

    private String stateMemo;

    private String winCode;

    /**
     * orderState, state and stateMemo are three independent strings, and none of them is derived
     * from another here.
     */
    private String orderState;

    private String state;

    public String getChaseTypeCopy() {
        return chaseTypeCopy;
    }

    public void setChaseTypeCopy(String chaseTypeCopy) {
        this.chaseTypeCopy = chaseTypeCopy;
    }

    public String getChaseType() {
        return chaseType;
    }

    public void setChaseType(String chaseType) {
        this.chaseType = chaseType;
    }

    public String getCouponsTypeMemo() {
        return couponsTypeMemo;
    }

    public void setCouponsTypeMemo(String couponsTypeMemo) {
        this.couponsTypeMemo = couponsTypeMemo;
    }

    public String getZhushu() {
        return zhushu;
    }

    public void setZhushu(String zhushu) {
        this.zhushu = zhushu;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getOneAmount() {
        return oneAmount;
    }

    public void setOneAmount(String oneAmount) {
        this.oneAmount = oneAmount;
    }

    public String getOriginalFendaRia() {
        return originalFendaRia;
    }

    public void setOriginalFendaRia(String originalFendaRia) {
        this.originalFendaRia = originalFendaRia;
    }

    public String getFendaRia() {
        return fendaRia;
    }

    public void setFendaRia(String fendaRia) {
        this.fendaRia = fendaRia;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public String getStateMemo() {
        return stateMemo;
    }

    public void setStateMemo(String stateMemo) {
        this.stateMemo = stateMemo;
    }

    public String getWinCode() {
        return winCode;
    }

    public void setWinCode(String winCode) {
        this.winCode = winCode;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    public String getDrawTime() {
        return drawTime;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }
}
