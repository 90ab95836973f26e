package com.briderel.activity.home;

import android.view.animation.Animation;

/**
 * Closes the splash and opens the main screen once the splash animation ends.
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
        // Hide first, then open, matching the early-stop path in SplashImageLoader.
        activity.hideSplash();
        activity.openMain();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
