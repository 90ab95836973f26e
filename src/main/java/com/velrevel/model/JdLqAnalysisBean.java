/*
 * Holds one match's analysis record: league and team names, team rankings and logos, match
 * identifiers and dates, and nested JdLqLineupBean, JdLqRecommendBean, JdLqPanelBean and
 * JdLqRecommendation objects. Every field is a plain reference with no initializer and no
 * cross-checks, so each getter returns null until its setter runs, and setting one field never
 * changes another.
 */
package com.velrevel.model;

public class JdLqAnalysisBean extends JdBaseBean {

	private String leagueName;//联赛
	
	/**
	 * matacDate and matchDate are two separate fields; setting either leaves the other unchanged,
	 * so code must read whichever one was actually set.
	 */
	private String matacDate;//比赛日期

    private String homeName;//主队名称
    
    /**
     * The ranking is kept as a raw string, brackets included if given, so numeric use needs
     * stripping and parsing first, e.g. "[12]" must become 12 before comparing.
     */
    private String homeConference;//主队排名'[12]' 
    
    private String awayName;//客队名称
    
    private String awayConference;//客队排名'[12]'

	private JdLqLineupBean lineupRecommend;

	private JdLqRecommendBean ideaRecommend;
	
	private JdLqPanelBean plAnalyse;
	
	/**
	 * matchId and id are distinct fields; nothing here links or compares them.
	 */
	private String matchId;

	private String matchDate;

	private String expect;
	
	private String focus;
	
	private String id;

	/**
	 * Logos are plain strings stored as given; nothing checks their form before a caller loads
	 * them.
	 */
	private String homeLogo;
	
	private String awayLogo;
	
	/**
	 * recommendation is a separate object from ideaRecommend and lineupRecommend; each is set on
	 * its own, so filling one leaves the others null.
	 */
	private JdLqRecommendation recommendation;
	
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
	
	public JdLqLineupBean getLineupRecommend() {
		return lineupRecommend;
	}
	
	public void setLineupRecommend(JdLqLineupBean lineupRecommend) {
		this.lineupRecommend = lineupRecommend;
	}
	
	public JdLqRecommendBean getIdeaRecommend() {
		return ideaRecommend;
	}
	
	public void setIdeaRecommend(JdLqRecommendBean ideaRecommend) {
		this.ideaRecommend = ideaRecommend;
	}
	
	public JdLqPanelBean getPlAnalyse() {
		return plAnalyse;
	}
	
	public void setPlAnalyse(JdLqPanelBean plAnalyse) {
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

	public JdLqRecommendation getRecommendation() {
		return recommendation;
	}

	public void setRecommendation(JdLqRecommendation recommendation) {
		this.recommendation = recommendation;
	}
}
