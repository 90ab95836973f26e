/*
 * Relays the popup's dismissal to the selector window's dismiss callback when one is set, so every
 * way of closing the popup reaches the same handler.
 */
package com.briderel.component;

import android.widget.PopupWindow;

class PlayMethodSelectorDismissListener implements PopupWindow.OnDismissListener {
    final PlayMethodSelectorWindow window;

    PlayMethodSelectorDismissListener(PlayMethodSelectorWindow playMethodSelectorWindow) {
        this.window = playMethodSelectorWindow;
    }

    @Override
    public void onDismiss() {
        if (this.window.dismissCallback != null) {
            this.window.dismissCallback.onDismiss();
        }
    }
}
