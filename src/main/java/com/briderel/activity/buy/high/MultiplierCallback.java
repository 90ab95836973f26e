/*
 * Receives the confirmed values from the multiplier keyboard and writes them onto the
 * HighOrderDetail held by the BetClickListener. That means the two flags, multiple, betAndGift's
 * multiplier and betEdit, followed by a refresh of the totals.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.MultipleKeyboard;

/**
 * 倍数确认回调
 */
class MultiplierCallback implements MultipleKeyboard.OnConfirmListener {
    final BetClickListener owner;

    MultiplierCallback(BetClickListener betClickListener) {
        this.owner = betClickListener;
    }

    @Override
    public void onConfirm(String multiple, boolean sameIssue, boolean stopAfterWinning) {
        try {
            owner.owner.selectAllChanging = sameIssue;
            owner.owner.prizeChanging = stopAfterWinning;
            // A non-numeric multiple throws here and is caught below. The two flags are already
            // set by then, but the multiple and the totals stay unchanged.
            owner.owner.multiple = Integer.valueOf(multiple);

            owner.owner.betAndGift.setLotmulti(owner.owner.multiple + "");
            owner.owner.betEdit.setText(multiple);

            owner.owner.updateBetInfo();
            owner.owner.updateBetSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
