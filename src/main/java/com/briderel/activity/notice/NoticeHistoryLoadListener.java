/*
 * Connects the pull-refresh list's gestures to the history activity. Pulling down reloads the
 * first page, and reaching the end loads the next page.
 */
package com.briderel.activity.notice;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class NoticeHistoryLoadListener implements PullRefreshLoadListView.OnRefreshLoadListener {

    final NoticeHistoryActivity activity;

	NoticeHistoryLoadListener(NoticeHistoryActivity a) {
		activity = a;
	}

	@Override
	public void onRefresh() {
		activity.reloadFirstPage();
	}

	@Override
	public void onLoadMore() {
		activity.loadNextPage();
	}

}
