/*
 * Closes the Jc notice activity's menu popup when the close view is clicked, by calling dismiss on
 * it.
 */
package com.briderel.activity.notice;

import android.view.View;

class NoticeJcCloseClickListener implements View.OnClickListener {

    final NoticeJcActivity activity;

	NoticeJcCloseClickListener(NoticeJcActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.menuPopup.dismiss();
	}

}
