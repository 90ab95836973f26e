/*
 * Handles the click that ends the guide: outside help mode it logs an analytics event and opens
 * MainActivity, and in every case it finishes the guide activity.
 */
package com.briderel.activity.home;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class GuideFinishListener implements View.OnClickListener {

	final GuideActivity.GuidePageView pageView;
	final GuideActivity activity;

	GuideFinishListener(GuideActivity.GuidePageView pageView, GuideActivity activity) {
		this.pageView = pageView;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.isHelp) {
			MobclickAgent.onEvent(activity, "");
			Intent intent = new Intent(activity,
					MainActivity.class);
			activity.startActivity(intent);
		}
		activity.finish();

	}
}
