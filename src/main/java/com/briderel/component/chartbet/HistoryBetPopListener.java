/*
 * Callback for the prompt dialog opened by HistoryBetBaseLayout. It acts only on OK, and only when
 * the layout's isExit flag is set.
 */
package com.briderel.component.chartbet;

import com.briderel.activity.notice.HighLotteryHistoryQuery;
import com.briderel.component.ConfirmPopup;

/**
 * 提示弹窗监听
 */
class HistoryBetPopListener implements ConfirmPopup.ConfirmCallback {

    final HistoryBetBaseLayout layout;

    HistoryBetPopListener(HistoryBetBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void OnOkClick() {
        // Clears the shared basket and then closes the screen. The layout's context must be a
        // HighLotteryHistoryQuery for the cast.
        if (layout.isExit) {
            layout.numberBasket.getAddView().clearCodeInfos();
            ((HighLotteryHistoryQuery) layout.context).finish();
        }
    }

    @Override
    public void OnCancleClick() {
    }

    @Override
    public void OnDismiss() {
    }
}
