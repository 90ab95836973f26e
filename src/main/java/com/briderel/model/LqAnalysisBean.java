/*
 * Holds the analysis of one match, the type LqJCAnalysisBean carries as its result: match and team
 * strings plus four nested analysis beans. Every field is parceled, the 13 strings with
 * writeString and the four beans with writeValue, in an order the creator must follow.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LqAnalysisBean extends BaseBean {
	String id;
	String matchId;
	String leagueName;
	String matchDate;
	/**
	 * matacDate and matchDate are separate fields, each parceled on its own; neither is derived
	 * from the other.
	 */
	String matacDate;
	String expect;
	String homeName;
	String homeLogo;
	String focus;
	String homeConference;
	String awayName;
	String awayLogo;
	String awayConference;
	/**
	 * The four nested beans stay null until set; writeValue in writeToParcel records a null one as
	 * null instead of failing.
	 */
	LqLineupBean lineupRecommend;
	LqRecommendBean ideaRecommend;
	LqPanelBean plAnalyse;
	Lqrecommendation recommendation;

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public String getMatacDate() {
		return matacDate;
	}

	public void setMatacDate(String matacDate) {
		this.matacDate = matacDate;
	}

	public String getHomeName() {
		return homeName;
	}

	public void setHomeName(String homeName) {
		this.homeName = homeName;
	}

	public String getHomeConference() {
		return homeConference;
	}

	public void setHomeConference(String homeConference) {
		this.homeConference = homeConference;
	}

	public String getAwayName() {
		return awayName;
	}

	public void setAwayName(String awayName) {
		this.awayName = awayName;
	}

	public String getAwayConference() {
		return awayConference;
	}

	public void setAwayConference(String awayConference) {
		this.awayConference = awayConference;
	}

	public LqLineupBean getLineupRecommend() {
		return lineupRecommend;
	}

	public void setLineupRecommend(LqLineupBean lineupRecommend) {
		this.lineupRecommend = lineupRecommend;
	}

	public LqRecommendBean getIdeaRecommend() {
		return ideaRecommend;
	}

	public void setIdeaRecommend(LqRecommendBean ideaRecommend) {
		this.ideaRecommend = ideaRecommend;
	}

	public LqPanelBean getPlAnalyse() {
		return plAnalyse;
	}

	public void setPlAnalyse(LqPanelBean plAnalyse) {
		this.plAnalyse = plAnalyse;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public String getMatchDate() {
		return matchDate;
	}

	public void setMatchDate(String matchDate) {
		this.matchDate = matchDate;
	}

	public String getExpect() {
		return expect;
	}

	public void setExpect(String expect) {
		this.expect = expect;
	}

	public String getFocus() {
		return focus;
	}

	public void setFocus(String focus) {
		this.focus = focus;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHomeLogo() {
		return homeLogo;
	}

	public void setHomeLogo(String homeLogo) {
		this.homeLogo = homeLogo;
	}

	public String getAwayLogo() {
		return awayLogo;
	}

	public void setAwayLogo(String awayLogo) {
		this.awayLogo = awayLogo;
	}

	public Lqrecommendation getRecommendation() {
		return recommendation;
	}

	public void setRecommendation(Lqrecommendation recommendation) {
		this.recommendation = recommendation;
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors in the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Strings are not written in declaration order: leagueName and matacDate come first, and
		// id and focus last. The creator's reads must follow this sequence rather than the field
		// list.
		dest.writeString(leagueName);
		dest.writeString(matacDate);
		dest.writeString(homeName);
		dest.writeString(homeConference);
		dest.writeString(awayName);
		dest.writeString(awayConference);
		dest.writeString(homeLogo);
		dest.writeString(awayLogo);
		dest.writeString(matchId);
		dest.writeString(matchDate);
		dest.writeString(expect);
		dest.writeString(id);
		dest.writeString(focus);
		// writeValue tags each bean with its type before its contents. Each nested class must
		// therefore be a type Parcel.writeValue accepts, such as a Parcelable, or it throws at
		// runtime, and reading back needs a ClassLoader that can load these classes. The beans go
		// in as ideaRecommend, plAnalyse, lineupRecommend, recommendation.
		dest.writeValue(ideaRecommend);
		dest.writeValue(plAnalyse);
		dest.writeValue(lineupRecommend);
		dest.writeValue(recommendation);
	}

	/**
	 * Reads back in the order writeToParcel uses.
	 */
	public static final Parcelable.Creator<LqAnalysisBean> CREATOR = new LqAnalysisBeanCreator();
}
