/*
 * One listener per score list, bound to its tab by index. Only the idle state is handled: when
 * scrolling stops, it records the first visible position and that row's top offset into the
 * activity's arrays for that tab.
 */
package com.briderel.activity.lottery.newlive;

import android.view.View;
import android.widget.AbsListView;

/**
 * 记录各彩种比分列表停止滚动时的位置和偏移，刷新后据此恢复。
 */
class ScrollListener implements AbsListView.OnScrollListener {

	final NewFootBallLiveActivity activity;
	final int index;

	ScrollListener(NewFootBallLiveActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			activity.scrollPositions[index] = view.getFirstVisiblePosition();
			View firstView = view.getChildAt(0);
			// getChildAt(0) is null when the list shows no rows, so the offset falls back to 0 in
			// that case.
			activity.scrollOffsets[index] = firstView != null ? firstView.getTop() : 0;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
