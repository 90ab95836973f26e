/*
 * Confirm callback for the personal screen. OK calls openCoupon() and records the "grzx_yhq"
 * event, cancel opens MainActivity, and dismiss does nothing.
 */
package com.briderel.activity.pass.local;

import android.content.Intent;

import com.briderel.activity.home.MainActivity;
import com.briderel.component.ConfirmPopup;
import com.briderel.util.StatisticsHelper;

class PersonalExitDialogListener implements ConfirmPopup.ConfirmCallback {

	final LocalPassPersonalActivity activity;
	
	PersonalExitDialogListener(LocalPassPersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkClick() {
		activity.openCoupon();
		StatisticsHelper.trackEventIfValid(activity.context, "grzx_yhq");
	}

	@Override
	public void OnCancleClick() {
		// NEW_TASK is added because the start goes through the activity context held by the
		// screen. The extras isTurnByHtml=true and mainTabIndex=0 are for MainActivity to read.
		Intent intent = new Intent(activity.context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isTurnByHtml", true);
		intent.putExtra("mainTabIndex", 0);
		activity.startActivity(intent);
	}

	@Override
	public void OnDismiss() {
		
	}
}
