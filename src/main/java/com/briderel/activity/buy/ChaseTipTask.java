/*
 * Shows the given chase tip in a confirm dialog over the activity's parentLayout, using its
 * commonPopWindow; OrderConfirmActivity posts it 500 ms after startChaseTip runs.
 */
package com.briderel.activity.buy;

import com.briderel.util.CommonUtil;

class ChaseTipTask implements Runnable {
    final OrderConfirmActivity activity;
    final String message;
    ChaseTipTask(OrderConfirmActivity activity, String message) {
        this.activity = activity;
        this.message= message;
    }

    @Override
    public void run() {
        CommonUtil.showConfirmDialog(activity.parentLayout, activity.commonPopWindow, "温馨提示", message, "我已了解", false, true);
    }
}
