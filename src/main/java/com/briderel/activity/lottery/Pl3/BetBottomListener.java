/*
 * Forwards bottom-bar clicks to PaiLie3. Clearing deselects every ball row, marks the host ready
 * and refreshes the bet summary. The bet button hands off to onConfirmClick.
 */
package com.briderel.activity.lottery.Pl3;

import com.briderel.component.BetBottomLayout.BetBottomLayoutListener;

class BetBottomListener implements BetBottomLayoutListener {

    final PaiLie3 host;

    BetBottomListener(PaiLie3 host) {
        this.host = host;
    }

    @Override
    public void onClearClick() {
        for (int i = 0; i < host.ballRows.length; i++) {
            host.ballRows[i].controller.deselectAll();
        }
        host.isReady = true;
        host.updateBetSummary();
    }

    @Override
    public void onBetClick() {
        host.onConfirmClick();
    }

}
