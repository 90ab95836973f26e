/*
 * Updates the tick's dash effect on every animator frame so the path appears bit by bit. It also
 * sets startDrawOk so onDraw starts drawing.
 */
package com.briderel.component.animation;

import android.animation.ValueAnimator;
import android.graphics.DashPathEffect;

class ConfirmAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener{
		final ConfirmAnimationButton button;
		ConfirmAnimatorUpdateListener(ConfirmAnimationButton button) {
			this.button = button;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			button.startDrawOk=true;
			float value=(Float)animation.getAnimatedValue();
			// Dash and gap both equal the path length, and the phase is value times length; with
			// length 80 and value 0.5 the phase is 40 and about half the tick shows.
			button.effect=new DashPathEffect(new float[]{button.pathMeasure.getLength(), button.pathMeasure.getLength()},value*button.pathMeasure.getLength());
			button.okPaint.setPathEffect(button.effect);
			button.invalidate();
		}
}
