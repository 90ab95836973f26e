/*
 * Popup callback for a HighOrderDetail with two modes chosen by isClearing. Without it, both
 * buttons reset state and finish the screen, OK with keepCodes false and cancel with keepCodes
 * true. With it, OK runs resetAfterSuccess and cancel only clears the flag. Both buttons reset the
 * special amount.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.ConfirmPopup;

class CancelExitListener implements ConfirmPopup.ConfirmCallback {
    final HighOrderDetail owner;

    CancelExitListener(HighOrderDetail activity) {
        this.owner = activity;
    }

    @Override
    public void OnOkClick() {
        if (!owner.isClearing) {
            owner.keepCodes = false;
            owner.resetState();
            owner.finish();
        } else {
            owner.isClearing = false;
            owner.resetAfterSuccess();
        }
        owner.resetSpecialAmount();
    }

    @Override
    public void OnCancleClick() {
        if (!owner.isClearing) {
            owner.keepCodes = true;
            owner.resetState();
            owner.finish();
        } else {
            owner.isClearing = false;
        }
        owner.resetSpecialAmount();
    }

    @Override
    public void OnDismiss() {
        owner.isClearing = false;
    }
}
