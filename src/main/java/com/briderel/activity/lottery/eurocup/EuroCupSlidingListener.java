/*
 * Reacts to a page change by recording the page index on EuroCupActivity, reloading data, clearing
 * selections, and switching the top bar's lottery number and the bottom hint for page 0 or 1.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.component.SlidingView;

class EuroCupSlidingListener implements SlidingView.SlidingPageListener {
    final EuroCupActivity activity;

    EuroCupSlidingListener(EuroCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int currentPage) {
        try {
            activity.currentPageIndex = currentPage;
            activity.loadData();
            // Selections are cleared on every page change, so picks never carry across pages.
            activity.clearSelections();
            if (activity.currentPageIndex == 0) {
                activity.topLayout.setLotNo(activity.guanJunLotNo);
                activity.bottomLayout.setTeamNum("请至少选择一支球队");
            } else if (activity.currentPageIndex == 1) {
                activity.topLayout.setLotNo(activity.guanYaJunLotNo);
                activity.bottomLayout.setTeamNum("请至少选择一组球队");
            }
            // Moves the sliding view to the reported page so the view and currentPageIndex agree.
            activity.slidingView.setCurrentPage(currentPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
