/*
 * Runs when the owner's settle animation ends. It hides the shake image, then for each number view
 * it sets that view's frame animation as the background, starts it, and slides the view by random
 * offsets through the owner's slideView.
 */
package com.briderel.component.animation;

import android.view.View;
import android.view.animation.Animation;

class CardSettleEndListener implements Animation.AnimationListener {

	final BallAnimationController owner;

	CardSettleEndListener(BallAnimationController ownerRef) {
		owner = ownerRef;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.shakeImage.setVisibility(View.GONE);

		// 开奖
		owner.numberView1.setBackgroundDrawable(owner.frameAnimation1);
		owner.frameAnimation1.start();
		// Math.random() * (200 - 100) truncates to 0..99 and Math.random() * (400 - 200) to
		// 0..199. Views 2 and 3 receive some of these offsets negated, and view 3 moves only when
		// isTwoDiff() is false.
		owner.slideView(0, (int) (Math.random() * (200 - 100)), 0,
				(int) (Math.random() * (400 - 200)), owner.numberView1);

		owner.numberView2.setBackgroundDrawable(owner.frameAnimation2);
		owner.frameAnimation2.start();
		owner.slideView(0, (int) (-(Math.random() * (400 - 200))), 0,
				(int) (Math.random() * (200 - 100)), owner.numberView2);

		if (!owner.isTwoDiff()) {
			owner.numberView3.setBackgroundDrawable(owner.frameAnimation3);
			owner.frameAnimation3.start();
			owner.slideView(0, (int) (Math.random() * (200 - 100)), 0,
					(int) (-(Math.random() * (200 - 100))), owner.numberView3);
		}
	}
}
