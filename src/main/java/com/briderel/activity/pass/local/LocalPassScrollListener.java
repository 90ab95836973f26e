/*
 * Keeps both floating frame layouts of LocalPassBuyActivity in place while the
 * LotteryHallScrollView scrolls. It recomputes their positions on every scroll change and does not
 * read the offsets passed in.
 */
package com.briderel.activity.pass.local;

import com.briderel.component.lotteryhall.LotteryHallScrollView;

class LocalPassScrollListener implements LotteryHallScrollView.OnScrollChangeListener {

	final LocalPassBuyActivity activity;
	
	LocalPassScrollListener(LocalPassBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChanged2(LotteryHallScrollView scrollView, int x, int y, int oldx, int oldy) {
		// 滚动时悬浮窗口出现的位置也要随之改变
		activity.floatingCardFrameLayout.initFloatViewLocation();
		activity.floatingFrameLayout.initFloatViewLocation();
	}
}
