/*
 * Turns a check in the dlt push radio group into a status on the push settings activity. The three
 * tabs map to "1", "-1" or "0", and the group gets a matching background drawable.
 */
package com.briderel.activity.setting;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class DltPushRadioListener implements RadioGroup.OnCheckedChangeListener {
	final PushSettingActivity activity;

	DltPushRadioListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Set before the switch, so even an unmatched id marks this group as the one changed.
		activity.pendingNotice = "dltkj";
		switch (checkedId) {
		// 全部
		case R.id.dltTab1:
			activity.dltPushStatus = "1";
			activity.dltRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_open_bg);
			break;
		case R.id.dltTab2:
			activity.dltPushStatus = "-1";
			activity.dltRadioGroup.setBackgroundResource(com.briderel.R.drawable.mid_open_bg);
			break;
		// 关闭
		case R.id.dltTab3:
			activity.dltPushStatus = "0";
			activity.dltRadioGroup.setBackgroundResource(com.briderel.R.drawable.all_colse_bg);
			break;
		default:
			break;
		}
		// For example, tab 2 gives status "-1" and key "dltkj_-1". An unmatched id rebuilds the
		// key from the previous status, and an empty status leaves the old key alone.
		if (!TextUtils.isEmpty(activity.dltPushStatus)) {
			activity.dltSelection = "dltkj_" + activity.dltPushStatus;
		}
	}

}
