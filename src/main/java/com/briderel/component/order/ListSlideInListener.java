package com.briderel.component.order;

import android.view.animation.Animation;

/**
 * When the list has slid in, the view is redrawn, as the overshoot can leave it partly drawn.
 */
class ListSlideInListener implements Animation.AnimationListener {

    final OrderDetailMiddleCustomView view;

    ListSlideInListener(OrderDetailMiddleCustomView view) {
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
        view.invalidate();
    }
}
