/*
 * Runs when the down arrow's opening turn ends: it pins the arrow at 45 degrees and enables it
 * again for later taps.
 */
package com.briderel.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ArrowOpenAnimatorListener extends AnimatorListenerAdapter {
    final ArrowOpenCallback owner;
    ArrowOpenAnimatorListener(ArrowOpenCallback owner) { this.owner = owner; }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.activity.ivArrowDown.setRotation(45);
        owner.activity.ivArrowDown.setEnabled(true);
    }
}
