/*
 * Relays the PaiLie5 bottom bar's taps to the screen. Clear deselects every ball row and
 * recomputes the summary; bet goes to onConfirmClick.
 */
package com.briderel.activity.lottery.Pl5;

import com.briderel.component.BetBottomLayout;

class BetBottomListener implements BetBottomLayout.BetBottomLayoutListener {

    final PaiLie5 owner;

    BetBottomListener(PaiLie5 lottery) {
        owner = lottery;
    }

    @Override
    public void onClearClick() {
        for (int i = 0; i < owner.ballRows.length; i++) {
            owner.ballRows[i].controller.deselectAll();
        }
        // Setting isReady lets updateBetSummary, now seeing zero bets, swap the bonus text back to
        // market messages, since that branch requires isReady.
        owner.isReady = true;
        owner.updateBetSummary();
    }

    @Override
    public void onBetClick() {
        owner.onConfirmClick();
    }

}
