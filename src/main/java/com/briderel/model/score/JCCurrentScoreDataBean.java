/*
 * Holds one football match's live score record: teams, scores, league and season data, state flags
 * and display extras. Android passes it between components as a Parcelable. writeToParcel writes
 * 28 strings in a fixed order, and JCCurrentScoreDataCreator, exposed as CREATOR, reads them back
 * in that order by assigning the package-private fields directly. expect, guestLogo, homeLogo,
 * remainTime and guanZhu are not in the parcel, so a copy rebuilt from a Parcel has null or false
 * there.
 */
package com.briderel.model.score;

import android.os.Parcel;
import android.os.Parcelable;

public class JCCurrentScoreDataBean implements Parcelable {

	// 主队总比分
	String homeScore;
	// 客队总比分
	String guestScore;
	// 比赛开始时间
	String matchTime;
	// 已经进行时间（比赛刚开始有可能为空）
	String progressedTime;
	// 联赛ID
	String leagueId;
		// 赛事ID
	String event;
		// 比赛标志
	String state;
	// 彩种
	String kind;
		// 赛季ID
	String seasonId;
		// 第几轮
	String week;
		// 组ID
	String groupName;
		// 主队ID
	String homeTeamId;
		// 客队ID
	String guestTeamId;
		// 主队名称
	String homeTeam;
		// 客队名称
	String guestTeam;
		// 比赛状态
	String exflag;
		// 赛事名称
	String sclassName;
	/**
	 * hrank and arank have accessors further down and travel in the parcel between radarId and
	 * state.
	 */
	String hrank;
	String arank;
	// 上半场主队总比分
	String homePeriodScore;
	// 上半场客队总比分
	String awayPeriodScore;
	// 联赛名称
	String leagueName;
	// 单场期次号
	private String expect;
	/**
	 * gqData and qmcWorldCupUrl are the last two strings in the parcel layout. A field appended
	 * after them needs a matching read after qmcWorldCupUrl in the creator.
	 */
	String gqData;
	String qmcWorldCupUrl;


	public String getQmcWorldCupUrl() {
		return qmcWorldCupUrl;
	}

	public void setQmcWorldCupUrl(String qmcWorldCupUrl) {
		this.qmcWorldCupUrl = qmcWorldCupUrl;
	}

	/**
	 * teamId, radarId and lottid start as empty strings rather than null, and guanZhu starts
	 * false. The three strings are parcelled, so a copy keeps the values written. guanZhu is not
	 * parcelled, so a copy rebuilt from a Parcel reports false even if the original was set to
	 * true.
	 */
	String teamId = "";
	// 竞足雷达uri
	String radarId = "";
	// 已关注标记
	boolean guanZhu = false;

	String lottid = "";

	public String getGqData() {
		return gqData;
	}
	public void setGqData(String gqData) {
		this.gqData = gqData;
	}

	/**
	 * expect is private and never parcelled, so it is null in any instance produced by the
	 * creator.
	 */
	public String getExpect() {
		return expect;
	}
	public void setExpect(String expect) {
		this.expect = expect;
	}

	public String getArank() {
		return arank;
	}

	public void setArank(String arank) {
		this.arank = arank;
	}

	public String getHrank() {
		return hrank;
	}

	public void setHrank(String hrank) {
		this.hrank = hrank;
	}

	/**
	 * Both logos are private and left out of writeToParcel, so unparcelled copies have them null
	 * until set again.
	 */
	private String guestLogo;
	private String homeLogo;

	public String getGuestLogo() {
		return guestLogo;
	}

	public void setGuestLogo(String guestLogo) {
		this.guestLogo = guestLogo;
	}

	public String getHomeLogo() {
		return homeLogo;
	}

	public void setHomeLogo(String homeLogo) {
		this.homeLogo = homeLogo;
	}

	public String getRadarId() {
		return radarId;
	}

	public void setRadarId(String radarId) {
		this.radarId = radarId;
	}

	public boolean isGuanZhu() {
		return guanZhu;
	}

	public void setGuanZhu(boolean guanZhu) {
		this.guanZhu = guanZhu;
	}


	public String getLeagueId() {

		return leagueId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	/**
	 * remainTime sits after its accessors and is not parcelled, unlike stateMemo just below, which
	 * is.
	 */
	private String remainTime;

	String stateMemo;
	public String getStateMemo() {
		return stateMemo;
	}

	public void setStateMemo(String stateMemo) {
		this.stateMemo = stateMemo;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getSclassName() {
		return sclassName;
	}

	public void setSclassName(String sclassName) {
		this.sclassName = sclassName;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getHomeScore() {
		return homeScore;
	}

	public void setHomeScore(String homeScore) {
		this.homeScore = homeScore;
	}

	public String getHomePeriodScore() {
		return homePeriodScore;
	}

	public void setHomePeriodScore(String homePeriodScore) {
		this.homePeriodScore = homePeriodScore;
	}

	public String getAwayPeriodScore() {
		return awayPeriodScore;
	}

	public void setAwayPeriodScore(String awayPeriodScore) {
		this.awayPeriodScore = awayPeriodScore;
	}

	public String getGuestScore() {
		return guestScore;
	}

	public void setGuestScore(String guestScore) {
		this.guestScore = guestScore;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}

	public String getProgressedTime() {
		return progressedTime;
	}

	public void setProgressedTime(String progressedTime) {
		this.progressedTime = progressedTime;
	}

	public String getHomeTeamId() {
		return homeTeamId;
	}

	public void setHomeTeamId(String homeTeamId) {
		this.homeTeamId = homeTeamId;
	}

	public String getGuestTeamId() {
		return guestTeamId;
	}

	public void setGuestTeamId(String guestTeamId) {
		this.guestTeamId = guestTeamId;
	}

	public String getExflag() {
		return exflag;
	}

	public void setExflag(String exflag) {
		this.exflag = exflag;
	}



	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getLottid() {
		return lottid;
	}

	public void setLottid(String lottid) {
		this.lottid = lottid;
	}

	/**
	 * Returns 0 because the parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each writeString appends at the current parcel position, so this order is the format that
	 * readJCCurrentScoreData depends on. Example: inserting a write after week with no matching
	 * read makes the reader put that value into teamId, shifts each later field by one, and leaves
	 * the qmcWorldCupUrl value unread.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(event);
		dest.writeString(week);
		dest.writeString(teamId);
		dest.writeString(sclassName);
		dest.writeString(homeTeam);
		dest.writeString(guestTeam);
		dest.writeString(homeScore);
		dest.writeString(guestScore);
		dest.writeString(homePeriodScore);
		dest.writeString(awayPeriodScore);
		dest.writeString(matchTime);
		dest.writeString(progressedTime);
		dest.writeString(leagueName);
		dest.writeString(stateMemo);
		dest.writeString(leagueId);
		dest.writeString(kind);
		dest.writeString(seasonId);
		dest.writeString(groupName);
		dest.writeString(homeTeamId);
		dest.writeString(guestTeamId);
		dest.writeString(exflag);
		dest.writeString(radarId);
		dest.writeString(hrank);
		dest.writeString(arank);
		dest.writeString(state);
		dest.writeString(lottid);
		dest.writeString(gqData);
		dest.writeString(qmcWorldCupUrl);
	}

	/**
	 * Android finds this static field by the name CREATOR when unparcelling. The instance reads
	 * fields in the order written above.
	 */
	public static final Creator<JCCurrentScoreDataBean> CREATOR = new JCCurrentScoreDataCreator();

}
