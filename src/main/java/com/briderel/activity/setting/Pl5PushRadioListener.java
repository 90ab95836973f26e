/*
 * Maps a check in the pl5 push radio group to status "1", "-1" or "0" on the push settings
 * activity. It also sets one of three background drawables on the group to match.
 */
package com.briderel.activity.setting;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class Pl5PushRadioListener implements RadioGroup.OnCheckedChangeListener {
	final PushSettingActivity activity;

	Pl5PushRadioListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Set unconditionally before the switch, so this group is marked as changed even for an
		// unknown id.
		activity.pendingNotice = "pl5kj";
		switch (checkedId) {
		// 全部
		case R.id.pl5Tab1:
			activity.pl5PushStatus = "1";
			activity.pl5RadioGroup.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
			break;
		case R.id.pl5Tab2:
			activity.pl5PushStatus = "-1";
			activity.pl5RadioGroup.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
			break;
		// 关闭
		case R.id.pl5Tab3:
			activity.pl5PushStatus = "0";
			activity.pl5RadioGroup.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
			break;
		default:
			break;
		}
		// For example, tab 2 gives "pl5kj_-1". An unknown id rebuilds the key from the last
		// status, and an empty status skips the rebuild.
		if (!TextUtils.isEmpty(activity.pl5PushStatus)) {
			activity.pl5Selection = "pl5kj_" + activity.pl5PushStatus;
		}
	}

}
