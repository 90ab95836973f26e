/*
 * Holds one joint-buy plan's details as strings and moves them between Android components as a
 * Parcelable. Bet content comes in two forms. fendaRia is parceled with the other plain fields,
 * while fendaRiaJson is a separate JSON string that getBetDetailList and getZcBetDetailList parse
 * again on every call through JsonUtils, reading its "result" key. isDisplay turns the
 * displayFendaRia text into the yes/no that decides whether bet content is shown. Parceling writes
 * 24 strings in a fixed order, and CREATOR has to read them back in that same order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable directly rather than through BaseBean; describeContents, writeToParcel and
 * CREATOR below make up that contract.
 */
public class JoinDetatilBean implements Parcelable{
	
	
	/**
	 * Every amount, count, ratio and progress value below is kept as the String it was set with;
	 * nothing in this class parses or range-checks it.
	 */
	String id;//主键id ，查询发起人合买详情用
	String starterName;//发起人的用户名
	String lotNo;//彩种lotNo
	String lotName;//彩种名称
	String multiple;//方案倍数
	String batchCode;//批次号
	String commisionRatio;//提成比例
	String fendaRia;//投注内容
	String totalAmt;//方案总金
	String safeAmt;//保底金额
	String minAmt;//最低认购金额
	String buyAmtByStarter;//发起人认购金额
	String participantCount;//参与人数
	String description;//表态句子
	String displayState;//显示状态
	String endTime;//截止时间
	String remainNum;//剩余分数
	String wincode;
	String buyProgress;
	String safeProgress;
	String zhushu;
	String prizeState;
	String visibilityMemo;
	String displayFendaRia;
	
	public String getPrizeState() {
		return prizeState;
	}
	public void setPrizeState(String prizeState) {
		this.prizeState = prizeState;
	}
	public String getZhushu() {
		return zhushu;
	}
	public void setZhushu(String zhushu) {
		this.zhushu = zhushu;
	}
	public String getBuyProgress() {
		return buyProgress;
	}
	public void setBuyProgress(String buyProgress) {
		this.buyProgress = buyProgress;
	}
	public String getSafeProgress() {
		return safeProgress;
	}
	public void setSafeProgress(String safeProgress) {
		this.safeProgress = safeProgress;
	}
	public String getRemainNum() {
		return remainNum;
	}
	public void setRemainNum(String remainNum) {
		this.remainNum = remainNum;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getStarterName() {
		return starterName;
	}
	public void setStarterName(String starterName) {
		this.starterName = starterName;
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
	public String getMultiple() {
		return multiple;
	}
	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}
	public String getBatchCode() {
		return batchCode;
	}
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}
	public String getFendaRia() {
		return fendaRia;
	}
	public void setFendaRia(String fendaRia) {
		this.fendaRia = fendaRia;
	}
	public String getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}
	public String getSafeAmt() {
		return safeAmt;
	}
	public void setSafeAmt(String safeAmt) {
		this.safeAmt = safeAmt;
	}
	public String getMinAmt() {
		return minAmt;
	}
	public void setMinAmt(String minAmt) {
		this.minAmt = minAmt;
	}
	public String getBuyAmtByStarter() {
		return buyAmtByStarter;
	}
	public void setBuyAmtByStarter(String buyAmtByStarter) {
		this.buyAmtByStarter = buyAmtByStarter;
	}
	public String getCommisionRatio() {
		return commisionRatio;
	}
	public void setCommisionRatio(String commisionRatio) {
		this.commisionRatio = commisionRatio;
	}
	public String getParticipantCount() {
		return participantCount;
	}
	public void setParticipantCount(String participantCount) {
		this.participantCount = participantCount;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}


	public String getDisplayState() {
		return displayState;
	}
	public void setDisplayState(String displayState) {
		this.displayState = displayState;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public String getWincode() {
		return wincode;
	}
	public void setWincode(String wincode) {
		this.wincode = wincode;
	}
	/**
	 * Raw JSON for both bet-list getters, which expect a "result" key inside it and parse the text
	 * afresh on each call, so no parsed list is cached here.
	 */
	private String fendaRiaJson;

	public String getFendaRiaJson() {
		return fendaRiaJson;
	}
	public void setFendaRiaJson(String fendaRiaJson) {
		this.fendaRiaJson = fendaRiaJson;
	}
	public String getVisibilityMemo() {
		return visibilityMemo;
	}
	public void setVisibilityMemo(String visibilityMemo) {
		this.visibilityMemo = visibilityMemo;
	}
	public String getDisplayFendaRia() {
		return displayFendaRia;
	}
	public void setDisplayFendaRia(String displayFendaRia) {
		this.displayFendaRia = displayFendaRia;
	}
	
	/**
	 * 获取竞彩投注信息列表
	 */
	public List<JcOrderDetatilBean> getBetDetailList(){
		// Parses the array held under the "result" key of fendaRiaJson into sports-lottery bet
		// rows. What comes back for a null or empty fendaRiaJson depends on JsonUtils.
		return JsonUtils.parseArray(JsonUtils.extractString("result", fendaRiaJson), JcOrderDetatilBean.class);
	}
	/**
	 * 获取足彩投注信息列表（取第一组的结果）
	 */
	public List<ZcOrderDetailBean> getZcBetDetailList(){
		// Each element of the outer "result" array is a group whose own result string holds
		// another JSON array of bet rows. Only the first group is read, so a second or later group
		// never reaches the caller.
		List<ZcOrderDetailListBean> list = JsonUtils.parseArray(JsonUtils.extractString("result", fendaRiaJson), ZcOrderDetailListBean.class);
		// Guards list.get(0) below: a null outer list would throw NullPointerException and an
		// empty one IndexOutOfBoundsException, so both give an empty list instead.
		if (list ==null || list.size() == 0) {
			return new ArrayList<ZcOrderDetailBean>();
		}
		
		// The inner parse result is returned as JsonUtils gives it, so the empty-list fallback
		// above covers only a missing or empty outer array, not an empty first group.
		List<ZcOrderDetailBean> betDetailbeans = JsonUtils.parseArray(list.get(0).getResult(), ZcOrderDetailBean.class);
		return betDetailbeans;
	}
	
	/**
	 * 合买详情是否显示投注内容
	 */
	public boolean isDisplay(){
		// Only the exact, case-sensitive text "false" returns false; null, "", "False" or "0" all
		// return true. Calling equals on the literal keeps a null field from throwing.
		if ("false".equals(displayFendaRia)) {
			return false;
		}else {
			return true;
		}
	}
	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel is read back in the order it was written, so the creator must read these 24
		// strings in this exact order. A new field has to go in at the same position on both
		// sides.
		dest.writeString(id);
		dest.writeString(starterName);
		dest.writeString(lotNo);
		dest.writeString(lotName);
		dest.writeString(multiple);
		dest.writeString(batchCode);
		dest.writeString(commisionRatio);
		dest.writeString(fendaRia);
		dest.writeString(totalAmt);
		dest.writeString(safeAmt);
		dest.writeString(minAmt);
		dest.writeString(buyAmtByStarter);
		dest.writeString(participantCount);
		dest.writeString(description);
		dest.writeString(displayState);
		dest.writeString(endTime);
		dest.writeString(remainNum);
		dest.writeString(wincode);
		dest.writeString(buyProgress);
		dest.writeString(safeProgress);
		dest.writeString(zhushu);
		dest.writeString(prizeState);
		dest.writeString(visibilityMemo);
		// fendaRiaJson is not parceled, so a bean rebuilt from a parcel returns no bet detail
		// lists.
		dest.writeString(displayFendaRia);
	}
	
	/**
	 * Rebuilds instances from a parcel, so its reads are tied to the write order in writeToParcel.
	 */
	public static final Creator<JoinDetatilBean> CREATOR = new JoinDetatilBeanCreator(); 
}
