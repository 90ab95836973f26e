/*
 * Records the fc3d group's checked tab on the push settings activity as status "1", "-1" or "0".
 * It also sets the group's background to one of three drawables, one per tab.
 */
package com.briderel.activity.setting;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class Fc3dPushRadioListener implements RadioGroup.OnCheckedChangeListener {
	final PushSettingActivity activity;

	Fc3dPushRadioListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Written first and unconditionally, so it names this group even when no tab id matches.
		activity.pendingNotice = "fc3dkj";
		switch (checkedId) {
		// 全部
		case R.id.fc3dTab1:
			activity.fc3dPushStatus = "1";
			activity.fc3dRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
			break;
		case R.id.fc3dTab2:
			activity.fc3dPushStatus = "-1";
			activity.fc3dRadioGroup.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
			break;
		// 关闭
		case R.id.fc3dTab3:
			activity.fc3dPushStatus = "0";
			activity.fc3dRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
			break;
		default:
			break;
		}
		// For example, tab 3 stores "0" and key "fc3dkj_0". An empty status keeps whatever key was
		// there before.
		if (!TextUtils.isEmpty(activity.fc3dPushStatus)) {
			activity.fc3dSelection = "fc3dkj_" + activity.fc3dPushStatus;
		}
	}
}
