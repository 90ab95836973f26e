package com.briderel.activity.home;

import android.view.animation.Animation;

/**
 * Once the splash image has faded in, enables taps and starts the skip button countdown to the
 * main screen.
 */
class SplashAnimationListener implements Animation.AnimationListener {

    final StartActivity activity;

    SplashAnimationListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Same order as the early-stop path in SplashImageLoader.
        activity.setClickListeners();
        activity.showJumpLayout();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
