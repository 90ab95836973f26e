/*
 * Runnable that, when run, dismisses the loading dialog held in the activity's progressDialog
 * field through CommonUtil, leaving the field itself set.
 */
package com.briderel.activity.lottery.worldcup.order;

import com.briderel.util.CommonUtil;

class ClearPendingRunnable implements Runnable {

    final WorldCupOrdersActivity activity;

    ClearPendingRunnable(WorldCupOrdersActivity worldcuporderactivity) {
        activity = worldcuporderactivity;
    }

    @Override
    public void run() {
        CommonUtil.dismissLoading(activity.progressDialog);
    }
}
