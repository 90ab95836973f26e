/*
 * Runs when the down arrow's closing turn ends: it pins the arrow at rotation 0 and enables it
 * again, so it takes taps once more.
 */
package com.briderel.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ArrowCloseAnimatorListener extends AnimatorListenerAdapter {
    final ArrowCloseCallback owner;
    ArrowCloseAnimatorListener(ArrowCloseCallback owner) { this.owner = owner; }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.activity.ivArrowDown.setRotation(0);
        owner.activity.ivArrowDown.setEnabled(true);
    }
}
