/*
 * Page-change callback for the sliding tabs. It stores tabIndex, reloads data, syncs slidingView
 * and logs one analytics event for tab 0 and another for every other tab. It then restores the
 * refresh switch and the bottom bar for the new tab. Exceptions are printed and swallowed.
 */
package com.briderel.activity.gold.gunqiu;

import android.view.View;

import com.briderel.component.SlidingView;
import com.briderel.util.StatisticsHelper;

/**
 * 页面切换监听，切换 Tab 时重新加载数据并更新刷新开关和底部栏
 */
class InstantQuessAllPlayPageChangeListener implements SlidingView.SlidingPageListener {

    final InstantQuessAllPlayActivity activity;

    InstantQuessAllPlayPageChangeListener(InstantQuessAllPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int i) {
        try {
            activity.tabIndex = i;
            activity.loadData();
            activity.slidingView.setCurrentPage(i);
            StatisticsHelper.trackEventIfValid(activity.context, (i == 0 ? "Gq_qbwf" : "Gq_sktj"));
            if (i == 0) {
                // Tabs 0 and 1 reuse the tabLoaded flag the scroll listener last stored, so a list
                // left scrolled down keeps refresh disabled. Any other tab always allows refresh.
                activity.refreshLayout.setDisableRefresh(activity.tabLoaded[0]);
            } else if (i == 1) {
                activity.refreshLayout.setDisableRefresh(activity.tabLoaded[1]);
            } else {
                activity.refreshLayout.setDisableRefresh(false);
            }
            if (i == 2) {
                // The bottom bar is hidden only on tab 2.
                activity.bottomLayout.setVisibility(View.GONE);
            } else {
                activity.bottomLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
