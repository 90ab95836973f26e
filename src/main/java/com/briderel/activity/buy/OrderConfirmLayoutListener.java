/*
 * Links the order-confirm animation to payment. When the animation repeat starts, the confirm
 * button shows "支付成功" and its animation stops. When the repeat ends, the activity's confirmBet
 * runs.
 */
package com.briderel.activity.buy;

import com.briderel.recharge.component.bet.OrderConfirmLayout;

class OrderConfirmLayoutListener implements OrderConfirmLayout.AnimationRepeatListener {
    final OrderConfirmActivity activity;

    OrderConfirmLayoutListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRepeatStart() {
        activity.confirmBetBtn.setConfirmTextInfo("支付成功");
        activity.confirmBetBtn.stopConfirmAnimation();
    }

    @Override
    public void onRepeatEnd() {
        activity.confirmBet();
    }
}
