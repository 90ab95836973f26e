/*
 * Confirm-popup callback for JoinDetailActivity. OK hands control to goToBindPayPassword, while
 * cancel and dismiss have empty bodies and change nothing.
 */
package com.briderel.activity.lottery.join;

import com.briderel.component.ConfirmPopup;

class JoinDetailConfirmCallback implements ConfirmPopup.ConfirmCallback {
    final JoinDetailActivity activity;

    JoinDetailConfirmCallback(JoinDetailActivity joindetailactivity) {
        super();
        this.activity = joindetailactivity;
    }

    public void OnOkClick() {
        activity.goToBindPayPassword();
    }

    public void OnCancleClick() {
    }

    public void OnDismiss() {
    }
}
