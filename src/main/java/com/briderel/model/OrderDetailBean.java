/*
 * Carries one order's details as strings (amounts, times, states, chase and coupon data) plus a
 * list of OrderStateBean. The bean is parceled through writeToParcel and the
 * OrderDetailBeanCreator held in CREATOR. Four getters turn fendaRiaJson into typed bet lists.
 * Each one extracts the "result" member with JsonUtils.extractString and parses it into a
 * different bean type. Nothing is cached, so every call parses the JSON again.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.activity.lottery.eurocup.EuroCupOrderDetatilBean;
import com.briderel.model.order.OrderDetailBetListBean;
import com.briderel.model.order.OrderStateBean;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情 model
 */
public class OrderDetailBean implements Parcelable {
	/**
	 * Android finds this static field by name when it rebuilds an OrderDetailBean from a Parcel.
	 * The reading logic lives in the separate creator class.
	 */
	public static final Parcelable.Creator<OrderDetailBean> CREATOR = new OrderDetailBeanCreator();

	String amt;
	String oneAmount;
	String originalFendaRia;
	String fendaRia;
	String createTime;
	String stateMemo;
	String winCode;

	String multiple;
	String zhushu;
	String prizeAmt;
	String amount;
	String lotName;
	String cancelReason;
	String orderState;
	String state;

	String expectPrizeAmt;
	private String prizeOptimizeType;

	/**
	 * Raw JSON text behind the bet-list getters. Only its "result" member is read, and it is read
	 * afresh on every getter call.
	 */
	String fendaRiaJson;

	String drawTime;

	String couponsTypeMemo;    // 优惠券类型
	private String extraType;
	/**
	 * Written with writeList, which records a null list as a length of -1 and an empty list as 0,
	 * so the two cases stay distinct in the parcel.
	 */
	List<OrderStateBean> stateList;

	//追号订单是否可以追加的标记
	String clickFlag;
	String secondTradeMsg;

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	String chaseType;
	String chaseTypeCopy;
	String tradeFlag;
	String addMoneyDetail;

	String isOver;
	String lsmFlag;



	String chaseOrderId;


	public String getIsOver() {
		return isOver;
	}

	public void setIsOver(String isOver) {
		this.isOver = isOver;
	}

	public String getLsmFlag() {
		return lsmFlag;
	}

	public void setLsmFlag(String lsmFlag) {
		this.lsmFlag = lsmFlag;
	}


	public String getChaseOrderId() {
		return chaseOrderId;
	}

	public void setChaseOrderId(String chaseOrderId) {
		this.chaseOrderId = chaseOrderId;
	}


	public String getAddMoneyDetail() {
		return addMoneyDetail;
	}

	public void setAddMoneyDetail(String addMoneyDetail) {
		this.addMoneyDetail = addMoneyDetail;
	}

	public String getTradeFlag() {
		return tradeFlag;
	}

	public void setTradeFlag(String tradeFlag) {
		this.tradeFlag = tradeFlag;
	}

	public String getChaseType() {
		return chaseType;
	}

	public void setChaseType(String chaseType) {
		this.chaseType = chaseType;
	}

	public String getChaseTypeCopy() {
		return chaseTypeCopy;
	}

	public void setChaseTypeCopy(String chaseTypeCopy) {
		this.chaseTypeCopy = chaseTypeCopy;
	}

	public List<OrderStateBean> getStateList() {
		return stateList;
	}

	public void setStateList(List<OrderStateBean> stateList) {
		this.stateList = stateList;
	}

	public String getExtraType() {
		return extraType;
	}

	public void setExtraType(String extraType) {
		this.extraType = extraType;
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
	public String getExpectPrizeAmt() {
		return expectPrizeAmt;
	}
	public void setExpectPrizeAmt(String expectPrizeAmt) {
		this.expectPrizeAmt = expectPrizeAmt;
	}
	public String getPrizeAmt() {
		return prizeAmt;
	}
	public void setPrizeAmt(String prizeAmt) {
		this.prizeAmt = prizeAmt;
	}
	public String getPrizeOptimizeType() {
		return prizeOptimizeType;
	}
	public void setPrizeOptimizeType(String prizeOptimizeType) {
		this.prizeOptimizeType = prizeOptimizeType;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getLotName() {
		return lotName;
	}
	public void setLotName(String lotName) {
		this.lotName = lotName;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getCancelReason() {
		return cancelReason;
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

	public String getClickFlag() {
		return clickFlag;
	}

	public void setClickFlag(String clickFlag) {
		this.clickFlag = clickFlag;
	}

	public String getSecondTradeMsg() {
		return secondTradeMsg;
	}

	public void setSecondTradeMsg(String secondTradeMsg) {
		this.secondTradeMsg = secondTradeMsg;
	}

	/**
	 * The order here is the wire format: fendaRiaJson goes between multiple and expectPrizeAmt, and
	 * drawTime between couponsTypeMemo and cancelReason. If you reorder or insert a field,
	 * OrderDetailBeanCreator has to change to match. stateList goes through writeList, so its
	 * elements must be types that Parcel can write.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(amt);
		dest.writeString(oneAmount);
		dest.writeString(originalFendaRia);
		dest.writeString(fendaRia);
		dest.writeString(createTime);
		dest.writeString(stateMemo);
		dest.writeString(winCode);

		dest.writeString(multiple);
		dest.writeString(fendaRiaJson);
		dest.writeString(expectPrizeAmt);
		dest.writeString(zhushu);
		dest.writeString(prizeAmt);

		dest.writeString(amount);
		dest.writeString(lotName);
		dest.writeString(couponsTypeMemo);
		dest.writeString(drawTime);
		dest.writeString(cancelReason);

		dest.writeString(orderState);
		dest.writeString(state);
		// writeList stores each element together with its type information, so reading the list
		// back needs a class loader that can rebuild OrderStateBean.
		dest.writeList(stateList);

		dest.writeString(chaseType);
		dest.writeString(chaseTypeCopy);
		dest.writeString(tradeFlag);
		dest.writeString(addMoneyDetail);


		dest.writeString(clickFlag);
		dest.writeString(secondTradeMsg);


		// chaseOrderId, lsmFlag and isOver are the final three strings, so a reader takes them
		// after clickFlag and secondTradeMsg.
		dest.writeString(chaseOrderId);
		dest.writeString(lsmFlag);
		dest.writeString(isOver);


	}


	public String getFendaRiaJson() {
		return fendaRiaJson;
	}

	public void setFendaRiaJson(String fendaRiaJson) {
		this.fendaRiaJson = fendaRiaJson;
	}


	public List<JcOrderDetatilBean> getBetDetailList() {
		// Extracts the "result" member of fendaRiaJson and parses it as an array of
		// JcOrderDetatilBean. What comes back for missing or malformed JSON is up to JsonUtils.
		return JsonUtils.parseArray(JsonUtils.extractString("result", fendaRiaJson), JcOrderDetatilBean.class);
	}

	public List<EuroCupOrderDetatilBean> getBetDetailListEuro() {
		// Parses the same "result" text as getBetDetailList, but as EuroCupOrderDetatilBean. The
		// two getters share no parsed state.
		return JsonUtils.parseArray(JsonUtils.extractString("result", fendaRiaJson), EuroCupOrderDetatilBean.class);
	}

	public List<ZcOrderDetailBean> getZcBetDetailList() {
		// Here the "result" member holds a list of wrapper objects, and each wrapper carries its
		// own inner result string.
		List<ZcOrderDetailListBean> listBeans = JsonUtils.parseArray(JsonUtils.extractString("result", fendaRiaJson), ZcOrderDetailListBean.class);
		List<ZcOrderDetailBean> zcOrderDetailBeans;
		// A null or empty wrapper list yields a new empty ArrayList instead of null, so callers
		// can iterate without checking. Otherwise only the first wrapper's inner string is parsed.
		// For example, a result holding two wrappers returns the beans from the first one and
		// ignores the second.
		if (listBeans == null || listBeans.size() == 0) {
			zcOrderDetailBeans = new ArrayList<ZcOrderDetailBean>();
		} else {
			zcOrderDetailBeans = JsonUtils.parseArray(listBeans.get(0).getResult(), ZcOrderDetailBean.class);
		}
		return zcOrderDetailBeans;
	}

	public List<OrderDetailBetListBean> getOrderDetaiBetList() {
		// Parses the same "result" text again, this time as OrderDetailBetListBean.
		return JsonUtils.parseArray(JsonUtils.extractString("result", fendaRiaJson), OrderDetailBetListBean.class);
	}

	public String getDrawTime() {
		return drawTime;
	}

	public void setDrawTime(String drawTime) {
		this.drawTime = drawTime;
	}
}
