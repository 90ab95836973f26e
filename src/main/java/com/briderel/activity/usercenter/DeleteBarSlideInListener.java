package com.briderel.activity.usercenter;

import android.view.animation.Animation;

/**
 * Listens to the delete bar sliding in: once it is up, long press is switched off until
 * exitEditMode sets it again.
 */
class DeleteBarSlideInListener implements Animation.AnimationListener {
    final MoneyDetailActivity activity;

    DeleteBarSlideInListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.cashQueryListView.setOnItemLongClickListener(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
