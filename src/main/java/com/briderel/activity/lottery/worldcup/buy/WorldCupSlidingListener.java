/*
 * Resets and reconfigures the screen when the user switches between pages. It records the new tab,
 * resets lists, batch code, selection and sort state, hides the other page's title and stores the
 * play choice. It then resizes the odds and team-name areas through the activity's layout
 * builders. Tabs 0 and 1 each get their own lot number, bottom hint, probability text visibility
 * and tracking event.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.view.View;
import android.view.ViewGroup;

import com.briderel.R;
import com.briderel.component.SlidingView;
import com.briderel.util.StatisticsHelper;

/**
 * 分页控件切换监听
 */
class WorldCupSlidingListener implements SlidingView.SlidingPageListener {

    final WorldCupActivity activity;

    WorldCupSlidingListener(WorldCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        try {
            // Assigned first because every later array access uses currentTab.
            activity.currentTab = index;
            activity.slidingView.setCurrentPage(index);
            activity.clearLists();
            activity.loadBatchCode();
            activity.clearSelection();

            // 隐藏非活动页的标题布局
            if (index == 0) {
                // Only the other page's title is hidden; nothing in this method makes the current
                // one visible.
                activity.titleLayouts[1].setVisibility(View.GONE);
            } else {
                activity.titleLayouts[0].setVisibility(View.GONE);
            }

            // 重置排序状态
            activity.sortOrder = "SORT_DEFAULT";
            activity.arrowImages[activity.currentTab].setImageResource(R.drawable.world_cup_arrow_default);

            activity.saveLotteryPlay(activity.currentTab);

            // 根据当前页调整赔率和队名区域宽度
            ViewGroup.LayoutParams rightParams = activity.oddLayouts[activity.currentTab].getLayoutParams();
            // The existing params go to buildRightLayoutParams, and the params it returns are
            // applied for this tab.
            activity.oddLayouts[activity.currentTab].setLayoutParams(
                    activity.buildRightLayoutParams(activity.currentTab, rightParams));

            ViewGroup.LayoutParams leftParams = activity.teamNameTexts[activity.currentTab].getLayoutParams();
            activity.teamNameTexts[activity.currentTab].setLayoutParams(
                    activity.buildLeftLayoutParams(activity.currentTab, leftParams));

            // 配置各页专属属性
            if (activity.currentTab == 0) {
                // Only tabs 0 and 1 are configured; any other index leaves the lot number, hint,
                // probability text and tracking unchanged.
                activity.topLayout.setLotNo("3012");
                activity.bottomLayout.setTeamNum("请至少选择一支球队");
                activity.probablyTexts[activity.currentTab].setVisibility(View.VISIBLE);
                StatisticsHelper.trackEventIfValid(activity.context, "sjbjc_gjjc");
            } else if (activity.currentTab == 1) {
                activity.topLayout.setLotNo("3013");
                activity.bottomLayout.setTeamNum("请至少选择一组对阵");
                activity.probablyTexts[activity.currentTab].setVisibility(View.GONE);
                StatisticsHelper.trackEventIfValid(activity.context, "sjbjc_gyjjc");
            }
        } catch (Exception e) {
            // Every exception is printed and swallowed, so steps after the failing one are skipped
            // and the page change is only partly applied.
            e.printStackTrace();
        }
    }
}
