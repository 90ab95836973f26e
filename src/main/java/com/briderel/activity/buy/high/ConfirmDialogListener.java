/*
 * Confirm-popup callback for IntelligentTrackingNumber that acts only when built with needsConfirm
 * true. On OK, tab 2 hides its list, shows readjustmentPlanLayout and refreshes the tab. Any other
 * tab submits the bet instead.
 */
package com.briderel.activity.buy.high;

import android.view.View;

import com.briderel.component.ConfirmPopup;

/**
 * 确认弹窗的OK回调
 *
 */
class ConfirmDialogListener implements ConfirmPopup.ConfirmCallback {
    final IntelligentTrackingNumber owner;
    final boolean needsConfirm;

    ConfirmDialogListener(IntelligentTrackingNumber activity, boolean needsConfirm) {
        this.owner = activity;
        this.needsConfirm = needsConfirm;
    }

    @Override
    public void OnOkClick() {
        if (needsConfirm) {
            if (owner.currentTab == 2) {
                owner.trackListViews[2].setVisibility(View.GONE);
                owner.readjustmentPlanLayout.setVisibility(View.VISIBLE);
                owner.updateTabState(owner.currentTab);
            } else {
                owner.submitBet();
            }
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
        // Dismissal sets isValid back to true, whichever button closed the popup.
        owner.isValid = true;
    }
}
