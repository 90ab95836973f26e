/*
 * Runnable that shows the "deleting, please wait" toast only if a delete is still in progress when
 * it runs.
 */
package com.briderel.activity.usercenter;

import app.toast.ToastUtil;

class MoneyDetailDeleteHint implements Runnable {
    final MoneyDetailActivity activity;

    MoneyDetailDeleteHint(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (!activity.enabledFlag) {
            ToastUtil.showToast(activity, "订单删除中，请稍后...");
        }
    }
}
