package com.briderel.activity.lottery.jc.analysis;

import android.view.View;
import android.widget.AdapterView;

import com.briderel.adapter.analysis.GoalLineOddsAdapter;
import com.briderel.adapter.analysis.OddsDetailAdapter;
import com.briderel.adapter.analysis.OddsDetailAdapter2;
import com.briderel.util.StatisticsHelper;

/**
 * Item click handler for the company list in the odds detail screen; it writes straight into the
 * activity's fields, so it must only run on the UI thread.
 */
class AnalysisZqOddsItemClickListener implements AdapterView.OnItemClickListener {

    final AnalysisZqOddsDetailActivity activity;

    AnalysisZqOddsItemClickListener(AnalysisZqOddsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The selection is stored before the odds request so the reply can be matched to the
        // current company.
        activity.selectedCompanyIndex = i;
        activity.companyAdapter.setSelectedIndex(i);
        activity.companyAdapter.notifyDataSetChanged();
        activity.companyListView.setSelection(i);
        if ("standardDetail".equals(activity.detailType)) {
            if (activity.standardOddsAdapter == null) {
                // The adapter is created lazily with no items on the first click; later clicks
                // only clear the old rows so stale odds are not shown while the new request is in
                // flight.
                activity.standardOddsAdapter = new OddsDetailAdapter2(activity.context, null);
                activity.standardOddsListView.setAdapter(activity.standardOddsAdapter);
            } else {
                activity.standardOddsAdapter.setItems(null);
            }
            StatisticsHelper.trackEventWithValue(activity.context, "Tp_gongsi", activity.eventLabel);
        } else if ("letGoalDetail".equals(activity.detailType)) {
            if (activity.goalLineAdapter == null) {
                activity.goalLineAdapter = new GoalLineOddsAdapter(activity.context, null);
                activity.oddsListView.setAdapter(activity.goalLineAdapter);
            } else {
                activity.goalLineAdapter.setItems(null);
            }
            StatisticsHelper.trackEventWithValue(activity.context, "Yt_gongsi", activity.eventLabel);
        } else if ("sxPanDetail".equals(activity.detailType)) {
            if (activity.oddsDetailAdapter == null) {
                activity.oddsDetailAdapter = new OddsDetailAdapter(activity.context, null);
                activity.oddsListView.setAdapter(activity.oddsDetailAdapter);
            } else {
                activity.oddsDetailAdapter.setOdds(null);
            }
            StatisticsHelper.trackEventWithValue(activity.context, "Yp_gongsi", activity.eventLabel);
        }
        // This runs for every detailType, including ones that match none of the branches above, in
        // which case no list is cleared and no event is tracked.
        activity.requestOddsDetail(i);
    }
}
