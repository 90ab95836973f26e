/*
 * Waits 500 ms on the thread running it, then posts a PullLineUpdater to the UI thread when the
 * pull view's context is an Activity.
 */
package com.briderel.component;

import android.app.Activity;
import android.view.View;

class PullDelayTask implements Runnable {
	
	final CustomPullView pullView;
	final View target;
	
	PullDelayTask(CustomPullView pullView, View view){
		this.pullView = pullView;
		this.target = view;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(500);
			if (pullView.mContext instanceof Activity) {
				((Activity) pullView.mContext)
						.runOnUiThread(new PullLineUpdater(this));
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
