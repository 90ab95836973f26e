/*
 * On a tap, adds the panel's current selection and then refreshes, in that order so the refresh
 * includes the addition.
 */
package com.briderel.activity.lottery.jc.replay;

import android.view.View;

/** 追加选择监听：追加 + 刷新选项状态。 */
class ReplayAddClickListener implements View.OnClickListener {
    final ReplayBetPanel panel;

    ReplayAddClickListener(ReplayBetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.addSelection();
        panel.refresh();
    }
}
