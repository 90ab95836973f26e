/*
 * Handles dismissal of the Lq activity's popup by setting the arrow image background back to the
 * down-arrow drawable.
 */
package com.briderel.activity.notice;

import android.widget.PopupWindow;

import com.briderel.R;

class NoticeLqDismissListener implements PopupWindow.OnDismissListener {

    final NoticeLqActivity activity;

	NoticeLqDismissListener(NoticeLqActivity a) {
		activity = a;
	}

	@Override
	public void onDismiss() {
		activity.arrowUpImage.setBackgroundResource(R.drawable.comm_arrow_down);
	}

}
