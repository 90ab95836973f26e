/*
 * Confirm-popup callback for GoldOrderForCashActivity. The isGoMoreRedPackage flag, fixed at
 * construction, decides whether OK opens ActionDetailActivity or dismisses the shared
 * commonPopWindow. Cancel dismisses the popup whichever way the flag is set.
 */
package com.briderel.activity.gold;

import android.content.Intent;

import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.AppConfig;

/**
 * 弹窗回调，需要时点击确认跳转到活动页面，否则关闭弹窗
 */
class GoldOrderDialogListener implements ConfirmPopup.ConfirmCallback {

    final GoldOrderForCashActivity activity;
    final boolean isGoMoreRedPackage;

    GoldOrderDialogListener(GoldOrderForCashActivity activity, boolean isGoMoreRedPackage) {
        this.activity = activity;
        this.isGoMoreRedPackage = isGoMoreRedPackage;
    }

    @Override
    public void OnOkClick() {
        if(isGoMoreRedPackage) {
            Intent intent = new Intent();
            intent.setClass(activity, ActionDetailActivity.class);
            // The link appends the channel read from shellRW (empty when absent) and
            // AppConfig.appVersion as query parameters. This branch starts the page without
            // dismissing commonPopWindow.
            intent.putExtra("linkUrl", AppConfig.quotaDataUrl + "?channel=" + activity.shellRW.readString("addInfo", "channel", "") + "&version=" + AppConfig.appVersion);
            activity.startActivity(intent);
        }else{
            activity.commonPopWindow.dismiss();
        }
    }

    @Override
    public void OnCancleClick() {
        activity.commonPopWindow.dismiss();
    }

    @Override
    public void OnDismiss() {

    }
}
