/*
 * Reports a popup close to the owning dialog's listener as onDialogClose; that listener is called
 * directly, so it must be set before the popup closes.
 */
package com.briderel.component.gunqiu;

import android.widget.PopupWindow;

class PopupOwnerDismissListener implements PopupWindow.OnDismissListener {
    final InstantQuessBetDialog owner;

    PopupOwnerDismissListener(InstantQuessBetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.listener.onDialogClose();
    }
}
