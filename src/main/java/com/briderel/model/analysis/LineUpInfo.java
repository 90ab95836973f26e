/*
 * Carries lineup comparisons between the two sides of a match: total squad value, average height
 * and average age, each as a host string and an away string.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class LineUpInfo extends BaseBean{
	
	/**
	 * Values are kept as text exactly as set, so units and number format come from whoever fills
	 * them. Nothing is parsed or defaulted, and unset fields read as null.
	 */
	private String hostTotalValue;//主队阵容身价
	private String awayTotalValue;//客队阵容身价

	private String hostAverageHeight;//主队平均身高
	private String awayAverageHeight;//客队平均身高
	
	/**
	 * Each host field has an away partner that is set separately; setting one side leaves the
	 * other untouched.
	 */
	private String hostAverageAge; //主队平均年龄
	private String awayAverageAge; //客队平均年龄
	
	
	
	public String getHostTotalValue() {
		return hostTotalValue;
	}
	public void setHostTotalValue(String hostTotalValue) {
		this.hostTotalValue = hostTotalValue;
	}
	public String getAwayTotalValue() {
		return awayTotalValue;
	}
	public void setAwayTotalValue(String awayTotalValue) {
		this.awayTotalValue = awayTotalValue;
	}
	public String getHostAverageHeight() {
		return hostAverageHeight;
	}
	public void setHostAverageHeight(String hostAverageHeight) {
		this.hostAverageHeight = hostAverageHeight;
	}
	public String getAwayAverageHeight() {
		return awayAverageHeight;
	}
	public void setAwayAverageHeight(String awayAverageHeight) {
		this.awayAverageHeight = awayAverageHeight;
	}
	public String getHostAverageAge() {
		return hostAverageAge;
	}
	public void setHostAverageAge(String hostAverageAge) {
		this.hostAverageAge = hostAverageAge;
	}
	public String getAwayAverageAge() {
		return awayAverageAge;
	}
	public void setAwayAverageAge(String awayAverageAge) {
		this.awayAverageAge = awayAverageAge;
	}
	
	
	
	
}
