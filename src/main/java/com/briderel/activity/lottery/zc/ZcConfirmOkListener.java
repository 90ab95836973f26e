/*
 * Confirm-popup callback for the order screen: OK moves on to payment binding, while cancel and
 * dismiss do nothing.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.component.ConfirmPopup;

class ZcConfirmOkListener implements ConfirmPopup.ConfirmCallback {
    final ZcOrderActivity activity;

    ZcConfirmOkListener(ZcOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        activity.goToBindPay();
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
