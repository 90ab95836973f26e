/*
 * Scroll listener that keeps refreshLayout's pull-to-refresh switch and the per-tab tabLoaded
 * flags in step with the scroll position of the list on the current tab.
 */
package com.briderel.activity.gold.gunqiu;

import android.view.View;
import android.widget.AbsListView;

/**
 * Tab 列表滚动监听器，在列表滚动时同步更新下拉刷新开关状态
 */
class InstantQuessAllPlayTabScrollListener implements AbsListView.OnScrollListener {

    final InstantQuessAllPlayActivity activity;

    InstantQuessAllPlayTabScrollListener(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only the current tab's own list counts; tab 2 and any other list are ignored, so
        // listViews[2] is never read here.
        if(activity.tabIndex != 2 && activity.listViews[activity.tabIndex] == view) {
            View firstVisibleChild = view.getChildAt(0);
            // The top position enables refresh and sets the tab's flag to false. Any scrolled
            // position, or an empty list with no child, disables refresh and sets the flag to
            // true. tabIndex 0 and 1 are the only values written.
            if (firstVisibleItem == 0 && firstVisibleChild != null && firstVisibleChild.getTop() >= 0) {
                activity.refreshLayout.setDisableRefresh(false);
                if(activity.tabIndex == 0){
                    activity.tabLoaded[0] = false;
                }else if(activity.tabIndex == 1){
                    activity.tabLoaded[1] = false;
                }
            } else {
                activity.refreshLayout.setDisableRefresh(true);
                if(activity.tabIndex == 0){
                    activity.tabLoaded[0] = true;
                }else if(activity.tabIndex == 1){
                    activity.tabLoaded[1] = true;
                }
            }
        }
    }
}
