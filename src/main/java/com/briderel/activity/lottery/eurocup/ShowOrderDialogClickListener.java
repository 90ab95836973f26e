/*
 * On click, opens a BetSitesPopup over the orders activity that lists the activity's
 * lotteryBetSites with the list given at construction. The activity is the popup's listener.
 */
package com.briderel.activity.lottery.eurocup;

import android.view.View;

import app.toast.BetSitesPopup;

import java.util.List;

class ShowOrderDialogClickListener implements View.OnClickListener {
    final EuroCupOrdersActivity activity;
    final List items;

    ShowOrderDialogClickListener(EuroCupOrdersActivity betactivity,
                                 List list) {
        this.activity = betactivity;
        this.items = list;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new popup and stores it in activity.dialog, replacing the earlier
        // one.
        activity.dialog = new BetSitesPopup();
        activity.dialog.setListener(activity);
        activity.dialog.show(activity, activity.lotteryBetSites, items);
    }
}
