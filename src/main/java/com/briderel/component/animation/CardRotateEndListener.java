package com.briderel.component.animation;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * After the card has turned round once it slides up out of the pack.
 */
class CardRotateEndListener implements Animation.AnimationListener {

    final PokerDealView ctrl;
    final RelativeLayout container;

    CardRotateEndListener(PokerDealView ctrl, RelativeLayout container) {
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
        ctrl.slideUp(container);
    }
}
