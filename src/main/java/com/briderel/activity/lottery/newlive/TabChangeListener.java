/*
 * On every tab change it reads the position from NewMatchScoresActivity and passes it to
 * updateTopButtons. The tabId argument is not used.
 */
package com.briderel.activity.lottery.newlive;

import android.widget.TabHost;

/**
 * 足球/篮球切换：按当前页的彩种位置更新顶部按钮。
 */
class TabChangeListener implements TabHost.OnTabChangeListener {

    final NewMatchScoresActivity activity;

    TabChangeListener(NewMatchScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.updateTopButtons(activity.getCurrentTabPosition());
    }
}
