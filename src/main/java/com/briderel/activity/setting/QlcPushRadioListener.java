/*
 * Stores the qlc push group's checked tab on the push settings activity as status "1", "-1" or
 * "0". It also gives the group a background drawable that matches the tab.
 */
package com.briderel.activity.setting;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class QlcPushRadioListener implements RadioGroup.OnCheckedChangeListener {
	final PushSettingActivity activity;

	QlcPushRadioListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Written before any id check, so this group is recorded as changed even when no tab
		// matches.
		activity.pendingNotice = "qlckj";
		switch (checkedId) {
		// 全部
		case R.id.qlcTab1:
			activity.qlcPushStatus = "1";
			activity.qlcRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
			break;
		case R.id.qlcTab2:
			activity.qlcPushStatus = "-1";
			activity.qlcRadioGroup.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
			break;
		// 关闭
		case R.id.qlcTab3:
			activity.qlcPushStatus = "0";
			activity.qlcRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
			break;
		default:
			break;
		}
		// For example, tab 3 gives "qlckj_0". If the status is still empty, the previous key
		// stays.
		if (!TextUtils.isEmpty(activity.qlcPushStatus)) {
			activity.qlcSelection = "qlckj_" + activity.qlcPushStatus;
		}
	}
}
