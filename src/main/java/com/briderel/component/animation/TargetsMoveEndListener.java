/*
 * Runs when the pulse animation ends and flies every card layout to a target view.
 */
package com.briderel.component.animation;

import android.view.animation.Animation;

import com.briderel.activity.buy.high.ZixuanAndJiXuan;

class TargetsMoveEndListener implements Animation.AnimationListener {

	final PokerDealView ctrl;

	TargetsMoveEndListener(PokerDealView ctrl) {
		this.ctrl = ctrl;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		try {
			for (int i = 0; i < ctrl.cardValues.length; i++) {
				// The five categories DZ, BZ, TH, SZ and THS send every card to the first target
				// view. Other categories send card i to target i, so targetViews needs at least as
				// many entries as cardValues.
				if (((ZixuanAndJiXuan) ctrl.context).playCategory.equals("HAPPY_POKER_DZ") || ((ZixuanAndJiXuan) ctrl.context).playCategory.equals("HAPPY_POKER_BZ")
						|| ((ZixuanAndJiXuan) ctrl.context).playCategory.equals("HAPPY_POKER_TH") || ((ZixuanAndJiXuan) ctrl.context).playCategory.equals("HAPPY_POKER_SZ")
						|| ((ZixuanAndJiXuan) ctrl.context).playCategory.equals("HAPPY_POKER_THS")) {
					ctrl.flyToTarget(ctrl.cardLayouts.get(i), ctrl.targetViews.get(0));
				} else {
					ctrl.flyToTarget(ctrl.cardLayouts.get(i), ctrl.targetViews.get(i));
				}
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

}
