/*
 * Groups the Asian handicap analysis for one match: two layout flags, a transition and popularity
 * chart, trend charts, and handicap and over/under odds lists. It only holds references, and each
 * setter stores the object it is given without copying it or checking it for null.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

import java.util.List;

/**
 * 赛事分析数据统计Model
 */
public class YaPanData extends BaseBean {

	/**
	 * A boolean defaults to false, so when it is never set the handicap conversion list sits on
	 * the left, per the note.
	 */
	private boolean playTxt;//判断让球的列表是否在右侧显示  true-让球盘口赔率转换率在右侧,false-让球盘口赔率转换率在左侧
	private boolean playTxtSize;//大小盘口允许为大盘交易
	private OuYaTransitionBean transfer;//让球盘口赔率转换率&人气支持图
	private MixWinChart maxWin;//最大赢盘走势图，大小盘口赢盘走势图
	/**
	 * Both lists share the OddsKellyBean type, which can be rebuilt from a Parcel, and either may
	 * be null or empty if it was never set.
	 */
	private List<OddsKellyBean> handicapOdds;//让球-盘口及赔率凯利model
	private List<OddsKellyBean> sizeHandicap;//大小-盘口及赔率凯利model
	private BigBallChart bigball;//大小盘历史统计图
	private WinHandicapChart winHandicap; // 让球胜平负走势图

	public WinHandicapChart getWinHandicap() {
		return winHandicap;
	}

	public void setWinHandicap(WinHandicapChart winHandicap) {
		this.winHandicap = winHandicap;
	}

	public boolean isPlayTxt() {
		return playTxt;
	}
	public void setPlayTxt(boolean playTxt) {
		this.playTxt = playTxt;
	}
	public boolean isPlayTxtSize() {
		return playTxtSize;
	}
	public void setPlayTxtSize(boolean playTxtSize) {
		this.playTxtSize = playTxtSize;
	}
	public OuYaTransitionBean getTransfer() {
		return transfer;
	}
	public void setTransfer(OuYaTransitionBean transfer) {
		this.transfer = transfer;
	}
	public MixWinChart getMaxWin() {
		return maxWin;
	}
	public void setMaxWin(MixWinChart maxWin) {
		this.maxWin = maxWin;
	}
	public List<OddsKellyBean> getHandicapOdds() {
		return handicapOdds;
	}
	public void setHandicapOdds(List<OddsKellyBean> handicapOdds) {
		this.handicapOdds = handicapOdds;
	}
	public List<OddsKellyBean> getSizeHandicap() {
		return sizeHandicap;
	}
	public void setSizeHandicap(List<OddsKellyBean> sizeHandicap) {
		this.sizeHandicap = sizeHandicap;
	}
	public BigBallChart getBigball() {
		return bigball;
	}
	public void setBigball(BigBallChart bigball) {
		this.bigball = bigball;
	}
	
	
	
}
