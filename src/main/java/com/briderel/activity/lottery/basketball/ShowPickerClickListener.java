/*
 * Opens a BetSitesPopup over the order screen's main layout with the given list, after storing it
 * in pendingDialogHandler and registering the activity as its listener.
 */
package com.briderel.activity.lottery.basketball;

import android.view.View;

import app.toast.BetSitesPopup;

import java.util.List;

class ShowPickerClickListener implements View.OnClickListener {

    final JcLqOrderActivity activity;
    final List list;

    ShowPickerClickListener(JcLqOrderActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(View arg0) {
        // Each click creates a new popup and replaces the one stored before.
        activity.pendingDialogHandler = new BetSitesPopup();
        activity.pendingDialogHandler.setListener(activity);
        activity.pendingDialogHandler.show(activity, activity.mainLayout, list);
    }
}
