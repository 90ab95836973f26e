/*
 * Confirm-popup callback whose three handlers have empty bodies, so OK, cancel and dismiss take no
 * action on JoinDetailActivity.
 */
package com.briderel.activity.lottery.join;

import com.briderel.component.ConfirmPopup;

class JoinDetailEmptyCallback implements ConfirmPopup.ConfirmCallback {
    final JoinDetailActivity activity;

    JoinDetailEmptyCallback(JoinDetailActivity joindetailactivity) {
        super();
        this.activity = joindetailactivity;
    }

    public void OnOkClick() {
    }

    public void OnCancleClick() {
    }

    public void OnDismiss() {
    }
}
