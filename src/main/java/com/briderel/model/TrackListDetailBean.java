/*
 * Holds one detail row as twelve string fields that start as empty strings, with a getter and
 * setter for each, and supports Android parceling. writeToParcel emits every field as a string in
 * a fixed sequence, and the static CREATOR rebuilds an instance from such a parcel. The write
 * sequence and the creator's read sequence therefore form one shared contract.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackListDetailBean extends BaseBean {

    /**
     * All fields but cancelReason are package-private, so code in this package, including the
     * creator class, can assign them directly without the setters.
     */
    String id = "";
    String lotNo = "";
    String batchCode = "";
    String amount = "";
    String status = "";
    String orderResultStatus = "";
    String prize = "";
    String presentGold = "";
    String prizeState = "";
    String orderState = "";
    String leShanMemo = "";
    private String cancelReason = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderResultStatus() {
        return orderResultStatus;
    }

    public void setOrderResultStatus(String orderResultStatus) {
        this.orderResultStatus = orderResultStatus;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getPresentGold() {
        return presentGold;
    }

    public void setPresentGold(String presentGold) {
        this.presentGold = presentGold;
    }

    public String getPrizeState() {
        return prizeState;
    }

    public void setPrizeState(String prizeState) {
        this.prizeState = prizeState;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getLeShanMemo() {
        return leShanMemo;
    }

    public void setLeShanMemo(String leShanMemo) {
        this.leShanMemo = leShanMemo;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Writes the twelve fields in declaration order. Adding, dropping or moving one here must be
     * matched in the creator, or every later value would land in the wrong field. A null stored
     * through a setter is written as null, which Parcel keeps apart from an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(lotNo);
        dest.writeString(batchCode);
        dest.writeString(amount);
        dest.writeString(status);
        dest.writeString(orderResultStatus);
        dest.writeString(prize);
        dest.writeString(presentGold);
        dest.writeString(prizeState);
        dest.writeString(orderState);
        dest.writeString(leShanMemo);
        dest.writeString(cancelReason);
    }

    /**
     * Parcelable requires this public static field named CREATOR, and the platform finds it by
     * that name when unparceling.
     */
    public static final Parcelable.Creator<TrackListDetailBean> CREATOR = new TrackListDetailBeanCreator();
}
