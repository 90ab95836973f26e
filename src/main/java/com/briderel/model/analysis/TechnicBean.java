/*
 * Holds a match's technical statistics as Strings with plain getters and setters, with no checks
 * and no derived values.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

/**
 * 技术统计
 */
public class TechnicBean extends BaseBean {


	/**
	 * Each field carries both the home and the away figure in one String, per its note. This class
	 * never splits them, so readers must know the format the source uses.
	 */
	private String shootCount;//主客射门数
    private String hitCount;//主客射正数
    private String offsideCount;//主客越位数
    private String cornerkickCount;//主客角球数
    private String foulCount;//主客犯规数
    private String yellowcardCount;//主客黄牌数
    private String redcardCount;//主客红牌数
    /**
     * Like the counts, possession time is stored as raw text, and this class does no unit
     * conversion.
     */
    private String trapTime;//主客控球时间

	/**
	 * Accessors accept null and empty text as is.
	 */
	public String getTrapTime() {
		return trapTime;
	}
	public void setTrapTime(String trapTime) {
		this.trapTime = trapTime;
	}
	public String getShootCount() {
		return shootCount;
	}
	public void setShootCount(String shootCount) {
		this.shootCount = shootCount;
	}
	public String getHitCount() {
		return hitCount;
	}
	public void setHitCount(String hitCount) {
		this.hitCount = hitCount;
	}
	public String getOffsideCount() {
		return offsideCount;
	}
	public void setOffsideCount(String offsideCount) {
		this.offsideCount = offsideCount;
	}
	public String getCornerkickCount() {
		return cornerkickCount;
	}
	public void setCornerkickCount(String cornerkickCount) {
		this.cornerkickCount = cornerkickCount;
	}
	public String getFoulCount() {
		return foulCount;
	}
	public void setFoulCount(String foulCount) {
		this.foulCount = foulCount;
	}
	public String getYellowcardCount() {
		return yellowcardCount;
	}
	public void setYellowcardCount(String yellowcardCount) {
		this.yellowcardCount = yellowcardCount;
	}
	public String getRedcardCount() {
		return redcardCount;
	}
	public void setRedcardCount(String redcardCount) {
		this.redcardCount = redcardCount;
	}
    
    
	
}
