/*
 * Closes the Bd notice activity's menu popup when the close view is clicked, by calling dismiss on
 * it.
 */
package com.briderel.activity.notice;

import android.view.View;

class NoticeBdCloseClickListener implements View.OnClickListener {

    final NoticeBdActivity activity;

	NoticeBdCloseClickListener(NoticeBdActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.menuPopup.dismiss();
	}

}
