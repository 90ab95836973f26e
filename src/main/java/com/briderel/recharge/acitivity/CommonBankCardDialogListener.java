/*
 * Confirm popup callback on the card list screen. OK opens the activity's pay password setup,
 * while cancel and dismiss take no action here.
 */
package com.briderel.recharge.acitivity;

import com.briderel.component.ConfirmPopup;

class CommonBankCardDialogListener implements ConfirmPopup.ConfirmCallback {
    final CommonBankCardListActivity activity;
    CommonBankCardDialogListener(CommonBankCardListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void OnOkClick() {
        activity.openPayPasswordSetup();
    }
    @Override
    public void OnCancleClick() {}
    @Override
    public void OnDismiss() {}
}
