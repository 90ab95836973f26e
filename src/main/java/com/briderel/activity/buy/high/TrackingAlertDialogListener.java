/*
 * Warning-popup callback for IntelligentTrackingNumber with two paths chosen by needsConfirm.
 * Without it, OK and dismiss only show readjustmentPlanLayout when the current tab is 2. With it,
 * OK sends a logged-out user to login with request code 1001, or starts the countdown once the
 * amount limits pass. Dismiss may then ask for a pay-password binding.
 */
package com.briderel.activity.buy.high;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.component.ConfirmPopup;

/**
 * 警告提示对话框回调
 *
 */
class TrackingAlertDialogListener implements ConfirmPopup.ConfirmCallback {
    final IntelligentTrackingNumber owner;
    final boolean needsConfirm;

    TrackingAlertDialogListener(IntelligentTrackingNumber activity, boolean needsConfirm) {
        this.owner = activity;
        this.needsConfirm = needsConfirm;
    }

    @Override
    public void OnOkClick() {
        owner.isValid = true;
        if (!needsConfirm) {
            if (owner.currentTab == 2) {
                owner.trackListViews[owner.currentTab].setVisibility(View.GONE);
                owner.readjustmentPlanLayout.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (!owner.userUtils.isLogin()) {
            Intent intent = new Intent(owner.context, NewUserLoginByPhoneCodeActivity.class);
            owner.startActivityForResult(intent, 1001);
        } else if (owner.validateAmountLimits() && owner.canSubmit) {
            // canSubmit is cleared before the countdown starts, so a second OK skips this branch
            // until something sets it again.
            owner.canSubmit = false;
            owner.setCountdownText(owner.userNo);
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
        owner.hasWarning = false;
        owner.isValid = true;

        if (!needsConfirm) {
            if (owner.currentTab == 2) {
                owner.trackListViews[owner.currentTab].setVisibility(View.GONE);
                owner.readjustmentPlanLayout.setVisibility(View.VISIBLE);
                owner.updateTabState(2);
            }
            return;
        }

        // isFlagF acts once: it is cleared before the binding prompt, so later dismissals do not
        // show the prompt again.
        if (owner.isFlagF) {
            owner.isFlagF = false;
            owner.showCallbackDialog("提示", "为保证您账户的安全性，请先绑定支付密码。", "bindpsw", "确认", true);
        }
    }
}
