package com.briderel.activity.lottery.klpk;

import com.briderel.component.BetBottomLayout;

/**
 * Handles the clear and bet buttons of the bottom bar for HappyPoker.
 */
class HappyPokerBetBottomListener implements BetBottomLayout.BetBottomLayoutListener {
    final HappyPoker activity;

    HappyPokerBetBottomListener(HappyPoker activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        activity.clearBallSelection();
        // The flag is set before updateBetSummary so the recount starts from a cleared selection.
        activity.isReady = true;
        activity.updateBetSummary();
    }

    @Override
    public void onBetClick() {
        activity.onConfirmClick();
    }
}
