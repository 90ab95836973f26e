/*
 * At the end of the show animation, the header tip is set fully opaque, including after a cancel.
 * Its visibility is left unchanged.
 */
package com.briderel.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class OrderQueryShowAnimatorListener extends AnimatorListenerAdapter {

    final OrderQueryActivity activity;

    OrderQueryShowAnimatorListener(OrderQueryActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.headerTip.setAlpha(1.0f);
    }
}
