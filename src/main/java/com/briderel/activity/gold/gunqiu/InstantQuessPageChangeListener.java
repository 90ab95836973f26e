/*
 * Tab-change callback for InstantQuessActivity. It sets the filter bar and top title for the new
 * tab, re-expands that tab's groups and updates lotType and currentTab. It then requests data,
 * moves slidingView and logs an analytics event.
 */
package com.briderel.activity.gold.gunqiu;

import android.text.TextUtils;
import android.view.View;

import com.briderel.component.SlidingView;
import com.briderel.util.StatisticsHelper;

/**
 * 处理 SlidingView 页面切换，切换 Tab 时更新标题栏状态、刷新对应页面数据
 */
class InstantQuessPageChangeListener implements SlidingView.SlidingPageListener {

    final InstantQuessActivity activity;


    InstantQuessPageChangeListener(InstantQuessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        // Only tab 1 shows filterLayout and the top title. Tabs 0 and 2 hide both and dismiss the
        // top layout. Any index other than 0 or 1 also dismisses the league filter.
        if (index == 0) {
            activity.filterLayout.setVisibility(View.GONE);
            activity.topLayout.hideTopTitleLayout();
            activity.topLayout.dissmiss();
            activity.expandGroups(0);
        } else if (index == 1) {
            activity.filterLayout.setVisibility(View.VISIBLE);
            activity.topLayout.showTopTitleLayout();
            activity.expandGroups(1);
        } else {
            activity.filterLayout.setVisibility(View.GONE);
            activity.topLayout.hideTopTitleLayout();
            activity.topLayout.dissmiss();
            activity.dismissLeagueFilter();
            activity.expandGroups(2);
        }
        // lotType keeps its previous value when the tab's lotTypes entry is null or empty. An
        // index beyond lotTypes throws, and nothing here catches it.
        if (!TextUtils.isEmpty(activity.lotTypes[index])) {
            activity.lotType = activity.lotTypes[index];
        }
        activity.currentTab = index;
        // requestData runs only after currentTab and lotType are updated.
        activity.requestData();
        activity.slidingView.setCurrentPage(index);
        // Tabs 0 and 1 each log their own event name; every other index logs a third.
        StatisticsHelper.trackEventIfValid(activity.context, index == 0 ? "Gq_rm" : (index == 1 ? "Gq_qbbs" : "Gq_wdgz"));
    }
}
