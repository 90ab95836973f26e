/*
 * Forwards a click on the header row to NoticeHistoryAdapter.openNoticeInfo, which reads that
 * row's tag as the list position to open.
 */
package com.briderel.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.nibbana.classroom.R;

class HeaderClickListener implements View.OnClickListener {

	private final NoticeHistoryAdapter adapter;

	HeaderClickListener(NoticeHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		RelativeLayout headerLayout =
				(RelativeLayout) v.findViewById(R.id.noticeHistoryHeaderListLayout);
		adapter.openNoticeInfo(headerLayout);
	}

}
