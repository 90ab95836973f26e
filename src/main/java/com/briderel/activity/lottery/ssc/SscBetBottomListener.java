/*
 * Bottom bar actions for Ssc. Clear resets the ball picks and then refreshes the bet summary, and
 * bet submits.
 */
package com.briderel.activity.lottery.ssc;

import com.briderel.component.BetBottomLayout;

/**
 * 底部按钮监听器
 */
class SscBetBottomListener implements BetBottomLayout.BetBottomLayoutListener {

    private final Ssc ssc;

    SscBetBottomListener(Ssc outerInstance) {
        this.ssc = outerInstance;
    }

    @Override
    public void onClearClick() {
        ssc.clearBallSelection();
        // Called after clearing, so the summary is worked out with no picks.
        ssc.updateBetSummary();
    }

    @Override
    public void onBetClick() {
        ssc.submitBet();
    }
}
