package com.briderel.component.gunqiu;

import android.view.animation.Animation;

/**
 * When the order card has unfolded, the finished animation is let go so the card lays out normally.
 */
class PopupClickListener implements Animation.AnimationListener {

    final InstantQuessBetDialog owner;

    PopupClickListener(InstantQuessBetDialog owner) {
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
