/*
 * Forwards bottom-bar clicks to Dlt: clear deselects every ball row's controller and recomputes
 * the summary, and bet hands off to onConfirmClick.
 */
package com.briderel.activity.lottery.dlt;

import com.briderel.component.BetBottomLayout;

class BetBottomListener implements BetBottomLayout.BetBottomLayoutListener {

    final Dlt dlt;

    BetBottomListener(Dlt dlt) {
        this.dlt = dlt;
    }

    @Override
    public void onClearClick() {
        try {
            for (int i = 0; i < dlt.ballRows.length; i++) {
                dlt.ballRows[i].controller.deselectAll();
            }
            // Recomputed after clearing, so with no balls selected the shown count and amount fall
            // to zero.
            dlt.updateBetSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBetClick() {
        dlt.onConfirmClick();
    }

}
