/*
 * Carries one track query record as fourteen string fields, each defaulting to an empty string,
 * with a getter and setter per field and Android Parcel support. Every value stays as text with no
 * parsing or validation, including flag-like ones such as isProgram and isUsedCoupons, so the
 * reader decides what each means. writeToParcel and the creator behind CREATOR must agree on field
 * order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackQueryBean extends BaseBean {

    /**
     * These package-private fields have empty-string defaults, so a new bean returns "" from every
     * getter until a setter stores something else, including null.
     */
    String lotNo = "";
    String lotName = "";
    String batchNum = "";
    String id = "";
    String remainNum = "";
    String totalAmount = "";
    /**
     * Kept as the raw string. No date parsing happens here, so its format is whatever the supplier
     * gave.
     */
    String createTime = "";
    /**
     * This is a string rather than a boolean, so any yes or no reading depends on the caller's
     * comparison.
     */
    String isProgram = "";
    String reductionDetail = "";
    String state = "";
    String failReason = "";
    String memo = "";
    String couponsType = "";
    String isUsedCoupons = "";

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsProgram() {
        return isProgram;
    }

    public void setIsProgram(String isProgram) {
        this.isProgram = isProgram;
    }

    public String getReductionDetail() {
        return reductionDetail;
    }

    public void setReductionDetail(String reductionDetail) {
        this.reductionDetail = reductionDetail;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }

    public String getIsUsedCoupons() {
        return isUsedCoupons;
    }

    public void setIsUsedCoupons(String isUsedCoupons) {
        this.isUsedCoupons = isUsedCoupons;
    }

    /**
     * The layout differs from TrackListDetailBean: lotNo comes first and id fourth, following this
     * class's declaration order. The creator must read these fourteen strings in exactly this
     * sequence, or values shift into neighbouring fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lotNo);
        dest.writeString(lotName);
        dest.writeString(batchNum);
        dest.writeString(id);
        dest.writeString(remainNum);
        dest.writeString(totalAmount);
        dest.writeString(createTime);
        dest.writeString(isProgram);
        dest.writeString(reductionDetail);
        dest.writeString(state);
        dest.writeString(failReason);
        dest.writeString(memo);
        dest.writeString(couponsType);
        dest.writeString(isUsedCoupons);
    }

    public static final Parcelable.Creator<TrackQueryBean> CREATOR = new TrackQueryBeanCreator();
}
