package com.briderel.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.nibbana.classroom.R;

/**
 * Reads the checkbox state but does not change it. Returning true consumes the click.
 */
class LotteryChildClickListener implements ExpandableListView.OnChildClickListener {
	
	final YaoyiyaoSettingActivity activity;

	LotteryChildClickListener(YaoyiyaoSettingActivity yaoyiyaoSettingActivity) {
		activity = yaoyiyaoSettingActivity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		CheckBox chkbox = (CheckBox) v.findViewById(R.id.child_item_lottery_checkbox);
		boolean isChecked = chkbox.isChecked();
		return true;
	}
}
