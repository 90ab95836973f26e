/*
 * Closes the shake settings screen when its back button is clicked, by finishing the
 * YaoyiyaoSettingActivity it was given.
 */
package com.briderel.activity.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final YaoyiyaoSettingActivity activity;

	BackClickListener(YaoyiyaoSettingActivity yaoyiyaoSettingActivity) {
		activity = yaoyiyaoSettingActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
