/*
 * Resets the picker RecyclerView's vertical translation to zero when its animation ends, so a
 * slide leaves no offset behind for the next time it is shown.
 */
package com.briderel.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RecyclerSlideListener extends AnimatorListenerAdapter {
    final TabPickView view;

    RecyclerSlideListener(TabPickView view) {

        this.view = view;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.mRecyclerView.setTranslationY(0.0f);
    }
}
