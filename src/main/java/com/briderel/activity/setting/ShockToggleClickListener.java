/*
 * On each click, flips the shock switch's selected state and stores the result under key "shock"
 * in group "addInfo".
 */
package com.briderel.activity.setting;

import android.view.View;

class ShockToggleClickListener implements View.OnClickListener {
	final SettingActivity activity;

	ShockToggleClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shockSwitch.setSelected(!activity.shockSwitch.isSelected());
		// Selected means off: a selected switch stores false, and an unselected one stores true.
		boolean isClose = activity.shockSwitch.isSelected();
		activity.shellRW.putBoolean("addInfo", "shock", !isClose);
	}
}
