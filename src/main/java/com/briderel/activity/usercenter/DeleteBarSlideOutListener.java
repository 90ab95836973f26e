package com.briderel.activity.usercenter;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listens to the delete bar sliding out and hides it when the animation ends.
 */
class DeleteBarSlideOutListener implements Animation.AnimationListener {
    final MoneyDetailActivity activity;

    DeleteBarSlideOutListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.deleteOrderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
