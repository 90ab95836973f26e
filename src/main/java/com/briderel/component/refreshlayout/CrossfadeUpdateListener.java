/*
 * Cross-fades two views on each animator frame. It sets one view's alpha to the animated value and
 * the other's to its complement, then invalidates the layout so it redraws.
 */
package com.briderel.component.refreshlayout;

import android.animation.ValueAnimator;
import android.view.View;

class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final View hideView;
    final View showView;
    final SmoothRefreshLayout layout;

    CrossfadeUpdateListener(final SmoothRefreshLayout layout, final View showView, final View hideView) {
        this.layout = layout;
        this.showView = showView;
        this.hideView = hideView;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // The cast requires a Float-valued animator; a value of 0.25 gives showView alpha 0.25 and
        // hideView alpha 0.75.
        final float percent = (Float) animation.getAnimatedValue();
        showView.setAlpha(percent);
        hideView.setAlpha(1f - percent);
        layout.invalidate();
    }
}
