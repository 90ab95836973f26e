/*
 * Time-stop callback for a ZixuanAndJiXuan in which both buttons just dismiss the owner's
 * expiredDialog and change nothing else.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.TimeStopDialog;

/**
 * 关闭弹窗的回调
 *
 */
class DismissDialogListener implements TimeStopDialog.TimeStopCallback {
    final ZixuanAndJiXuan owner;

    DismissDialogListener(ZixuanAndJiXuan context) {
        this.owner = context;
    }

    @Override
    public void onOk() {
        owner.expiredDialog.dismiss();
    }

    @Override
    public void onCancel() {
        owner.expiredDialog.dismiss();
    }
}
