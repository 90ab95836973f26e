/*
 * BaseBean subtype holding detail and appInfo strings, both starting empty so a fresh instance
 * returns "" rather than null.
 */
package com.briderel.analyse.mode;

public class DataBean extends BaseBean{
	private String detail = "";
	private String appInfo = "";
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getAppInfo() {
		return appInfo;
	}
	public void setAppInfo(String appInfo) {
		this.appInfo = appInfo;
	}
	
}
