/*
 * Closes the Lq notice activity's menu popup when the close view is clicked, by calling dismiss on
 * it.
 */
package com.briderel.activity.notice;

import android.view.View;

class NoticeLqCloseClickListener implements View.OnClickListener {

    final NoticeLqActivity activity;

	NoticeLqCloseClickListener(NoticeLqActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.menuPopup.dismiss();
	}

}
