package com.briderel.activity.lottery.ssc;

import com.briderel.component.CommonLotteryTopLayout;

/**
 * 顶部布局监听器
 */
class SscTopLayoutListener implements CommonLotteryTopLayout.TopViewClickListener {

    private final Ssc ssc;

    SscTopLayoutListener(Ssc outerInstance) {
        this.ssc = outerInstance;
    }

    @Override
    public void onBackClicked() {
        ssc.onExitRequest();
    }

    @Override
    public void onPtItemSelected(int position, String text) {
        // The index must be in range for playTypes; the view is rebuilt before the bet info is
        // reset.
        ssc.playIndex = position;
        ssc.playName = ssc.playTypes[ssc.playIndex];
        ssc.resetPages();
        ssc.updateBetSummary();
    }

    @Override
    public void onDtItemSelected(int position, String text) {
    }
}
