/*
 * Scroll listener that allows refreshLayout's pull-to-refresh only while the second list,
 * listViews[1], is at its very top.
 */
package com.briderel.activity.gold.gunqiu;

import android.view.View;
import android.widget.AbsListView;

/**
 * 第二个列表的 OnScrollListener，滚动到顶部时允许下拉刷新，否则禁用刷新
 */
class InstantQuessAllPlaySecondScrollListener implements AbsListView.OnScrollListener {

    final InstantQuessAllPlayActivity activity;

    InstantQuessAllPlaySecondScrollListener(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // The check reads listViews[1], not the view argument. Item 0 must be the first visible
        // item with getTop() >= 0. An empty list has no child, so refresh stays disabled.
        View firstVisibleChild = activity.listViews[1].getChildAt(0);
        if (firstVisibleItem == 0 && firstVisibleChild != null && firstVisibleChild.getTop() >= 0) {
            activity.refreshLayout.setDisableRefresh(false);
        } else {
            activity.refreshLayout.setDisableRefresh(true);
        }
    }
}
