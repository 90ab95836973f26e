/*
 * Ties a list's scroll state to the floating frame. When scrolling comes to rest it recomputes the
 * floating view's location, and when the user starts dragging it plays the floating image
 * animation. Fling state changes and per-position scroll events are ignored.
 */
package com.briderel.component;

import android.widget.AbsListView;

/**
 * 列表滚动监听：停止时重算悬浮位置；手指拖动滚动时播放悬浮图动画。
 */
class FloatingFrameScrollListener implements AbsListView.OnScrollListener {

    final FloatingFrameLayout frameLayout;

    FloatingFrameScrollListener(FloatingFrameLayout floatingFrameLayout) {
        this.frameLayout = floatingFrameLayout;
    }

    /**
     * Left empty, because only scroll state changes drive the frame.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                frameLayout.initFloatViewLocation();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                frameLayout.setFloatMarketImageViewAnim();
                break;
            default:
                break;
        }
    }
}
