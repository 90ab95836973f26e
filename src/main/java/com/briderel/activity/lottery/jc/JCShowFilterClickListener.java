/*
 * Click handler that creates a fresh BetSitesPopup on each click, stores it in the activity's
 * backPressHandler, registers the activity as its listener and shows the given items with
 * lotteryBetSitesView.
 */
package com.briderel.activity.lottery.jc;

import android.view.View;

import app.toast.BetSitesPopup;

import java.util.List;

class JCShowFilterClickListener implements View.OnClickListener {

    final JCOrdersActivity activity;
    final List items;

    JCShowFilterClickListener(JCOrdersActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        activity.backPressHandler = new BetSitesPopup();
        activity.backPressHandler.setListener(activity);
        activity.backPressHandler.show(activity, activity.lotteryBetSitesView, items);
    }
}
