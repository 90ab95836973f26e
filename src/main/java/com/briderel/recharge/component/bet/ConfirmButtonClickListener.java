/*
 * Forwards the end of a confirm-button animation to the animationRepeatListener held by the given
 * OrderConfirmLayout as onRepeatEnd, so that listener must be set before the animation stops.
 */
package com.briderel.recharge.component.bet;

import com.briderel.component.animation.ConfirmAnimationButton.AnimationStopListener;

class ConfirmButtonClickListener implements AnimationStopListener {
    final OrderConfirmLayout layout;
    ConfirmButtonClickListener(OrderConfirmLayout orderConfirmLayout){
        layout = orderConfirmLayout;
    }
    @Override
    public void onAnimationStop() {
        layout.animationRepeatListener.onRepeatEnd();
    }
}
