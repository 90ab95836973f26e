/*
 * Confirm-popup callback for JoinActivity. OK hands control to goBindPayPassword, while cancel and
 * dismiss do nothing and leave the activity unchanged.
 */
package com.briderel.activity.lottery.join;

import com.briderel.component.ConfirmPopup;

class JoinConfirmCallback implements ConfirmPopup.ConfirmCallback {
    final JoinActivity activity;

    JoinConfirmCallback(JoinActivity joinactivity) {
        super();
        this.activity = joinactivity;
    }

    public void OnOkClick() {
        activity.goBindPayPassword();
    }

    public void OnCancleClick() {
    }

    public void OnDismiss() {
    }
}
