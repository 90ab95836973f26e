/*
 * Describes one match incident row. A single happenTime is shared by a home-side event and info
 * pair and a guest-side event and info pair.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

public class DetailResultsBean extends BaseBean {
	
	private String homeEvent;
	private String homeInfo;
	private String happenTime;
	private String guestEvent;
	private String guestInfo;

	public String getGuestInfo() {
		return guestInfo;
	}
	public void setGuestInfo(String guestInfo) {
		this.guestInfo = guestInfo;
	}
	public String getHomeEvent() {
		return homeEvent;
	}
	public void setHomeEvent(String homeEvent) {
		this.homeEvent = homeEvent;
	}
	public String getHomeInfo() {
		return homeInfo;
	}
	public void setHomeInfo(String homeInfo) {
		this.homeInfo = homeInfo;
	}
	public String getGuestEvent() {
		return guestEvent;
	}
	public void setGuestEvent(String guestEvent) {
		this.guestEvent = guestEvent;
	}
	/**
	 * One time value serves both sides, so a row whose incident belongs to one team leaves that
	 * side's fields set and the other side's as null or whatever the source gave.
	 */
	public String getHappenTime() {
		return happenTime;
	}
	public void setHappenTime(String happenTime) {
		this.happenTime = happenTime;
	}

}
