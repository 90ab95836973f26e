/*
 * Handles clicks on a lottery row in the shake settings list by finding that row's SwitchButton
 * and reading its selected state.
 */
package com.briderel.activity.setting;

import android.view.View;
import android.widget.ExpandableListView;

import com.nibbana.classroom.R;
import com.briderel.component.SwitchButton;

class LotteryChildClickListener implements ExpandableListView.OnChildClickListener {
	
	final YaoyiyaoSettingActivity activity;

	LotteryChildClickListener(YaoyiyaoSettingActivity yaoyiyaoSettingActivity) {
		activity = yaoyiyaoSettingActivity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		SwitchButton chkbox = (SwitchButton) v.findViewById(R.id.child_item_lottery_checkbox);
		boolean isChecked = chkbox.isSelected();
		// Returning true tells ExpandableListView the child click has been handled.
		return true;
	}
}
