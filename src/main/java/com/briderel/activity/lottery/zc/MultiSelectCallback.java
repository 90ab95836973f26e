/*
 * Receives the multiple chosen on the multiplier keyboard. It copies the multiple and the two
 * flags onto the order activity, reached through the listener that opened the keyboard, and then
 * recalculates the amount shown.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.component.MultipleKeyboard;

class MultiSelectCallback implements MultipleKeyboard.OnConfirmListener {
    final ZcBetClickListener parent;

    MultiSelectCallback(ZcBetClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(String multi, boolean sitesLoaded, boolean joinPending) {

        try {
            parent.activity.sitesLoaded = sitesLoaded;
            parent.activity.joinPending = joinPending;
            parent.activity.beishuEdit.setText(multi);
            parent.activity.betPojo.setLotmulti(multi);
            parent.activity.refreshAmountInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
