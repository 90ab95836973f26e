/*
 * Holds one recommendation as ten independent strings, each behind a plain getter and setter with
 * no logic. The home and guest values sit side by side with result, confidence, content and
 * warMark.
 */
package com.velrevel.model;

public class JdRecommendBean extends JdBaseBean {

	/**
	 * All fields start as "", so getters return empty strings rather than null until set. Setters
	 * accept null without checks, and null then replaces the default.
	 */
	private String confidence = "";
	private String content = "";
	private String guest = "";
	private String guestPanLv = "";
	private String guestRecent = "";
	private String home = "";
	private String homePanLv = "";
	private String homeRecent = "";
	/**
	 * Unlike the result objects of the response wrappers, result here is a plain String, and this
	 * class never parses it.
	 */
	private String result = "";
	private String warMark = "";

	public String getConfidence() {
		return confidence;
	}

	public void setConfidence(String confidence) {
		this.confidence = confidence;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getGuest() {
		return guest;
	}

	public void setGuest(String guest) {
		this.guest = guest;
	}

	public String getGuestPanLv() {
		return guestPanLv;
	}

	public void setGuestPanLv(String guestPanLv) {
		this.guestPanLv = guestPanLv;
	}

	public String getGuestRecent() {
		return guestRecent;
	}

	public void setGuestRecent(String guestRecent) {
		this.guestRecent = guestRecent;
	}

	public String getHome() {
		return home;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public String getHomePanLv() {
		return homePanLv;
	}

	public void setHomePanLv(String homePanLv) {
		this.homePanLv = homePanLv;
	}

	public String getHomeRecent() {
		return homeRecent;
	}

	public void setHomeRecent(String homeRecent) {
		this.homeRecent = homeRecent;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getWarMark() {
		return warMark;
	}

	public void setWarMark(String warMark) {
		this.warMark = warMark;
	}
}
