/*
 * Confirm handler for the multiplier keyboard, reached through its parent click listener; it
 * stores the keyboard's two returned flags in the activity's isPaying and isRecharging, which the
 * next keyboard setup passes back in.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.component.MultipleKeyboard;

class JCOrdersBetResultCallback implements MultipleKeyboard.OnConfirmListener {

    final JCOrdersBetClickListener parent;

    JCOrdersBetResultCallback(JCOrdersBetClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(String value, boolean pendingFlag, boolean isBusy) {
        try {
            parent.activity.isPaying = pendingFlag;
            parent.activity.isRecharging = isBusy;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
