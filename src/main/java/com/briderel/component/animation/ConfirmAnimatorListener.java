/*
 * Forwards the end of the tick animation to the button's AnimationStopListener and ignores start,
 * cancel and repeat. A cancelled ValueAnimator also reaches onAnimationEnd, so the stop callback
 * fires then too.
 */
package com.briderel.component.animation;

import android.animation.Animator;

class ConfirmAnimatorListener implements Animator.AnimatorListener{
		final ConfirmAnimationButton button;

        ConfirmAnimatorListener(ConfirmAnimationButton button) {
			this.button = button;
		}

		@Override
		public void onAnimationStart(Animator animation) {


		}

		@Override
		public void onAnimationEnd(Animator animation) {
			button.animationStopListener.onAnimationStop();

		}

		@Override
		public void onAnimationCancel(Animator animation) {

		}

		@Override
		public void onAnimationRepeat(Animator animation) {

		}
	}
