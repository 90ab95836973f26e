/*
 * Switches the ranking screen between its profit, loss and deal-volume tabs when the radio
 * selection changes. For the chosen tab it sets the rank label and shows only that tab's header.
 * It also refreshes the empty view from the matching list in rankBean and records the description
 * text, tab index and parsed rank on the activity. It then picks that tab's adapter, renders the
 * description as HTML and binds the adapter to the ranking list. With no rankBean loaded, it only
 * shows the no-data view.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class BiFaTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final BiFaBusinessRankingActivity activity;

    BiFaTabCheckListener(BiFaBusinessRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // With no data loaded, no tab state changes: selectedTab, displayText and currentAdapter
        // keep their previous values.
        if (activity.rankBean == null) {
            activity.noDataView.setVisibility(View.VISIBLE);
            activity.rankingList.setVisibility(View.GONE);
        } else {
            switch (i) {
                case R.id.tab_profit:
                    activity.rankText.setText("\u672c\u573a\u76c8\u5229\u6392\u540d\uff1a");
                    activity.dealRankingHeader.setVisibility(View.GONE);
                    activity.profitRankingHeader.setVisibility(View.VISIBLE);
                    activity.lossRankingHeader.setVisibility(View.GONE);
                    activity.updateEmptyView(activity.rankBean.getProfitRanking());
                    activity.displayText = activity.profitDepict;
                    // selectedTab numbering does not follow the order of the cases: deal is 0,
                    // profit is 1 and loss is 2.
                    activity.selectedTab = 1;
                    activity.currentRankIndex = activity.parseRank(activity.profitIndex);
                    // While profitAdapter is still null, currentAdapter is left as it was, and the
                    // setAdapter call below rebinds the previously current adapter.
                    if (activity.profitAdapter != null)
                        activity.currentAdapter = activity.profitAdapter;
                    break;

                case R.id.tab_loss:
                    activity.rankText.setText("\u672c\u573a\u4e8f\u635f\u6392\u540d\uff1a");
                    activity.dealRankingHeader.setVisibility(View.GONE);
                    activity.profitRankingHeader.setVisibility(View.GONE);
                    activity.lossRankingHeader.setVisibility(View.VISIBLE);
                    activity.updateEmptyView(activity.rankBean.getDeficitRanking());
                    activity.displayText = activity.deficitDepict;
                    activity.selectedTab = 2;
                    activity.currentRankIndex = activity.parseRank(activity.deficitIndex);
                    if (activity.deficitAdapter != null)
                        activity.currentAdapter = activity.deficitAdapter;
                    break;

                case R.id.tab_deal:
                    activity.rankText.setText("\u672c\u573a\u4ea4\u6613\u91cf\u6392\u540d\uff1a");
                    activity.dealRankingHeader.setVisibility(View.VISIBLE);
                    activity.profitRankingHeader.setVisibility(View.GONE);
                    activity.lossRankingHeader.setVisibility(View.GONE);
                    activity.updateEmptyView(activity.rankBean.getTransRanking());
                    activity.displayText = activity.transDepict;
                    activity.selectedTab = 0;
                    activity.currentRankIndex = activity.parseRank(activity.transIndex);
                    if (activity.transAdapter != null)
                        activity.currentAdapter = activity.transAdapter;
                    break;
            }
            // A checked id that matches none of the three cases also reaches this point,
            // re-rendering the previous displayText and adapter.
            activity.currentRankView.setText(Html.fromHtml(activity.displayText));
            activity.rankingList.setAdapter(activity.currentAdapter);
        }
    }
}
