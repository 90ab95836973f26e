package com.briderel.component.animation;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Once the face is fully shown the card pauses, then flies to its target.
 */
class CardGrowEndListener implements Animation.AnimationListener {

    final PokerDealView ctrl;
    final RelativeLayout container;

    CardGrowEndListener(PokerDealView ctrl, RelativeLayout container) {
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
        ctrl.pulseCard(container);
    }
}
