/*
 * Switches the main activity from its no-data layout back to the notice list and starts a load.
 */
package com.briderel.activity.notice;

import android.view.View;

/**
 * 显示列表项
 */
class NoticeMainShowListClickListener implements View.OnClickListener {

    final NoticeMainActivity activity;

	NoticeMainShowListClickListener(NoticeMainActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Visibility is swapped before loadNotices(true) is called, so the list is shown while the
		// load runs.
		activity.noDataLayout.setVisibility(View.GONE);
		activity.noticeListView.setVisibility(View.VISIBLE);
		activity.loadNotices(true);
	}

}
