/*
 * Switches the explain screen between odds markets when a radio button is checked. Each of the
 * three odds tabs sets subTabIndex and dataType, tells the activity to switch views, installs
 * fresh empty adapters in both lists, shows a loading dialog and requests that market's data
 * without the refresh flag. The profit/loss tab instead hides the odds tab host and asks for the
 * analysis data. After every check the index is stored under "subTabIndex" in threeTabIndexMap,
 * the same map where ZqExplainThreeTabListener stores "threeTabIndex".
 */
package com.velrevel.activity.lottery.jc.zq;

import android.view.View;
import android.widget.RadioGroup;

import app.lottery.adapter3.ZqOuOddsAdapter;
import app.lottery.adapter3.KellyAdapter;
import app.lottery.adapter3.OuYaOddsAdapter;
import app.lottery.adapter3.OuYaSpfAdapter;
import app.lottery.adapter3.RecommendListAdapter;
import app.lottery.api.ModuleNames;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

class ZqExplainOddsTabListener implements RadioGroup.OnCheckedChangeListener {
    final JdZqExplainActivity activity;

    ZqExplainOddsTabListener(JdZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tab ids are looked up by resource name on each check.
        if (checkedId == ResourceHelper.getInstance(activity).getIdResId("europeTab")) {
            activity.subTabIndex = 0;
            activity.dataType = "standardDetail";
            activity.switchOddsDetail(activity.dataType);
            // Adapters built over null clear the previous market's rows until the response
            // arrives.
            activity.standardAdapter = new ZqOuOddsAdapter(activity, null);
            activity.standardSubAdapter = new RecommendListAdapter(activity, null);
            activity.firstListView.setAdapter(activity.standardAdapter);
            activity.secondListView.setAdapter(activity.standardSubAdapter);
            activity.mProgressDialog = RecommendUtil.showLoadingDialog(activity);
            // The last argument is false here, while ZqExplainRefreshListener passes true for the
            // same requests.
            activity.jdAnalysisDataService.loadOuYaAnalysis(
                    ModuleNames.analysisJzCategory, "ouZhiData", activity.id, activity.flag,
                    "standard", false);

        } else if (checkedId == ResourceHelper.getInstance(activity).getIdResId
                ("asiaTab")) {
            activity.subTabIndex = 1;
            activity.dataType = "letgoalDetail";
            activity.switchOddsDetail(activity.dataType);
            activity.letgoalAdapter = new OuYaOddsAdapter(activity, null);
            // The Asian and over/under tabs both put a KellyAdapter into the shared subAdapter
            // field, while the European tab uses standardSubAdapter.
            activity.subAdapter = new KellyAdapter(activity, null);
            activity.firstListView.setAdapter(activity.letgoalAdapter);
            activity.secondListView.setAdapter(activity.subAdapter);
            activity.mProgressDialog = RecommendUtil.showLoadingDialog(activity);
            activity.jdAnalysisDataService.loadOuYaAnalysis(
                    ModuleNames.analysisJzCategory, "yaPanData", activity.id, activity.flag,
                    "letgoal", false);
        } else if (checkedId == ResourceHelper.getInstance(activity).getIdResId
                ("bigSmallTab")) {
            activity.subTabIndex = 2;
            activity.dataType = "sxpanDetail";
            activity.switchOddsDetail(activity.dataType);
            activity.sxpanAdapter = new OuYaSpfAdapter(activity, null);
            activity.subAdapter = new KellyAdapter(activity, null);
            activity.firstListView.setAdapter(activity.sxpanAdapter);
            activity.secondListView.setAdapter(activity.subAdapter);
            activity.mProgressDialog = RecommendUtil.showLoadingDialog(activity);
            activity.jdAnalysisDataService.loadOuYaAnalysis(
                    ModuleNames.analysisJzCategory, "sxPanData", activity.id, activity.flag,
                    "sxpan", false);

        } else if (checkedId == ResourceHelper.getInstance(activity).getIdResId
                ("profitLossTab")) {
            activity.subTabIndex = 3;
            // Profit/loss has no odds lists. It hides the odds tab host and requests the
            // profit/loss analysis instead of odds data.
            activity.oddsTabHost.setVisibility(View.GONE);
            activity.requestAnalysisData(false);
        }
        // Runs even when checkedId matches no tab, and then stores the unchanged previous
        // subTabIndex.
        activity.threeTabIndexMap.put("subTabIndex", activity.subTabIndex);
    }
}
