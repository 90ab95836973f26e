/*
 * Forwards a click on a normal row to NoticeHistoryAdapter.openNoticeInfo, which reads that row's
 * tag as the list position to open.
 */
package com.briderel.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.nibbana.classroom.R;

class NormalClickListener implements View.OnClickListener {

	private final NoticeHistoryAdapter adapter;

	NormalClickListener(NoticeHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		RelativeLayout normalLayout =
				(RelativeLayout) v.findViewById(R.id.noticeHistoryNormalListLayout);
		adapter.openNoticeInfo(normalLayout);
	}

}
