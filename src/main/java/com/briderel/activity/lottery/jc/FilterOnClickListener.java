/*
 * Click handler for a league button on the filter screen: it clears the activity's selection flag,
 * toggles the button, then either reports the click or recomputes the flag, and always logs a
 * Umeng analytics event.
 */
package com.briderel.activity.lottery.jc;

import android.view.View;

import com.briderel.component.MyButton;
import com.umeng.analytics.MobclickAgent;

class FilterOnClickListener implements View.OnClickListener {

	final BdGGEventFilterActivity activity;
	final MyButton button;
	final boolean isLeftButton;

	FilterOnClickListener(BdGGEventFilterActivity bdGgEventFilterActivity, MyButton eventButton, boolean isLeft){
		this.activity = bdGgEventFilterActivity;
		this.button = eventButton;
		this.isLeftButton = isLeft;
	}

	@Override
	public void onClick(View v) {

		// Reset before the button changes state; in the right-hand branch updateSelectionFlag
		// recomputes it from the buttons afterwards.
		activity.hasSelection = false;
		button.onAction();

		if (isLeftButton) {
			activity.onEventButtonClicked(button);
		} else {
			activity.updateSelectionFlag();
		}
		MobclickAgent.onEvent(activity, "saishixuanze_xuanzemougesaishi");
	}

}
