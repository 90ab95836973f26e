/*
 * Describes one match entry with teams, icons, ranks, league, phase, end time, two groups of
 * v-prefixed strings, and links for pictures, pages and articles. It also keeps mutable selection
 * state: three select flags, a multiple, an order amount, a prize amount and a list of numeric
 * odds. All methods are plain accessors, and none derives one field from another. Callers must
 * therefore keep orderAmount, prizeAmount and oddsList consistent with the selections themselves.
 */
package com.briderel.model.lotteryhall;

import com.briderel.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MarktingAgainstBean extends BaseBean {

	private String playtype;              //玩法
	private String matchDate;
	private String matchNum;
	private String homeTeam;              //主队
	private String guestTeam;             //客队
	private String letPoint;              //让球
	/**
	 * v0, v1 and v3 are plain strings. The letVs_ fields repeat the same three suffixes along with
	 * their own letVs_letPoint, which is kept apart from letPoint. Nothing in this class links the
	 * two groups.
	 */
	private String v0;
	private String v1;
	private String v3;
	private String letVs_letPoint;
	private String letVs_v0;
	private String letVs_v1;
	private String letVs_v3;
	private String teamId;  
	private String day;
	private String homeIcon;
	private String awayIcon;
	private String phase;
	private String endTime;
	private String league;
	private String homeRank;
	private String awayRank;
	// 选中的标记
	private boolean[] selectFlag = {false, false, false};
	private int position;
	/**
	 * multiple starts at 5, not 0, so a bean that never has setMultiple called still reports 5.
	 */
	private int multiple = 5;
	// 下注金额
	private int orderAmount = 0;
	// 奖金金额
	private String prizeAmount;
	// 赔率
	private List<Double> oddsList = new ArrayList<Double>();
	/**
	 * The link and picture fields from here down have no defaults. They read null until set, and
	 * their getters return them unchanged.
	 */
	private String superscriptUrl;
	private String conerPicture;
	private String url;
	private String gotoPage;
	private String gotoValue;
	private String informationUrl;
	private String informationTitle;
	private String activityUrl;
	private String activityPicture;
	

	public String getActivityPicture() {
		return activityPicture;
	}

	public void setActivityPicture(String activityPicture) {
		this.activityPicture = activityPicture;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public String getInformationTitle() {
		return informationTitle;
	}

	public void setInformationTitle(String informationTitle) {
		this.informationTitle = informationTitle;
	}

	public String getInformationUrl() {
		return informationUrl;
	}

	public void setInformationUrl(String informationUrl) {
		this.informationUrl = informationUrl;
	}

	public String getConerPicture() {
		return conerPicture;
	}

	public void setConerPicture(String conerPicture) {
		this.conerPicture = conerPicture;
	}

	public String getSuperscriptUrl() {
		return superscriptUrl;
	}

	public void setSuperscriptUrl(String superscriptUrl) {
		this.superscriptUrl = superscriptUrl;
	}

	/**
	 * Returns the array itself, so setting an element marks or clears a selection on this bean
	 * directly. The initial array holds three false entries, but setSelectFlag accepts an array of
	 * any length or null. Code that indexes 0 to 2 relies on callers passing three entries.
	 */
	public boolean[] getSelectFlag() {
		return selectFlag;
	}

	public void setSelectFlag(boolean[] selectFlag) {
		this.selectFlag = selectFlag;
	}

	/**
	 * position starts at 0 and is stored as given, with no range check.
	 */
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getOrderAmount() {
		return orderAmount;
	}

	/**
	 * orderAmount starts at 0 and is stored exactly as given. No check ties it to multiple or to
	 * the selections.
	 */
	public void setOrderAmount(int orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getPrizeAmount() {
		return prizeAmount;
	}

	/**
	 * prizeAmount is text, unlike the numeric orderAmount, and reads null until this setter is
	 * called.
	 */
	public void setPrizeAmount(String prizeAmount) {
		this.prizeAmount = prizeAmount;
	}

	/**
	 * Returns the live list, which starts empty, so odds that callers append stay on this bean.
	 * setOddsList swaps in the given list by reference.
	 */
	public List<Double> getOddsList() {
		return oddsList;
	}

	public void setOddsList(List<Double> oddsList) {
		this.oddsList = oddsList;
	}

	public int getMultiple() {
		return multiple;
	}

	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}

	public String getLeague() {
		return league;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getHomeRank() {
		return homeRank;
	}

	public void setHomeRank(String homeRank) {
		this.homeRank = homeRank;
	}

	public String getAwayRank() {
		return awayRank;
	}

	public void setAwayRank(String awayRank) {
		this.awayRank = awayRank;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getPhase() {
		return phase;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public String getHomeIcon() {
		return homeIcon;
	}

	public void setHomeIcon(String homeIcon) {
		this.homeIcon = homeIcon;
	}

	public String getAwayIcon() {
		return awayIcon;
	}

	public void setAwayIcon(String awayIcon) {
		this.awayIcon = awayIcon;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getGotoPage() {
		return gotoPage;
	}

	public void setGotoPage(String gotoPage) {
		this.gotoPage = gotoPage;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGotoValue() {
		return gotoValue;
	}

	public void setGotoValue(String gotoValue) {
		this.gotoValue = gotoValue;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getV0() {
		return v0;
	}

	public void setV0(String v0) {
		this.v0 = v0;
	}

	public String getV1() {
		return v1;
	}

	public void setV1(String v1) {
		this.v1 = v1;
	}

	public String getV3() {
		return v3;
	}

	public void setV3(String v3) {
		this.v3 = v3;
	}

	public String getLetVs_v1() {
		return letVs_v1;
	}

	public void setLetVs_v1(String letVs_v1) {
		this.letVs_v1 = letVs_v1;
	}

	public String getLetVs_letPoint() {
		return letVs_letPoint;
	}

	public void setLetVs_letPoint(String letVs_letPoint) {
		this.letVs_letPoint = letVs_letPoint;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getLetVs_v3() {
		return letVs_v3;
	}

	public void setLetVs_v3(String letVs_v3) {
		this.letVs_v3 = letVs_v3;
	}

	public String getMatchDate() {
		return matchDate;
	}

	public void setMatchDate(String matchDate) {
		this.matchDate = matchDate;
	}

	public String getPlaytype() {
		return playtype;
	}

	public void setPlaytype(String playtype) {
		this.playtype = playtype;
	}

	public String getMatchNum() {
		return matchNum;
	}

	public void setMatchNum(String matchNum) {
		this.matchNum = matchNum;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getLetPoint() {
		return letPoint;
	}

	public void setLetPoint(String letPoint) {
		this.letPoint = letPoint;
	}

	public String getLetVs_v0() {
		return letVs_v0;
	}

	public void setLetVs_v0(String letVs_v0) {
		this.letVs_v0 = letVs_v0;
	}
}
