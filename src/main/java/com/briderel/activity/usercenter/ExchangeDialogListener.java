/*
 * Confirm callback for the exchange popup. openDetail, fixed at construction, decides whether OK
 * opens a detail page or only closes the popup.
 */
package com.briderel.activity.usercenter;

import android.content.Intent;

import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.AppConfig;

class ExchangeDialogListener implements ConfirmPopup.ConfirmCallback {
    final ExchangeActivity activity;
    final boolean openDetail;

    ExchangeDialogListener(ExchangeActivity activity, boolean openDetail) {
        this.activity = activity;
        this.openDetail = openDetail;
    }

    @Override
    public void OnOkClick() {
        if (this.openDetail) {
            Intent intent = new Intent();
            intent.setClass(activity, ActionDetailActivity.class);
            // The link is the quota data URL plus two query parameters: a channel read from the
            // shellRW store (empty when absent) and the app version.
            intent.putExtra("linkUrl", AppConfig.quotaDataUrl + "?channel=" + activity.shellRW.getString(
                    "addInfo", "channel", "")
                    + "&version=" + AppConfig.appVersion);
            // The popup is not dismissed on this path.
            activity.startActivity(intent);
        } else {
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
