/*
 * Records the ssq push group's checked tab on the push settings activity as status "1", "-1" or
 * "0". It also applies the matching one of three background drawables to the group.
 */
package com.briderel.activity.setting;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class SsqPushRadioListener implements RadioGroup.OnCheckedChangeListener {
	final PushSettingActivity activity;

	SsqPushRadioListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Assigned before the switch, so this group is marked as changed for any incoming id.
		activity.pendingNotice = "ssqkj";
		switch (checkedId) {
		// 全部
		case R.id.ssqTab1:
			activity.ssqPushStatus = "1";
			activity.ssqRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
			break;
		case R.id.ssqTab2:
			activity.ssqPushStatus = "-1";
			activity.ssqRadioGroup.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
			break;
		// 关闭
		case R.id.ssqTab3:
			activity.ssqPushStatus = "0";
			activity.ssqRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
			break;
		default:
			break;
		}
		// For example, tab 2 yields "ssqkj_-1". An unmatched id rebuilds the key from the old
		// status, and an empty status keeps the old key.
		if (!TextUtils.isEmpty(activity.ssqPushStatus)) {
			activity.ssqSelection = "ssqkj_" + activity.ssqPushStatus;
		}
	}

}
