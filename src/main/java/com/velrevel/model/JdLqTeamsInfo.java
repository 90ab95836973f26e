/*
 * Holds one match's listing strings, its odds arrays and analysis bean, and the user's selection
 * state, and decides from the unsupport string which plays the match may appear under. isShowData
 * and isHideHunItem turn a play index into one or more isSupport checks against PLAY_CODES;
 * indexes 0 to 4 cover one pass mode and 5 to 9 the other. The two only-has-sfc checks test the
 * same codes for a fixed mode. clearSelectedState resets the selection kept in selectedStateMap
 * and dan.
 */
package com.velrevel.model;

import java.util.HashMap;

public class JdLqTeamsInfo extends JdBaseBean {

	/**
	 * Every String field here starts as "", so its getter returns an empty string rather than null
	 * until a setter stores something else. Setters do not guard against null.
	 */
	private String basePoint = "";
	private String day = "";
	public String detailBtnText = "";
	private String endTime = "";
	private String g = "";
	private String guestTeam = "";
	public String[] heOdds;
	private String homeTeam = "";
	private String l = "";
	private String league = "";
	private String leagueId = "";
	private String letPoint = "";
	private String letVs_v0 = "";
	private String letVs_v3 = "";
	private String seasonId = "";
	private String teamId = "";
	private String v0 = "";
	private String v01 = "";
	private String v02 = "";
	private String v03 = "";
	private String v04 = "";
	private String v05 = "";
	private String v06 = "";
	private String v11 = "";
	private String v12 = "";
	private String v13 = "";
	private String v14 = "";
	private String v15 = "";
	private String v16 = "";
	private String v3 = "";
	private String week = "";
	private boolean dan;
	private boolean selectedSfc;
	public boolean isShowAnalysisLayout;
	public JdLqJCAnalysisBean lqAnalysisInfo;
	/**
	 * Public and created with the object, so it is not null unless reassigned. clearSelectedState
	 * empties this same map rather than replacing it, so any code holding it sees the reset.
	 */
	public HashMap<Integer, Boolean> selectedStateMap = new HashMap<Integer, Boolean>();
	/**
	 * sfcOdds and heOdds are public and start null. sfcOdds has only a getter here, so anything
	 * filling it assigns the field directly.
	 */
	public String[] sfcOdds;
	/**
	 * Read only by isSupport, which looks for a play code followed by "_01" or "_02". A null value
	 * counts as every play being supported.
	 */
	private String unsupport = "";

	public String getBasePoint() {
		return basePoint;
	}

	public void setBasePoint(String basePoint) {
		this.basePoint = basePoint;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getDetailBtnText() {
		return detailBtnText;
	}

	public void setDetailBtnText(String detailBtnText) {
		this.detailBtnText = detailBtnText;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getG() {
		return g;
	}

	public void setG(String g) {
		this.g = g;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String[] getSfcOdds() {
		return sfcOdds;
	}

	public String[] getHeOdds() {
		return heOdds;
	}

	public void setHeOdds(String[] heOdds) {
		this.heOdds = heOdds;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getL() {
		return l;
	}

	public void setL(String l) {
		this.l = l;
	}

	public String getLeague() {
		return league;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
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

	public String getLetVs_v3() {
		return letVs_v3;
	}

	public void setLetVs_v3(String letVs_v3) {
		this.letVs_v3 = letVs_v3;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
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

	public String getV01() {
		return v01;
	}

	public void setV01(String v01) {
		this.v01 = v01;
	}

	public String getV02() {
		return v02;
	}

	public void setV02(String v02) {
		this.v02 = v02;
	}

	public String getV03() {
		return v03;
	}

	public void setV03(String v03) {
		this.v03 = v03;
	}

	public String getV04() {
		return v04;
	}

	public void setV04(String v04) {
		this.v04 = v04;
	}

	public String getV05() {
		return v05;
	}

	public void setV05(String v05) {
		this.v05 = v05;
	}

	public String getV06() {
		return v06;
	}

	public void setV06(String v06) {
		this.v06 = v06;
	}

	public String getV11() {
		return v11;
	}

	public void setV11(String v11) {
		this.v11 = v11;
	}

	public String getV12() {
		return v12;
	}

	public void setV12(String v12) {
		this.v12 = v12;
	}

	public String getV13() {
		return v13;
	}

	public void setV13(String v13) {
		this.v13 = v13;
	}

	public String getV14() {
		return v14;
	}

	public void setV14(String v14) {
		this.v14 = v14;
	}

	public String getV15() {
		return v15;
	}

	public void setV15(String v15) {
		this.v15 = v15;
	}

	public String getV16() {
		return v16;
	}

	public void setV16(String v16) {
		this.v16 = v16;
	}

	public String getV3() {
		return v3;
	}

	public void setV3(String v3) {
		this.v3 = v3;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public boolean isDan() {
		return dan;
	}

	public void setDan(boolean dan) {
		this.dan = dan;
	}

	public boolean isSelectedSfc() {
		return selectedSfc;
	}

	public void setSelectedSfc(boolean selectedSfc) {
		this.selectedSfc = selectedSfc;
	}

	/**
	 * 玩法序号 0-4、5-9 依次为过关、单关的 胜负、让分胜负、胜分差、大小分、混合
	 */
	private static final String[] PLAY_CODES = {"3001", "3002", "3003", "3004"};

	/**
	 * unsupport 中 "玩法_01" 表示该玩法不支持单关，"玩法_02" 表示不支持过关
	 */
	private boolean isSupport(String lotNo, boolean danGuan) {
		// Example: with unsupport "3001_01,3003_02", isSupport("3001", true) finds "3001_01" and
		// returns false. isSupport("3001", false) looks for "3001_02", finds none and returns
		// true. The test is a plain contains, so the separator between entries does not matter.
		return unsupport == null || !unsupport.contains(lotNo + (danGuan ? "_01" : "_02"));
	}

	/**
	 * 该场比赛在当前玩法下是否展示；混合玩法 type 0 为胜负与让分胜负，1 为大小分，2 为胜分差，其它玩法 type 为 -1
	 */
	public boolean isShowData(int playIndex, int type) {
		// Indexes 5 and above count as 单关. playIndex must not be negative, because a negative
		// remainder would make the PLAY_CODES lookup throw.
		boolean danGuan = playIndex >= 5;
		// For the mixed play, type 0 is shown when either of two codes is supported. For example,
		// playIndex 9 with type 0 is true if 3001 or 3002 lacks its "_01" entry.
		if (playIndex % 5 == 4) {
			if (type == 0) {
				return isSupport("3001", danGuan) || isSupport("3002", danGuan);
			} else if (type == 1) {
				return isSupport("3004", danGuan);
			} else if (type == 2) {
				return isSupport("3003", danGuan);
			}
			// Any other type, such as -1, shows the match unless all four codes are unsupported in
			// this mode.
			return !isHideHunItem(playIndex);
		}
		// Non-mixed plays map straight to one code. For example, playIndex 7 gives 7 % 5 = 2, so
		// "3003" is checked in 单关 mode.
		return isSupport(PLAY_CODES[playIndex % 5], danGuan);
	}

	/**
	 * 混合玩法下所有玩法都不支持时隐藏该场比赛
	 */
	public boolean isHideHunItem(int playIndex) {
		boolean danGuan = playIndex >= 5;
		// Returns false at the first supported code, so true means none of the four codes passes
		// isSupport in this pass mode.
		for (String code : PLAY_CODES) {
			if (isSupport(code, danGuan)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 过关：只剩胜分差玩法
	 */
	public boolean isOnlyHasSfcPlay() {
		// Tests only the three codes other than 3003 in 过关 mode, so it is also true when 3003 is
		// unsupported as well.
		return !isSupport("3001", false) && !isSupport("3002", false) && !isSupport("3004", false);
	}

	/**
	 * 单关：只剩胜分差玩法
	 */
	public boolean isHDOnlyHasSfcPlay() {
		// Same three-code test, but with the "_01" suffix for 单关.
		return !isSupport("3001", true) && !isSupport("3002", true) && !isSupport("3004", true);
	}

	/**
	 * 清除选号状态
	 */
	public void clearSelectedState() {
		// Only the map and the dan flag reset; selectedSfc and the odds arrays keep their values.
		selectedStateMap.clear();
		setDan(false);
	}
}
