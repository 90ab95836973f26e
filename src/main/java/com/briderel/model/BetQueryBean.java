/*
 * Carries one bet order record (lottery, batch, amounts, times, state texts and one int selection
 * flag) with accessors for most fields. writeToParcel flattens all of them in a fixed order for
 * the paired CREATOR. Money and time values stay text, so callers parse them before any arithmetic
 * or comparison.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BetQueryBean extends BaseBean {

    /**
     * Fields default to an empty string rather than null, so a getter called before its setter
     * returns "". A setter may still store null, and Parcel.writeString accepts null.
     */
    String id = "";
    String lotNo = "";
    String lotName = "";
    String batchCode = "";
    String createTime = "";
    String amount = "";
    String prizeAmt = "";
    String stateMemo = "";
    String buyAmt = "";
    String buyTime = "";
    String presentGold = "";
    String betPayType = "";
    String isUsedCoupons = "";
    String state = "";
    String isGiftOrder = "";
    /**
     * The one non-string field. It starts at Java's default 0 and is written with writeInt between
     * isGiftOrder and saleAmt.
     */
    int isSelect;
    String saleAmt = "";
    /**
     * showInfo has no getter or setter, so only classes in this package can read or set it; it
     * still goes into the parcel.
     */
    String showInfo = "";
    String leShanMemo = "";
    String deleteState = "";
    /**
     * cancelReason and couponsType are private, unlike the package-private fields above, so
     * outside this class only their accessors reach them.
     */
    private String cancelReason = "";
    private String couponsType = "";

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

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the amount text unchanged; an empty string means it was never set, and
     * Double.parseDouble("") throws NumberFormatException.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrizeAmt() {
        return prizeAmt;
    }

    public void setPrizeAmt(String prizeAmt) {
        this.prizeAmt = prizeAmt;
    }

    public String getStateMemo() {
        return stateMemo;
    }

    public void setStateMemo(String stateMemo) {
        this.stateMemo = stateMemo;
    }

    public String getBuyAmt() {
        return buyAmt;
    }

    public void setBuyAmt(String buyAmt) {
        this.buyAmt = buyAmt;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getPresentGold() {
        return presentGold;
    }

    public void setPresentGold(String presentGold) {
        this.presentGold = presentGold;
    }

    public String getBetPayType() {
        return betPayType;
    }

    public void setBetPayType(String betPayType) {
        this.betPayType = betPayType;
    }

    public String getIsUsedCoupons() {
        return isUsedCoupons;
    }

    public void setIsUsedCoupons(String isUsedCoupons) {
        this.isUsedCoupons = isUsedCoupons;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsGiftOrder() {
        return isGiftOrder;
    }

    public void setIsGiftOrder(String isGiftOrder) {
        this.isGiftOrder = isGiftOrder;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(String saleAmt) {
        this.saleAmt = saleAmt;
    }

    public String getLeShanMemo() {
        return leShanMemo;
    }

    public void setLeShanMemo(String leShanMemo) {
        this.leShanMemo = leShanMemo;
    }

    public String getDeleteState() {
        return deleteState;
    }

    public void setDeleteState(String deleteState) {
        this.deleteState = deleteState;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 22 values: fifteen strings, then isSelect as an int, then six more strings. The
        // reading side must follow the same sequence and types. Reading the int as a string, or
        // skipping one entry, shifts every later field onto the wrong value.
        dest.writeString(id);
        dest.writeString(lotNo);
        dest.writeString(lotName);
        dest.writeString(batchCode);
        dest.writeString(createTime);
        dest.writeString(amount);
        dest.writeString(prizeAmt);
        dest.writeString(stateMemo);
        dest.writeString(buyAmt);
        dest.writeString(buyTime);
        dest.writeString(presentGold);
        dest.writeString(betPayType);
        dest.writeString(isUsedCoupons);
        dest.writeString(state);
        dest.writeString(isGiftOrder);
        // Written with writeInt, so the reader must call readInt at exactly this position, after
        // isGiftOrder.
        dest.writeInt(isSelect);
        dest.writeString(saleAmt);
        dest.writeString(showInfo);
        dest.writeString(leShanMemo);
        dest.writeString(deleteState);
        // cancelReason and couponsType are the last two entries. New fields belong after
        // couponsType so every earlier position keeps its meaning.
        dest.writeString(cancelReason);
        dest.writeString(couponsType);
    }

    /**
     * Reader paired with writeToParcel; it must consume the fifteen strings, the int and the six
     * strings in that order.
     */
    public static final Parcelable.Creator<BetQueryBean> CREATOR = new BetQueryBeanCreator();
}
