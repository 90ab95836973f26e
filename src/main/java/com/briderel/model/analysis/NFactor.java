/*
 * Holds one company's row: a name, a handicap value, and home win, draw, home loss and prefer
 * strings.
 */
package com.briderel.model.analysis;

import android.text.TextUtils;

import com.briderel.model.BaseBean;

public class NFactor extends BaseBean{

	private String name;//公司名称
	private String letBall;//让球数
	private String winPer; //主胜冷4枪百分比
	private String drawPer; //平冷4枪百分比
	private String lossPer; //主负冷4枪百分比
	private String prefer;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLetBall() {
		return letBall;
	}
	public void setLetBall(String letBall) {
		this.letBall = letBall;
	}
	public String getWinPer() {
		return winPer;
	}
	public void setWinPer(String winPer) {
		// TextUtils.isEmpty is true for both null and "", so either becomes "--", while a string
		// of spaces is kept as it is. The draw, loss and prefer setters do the same, but name and
		// letBall are stored unchanged. A value that was never set still reads as null.
		this.winPer = (TextUtils.isEmpty(winPer)?"--":winPer);
	}
	public String getDrawPer() {
		return drawPer;
	}
	public void setDrawPer(String drawPer) {
		this.drawPer = (TextUtils.isEmpty(drawPer)?"--":drawPer);
	}
	
	public String getPrefer() {
		return prefer;
	}
	public void setPrefer(String prefer) {
		this.prefer = (TextUtils.isEmpty(prefer)?"--":prefer);
	}

	public String getLossPer() {
		return lossPer;
	}

	public void setLossPer(String lossPer) {
		this.lossPer = (TextUtils.isEmpty(lossPer)?"--":lossPer);
	}
	
	
}
