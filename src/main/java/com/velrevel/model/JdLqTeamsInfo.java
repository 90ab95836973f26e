package com.velrevel.model;

public class JdLqTeamsInfo extends JdBaseBean {

	private String basePoint = "";
	private String day = "";
	public String detailBtnText = "";
	private String endTime = "";
	private String g = "";
	private String guestTeam = "";
	public String heOdds = "";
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
	private boolean HDOnlyHasSfcPlay;
	private boolean onlyHasSfcPlay;
	private boolean selectedSfc;
	public String isShowAnalysisLayout = "";
	public String lqAnalysisInfo = "";
	public String selectedStateMap = "";
	public String sfcOdds = "";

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

	public String getHeOdds() {
		return heOdds;
	}

	public void setHeOdds(String heOdds) {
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

	public boolean isHDOnlyHasSfcPlay() {
		return HDOnlyHasSfcPlay;
	}

	public void setHDOnlyHasSfcPlay(boolean HDOnlyHasSfcPlay) {
		this.HDOnlyHasSfcPlay = HDOnlyHasSfcPlay;
	}

	public boolean isOnlyHasSfcPlay() {
		return onlyHasSfcPlay;
	}

	public void setOnlyHasSfcPlay(boolean onlyHasSfcPlay) {
		this.onlyHasSfcPlay = onlyHasSfcPlay;
	}

	public boolean isSelectedSfc() {
		return selectedSfc;
	}

	public void setSelectedSfc(boolean selectedSfc) {
		this.selectedSfc = selectedSfc;
	}
}
