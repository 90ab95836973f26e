/*
 * Carries response status values (errorCode, message, result) plus paging, batch, date, list and
 * user values, and writes part of them to an Android Parcel. Most fields start as empty strings;
 * remainLotteryCount and list start as null, and isdashen and isShowDialog start at -1. The public
 * CREATOR, a JdReturnBeanCreator, rebuilds instances, so its reads must follow writeToParcel's
 * order.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 解析json返回头
 * 
 * 
 */
public class JdReturnBean extends JdBaseBean {
	private static final long	serialVersionUID	= -8704930601795903613L;
	/**
	 * For a Parcelable type, Android finds this static field by the name CREATOR when
	 * unmarshalling.
	 */
	public static final Parcelable.Creator<JdReturnBean> CREATOR = new JdReturnBeanCreator(); 
	/**
	 * Package-private fields such as this one can be set directly by classes in
	 * com.velrevel.model, without going through the setters.
	 */
	String			errorCode			= "";
	String			message				= "";
	private String	autoLogin			= "";
	String			result				= "";
	private String	remainNum			= "";
	private String	memo				= "";
	String			defaultIndex		= "";
	String			ts					= "";
	private String	recommendLotteryId	= "";
	private String	remainCount			= "";
	/**
	 * Unlike its neighbours, this field has no initialiser, so getRemainLotteryCount returns null
	 * until it is set.
	 */
	String			remainLotteryCount;
	private String	resultAdd			= "";
	private String	resultRemove		= "";
	// 当前期号
	private String	batchCode			= "";
	private String	batchCodeSelect		= "";
	private String date="";
	/**
	 * The getter and setter pass this array reference straight through, so changes made to the
	 * array from outside are seen by the bean.
	 */
	private String[] list;
	String leagues="";
	String totalPage="";
	String totalAmt="";
	String userNo="";
	private String dateSelect="";
	/**
	 * Starts at -1, so a bean whose setter was never called can be told apart from one set to any
	 * non-negative value.
	 */
	int isdashen=-1;
	int isShowDialog=-1;
	
	
	public int getIsShowDialog() {
		return isShowDialog;
	}

	public void setIsShowDialog(int isShowDialog) {
		this.isShowDialog = isShowDialog;
	}

	public int getIsdashen() {
		return isdashen;
	}

	public void setIsdashen(int isdashen) {
		this.isdashen = isdashen;
	}

	public String[] getList() {
		return list;
	}

	public void setList(String[] list) {
		this.list = list;
	}

	public String getRemainLotteryCount() {
		return remainLotteryCount;
	}

	public void setRemainLotteryCount(String remainLotteryCount) {
		this.remainLotteryCount = remainLotteryCount;
	}

	public String getRecommendLotteryId() {
		return recommendLotteryId;
	}

	public void setRecommendLotteryId(String recommendLotteryId) {
		this.recommendLotteryId = recommendLotteryId;
	}

	public String getRemainCount() {
		return remainCount;
	}

	public void setRemainCount(String remainCount) {
		this.remainCount = remainCount;
	}

	public String getResultAdd() {
		return resultAdd;
	}

	public void setResultAdd(String resultAdd) {
		this.resultAdd = resultAdd;
	}

	public String getResultRemove() {
		return resultRemove;
	}

	public void setResultRemove(String resultRemove) {
		this.resultRemove = resultRemove;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public String getBatchCodeSelect() {
		return batchCodeSelect;
	}

	public void setBatchCodeSelect(String batchCodeSelect) {
		this.batchCodeSelect = batchCodeSelect;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDefaultIndex() {
		return defaultIndex;
	}

	public void setDefaultIndex(String defaultIndex) {
		this.defaultIndex = defaultIndex;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRemainNum() {
		return remainNum;
	}

	public void setRemainNum(String remainNum) {
		this.remainNum = remainNum;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getLeagues() {
		return leagues;
	}

	public void setLeagues(String leagues) {
		this.leagues = leagues;
	}
	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public String getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}

	public String getAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(String autoLogin) {
		this.autoLogin = autoLogin;
	}


	public String getDateSelect() {
		return dateSelect;
	}

	public void setDateSelect(String dateSelect) {
		this.dateSelect = dateSelect;
	}

	/**
	 * Returning 0 means the parcel includes no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Only twelve values are written. autoLogin, remainNum, memo, recommendLotteryId, remainCount,
	 * resultAdd, resultRemove, batchCode, batchCodeSelect, date, list and dateSelect are not
	 * written, so a copy rebuilt from the parcel does not carry them.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ten strings are written in this order: errorCode, message, result, leagues, totalPage,
		// totalAmt, userNo, defaultIndex, ts, remainLotteryCount.
		dest.writeString(errorCode);
		dest.writeString(message);
		dest.writeString(result);
		dest.writeString(leagues);
		dest.writeString(totalPage);
		dest.writeString(totalAmt);
		dest.writeString(userNo);
		dest.writeString(defaultIndex);
		dest.writeString(ts);
		dest.writeString(remainLotteryCount);
		// The two ints come last, isShowDialog before isdashen. A reader must take them in the
		// same order or the two values swap.
		dest.writeInt(isShowDialog);
		dest.writeInt(isdashen);
	}
}
