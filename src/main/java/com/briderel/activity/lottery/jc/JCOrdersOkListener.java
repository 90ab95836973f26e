/*
 * Confirm-popup callback whose OK calls activity.openBindPayActivity(); cancel and dismiss take no
 * action.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.component.ConfirmPopup;

class JCOrdersOkListener implements ConfirmPopup.ConfirmCallback {

    final JCOrdersActivity activity;

    JCOrdersOkListener(JCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkClick() {
        activity.openBindPayActivity();
    }

    @Override
    public void OnCancleClick() {

    }

    @Override
    public void OnDismiss() {
    }
}
