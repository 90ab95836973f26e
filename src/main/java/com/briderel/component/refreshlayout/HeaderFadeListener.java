/*
 * Manages visibility around a crossfade animation. On start, the shown view becomes visible at
 * alpha 0. On end, the hidden view is removed from layout and both alphas are restored to 1.
 */
package com.briderel.component.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HeaderFadeListener extends AnimatorListenerAdapter {

    final View hideView;
    final View showView;
    final SmoothRefreshLayout layout;

    HeaderFadeListener(final SmoothRefreshLayout layout, final View showView, final View hideView) {
        super();
        this.layout = layout;
        this.showView = showView;
        this.hideView = hideView;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        showView.setVisibility(View.VISIBLE);
        showView.setAlpha(0);
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        hideView.setVisibility(View.GONE);
        hideView.setAlpha(1);
        showView.setAlpha(1);
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        // On cancel the hidden view is removed and reset, but the shown view keeps whatever alpha
        // the animation had reached.
        hideView.setVisibility(View.GONE);
        hideView.setAlpha(1);
    }

}
