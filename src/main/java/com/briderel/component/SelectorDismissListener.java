/*
 * Tells the selector's callback that the popup closed, whether by a pick, a background tap or an
 * outside touch; the callback must already be set.
 */
package com.briderel.component;

import android.widget.PopupWindow;

class SelectorDismissListener implements PopupWindow.OnDismissListener {
    final LotterySelectorWindow window;

    SelectorDismissListener(LotterySelectorWindow lotterySelectorWindow) {
        this.window = lotterySelectorWindow;
    }

    @Override
    public void onDismiss() {
        this.window.selectCallback.onSelectorDismissed();
    }
}
