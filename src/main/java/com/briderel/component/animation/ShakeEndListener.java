package com.briderel.component.animation;

import android.view.animation.Animation;

/**
 * When the shaker has stopped shaking the balls fly out of it.
 */
class ShakeEndListener implements Animation.AnimationListener {

    final BallAnimationController owner;

    ShakeEndListener(BallAnimationController owner) {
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
        owner.animateIn();
    }
}
