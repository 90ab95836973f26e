/*
 * Forwards every close of the filter popup, whether from confirm, cancel, an outside touch or a
 * reopen, to the callback's onDismiss when a callback is set.
 */
package com.briderel.component.gunqiu;

import android.widget.PopupWindow;

/**
 * 弹出框关闭事件
 *
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final EventFilterPopup owner;

    PopupDismissListener(EventFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (owner.filterListener != null) {
            owner.filterListener.onDismiss();
        }
    }
}
