/*
 * Relays each animator repeat to the given OrderConfirmLayout's animationRepeatListener as
 * onRepeatStart; while that listener is null, repeats are ignored.
 */
package com.briderel.recharge.component.bet;

import animation.ConfirmAnimator;

class OrderConfirmAnimationRepeatListener implements ConfirmAnimator.AnimationRepeatListener{
    final OrderConfirmLayout layout;
    OrderConfirmAnimationRepeatListener(OrderConfirmLayout orderConfirmLayout){
        layout = orderConfirmLayout;
    }
    @Override
    public void onRepeat() {
        if (layout.animationRepeatListener != null){
            layout.animationRepeatListener.onRepeatStart();
        }
    }
}
