/*
 * League-filter callback for InstantQuessActivity. Confirm stores the selected IDs and type,
 * refilters currentGroups into the current tab's adapter and expands the groups again. Cancel and
 * dismiss do nothing.
 */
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
            activity.defaultLeagueCount = type;
            activity.selectedLeagues = selectedIds;
            // The two fields are set before filtering. Filtering always starts from currentGroups
            // rather than from the adapter's current list.
            List listBeanList = activity.filterGroupsByLeague(activity.currentGroups);
            activity.adapters[activity.currentTab].setGroups(listBeanList);
            activity.adapters[activity.currentTab].notifyDataSetChanged();
            // Groups are expanded again after notifyDataSetChanged.
            activity.expandGroups(activity.currentTab);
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
