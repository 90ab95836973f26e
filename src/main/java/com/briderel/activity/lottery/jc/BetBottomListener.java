/*
 * Routes the bet bar's two buttons to the activity: clearing asks for confirmation only when
 * matches are selected, and betting goes straight to submitBet.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.R;
import com.briderel.component.BetBottomLayout;

import app.toast.ToastUtil;

class BetBottomListener implements BetBottomLayout.BetBottomLayoutListener {

	final JCBaseActivity activity;

	BetBottomListener(JCBaseActivity jcBaseActivity){
		this.activity = jcBaseActivity;
	}

	@Override
	public void onClearClick() {
		if (activity.hasSelectedMatches()) {
			// The flag is set before the confirm dialog opens; with nothing selected only a toast
			// appears and no dialog is shown.
			activity.exitPromptEnabled = true;
			activity.showExitDialog(activity.getResources().getString(R.string.toast_touzhu_title), activity.getResources().getString(R.string.buy_alert_clean));
		} else {
			ToastUtil.showToastMessage(activity, R.string.buy_jc_alert_no_select);
		}
	}

	@Override
	public void onBetClick() {
		activity.submitBet();
	}

}
