package com.briderel.component.animation;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * When the back of the card has shrunk to an edge, the face is shown growing back.
 */
class CardShrinkEndListener implements Animation.AnimationListener {

    final PokerDealView ctrl;
    final RelativeLayout container;

    CardShrinkEndListener(PokerDealView ctrl, RelativeLayout container) {
        this.ctrl = ctrl;
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ctrl.flipCard(container);
    }
}
