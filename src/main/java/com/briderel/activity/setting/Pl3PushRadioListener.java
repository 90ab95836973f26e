/*
 * Converts a check in the pl3 push radio group into status "1", "-1" or "0" on the push settings
 * activity. It also switches the group background to the drawable for that tab.
 */
package com.briderel.activity.setting;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class Pl3PushRadioListener implements RadioGroup.OnCheckedChangeListener {
	final PushSettingActivity activity;

	Pl3PushRadioListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Assigned before the switch, so the group counts as changed whatever id arrives.
		activity.pendingNotice = "pl3kj";
		switch (checkedId) {
		// 全部
		case R.id.pl3Tab1:
			activity.pl3PushStatus = "1";
			activity.pl3RadioGroup.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
			break;
		case R.id.pl3Tab2:
			activity.pl3PushStatus = "-1";
			activity.pl3RadioGroup.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
			break;
		// 关闭
		case R.id.pl3Tab3:
			activity.pl3PushStatus = "0";
			activity.pl3RadioGroup.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
			break;
		default:
			break;
		}
		// The key joins the prefix and the status, so tab 1 yields "pl3kj_1". With an empty status
		// the key is left as it was.
		if (!TextUtils.isEmpty(activity.pl3PushStatus)) {
			activity.pl3Selection = "pl3kj_" + activity.pl3PushStatus;
		}
	}

}
