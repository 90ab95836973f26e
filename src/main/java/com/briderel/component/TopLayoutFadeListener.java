/*
 * Restores the top layout's alpha to fully opaque when its animation ends, so a fade does not
 * leave the layout faded for the next time.
 */
package com.briderel.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TopLayoutFadeListener extends AnimatorListenerAdapter {
    final TabPickView view;

    TopLayoutFadeListener(TabPickView view) {

        this.view = view;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.mTopLayout.setAlpha(1.0f);
    }
}
