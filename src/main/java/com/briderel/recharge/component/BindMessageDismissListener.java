/*
 * Forwards each dismissal of the BindMessagePopup window, whether from a selection or an outside
 * tap, to the callback's onDismissed.
 */
package com.briderel.recharge.component;

import android.widget.PopupWindow;

class BindMessageDismissListener implements PopupWindow.OnDismissListener {
    final BindMessagePopup popup;

    BindMessageDismissListener(BindMessagePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.callback.onDismissed();
    }
}
