/*
 * Holds one user's account balances and timestamps as strings and flattens them into a Parcel for
 * Android's Parcelable machinery. Getters and setters pass values through without parsing, so any
 * numeric formatting is left to callers. writeToParcel emits fourteen strings in a fixed order,
 * and the CREATOR object rebuilds the bean by reading them back in that same order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserConsumptionBean extends BaseBean{
	
	String activePlusBalance;//活动第三方解账户余额
	
	String activeSettlementBalance;//活动第三方结算账户余额
	
	String addBalance;//网银充值余额

	String balance;// 可用余额
	
	String coinToCash;// 彩金提现余额
	
	String createTime;//生成时间
	
	String id;//id
	
	String minusBalance;//提现冻结余额
	
	String mosaicGoldStampsBalance;//提现拼彩金余额
	
	String otherBalance;//现金提现余额
	
	String totalBalance;//总余额
	
	String updateTime;//更新时间
	
	String userNo;//用户编号

	

	public String getActivePlusBalance() {
		return activePlusBalance;
	}

	public void setActivePlusBalance(String activePlusBalance) {
		this.activePlusBalance = activePlusBalance;
	}

	public String getActiveSettlementBalance() {
		return activeSettlementBalance;
	}

	public void setActiveSettlementBalance(String activeSettlementBalance) {
		this.activeSettlementBalance = activeSettlementBalance;
	}

	public String getAddBalance() {
		return addBalance;
	}

	public void setAddBalance(String addBalance) {
		this.addBalance = addBalance;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getCoinToCash() {
		return coinToCash;
	}

	public void setCoinToCash(String coinToCash) {
		this.coinToCash = coinToCash;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMinusBalance() {
		return minusBalance;
	}

	public void setMinusBalance(String minusBalance) {
		this.minusBalance = minusBalance;
	}

	public String getMosaicGoldStampsBalance() {
		return mosaicGoldStampsBalance;
	}

	public void setMosaicGoldStampsBalance(String mosaicGoldStampsBalance) {
		this.mosaicGoldStampsBalance = mosaicGoldStampsBalance;
	}

	public String getOtherBalance() {
		return otherBalance;
	}

	public void setOtherBalance(String otherBalance) {
		this.otherBalance = otherBalance;
	}

	public String getTotalBalance() {
		return totalBalance;
	}

	public void setTotalBalance(String totalBalance) {
		this.totalBalance = totalBalance;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	@Override
	public int describeContents() {
		// Returns 0 because only strings are written, so there are no file descriptors needing
		// special handling.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The inherited requestCode goes first, ahead of the thirteen fields declared here. The
		// reader must consume it first too, or every later value shifts by one field.
		dest.writeString(requestCode);
		// From here the order follows the field declarations, activePlusBalance through userNo.
		// Adding a field means adding its write and its read at the same position.
		dest.writeString(activePlusBalance);
		dest.writeString(activeSettlementBalance);
		dest.writeString(addBalance);
		dest.writeString(balance);
		dest.writeString(coinToCash);
		dest.writeString(createTime);
		dest.writeString(id);
		dest.writeString(minusBalance);
		dest.writeString(mosaicGoldStampsBalance);
		dest.writeString(otherBalance);
		dest.writeString(totalBalance);
		dest.writeString(updateTime);
		dest.writeString(userNo);
	}
	
	/**
	 * Android looks up this public static field by name when unparcelling, so it must keep the
	 * name CREATOR.
	 */
	public static final Parcelable.Creator<UserConsumptionBean> CREATOR = new UserConsumptionBeanCreator();

}
