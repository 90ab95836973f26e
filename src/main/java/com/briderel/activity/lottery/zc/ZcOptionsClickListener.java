/*
 * Opens a bet-sites popup over the order screen's sites view for the given match list. The popup
 * is stored in the activity's backInterceptor field, and the activity is registered as its
 * listener.
 */
package com.briderel.activity.lottery.zc;

import android.view.View;

import app.toast.BetSitesPopup;

import java.util.List;

class ZcOptionsClickListener implements View.OnClickListener {
    final ZcOrderActivity activity;
    final List matches;

    ZcOptionsClickListener(ZcOrderActivity activity, List list) {
        this.activity = activity;
        this.matches = list;
    }

    @Override
    public void onClick(View v) {
        activity.backInterceptor = new BetSitesPopup();
        activity.backInterceptor.setListener(activity);
        activity.backInterceptor.show(activity, activity.lotteryBetSitesView, matches);
    }
}
