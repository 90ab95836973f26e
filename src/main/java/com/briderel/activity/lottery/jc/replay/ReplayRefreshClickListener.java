/*
 * On a tap, only calls the panel's refresh, with nothing added or cleared first.
 */
package com.briderel.activity.lottery.jc.replay;

import android.view.View;

/** 刷新监听：刷新选项状态。 */
class ReplayRefreshClickListener implements View.OnClickListener {
    final ReplayBetPanel panel;

    ReplayRefreshClickListener(ReplayBetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.refresh();
    }
}
