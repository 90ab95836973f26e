/*
 * On the UI thread, handles the delayed target. If it is lookMoreLine, the line is shown when the
 * scroller's Y is below -5 and gets the second pullLineBg background otherwise; any other target
 * is hidden.
 */
package com.briderel.component;

import android.view.View;

class PullLineUpdater implements Runnable{
	
	final PullDelayTask owner;
	
	PullLineUpdater(PullDelayTask task){
		this.owner = task;
	}

	@Override
	public void run() {
		if (owner.target == owner.pullView.lookMoreLine) {
			if (owner.pullView.mScroller.getCurrY() < -5) {
				owner.target.setVisibility(View.VISIBLE);
			} else {
				owner.pullView.lookMoreLine.setBackgroundResource(owner.pullView.pullLineBg[1]);
			}
		} else {
			owner.target.setVisibility(View.GONE);
		}
	}
	
}
