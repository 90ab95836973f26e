package com.briderel.activity.lottery.jc.analysis;

import android.text.Html;
import android.widget.RadioGroup;

import com.nibbana.classroom.R;

/**
 * Switches the ranking tab between profit, loss and deal (trade volume). Each tab sets its title,
 * its header, its description and the currentTab code (profit 1, loss 2, deal 0).
 */
class BiFaTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final BiFaBusinessRankingActivity activity;

    BiFaTabCheckListener(BiFaBusinessRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Without ranking data only the empty view is shown; 0 and 8 are View.VISIBLE and
        // View.GONE.
        if (activity.rankingBean == null) {
            activity.emptyView.setVisibility(0);
            activity.rankingListView.setVisibility(8);
        } else {
            switch (i) {
                case R.id.tab_profit:
                    activity.rankingTitleText.setText("\u672c\u573a\u76c8\u5229\u6392\u540d\uff1a");
                    activity.dealHeaderLayout.setVisibility(8);
                    activity.profitHeaderLayout.setVisibility(0);
                    activity.lossHeaderLayout.setVisibility(8);
                    activity.showRankingList(activity.rankingBean.getProfitRanking());
                    activity.rankingDesc = activity.profitDesc;
                    activity.currentTab = 1;
                    activity.currentTabData = activity.parseTabData(activity.profitTabData);
                    // If a tab's adapter does not exist yet, currentAdapter keeps whatever the
                    // previous tab set, so line 162 may attach another tab's adapter.
                    if (activity.profitAdapter != null)
                        activity.currentAdapter = activity.profitAdapter;
                    break;

                case R.id.tab_loss:
                    activity.rankingTitleText.setText("\u672c\u573a\u4e8f\u635f\u6392\u540d\uff1a");
                    activity.dealHeaderLayout.setVisibility(8);
                    activity.profitHeaderLayout.setVisibility(8);
                    activity.lossHeaderLayout.setVisibility(0);
                    activity.showRankingList(activity.rankingBean.getDeficitRanking());
                    activity.rankingDesc = activity.lossDesc;
                    activity.currentTab = 2;
                    activity.currentTabData = activity.parseTabData(activity.lossTabData);
                    if (activity.lossAdapter != null)
                        activity.currentAdapter = activity.lossAdapter;
                    break;

                case R.id.tab_deal:
                    activity.rankingTitleText.setText("\u672c\u573a\u4ea4\u6613\u91cf\u6392\u540d\uff1a");
                    activity.dealHeaderLayout.setVisibility(0);
                    activity.profitHeaderLayout.setVisibility(8);
                    activity.lossHeaderLayout.setVisibility(8);
                    activity.showRankingList(activity.rankingBean.getTransRanking());
                    activity.rankingDesc = activity.dealDesc;
                    activity.currentTab = 0;
                    activity.currentTabData = activity.parseTabData(activity.dealTabData);
                    if (activity.dealAdapter != null)
                        activity.currentAdapter = activity.dealAdapter;
                    break;
            }
            // This runs after the switch, so an id that matches no case reuses the previous
            // description and adapter.
            activity.rankingDescText.setText(Html.fromHtml(activity.rankingDesc));
            activity.rankingListView.setAdapter(activity.currentAdapter);
        }
    }
}
