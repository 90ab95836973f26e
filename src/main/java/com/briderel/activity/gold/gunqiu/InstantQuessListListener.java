package com.briderel.activity.gold.gunqiu;

import java.util.List;

import com.briderel.component.gunqiu.EventFilterPopup;

/**
 * EventFilterPopup 确认回调，根据选中的赛事 ID 列表重新过滤比赛列表，并刷新当前页面的数据展示
 */
class InstantQuessListListener implements EventFilterPopup.EventFilterCallback {

    final InstantQuessActivity activity;

    InstantQuessListListener(InstantQuessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(List<String> selectedIds, int type) {
        try {
            // The filter settings are saved before filterOdds runs, which reads them.
            activity.filterType = type;
            activity.selectedLeagueIds = selectedIds;
            // Always filters the full matchList, so widening the selection brings back hidden
            // matches.
            List listBeanList = activity.filterOdds(activity.matchList);
            activity.adapters[activity.currentPage].setGroups(listBeanList);
            activity.adapters[activity.currentPage].notifyDataSetChanged();
            activity.onPageChanged(activity.currentPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {

    }
}
