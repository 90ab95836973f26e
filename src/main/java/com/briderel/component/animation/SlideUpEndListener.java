/*
 * Runs after slideUp's translation: it moves the layout to where the animation left it, then
 * starts the shrink half of the flip.
 */
package com.briderel.component.animation;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

class SlideUpEndListener implements Animation.AnimationListener {

	final PokerDealView ctrl;
	final RelativeLayout container;

	SlideUpEndListener(PokerDealView ctrl, RelativeLayout container) {
		this.ctrl = ctrl;
		this.container = container;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		int left = container.getLeft();
		int top = container.getTop() - ctrl.slideDistance;
		int width = container.getWidth();
		int height = container.getHeight();
		// clearAnimation drops the fill-after offset, so the layout call below must shift the real
		// position by slideDistance or the view would jump back.
		container.clearAnimation();
		container.layout(left, top, left + width, top + height);

		// 缩减扑克牌
		ctrl.shrinkCard(container);
	}

}
