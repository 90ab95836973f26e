/*
 * Handles a tap on one odds check box: if the box has no check text, it shows a toast saying no
 * odds are available yet. Otherwise it passes the box, the TeamSelector and the match to the
 * owning view's setCheckBoxClick.
 */
package com.briderel.component.lq;

import android.text.TextUtils;
import android.view.View;

import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.model.LqTeamsInfo;

import app.toast.ToastUtil;

class CheckBoxClickListener implements View.OnClickListener {

	final JcLqBaseAgainstView againstView;
	final TeamSelector teamCallback;
	final LqTeamsInfo team;

	CheckBoxClickListener(JcLqBaseAgainstView againstView, TeamSelector teamCallback,  LqTeamsInfo team) {
		this.againstView = againstView;
		this.teamCallback = teamCallback;
		this.team = team;
	}

	@Override
	public void onClick(View v) {
		// The cast requires the clicked view to be a QmcCheckBox; any other view type throws
		// ClassCastException here.
		QmcCheckBox checkBox = (QmcCheckBox) v;
		if (TextUtils.isEmpty(checkBox.getCheckText())) {
            ToastUtil.showToastMessage(againstView.mContext, "暂无赔率 请稍后再试");
		} else {
			againstView.setCheckBoxClick(checkBox, teamCallback, team);
		}
	}

}
