/*
 * Runs when a card finishes flying and hides it for good.
 */
package com.briderel.component.animation;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.briderel.activity.buy.high.ZixuanAndJiXuan;

class ViewHideEndListener implements Animation.AnimationListener {

	final PokerDealView ctrl;
	final View view;

	ViewHideEndListener(PokerDealView ctrl, View view) {
		this.ctrl = ctrl;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
		view.setVisibility(View.GONE);

		// The static flag lets only the first card to land clear the picker, close the
		// request-code-1 activity opened in deal(), and reset hasLoaded on the host.
		if (ctrl.animating) {
			ctrl.animating = false;
			ctrl.listener.clearSelection();
			((Activity)ctrl.context).finishActivity(1);
			 ((ZixuanAndJiXuan)ctrl.context).hasLoaded = false;
		}
	}

}
