/*
 * Reloads the currently selected date without a loading dialog when the list is pulled down.
 * Load-more does nothing, and initListView keeps pull loading switched off.
 */
package com.briderel.activity.notice;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

/**
 * 下拉刷新监听器
 */
class EventRefreshListener implements PullRefreshLoadListView.OnRefreshLoadListener {

    final NoticeZqMainActivity activity;

    @Override
    public void onRefresh() {
        NoticeZqMainActivity.class.cast(activity).loadNotices(activity.selectedDate, false);
    }


    @Override
    public void onLoadMore() {

    }


    EventRefreshListener(NoticeZqMainActivity activity) {
        this.activity = activity;
    }
}
