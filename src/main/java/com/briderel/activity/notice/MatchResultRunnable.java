/*
 * Shows a match's detailed result inside its row and is posted to the UI thread once the detail
 * request returns. The row is marked expanded, the drop-down layout is made visible and filled,
 * and the arrow is flipped to point up.
 */
package com.briderel.activity.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.R;
import com.briderel.component.notice.NoticeLqPullDownLayout;
import com.briderel.component.notice.NoticeZqPullDownLayout;
import com.briderel.model.ReturnBean;
import com.briderel.model.notice.NoticeJcBean;

class MatchResultRunnable implements Runnable {

	final NoticeZqMainActivity activity;
	final NoticeJcBean bean;
	final LinearLayout linearLayout;
	final ReturnBean result;
	final ImageView imageView;

	@Override
	public void run() {
		// The layout must be a NoticeLqPullDownLayout for jclq and a NoticeZqPullDownLayout for
		// everything else, or the cast throws. Only basketball also receives the base point.
		if ("jclq".equals(activity.lotNo)) {
			bean.setIsExpand(true);
			linearLayout.setVisibility(View.VISIBLE);
			((NoticeLqPullDownLayout) linearLayout).setMatchResultData(result.getValue(), bean.getLetPoint(), bean.getBasePoint());

		} else {
			bean.setIsExpand(true);
			linearLayout.setVisibility(View.VISIBLE);

			((NoticeZqPullDownLayout) linearLayout).setMatchResultData(result.getValue(), bean.getLetPoint(), activity.lotNo);
		}
		imageView.setBackgroundResource(R.drawable.notice_jc_arrow_up);
	}

	MatchResultRunnable(NoticeZqMainActivity activity, NoticeJcBean noticejcbean, LinearLayout linearlayout, ReturnBean returnbean, ImageView imageview) {
		this.activity = activity;
		bean = noticejcbean;
		linearLayout = linearlayout;
		result = returnbean;
		imageView = imageview;
	}
}
