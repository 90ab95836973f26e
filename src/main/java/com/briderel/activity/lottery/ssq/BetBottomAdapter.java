/*
 * Bridges the bottom bet bar to Ssq: clearing deselects every ball row and refreshes the summary,
 * and the bet button hands off to Ssq's confirm step.
 */
package com.briderel.activity.lottery.ssq;

import com.briderel.component.BetBottomLayout;

class BetBottomAdapter implements BetBottomLayout.BetBottomLayoutListener {

    final Ssq ssq;

    BetBottomAdapter(Ssq ssq) {
        this.ssq = ssq;
    }

    @Override
    public void onClearClick() {
        try {
            for (int i = 0; i < ssq.ballRows.length; i++) {
            	ssq.ballRows[i].controller.deselectAll();
            }
            // Recompute after deselecting so the bar shows the emptied count; an exception in any
            // row skips this update.
            ssq.updateBetSummary();
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onBetClick() {
        ssq.onConfirmClick();
    }

}
