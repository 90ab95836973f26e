/*
 * Holds one batch code with its sale flag and countdown seconds, and turns the flag into display
 * text.
 */
package com.briderel.model;

public class ZcBatchCodeBean extends BaseBean {

	private static final String[] SALE_STATE = {"\n开售中", "\n未开售"};
	private static final String[] SALE_STATE_TIME_TIPS = {"\n距截止:", "\n距开售:"};
	private String batchCode;
	private String canSale;// 1[可购买,开售中] 其他[未开售]
	private String remainSeconds;//距离截止剩余秒数（canSale=1,可购买时有值）
	private String distanceSeconds;//距离开售剩余秒数（canSale=0,未开售时有值）

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getRemainSeconds() {
		return remainSeconds;
	}

	public String getDistanceSeconds() {
		return distanceSeconds;
	}

	public void setDistanceSeconds(String distanceSeconds) {
		this.distanceSeconds = distanceSeconds;
	}

	public void setRemainSeconds(String remainSeconds) {
		this.remainSeconds = remainSeconds;
	}

	/**
	 * Returns display text, not the raw flag: "1" picks SALE_STATE[0], while "0", any other value
	 * or null picks SALE_STATE[1]. Use getCanSaleStr for the raw value.
	 */
	public String getCanSale() {
		return "1".equals(canSale) ? SALE_STATE[0] : SALE_STATE[1] ;
	}

	public void setCanSale(String canSale) {
		this.canSale = canSale;
	}
	
	public String getCanSaleStr(){
		return canSale;
	}

	/**
	 * Uses the same "1" test as getCanSale, so the label and the countdown tip always come from
	 * the same index.
	 */
	public String getSaleTimeTips() {
		return "1".equals(canSale) ? SALE_STATE_TIME_TIPS[0] : SALE_STATE_TIME_TIPS[1] ;
	}

}
