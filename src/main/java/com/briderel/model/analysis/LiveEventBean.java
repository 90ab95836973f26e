/*
 * Describes one in-match event row as plain strings: a time, plus an info string and an event
 * string for the home side and for the guest side.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class LiveEventBean extends BaseBean {

	private String homeInfo;//主队的事件描述，比如“角球”
	private String guestEvent;//客队的事件描述，比如“换人”
	/**
	 * The time is stored as given, not parsed into a time type, so ordering events by it is left
	 * to the caller.
	 */
	private String happenTime;//事件发生时间
	private String homeEvent;//主队的事件
	private String guestInfo;//客队的事件
	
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
	public String getHappenTime() {
		return happenTime;
	}
	public void setHappenTime(String happenTime) {
		this.happenTime = happenTime;
	}
}
