/*
 * Scroll listener that switches refreshLayout's pull-to-refresh by the scroll position of the
 * current tab's list. It records that state in tabLoaded, which
 * InstantQuessAllPlayPageChangeListener reads back when the user returns to a tab.
 */
package com.briderel.activity.gold.gunqiu;

import android.view.View;
import android.widget.AbsListView;

/**
 * 通用的 OnScrollListener，根据当前列表滚动位置动态设置刷新开关。
 * 当列表滚动到顶部时允许下拉刷新，否则禁用刷新
 */
class InstantQuessAllPlayListScrollListener implements AbsListView.OnScrollListener {

    final InstantQuessAllPlayActivity activity;


    InstantQuessAllPlayListScrollListener(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Events on tab 2, and from any list other than the current tab's, are ignored, so a list
        // that is not on screen cannot flip the switch.
        if (activity.tabIndex != 2 && activity.listViews[activity.tabIndex] == view) {
            View firstVisibleChild = view.getChildAt(0);
            // At the top (item 0 first and its top not above the edge) refresh is enabled and the
            // tab's flag is set to false. Otherwise refresh is disabled and the flag is set to
            // true. So tabLoaded always equals the value last passed to setDisableRefresh for that
            // tab.
            if (firstVisibleItem == 0 && firstVisibleChild != null && firstVisibleChild.getTop() >= 0) {
                activity.refreshLayout.setDisableRefresh(false);
                if (activity.tabIndex == 0) {
                    activity.tabLoaded[0] = false;
                } else if (activity.tabIndex == 1) {
                    activity.tabLoaded[1] = false;
                }
            } else {
                activity.refreshLayout.setDisableRefresh(true);
                if (activity.tabIndex == 0) {
                    activity.tabLoaded[0] = true;
                } else if (activity.tabIndex == 1) {
                    activity.tabLoaded[1] = true;
                }
            }
        }
    }
}
