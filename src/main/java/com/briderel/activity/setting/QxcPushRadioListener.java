/*
 * Translates a check in the qxc push radio group into status "1", "-1" or "0" on the push settings
 * activity. It also swaps the group background to the matching one of three drawables.
 */
package com.briderel.activity.setting;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class QxcPushRadioListener implements RadioGroup.OnCheckedChangeListener {
	final PushSettingActivity activity;

	QxcPushRadioListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Set first, so an id that matches no tab still marks this group as changed.
		activity.pendingNotice = "qxckj";
		switch (checkedId) {
		// 全部
		case R.id.qxcTab1:
			activity.qxcPushStatus = "1";
			activity.qxcRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
			break;
		case R.id.qxcTab2:
			activity.qxcPushStatus = "-1";
			activity.qxcRadioGroup.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
			break;
		// 关闭
		case R.id.qxcTab3:
			activity.qxcPushStatus = "0";
			activity.qxcRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
			break;
		default:
			break;
		}
		// For example, tab 1 makes "qxckj_1". An unmatched id reuses the prior status, and an
		// empty status leaves the key untouched.
		if (!TextUtils.isEmpty(activity.qxcPushStatus)) {
			activity.qxcSelection = "qxckj_" + activity.qxcPushStatus;
		}
	}
}
