/*
 * Sets the TabPickView to GONE once its animation ends, so the view stays visible and laid out for
 * the whole animation and only drops out afterwards.
 */
package com.briderel.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {
    final TabPickView view;

    HideAnimatorListener(TabPickView view) {

        this.view = view;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
    }
}
