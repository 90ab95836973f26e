/*
 * Switches the odds detail area of LqExplainActivity between three sub-tabs when a radio button is
 * checked. Each case records the sub-tab index and a detail type string and shows the matching
 * layout. It then puts new adapters on oddsListView and listViewTwo, opens a loading dialog and
 * starts a load of that tab's data. The chosen index is then written into tabIndexMap.
 */
package com.briderel.activity.lottery.basketball;

import android.widget.RadioGroup;

import com.nibbana.classroom.R;
import com.briderel.adapter.LqKellyAdapter;
import com.briderel.adapter.LqOuOddsAdapter;
import com.briderel.adapter.OddsBgOrRfAdapter;
import com.briderel.adapter.OuKellyBeAbAdapter;
import com.briderel.adapter.OuKellyOddsAdapter;
import com.briderel.adapter.OuOddsAdapter;
import com.briderel.util.CommonUtil;

/**
 * 二级选项卡监听器
 */
class RadioTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final LqExplainActivity activity;

    RadioTabCheckListener(LqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            // Each case follows the same order: set index and detail type, show the layout,
            // replace both adapters, show loading, then load.
            switch (checkedId) {
                // 欧赔
                case R.id.europeTab: {

                    // subTabIndex is also written into tabIndexMap below, so the activity can
                    // restore which sub-tab was open.
                    activity.subTabIndex = 0;
                    activity.detailType = "standardDetail";
                    activity.showDetailLayout(activity.detailType);
                    // Both lists get new adapters built with a null second argument before the
                    // load starts, replacing the adapters of the previously shown sub-tab.
                    activity.standardOddsAdapter = new LqOuOddsAdapter(activity, null);
                    activity.oddsListView.setAdapter(activity.standardOddsAdapter);
                    activity.letgoalDetailAdapter = new OuKellyOddsAdapter(activity, null);
                    activity.listViewTwo.setAdapter(activity.letgoalDetailAdapter);

                    // The loads here pass false, whereas ExplainRefreshListener calls the same
                    // methods with true.
                    activity.progressDialog = CommonUtil.showLoading(activity);
                    activity.loadOuOddsData(false);
                    break;
                }
                // 让球
                case R.id.asiaTab: {
                    activity.subTabIndex = 1;
                    activity.detailType = "letgoalDetail";
                    activity.showDetailLayout(activity.detailType);
                    activity.rfOddsAdapter = new OddsBgOrRfAdapter(activity, null);
                    activity.oddsListView.setAdapter(activity.rfOddsAdapter);
                    activity.rfOddsDetailAdapter = new OuKellyBeAbAdapter(activity, null);
                    activity.listViewTwo.setAdapter(activity.rfOddsDetailAdapter);

                    activity.progressDialog = CommonUtil.showLoading(activity);
                    activity.loadRfOuOddsData(false);
                    break;
                }
                // 大小
                case R.id.profitLossTab: {
                    activity.subTabIndex = 2;
                    activity.detailType = "sxpanDetail";
                    activity.showDetailLayout(activity.detailType);
                    activity.dxOddsAdapter = new OuOddsAdapter(activity, null);
                    activity.oddsListView.setAdapter(activity.dxOddsAdapter);
                    activity.dxOddsDetailAdapter = new LqKellyAdapter(activity, null);
                    activity.listViewTwo.setAdapter(activity.dxOddsDetailAdapter);

                    activity.progressDialog = CommonUtil.showLoading(activity);
                    activity.loadDxOuOddsData(false);
                    break;
                }
            }

            // This runs for every checkedId, including one that matches no case; subTabIndex then
            // keeps its previous value and is stored again.
            activity.tabIndexMap.put("subTabIndex", activity.subTabIndex);

        } catch (Exception e) {
            // An exception from any step, such as a load, is printed, and the steps after it,
            // including the tabIndexMap update, are skipped.
            e.printStackTrace();
        }
    }
}
