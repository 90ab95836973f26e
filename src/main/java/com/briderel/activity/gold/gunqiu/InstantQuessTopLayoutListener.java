/*
 * Top-bar callback for InstantQuessActivity. Back closes the page, and a "pt" item selection
 * switches the league codes and reloads. "dt" selections are ignored.
 */
package com.briderel.activity.gold.gunqiu;

import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.util.StatisticsHelper;

/**
 * CommonLotteryTopLayout 顶部布局点击回调
 */
class InstantQuessTopLayoutListener implements CommonLotteryTopLayout.TopViewClickListener {

    final InstantQuessActivity activity;

    InstantQuessTopLayoutListener(InstantQuessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClicked() {
        activity.closePage();
    }

    @Override
    public void onPtItemSelected(int position, String itemName) {
        try {
            // position indexes both tabCodes and tabEventNames. An out-of-range value throws
            // before requestData, and the catch swallows it, leaving tabLoaded[1] and popupIndex
            // already changed.
            activity.tabLoaded[1] = true;
            activity.popupIndex = position;
            activity.selectedLeagueIds = activity.tabCodes[activity.popupIndex];
            activity.requestData();
            StatisticsHelper.trackEventIfValid(activity.context, activity.tabEventNames[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDtItemSelected(int position, String itemName) {
    }
}
