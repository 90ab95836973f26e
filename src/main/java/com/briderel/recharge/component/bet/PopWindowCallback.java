/*
 * Handles OrderConfirmView's popup buttons: OK dismisses the view's commonPopWindow, while cancel
 * and dismiss events are ignored.
 */
package com.briderel.recharge.component.bet;

import com.briderel.component.ConfirmPopup.ConfirmCallback;

class PopWindowCallback implements ConfirmCallback {
    final OrderConfirmView view;
    PopWindowCallback(OrderConfirmView orderConfirmView){
        view = orderConfirmView;
    }

    @Override
    public void OnOkClick() {
        view.commonPopWindow.dismiss();
    }

    @Override
    public void OnCancleClick() {

    }

    @Override
    public void OnDismiss() {

    }
}
