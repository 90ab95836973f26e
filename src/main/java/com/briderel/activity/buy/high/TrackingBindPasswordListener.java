/*
 * Calls the owner's openBindPayActivity on OK only when built with action "bindpsw"; any other
 * action, and the cancel and dismiss callbacks, do nothing.
 */
package com.briderel.activity.buy.high;

import com.briderel.component.ConfirmPopup;

class TrackingBindPasswordListener implements ConfirmPopup.ConfirmCallback {

    final IntelligentTrackingNumber owner;
    final String action;

    TrackingBindPasswordListener(IntelligentTrackingNumber owner, String action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void OnOkClick() {
        if ("bindpsw".equals(action)) {
            owner.openBindPayActivity();
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {

    }
}
