/*
 * At the end of the hide animation, the header tip is set fully transparent and GONE, so it takes
 * no layout space afterwards. Animator also calls onAnimationEnd after a cancel, so this holds for
 * a cancelled hide too.
 */
package com.briderel.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class OrderQueryHideAnimatorListener extends AnimatorListenerAdapter {

    final OrderQueryActivity activity;

    OrderQueryHideAnimatorListener(OrderQueryActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.headerTip.setAlpha(0.0f);
        activity.headerTip.setVisibility(View.GONE);
    }

}
