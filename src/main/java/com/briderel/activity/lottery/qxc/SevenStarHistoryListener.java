/*
 * When the top bar signals it is ready, fetches the history values from the activity and gives
 * them back to the top bar.
 */
package com.briderel.activity.lottery.qxc;

import com.briderel.component.CommonLotteryTopLayout;

class SevenStarHistoryListener implements CommonLotteryTopLayout.PassValuesListener {
    final SevenStar star;

    SevenStarHistoryListener(SevenStar star) {
        this.star = star;
    }

    @Override
    public void onPassValuesReady() {
        star.topLayout.setHistoryPassValuesBean(star.getHistoryPassValues());
    }
}
