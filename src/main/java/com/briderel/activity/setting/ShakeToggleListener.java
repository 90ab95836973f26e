/*
 * Flips the master shake switch, stores the inverse of its new state as the disabled flag under
 * addInfo/shake, and shows or hides the lottery list to match.
 */
package com.briderel.activity.setting;

import android.view.View;

class ShakeToggleListener implements View.OnClickListener {
	
	final YaoyiyaoSettingActivity activity;

	ShakeToggleListener(YaoyiyaoSettingActivity yaoyiyaoSettingActivity) {
		activity = yaoyiyaoSettingActivity;
	}

	public void onClick(View v) {
		activity.shakeSwitch.setSelected(!activity.shakeSwitch.isSelected());
		activity.rwSharedPreferences.putBoolean("addInfo", "shake", !activity.shakeSwitch.isSelected());
		activity.setListVisible(activity.shakeSwitch.isSelected());
	}
}
