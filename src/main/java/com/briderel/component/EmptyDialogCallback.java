/*
 * Confirm-popup callback whose OK, cancel and dismiss handlers all do nothing, so the popup
 * triggers no follow-up action.
 */
package com.briderel.component;

class EmptyDialogCallback implements ConfirmPopup.ConfirmCallback {
    final JcAnalysisProfitLossLayout layout;

    EmptyDialogCallback(JcAnalysisProfitLossLayout profitLossLayout) {
        this.layout = profitLossLayout;
    }

    public void OnOkClick() {
    }

    public void OnCancleClick() {
    }

    public void OnDismiss() {
    }
}
