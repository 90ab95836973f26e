/*
 * Relays the popup window's dismissal to the owner's dismiss listener when one is set; otherwise
 * dismissal goes unreported.
 */
package com.velrevel.componet;

import android.widget.PopupWindow;

class PopupDismissForwarder implements PopupWindow.OnDismissListener {
    final PlayMethodPopup owner;

    PopupDismissForwarder(PlayMethodPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }
    }
}
