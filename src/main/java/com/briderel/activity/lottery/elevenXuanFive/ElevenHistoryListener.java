/*
 * When the top layout reports it is ready for pass values, this pulls them from the activity's
 * getHistoryPassValues and hands them straight back to that top layout.
 */
package com.briderel.activity.lottery.elevenXuanFive;

import com.briderel.component.CommonLotteryTopLayout;

class ElevenHistoryListener implements CommonLotteryTopLayout.PassValuesListener {

    final ElevenSelectFive activity;

    ElevenHistoryListener(ElevenSelectFive activity) {
        this.activity = activity;
    }

    @Override
    public void onPassValuesReady() {
        activity.topLayout.setHistoryPassValuesBean(activity.getHistoryPassValues());
    }
}
