/*
 * Carries one player's basketball stat line as nine plain string fields, with matching getters and
 * setters and no parsing or checks.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

public class BasketBallListBean extends BaseBean {

	/**
	 * Every field, including score and assists, is a String that stays null until set. A caller
	 * that needs arithmetic, such as summing scores across a list, must convert the text and
	 * handle null or non-numeric values itself.
	 */
	private String name;
	private String score;
	private String s2num;
	private String s2hit;
	private String s3num;
	private String s3hit;
	private String sbnum;
	private String sbhit;
	private String assists;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getS2num() {
		return s2num;
	}

	public void setS2num(String s2num) {
		this.s2num = s2num;
	}

	public String getS2hit() {
		return s2hit;
	}

	public void setS2hit(String s2hit) {
		this.s2hit = s2hit;
	}

	public String getS3num() {
		return s3num;
	}

	public void setS3num(String s3num) {
		this.s3num = s3num;
	}

	public String getS3hit() {
		return s3hit;
	}

	public void setS3hit(String s3hit) {
		this.s3hit = s3hit;
	}

	public String getSbnum() {
		return sbnum;
	}

	public void setSbnum(String sbnum) {
		this.sbnum = sbnum;
	}

	public String getSbhit() {
		return sbhit;
	}

	public void setSbhit(String sbhit) {
		this.sbhit = sbhit;
	}

	public String getAssists() {
		return assists;
	}

	public void setAssists(String assists) {
		this.assists = assists;
	}
}
