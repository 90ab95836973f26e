/*
 * Plain holder for a session's deviceId, appKey, channel and an int status. The strings start
 * empty and status starts at 0, so a fresh instance returns "" and 0 rather than null.
 */
package com.briderel.analyse.mode;

public class SessionInfo {
	private String deviceId = "";
	private String appKey = "";
	private String channel = "";
	private int status = 0;
	
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
}
