/*
 * Holds lottery hall display settings: a position configuration array plus a control switch and
 * icon strings. The class has no constructor, so every field stays null until its setter runs, and
 * readers must handle null.
 */
package com.briderel.model.lotteryhall;

import com.briderel.model.BaseBean;

public class LotteryHallConfigBean extends BaseBean {

	private String[] positionConfig;
	private String controlSwitch;
	private String topIcon;
	private String userIconStyle;
	private String bottomIcon;

	/**
	 * Returns the array itself, so changing an element here changes the bean's configuration.
	 */
	public String[] getPositionConfig() {
		return positionConfig;
	}

	public void setPositionConfig(String[] positionConfig) {
		this.positionConfig = positionConfig;
	}

	public String getControlSwitch() {
		return controlSwitch;
	}

	public void setControlSwitch(String controlSwitch) {
		this.controlSwitch = controlSwitch;
	}

	public String getTopIcon() {
		return topIcon;
	}

	public void setTopIcon(String topIcon) {
		this.topIcon = topIcon;
	}

	public String getUserIconStyle() {
		return userIconStyle;
	}

	public void setUserIconStyle(String userIconStyle) {
		this.userIconStyle = userIconStyle;
	}

	public String getBottomIcon() {
		return bottomIcon;
	}

	public void setBottomIcon(String bottomIcon) {
		this.bottomIcon = bottomIcon;
	}
}
