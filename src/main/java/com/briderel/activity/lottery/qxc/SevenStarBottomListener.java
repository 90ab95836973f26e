/*
 * Handles bottom-bar clicks: clear deselects every ball row, sets isReady and refreshes the
 * summary to zero bets, and bet hands off to onConfirmClick.
 */
package com.briderel.activity.lottery.qxc;

import com.briderel.component.BetBottomLayout;

class SevenStarBottomListener implements BetBottomLayout.BetBottomLayoutListener {
    final SevenStar star;

    SevenStarBottomListener(SevenStar star) {
        this.star = star;
    }

    @Override
    public void onClearClick() {
        int index = star.ballRows.length;
        for (int idx = 0; idx < index; idx++) {
            star.ballRows[idx].controller.deselectAll();
        }
        star.isReady = true;
        star.updateBetSummary();
    }

    @Override
    public void onBetClick() {
        star.onConfirmClick();
    }
}
