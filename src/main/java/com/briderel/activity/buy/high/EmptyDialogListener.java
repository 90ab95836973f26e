/*
 * Confirm-popup callback whose OK, cancel and dismiss handlers all do nothing, for popups needing
 * no follow-up.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.ConfirmPopup;

class EmptyDialogListener implements ConfirmPopup.ConfirmCallback {

    final IntelligentTrackingNumber owner;

    EmptyDialogListener(IntelligentTrackingNumber owner) {
        this.owner = owner;
    }

    @Override
    public void OnOkClick() {
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {

    }
}
