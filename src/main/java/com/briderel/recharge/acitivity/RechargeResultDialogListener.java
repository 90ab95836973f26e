/*
 * Handles OK and cancel on the recharge screen's shared popup. action, compared against the
 * activity's key fields and two fixed strings, picks the branch. It can open the quota page, close
 * the screen, return an order status, stop or restart the check countdown, or clear transactionId.
 */
package com.briderel.recharge.acitivity;

import android.content.Intent;
import android.os.Handler;

import com.briderel.component.ConfirmPopup;
import com.briderel.constants.AppConfig;
import com.briderel.util.StatisticsHelper;

class RechargeResultDialogListener implements ConfirmPopup.ConfirmCallback {
    final RechargeActivity activity;
    final String action;
    RechargeResultDialogListener(RechargeActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public void OnOkClick() {
        try {
            if (activity.h5TurnKey.equals(action)) {
                String channel = activity.shellRW.getString("addInfo", "channel", "");
                // The channel comes from stored addInfo and defaults to "". For example, channel
                // "abc" gives quotaDataUrl?channel=abc&version= followed by the app version.
                String linkUrl = AppConfig.quotaDataUrl + "?channel=" + channel + "&version=" + AppConfig.appVersion;
                Intent intent = new Intent();
                // The target activity is named by class string, not by class reference.
                intent.setClassName(activity, "com.briderel.activity.information.ActionDetailActivity");
                intent.putExtra("linkUrl", linkUrl);
                activity.startActivity(intent);
            } else if (activity.rechargeStateKey.equals(action)) {
                activity.finish();
                StatisticsHelper.trackEventIfValid(activity.mContext, "zhcz_czcg_ckye");
            } else if ("order_success".equals(action)) {
                // Order results finish the screen through finishWithStatus, with "4" for success
                // and "3" for failure.
                activity.finishWithStatus("4");
            } else if ("order_failure".equals(action)) {
                activity.finishWithStatus("3");
            } else if (activity.checkCountdownKey.equals(action)) {
                // countdownTask may be null, so stopping it through setRunning(false) is guarded.
                if (activity.countdownTask != null) {
                    activity.countdownTask.setRunning(false);
                }
                StatisticsHelper.trackEventIfValid(activity.mContext, "zhcz_zzcz_gb");
            } else if (activity.dialPlateKey.equals(action)) {
                activity.commonPopWindow.dismiss();
                // new Handler() binds to the calling thread's looper. The 300 ms delay lets the
                // dismiss complete before RechargeDelayRunnable reopens the countdown popup.
                new Handler().postDelayed(new RechargeDelayRunnable(this), 300);
                StatisticsHelper.trackEventIfValid(activity.mContext, "zhcz_czsb_zccs");
            }
            // This runs for every action, so the popup closes whichever branch was taken.
            activity.commonPopWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void OnCancleClick() {
        try {
            if (activity.dialPlateKey.equals(action)) {
                // Cancelling on the dial plate popup clears transactionId.
                activity.transactionId = "";
            } else if (activity.rechargeStateKey.equals(action)) {
                StatisticsHelper.trackEventIfValid(activity.mContext, "zhcz_czcg_jxcz");
            }
            // Cancel always dismisses the popup, after the branch above.
            activity.commonPopWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void OnDismiss() {}
}
