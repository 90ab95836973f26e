/*
 * Once the top layout reports its pass values ready, gives it the HappyTenMin activity's history
 * values from getHistoryPassValues.
 */
package com.briderel.activity.lottery.kl10f;

import com.briderel.component.CommonLotteryTopLayout;

class HappyTenMinHistoryListener implements CommonLotteryTopLayout.PassValuesListener {
    final HappyTenMin activity;

    HappyTenMinHistoryListener(HappyTenMin activity) {
        this.activity = activity;
    }

    @Override
    public void onPassValuesReady() {
        activity.commonLotteryTopLayout.setHistoryPassValuesBean(activity.getHistoryPassValues());
    }
}
