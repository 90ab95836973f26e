/*
 * Click listener that opens a BetSitesPopup anchored on the activity's lotterySitesButton, showing
 * the list given at construction and reporting back to the activity as the popup's listener.
 */
package com.briderel.activity.lottery.worldcup.order;

import android.view.View;

import java.util.List;

import app.toast.BetSitesPopup;

class OpenDialogClickListener implements View.OnClickListener {

    final WorldCupOrdersActivity activity;
    final List list;

    OpenDialogClickListener(
            WorldCupOrdersActivity worldcuporderactivity,
            List list) {

        activity = worldcuporderactivity;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        // A new popup is built on every click and stored in activity.betDialog, replacing any
        // earlier reference.
        activity.betDialog = new BetSitesPopup();
        activity.betDialog.setListener(activity);
        activity.betDialog.show(activity, activity.lotterySitesButton, list);
    }
}
