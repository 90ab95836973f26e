/*
 * On a tap, clears the panel's selection and then refreshes, so the refresh runs on the cleared
 * selection.
 */
package com.briderel.activity.lottery.jc.replay;

import android.view.View;

/** 清空号码监听：清空已选 + 刷新状态。 */
class ReplayClearClickListener implements View.OnClickListener {
    final ReplayBetPanel panel;

    ReplayClearClickListener(ReplayBetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.clearSelection();
        panel.refresh();
    }
}
