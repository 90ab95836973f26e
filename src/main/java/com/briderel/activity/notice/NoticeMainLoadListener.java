/*
 * Drives the main notice list's pull gestures. Pulling down refreshes the notices, while load-more
 * fetches nothing.
 */
package com.briderel.activity.notice;

import app.toast.ToastUtil;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class NoticeMainLoadListener implements PullRefreshLoadListView.OnRefreshLoadListener {

    final NoticeMainActivity activity;

	NoticeMainLoadListener(NoticeMainActivity a) {
		activity = a;
	}

	@Override
	public void onRefresh() {
		activity.refreshNotices();
	}

	@Override
	public void onLoadMore() {
		activity.finishRefresh();
		ToastUtil.showToast(activity, "已至尾页");
	}

}
