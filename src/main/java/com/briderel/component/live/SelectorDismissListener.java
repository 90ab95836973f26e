/*
 * Keeps a reference to a BdPassSelectorButton, but its dismiss callback performs no work when the
 * popup closes.
 */
package com.briderel.component.live;

import android.widget.PopupWindow;

class SelectorDismissListener implements PopupWindow.OnDismissListener{

    final BdPassSelectorButton button;

    SelectorDismissListener(BdPassSelectorButton button) {
        this.button = button;
    }

    @Override
    public void onDismiss() {
    }
}
