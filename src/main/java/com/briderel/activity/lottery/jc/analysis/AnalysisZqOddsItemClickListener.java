/*
 * Handles a tap on a bookmaker row in the odds detail screen. It stores the tapped position on the
 * activity, highlights that row in the Kelly list and scrolls the company list to it. It then
 * creates or empties the detail adapter that matches the activity's dataType and logs a statistics
 * event keyed by matchKey. Last, it asks the activity to load odds for that position. All state
 * lives in fields of the activity, which this listener reads and writes directly.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.view.View;
import android.widget.AdapterView;

import com.briderel.adapter.analysis.GoalLineOddsAdapter;
import com.briderel.adapter.analysis.OddsDetailAdapter;
import com.briderel.adapter.analysis.StandardOddsDetailAdapter;
import com.briderel.util.StatisticsHelper;

class AnalysisZqOddsItemClickListener implements AdapterView.OnItemClickListener {

    final AnalysisZqOddsDetailActivity activity;

    AnalysisZqOddsItemClickListener(AnalysisZqOddsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.currentPosition = i;
        activity.kellyAdapter.setSelectedPosition(i);
        activity.kellyAdapter.notifyDataSetChanged();
        activity.companyListView.setSelection(i);
        // Each branch creates its adapter and binds it on the first tap only. Later taps reset the
        // adapter's items to null, so the previous company's rows are cleared before
        // loadOddsData(i) fills the list. An unknown dataType skips all three branches and only
        // loads.
        if ("standardDetail".equals(activity.dataType)) {
            if (activity.standardOddsAdapter == null) {
                activity.standardOddsAdapter = new StandardOddsDetailAdapter(activity.context, null);
                activity.ouPeiOddsDetailList.setAdapter(activity.standardOddsAdapter);
            } else {
                activity.standardOddsAdapter.setItems(null);
            }
            StatisticsHelper.trackEventWithValue(activity.context, "Tp_gongsi", activity.matchKey);
        } else if ("letGoalDetail".equals(activity.dataType)) {
            if (activity.handicapAdapter == null) {
                activity.handicapAdapter = new GoalLineOddsAdapter(activity.context, null);
                activity.ouPeiOddsDetailList.setAdapter(activity.handicapAdapter);
            } else {
                activity.handicapAdapter.setItems(null);
            }
            StatisticsHelper.trackEventWithValue(activity.context, "Yt_gongsi", activity.matchKey);
        } else if ("sxPanDetail".equals(activity.dataType)) {
            // Unlike the two branches above, this adapter is bound to oddsDetailListView rather
            // than ouPeiOddsDetailList, and it is cleared with setOdds rather than setItems.
            if (activity.sizeHandicapAdapter == null) {
                activity.sizeHandicapAdapter = new OddsDetailAdapter(activity.context, null);
                activity.oddsDetailListView.setAdapter(activity.sizeHandicapAdapter);
            } else {
                activity.sizeHandicapAdapter.setOdds(null);
            }
            StatisticsHelper.trackEventWithValue(activity.context, "Yp_gongsi", activity.matchKey);
        }
        // Runs last, after any matching adapter has been emptied, so the data for row i goes into
        // a cleared list.
        activity.loadOddsData(i);
    }
}
