/*
 * Keeps pull-to-refresh enabled only while the ranking list is scrolled to its very top. It
 * re-decides on every scroll callback and ignores scroll-state changes.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.view.View;
import android.widget.AbsListView;

class BiFaScrollListener implements AbsListView.OnScrollListener {

    final BiFaBusinessRankingActivity activity;

    BiFaScrollListener(BiFaBusinessRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
    }

    @Override
    public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View view = activity.rankingList.getChildAt(0);
        // Both conditions are needed: the first visible item must be index 0, and its view must
        // not be scrolled above the list's top edge. A list with no child views disables refresh.
        if (firstVisibleItem == 0 && view != null && view.getTop() >= 0)
            activity.refreshLayout.setDisableRefresh(false);
        else
            activity.refreshLayout.setDisableRefresh(true);
    }
}
