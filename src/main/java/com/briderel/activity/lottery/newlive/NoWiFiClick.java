/*
 * Retries the followed-matches list. It swaps the empty layout back to careList, then requests
 * with careListTag and the flags false and true, the same pair used when entering tab 4.
 */
package com.briderel.activity.lottery.newlive;

import android.view.View;

/**
 * 关注页无网络提示的点击：恢复列表显示并重新请求关注的比赛。
 */
class NoWiFiClick implements View.OnClickListener {

	final NewFootBallLiveActivity activity;

	NoWiFiClick(NewFootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noCareDataLayout.setVisibility(View.GONE);
		activity.careList.setVisibility(View.VISIBLE);
		activity.requestScoresWithEvents(activity.careListTag, false, true);
	}
}
