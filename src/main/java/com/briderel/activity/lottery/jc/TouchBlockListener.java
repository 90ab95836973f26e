/*
 * Touch listener that consumes every touch by returning true, so the view it is set on never gets
 * touches for its own handling.
 */
package com.briderel.activity.lottery.jc;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {

	final BdGGEventFilterActivity activity;

	TouchBlockListener(BdGGEventFilterActivity bdGgEventFilterActivity){
		this.activity = bdGgEventFilterActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {

		return true;
	}
}
