/*
 * Holds values passed along with an order: three boolean flags, a batch code, an order id, a turn
 * direction and a lot number. Each sits behind a plain getter and setter. Nothing is validated and
 * no parcel code exists here, so values go in and come out exactly as set.
 */
package com.briderel.model.order;

import com.briderel.model.BaseBean;

public class OrderTransmitBean extends BaseBean {

	/**
	 * The boolean accessors drop the is prefix in the setter names, such as setValreDex, so the
	 * property names come out as valreDex, machineSelection and lotteryMoneyBuy.
	 */
	private boolean isValreDex = false; //是否是金彩种
	
	/**
	 * Starts null, while orderId, turnDirection and lotNo start as empty strings, so a check for
	 * an unset value differs between these fields.
	 */
	private String batchCode;//追号的批次号
	
	private boolean isMachineSelection = false; //是否机选
	
	/**
	 * Like the other two flags, this starts false for each new instance and changes only through
	 * its setter.
	 */
	private boolean isLotteryMoneyBuy = false;
	
	private String orderId = "";
	
	private String turnDirection = "";
	
	private String lotNo = "";

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public boolean isValreDex() {
		return isValreDex;
	}

	public void setValreDex(boolean isValreDex) {
		this.isValreDex = isValreDex;
	}

	public boolean isMachineSelection() {
		return isMachineSelection;
	}

	public void setMachineSelection(boolean isMachineSelection) {
		this.isMachineSelection = isMachineSelection;
	}

	public boolean isLotteryMoneyBuy() {
		return isLotteryMoneyBuy;
	}

	public void setLotteryMoneyBuy(boolean isLotteryMoneyBuy) {
		this.isLotteryMoneyBuy = isLotteryMoneyBuy;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTurnDirection() {
		return turnDirection;
	}

	public void setTurnDirection(String turnDirection) {
		this.turnDirection = turnDirection;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}
}
