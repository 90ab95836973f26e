/*
 * Handles taps on the company list in ZqOddsDetailActivity: it records and highlights the tapped
 * position, scrolls the list to it, replaces the detail list's adapter with an empty one matching
 * dataType, then calls loadOddsDetail for that position.
 */
package com.briderel.activity.lottery.jc.zq;

import android.view.View;
import android.widget.AdapterView;

import com.briderel.adapter.OddsDetailAdapter;
import com.briderel.adapter.OuOddsDetailAdapter;
import com.briderel.adapter.OddsSummaryAdapter;

class OddsDetailItemClickListener implements AdapterView.OnItemClickListener {
    ZqOddsDetailActivity activity;

    OddsDetailItemClickListener(ZqOddsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPosition = position;
        // notifyDataSetChanged is needed after setSelectedPosition so the highlight is redrawn on
        // the visible rows.
        activity.companyAdapter.setSelectedPosition(position);
        activity.companyAdapter.notifyDataSetChanged();
        activity.companyListView.setSelection(position);
        // A dataType other than the three known strings keeps the old detail adapter but still
        // loads details.
        if ("standardDetail".equals(activity.dataType)) {
            activity.standardAdapter = new OuOddsDetailAdapter(activity, null);
            activity.oddsDetailListView.setAdapter(activity.standardAdapter);
        } else if ("letgoalDetail".equals(activity.dataType)) {
            activity.letgoalAdapter = new OddsDetailAdapter(activity, null);
            activity.oddsDetailListView.setAdapter(activity.letgoalAdapter);
        } else if ("sxpanDetail".equals(activity.dataType)) {
            activity.sxpanAdapter = new OddsSummaryAdapter(activity, null);
            activity.oddsDetailListView.setAdapter(activity.sxpanAdapter);
        }

        activity.loadOddsDetail(position);
    }
}
