/*
 * Retry handler for the offline view in the current tab: it reloads match data with true, then
 * removes that view from the tab's refresh container, printing and swallowing any exception.
 */
package com.briderel.activity.lottery.jc;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

class RemoveViewCallback implements NoNetViewFactory.NoNetRetryListener {

	final JCBaseActivity activity;
	final View view;

	RemoveViewCallback(JCBaseActivity jcBaseActivity,View view){
		this.activity = jcBaseActivity;
		this.view = view;
	}

	@Override
	public void onRetry() {
		try {
			activity.loadAgainstData(true);
			activity.refreshViews[activity.currentTab].removeView(view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
