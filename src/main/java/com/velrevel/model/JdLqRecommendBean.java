/*
 * Holds matchup figures for a home side and an away side: head-to-head wins, standing wins and
 * losses with a win-pct value, points for and against, and a strength value per side. It is a
 * plain holder with getter and setter pairs and no logic. The counts are ints that default to 0;
 * the other values are strings that default to null.
 */
package com.velrevel.model;

public class JdLqRecommendBean extends JdBaseBean {
	/**
	 * These are ints, so they read 0 before any setter runs, and an unset count cannot be told
	 * apart from a real zero.
	 */
	private int battleHomewins;
	private int battleAwaywins;
	
	private int standHomewins;
	
	private int standHomeLossess;
	/**
	 * Kept as a string in whatever format the setter received. It is not calculated from the win
	 * and loss counts here.
	 */
	private String standHomeWinPct;
	
	private int standAwaywins; 
	private int standAwayLossess;
	private String standAwayWinPct;
	
	/**
	 * Point totals are kept as strings, not numbers, and start as null.
	 */
	private String homePointFor;
	private String homePointAgainst;
	private String awayPointFor; 
	private String awayPointAgainst;
	
	/**
	 * Strength values are stored unchanged, with no range or format check.
	 */
	private String homeStrength;
	private String awayStrength;
	
	
	
	public int getBattleHomewins() {
		return battleHomewins;
	}
	public void setBattleHomewins(int battleHomewins) {
		this.battleHomewins = battleHomewins;
	}
	public int getBattleAwaywins() {
		return battleAwaywins;
	}
	public void setBattleAwaywins(int battleAwaywins) {
		this.battleAwaywins = battleAwaywins;
	}
	public int getStandHomewins() {
		return standHomewins;
	}
	
	public int getStandHomeLossess() {
		return standHomeLossess;
	}
	public void setStandHomeLossess(int standHomeLossess) {
		this.standHomeLossess = standHomeLossess;
	}
	public String getStandHomeWinPct() {
		return standHomeWinPct;
	}
	public void setStandHomeWinPct(String standHomeWinPct) {
		this.standHomeWinPct = standHomeWinPct;
	}
	/**
	 * This setter sits apart from its getter but works the same way, storing the value directly.
	 */
	public void setStandHomewins(int standHomewins) {
		this.standHomewins = standHomewins;
	}
	
	public int getStandAwaywins() {
		return standAwaywins;
	}
	public void setStandAwaywins(int standAwaywins) {
		this.standAwaywins = standAwaywins;
	}
	public int getStandAwayLossess() {
		return standAwayLossess;
	}
	public void setStandAwayLossess(int standAwayLossess) {
		this.standAwayLossess = standAwayLossess;
	}
	public String getStandAwayWinPct() {
		return standAwayWinPct;
	}
	public void setStandAwayWinPct(String standAwayWinPct) {
		this.standAwayWinPct = standAwayWinPct;
	}
	
	public String getHomePointFor() {
		return homePointFor;
	}
	public void setHomePointFor(String homePointFor) {
		this.homePointFor = homePointFor;
	}
	public String getHomePointAgainst() {
		return homePointAgainst;
	}
	public void setHomePointAgainst(String homePointAgainst) {
		this.homePointAgainst = homePointAgainst;
	}
	public String getAwayPointFor() {
		return awayPointFor;
	}
	public void setAwayPointFor(String awayPointFor) {
		this.awayPointFor = awayPointFor;
	}
	public String getAwayPointAgainst() {
		return awayPointAgainst;
	}
	public void setAwayPointAgainst(String awayPointAgainst) {
		this.awayPointAgainst = awayPointAgainst;
	}
	public String getHomeStrength() {
		return homeStrength;
	}
	public void setHomeStrength(String homeStrength) {
		this.homeStrength = homeStrength;
	}
	public String getAwayStrength() {
		return awayStrength;
	}
	public void setAwayStrength(String awayStrength) {
		this.awayStrength = awayStrength;
	}
	
}
