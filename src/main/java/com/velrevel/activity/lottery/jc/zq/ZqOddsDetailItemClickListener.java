/*
 * Handles a tap on a company in the odds detail screen. It records and highlights the selection,
 * replaces the current market's odds adapter with an empty one and requests that company's detail.
 */
package com.velrevel.activity.lottery.jc.zq;

import android.view.View;
import android.widget.AdapterView;

import app.lottery.adapter3.GoalLineOddsAdapter;
import app.lottery.adapter3.MatchOddsAdapter;
import app.lottery.adapter3.OddsDetailAdapter;

class ZqOddsDetailItemClickListener implements AdapterView.OnItemClickListener {
    final JdZqOddsDetailActivity activity;

    ZqOddsDetailItemClickListener(JdZqOddsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Updated first, so a reply still pending for the previously chosen company no longer
        // matches and is dropped by handleOddsDetailData.
        activity.selectedPosition = position;
        activity.companyAdapter.setSelectedPosition(position);
        activity.companyAdapter.notifyDataSetChanged();
        activity.companyListView.setSelection(position);
        if ("standardDetail".equals(activity.dataType)) {
            // The empty adapter clears the old company's rows while loading. Because it is not
            // null, the next response goes through setItems or setData instead of creating another
            // adapter.
            activity.standardAdapter = new MatchOddsAdapter(activity, null);
            activity.oddsListView.setAdapter(activity.standardAdapter);
        } else if ("letgoalDetail".equals(activity.dataType)) {
            activity.letgoalAdapter = new GoalLineOddsAdapter(activity, null);
            activity.oddsListView.setAdapter(activity.letgoalAdapter);
        } else if ("sxpanDetail".equals(activity.dataType)) {
            activity.sxpanAdapter = new OddsDetailAdapter(activity, null);
            activity.oddsListView.setAdapter(activity.sxpanAdapter);
        }
        // Looks up the cid at this row and shows the loading dialog again.
        activity.loadOddsDetail(position);
    }
}
