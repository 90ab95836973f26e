/*
 * Reacts to the top radio tabs of ZqExplainActivity: European odds, Asian handicap, over/under and
 * profit/loss. Each odds tab sets subTabIndex and detailType, calls showOddsDetail, installs fresh
 * empty adapters on oddsListOne and oddsListTwo, then shows a loading dialog and requests that
 * market's odds with the flag false. The profit/loss tab hides secondaryTabHost and loads analysis
 * data instead. The resulting index is saved in tabIndexMap.
 */
package com.briderel.activity.lottery.jc.zq;

import android.view.View;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;
import com.briderel.adapter.AsiaOddsAdapter;
import com.briderel.adapter.BigSmallOddsAdapter;
import com.briderel.adapter.KellyAdapter;
import com.briderel.adapter.OuKellyAdapter;
import com.briderel.adapter.OuYaOddsAdapter;
import com.briderel.util.CommonUtil;

import http.RequestCommands;

class ExplainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    ZqExplainActivity activity;

    ExplainTabCheckedListener(ZqExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // 欧赔
            case R.id.europeTab:
                activity.subTabIndex = 0;

                // OddsItemClickListener sends detailType as the "dataType" extra, and
                // OddsDetailItemClickListener picks its adapter by these same strings, so the
                // three values must stay in step.
                activity.detailType = "standardDetail";
                activity.showOddsDetail(activity.detailType);
                // Adapters are built with null data so the previous market's rows are cleared
                // before the new request is made.
                activity.ouZhiAdapter = new OuYaOddsAdapter(activity, null);
                activity.ouZhiBottomAdapter = new OuKellyAdapter(activity, null);
                activity.oddsListOne.setAdapter(activity.ouZhiAdapter);
                activity.oddsListTwo.setAdapter(activity.ouZhiBottomAdapter);

                activity.progressDialog = CommonUtil.showLoading(activity);
                activity.analysisDataService.requestOddsData(RequestCommands.analysisJzCmd, "ouZhiData", activity.ouZhiHome, activity.ouZhiGuest, "standard", false);
                break;

            // 亚盘
            case R.id.asiaTab:
                activity.subTabIndex = 1;

                activity.detailType = "letgoalDetail";
                activity.showOddsDetail(activity.detailType);
                activity.yaPanAdapter = new AsiaOddsAdapter(activity, null);
                // Asian handicap and over/under share bottomListAdapter, so whichever of the two
                // was chosen last owns it.
                activity.bottomListAdapter = new KellyAdapter(activity, null);
                activity.oddsListOne.setAdapter(activity.yaPanAdapter);
                activity.oddsListTwo.setAdapter(activity.bottomListAdapter);

                activity.progressDialog = CommonUtil.showLoading(activity);
                activity.analysisDataService.requestOddsData(RequestCommands.analysisJzCmd, "yaPanData", activity.ouZhiHome, activity.ouZhiGuest, "letgoal", false);
                break;

            // 大小
            case R.id.bigSmallTab:
                activity.subTabIndex = 2;

                activity.detailType = "sxpanDetail";
                activity.showOddsDetail(activity.detailType);
                activity.sxPanAdapter = new BigSmallOddsAdapter(activity, null);
                activity.bottomListAdapter = new KellyAdapter(activity, null);
                activity.oddsListOne.setAdapter(activity.sxPanAdapter);
                activity.oddsListTwo.setAdapter(activity.bottomListAdapter);

                activity.progressDialog = CommonUtil.showLoading(activity);
                activity.analysisDataService.requestOddsData(RequestCommands.analysisJzCmd, "sxPanData", activity.ouZhiHome, activity.ouZhiGuest, "sxpan", false);
                break;

            // 盈亏分析
            case R.id.profitLossTab:
                activity.subTabIndex = 3;

                // Only this case sets the secondary tab host's visibility in this method; the odds
                // cases leave it to showOddsDetail.
                activity.secondaryTabHost.setVisibility(View.GONE);
                activity.loadAnalysisData(false);
                break;

            default:
                break;
        }

        // An unmatched id leaves subTabIndex unchanged but still stores it.
        activity.tabIndexMap.put("subTabIndex", activity.subTabIndex);
    }
}
