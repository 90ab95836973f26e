package com.briderel.component.gunqiu;

import android.view.animation.Animation;

/**
 * When the order card has unfolded, the finished animation is let go so the card lays out normally.
 */
class OrderCardShowListener implements Animation.AnimationListener {

    final InstantQuessBetDialog owner;

    OrderCardShowListener(InstantQuessBetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.roateLayout.clearAnimation();
    }
}
