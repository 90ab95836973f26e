/*
 * Holds one row of match analysis as strings and flattens it to a Parcel. writeToParcel writes 31
 * fields in declaration order, and whatever reads them back through CREATOR must call readString
 * in that same sequence. Accessors cover only some fields; the rest are package-private and
 * reached directly from within com.velrevel.model.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JdJCAnalysisItemBean extends JdBaseBean {

	/**
	 * Fields without a modifier are package-private, so any class in com.velrevel.model can read
	 * and set them directly. Several, such as halfResult, halfScore, result, goals and focus, have
	 * no accessor at all.
	 */
	String sclassName = "";
	String matchTime = "";
	String homeTeam = "";
	String guestTeam = "";
	String score = "";
	String halfResult = "";
	String id = "";
	String leagueId = "";
	String seasonId = "";
	String homeTeamId = "";
	String guestTeamId = "";
	String halfScore = "";
	String result = "";
	String goals = "";
	String teamId = "";
	String standoff = "";
	String goalDifference = "";
	String leagueName = "";
	String intervalDays = "";
	String homeWinAvg = "";
	String standoffAvg = "";
	String guestWinAvg = "";
	String homeLogo = "";
	String guestLogo = "";
	String kind = "";
	String groupName = "";
	String homeScore = "";
	String guestScore = "";
	String focus = "";
	String matchResult = "";
	String matchResultHalf = "";
	/**
	 * exflag is the only private field, and it is left out of writeToParcel, so it is not carried
	 * through a Parcel.
	 */
	private String exflag = "";

	public String getSclassName() {
		return sclassName;
	}

	public void setSclassName(String sclassName) {
		this.sclassName = sclassName;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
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

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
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

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public String getIntervalDays() {
		return intervalDays;
	}

	public void setIntervalDays(String intervalDays) {
		this.intervalDays = intervalDays;
	}

	public String getHomeLogo() {
		return homeLogo;
	}

	public void setHomeLogo(String homeLogo) {
		this.homeLogo = homeLogo;
	}

	public String getGuestLogo() {
		return guestLogo;
	}

	public void setGuestLogo(String guestLogo) {
		this.guestLogo = guestLogo;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getMatchResult() {
		return matchResult;
	}

	public void setMatchResult(String matchResult) {
		this.matchResult = matchResult;
	}

	public String getMatchResultHalf() {
		return matchResultHalf;
	}

	public void setMatchResultHalf(String matchResultHalf) {
		this.matchResultHalf = matchResultHalf;
	}

	public String getExflag() {
		return exflag;
	}

	public void setExflag(String exflag) {
		this.exflag = exflag;
	}

	/**
	 * The write order is the Parcel contract. Inserting, removing or reordering a line here shifts
	 * every value read after it on the other side.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This override does not call super, so requestCode is not written and the first string in
		// the stream is sclassName.
		dest.writeString(sclassName);
		dest.writeString(matchTime);
		dest.writeString(homeTeam);
		dest.writeString(guestTeam);
		dest.writeString(score);
		dest.writeString(halfResult);
		dest.writeString(id);
		dest.writeString(leagueId);
		dest.writeString(seasonId);
		dest.writeString(homeTeamId);
		dest.writeString(guestTeamId);
		dest.writeString(halfScore);
		dest.writeString(result);
		dest.writeString(goals);
		dest.writeString(teamId);
		dest.writeString(standoff);
		dest.writeString(goalDifference);
		dest.writeString(leagueName);
		dest.writeString(intervalDays);
		dest.writeString(homeWinAvg);
		dest.writeString(standoffAvg);
		dest.writeString(guestWinAvg);
		dest.writeString(homeLogo);
		dest.writeString(guestLogo);
		dest.writeString(kind);
		dest.writeString(groupName);
		dest.writeString(homeScore);
		dest.writeString(guestScore);
		dest.writeString(focus);
		dest.writeString(matchResult);
		dest.writeString(matchResultHalf);
	}

	/**
	 * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<JdJCAnalysisItemBean> CREATOR = new JdJCAnalysisItemBeanCreator();
}
