/*
 * Confirm callback for deleting the selected orders. enabledFlag guards the delete, so a second OK
 * while one is running only shows a "please wait" toast.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.ConfirmPopup;

import app.toast.ToastUtil;

class MoneyDetailDeleteDialogListener implements ConfirmPopup.ConfirmCallback {

    final MoneyDetailActivity activity;

    MoneyDetailDeleteDialogListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    public void OnOkClick() {
        if (activity.enabledFlag) {
            // The flag is cleared before the call so repeat clicks are refused. The record handler
            // sets it back on success or failure.
            activity.enabledFlag = false;
            activity.deleteSelectedOrders();
        } else {
            ToastUtil.showToast(activity, "订单删除中，请稍后...");
        }
    }

    public void OnCancleClick() {
        activity.commonPopWindow.dismiss();
    }

    public void OnDismiss() {

    }
}
