package com.briderel.component.gunqiu;

import android.view.animation.Animation;
import android.view.View;

/**
 * When the bet card has folded to an edge, the order card takes its place and unfolds.
 */
class BetCardHideListener implements Animation.AnimationListener {

    final InstantQuessBetDialog owner;

    BetCardHideListener(InstantQuessBetDialog owner) {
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
        owner.betDialogLayout.setVisibility(View.GONE);
        owner.orderDetailLayout.setVisibility(View.VISIBLE);
        owner.animateShow();
    }
}
