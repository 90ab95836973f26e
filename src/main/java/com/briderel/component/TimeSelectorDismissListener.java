/*
 * Reports each closing of the time selector's popup to its callback through onSelectorDismissed,
 * with no null check, so a callback must be set beforehand.
 */
package com.briderel.component;

import android.widget.PopupWindow;

class TimeSelectorDismissListener implements PopupWindow.OnDismissListener {
    final LotteryTimeSelectorWindow window;

    TimeSelectorDismissListener(LotteryTimeSelectorWindow lotterySelectorWindow) {
        this.window = lotterySelectorWindow;
    }

    @Override
    public void onDismiss() {
        this.window.selectCallback.onSelectorDismissed();
    }
}
