/*
 * Click handler for one filter button. It resets the activity's hasSelection flag, toggles the
 * button through onAction, and then asks the activity to recompute its selection state, so the
 * refresh always starts with the flag false.
 */
package com.velrevel.activity.lottery.football;

import android.view.View;

import com.velrevel.componet.JdMyButton;

class EventFilterClickListener implements View.OnClickListener {
    final JdJCEventFilterActivity activity;
    final JdMyButton tg;

    EventFilterClickListener(JdJCEventFilterActivity activity, JdMyButton tg) {
        this.activity = activity;
        this.tg = tg;
    }

    @Override
    public void onClick(View v) {
        activity.hasSelection = false;
        tg.onAction();
        activity.refreshSelectionState();
    }
}
