/*
 * Routes HappyTenMin's bottom bar: clear deselects every ball row and recounts the bet, and bet
 * confirms the selection.
 */
package com.briderel.activity.lottery.kl10f;

import com.briderel.component.BetBottomLayout;

class HappyTenMinBetBottomListener implements BetBottomLayout.BetBottomLayoutListener {
    final HappyTenMin activity;

    HappyTenMinBetBottomListener(HappyTenMin activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        // An exception in any row stops the loop and skips both the isReady flag and the recount.
        // The exception is only printed.
        try {
            for (int i = 0; i < activity.ballRows.length; i++) {
                activity.ballRows[i].controller.deselectAll();
            }
            activity.isReady = true;
            activity.updateBetSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBetClick() {
        activity.onConfirmClick();
    }
}
