/*
 * Handles dismissal of the Bd activity's popup by setting the arrow image background back to the
 * down-arrow drawable.
 */
package com.briderel.activity.notice;

import android.widget.PopupWindow;

import com.briderel.R;

class NoticeBdDismissListener implements PopupWindow.OnDismissListener {

    final NoticeBdActivity activity;

	NoticeBdDismissListener(NoticeBdActivity a) {
		activity = a;
	}

	@Override
	public void onDismiss() {
		activity.arrowUpImage.setBackgroundResource(R.drawable.comm_arrow_down);
	}

}
