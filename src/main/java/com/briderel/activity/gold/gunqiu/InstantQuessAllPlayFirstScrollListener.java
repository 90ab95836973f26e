/*
 * Scroll listener that lets refreshLayout's pull-to-refresh run only while the first list,
 * listViews[0], sits at its very top.
 */
package com.briderel.activity.gold.gunqiu;

import android.view.View;
import android.widget.AbsListView;

/**
 * 第一个列表的 OnScrollListener，当列表滚动到顶部时允许下拉刷新，否则禁用刷新
 */
class InstantQuessAllPlayFirstScrollListener implements AbsListView.OnScrollListener {

    final InstantQuessAllPlayActivity activity;

    InstantQuessAllPlayFirstScrollListener(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // It checks listViews[0], not the view argument. Refresh turns on only when item 0 is
        // first and its top edge is not above the list (getTop() >= 0). An empty list has no
        // child, so refresh stays off.
        View firstVisibleChild = activity.listViews[0].getChildAt(0);
        if (firstVisibleItem == 0 && firstVisibleChild != null && firstVisibleChild.getTop() >= 0) {
            activity.refreshLayout.setDisableRefresh(false);
        } else {
            activity.refreshLayout.setDisableRefresh(true);
        }

    }
}
