/*
 * Drives a circle progress bar from a value animator, copying each animated value into the bar and
 * asking for a redraw.
 */
package com.briderel.component.analysis;

import android.animation.ValueAnimator;

class CircleProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgressBar  bar;

    CircleProgressAnimatorListener(CircleProgressBar aBar) {
        bar = aBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator; an int animator would throw ClassCastException
        // here.
        bar.progress = (float) animation.getAnimatedValue();
        bar.postInvalidate();
    }
}
