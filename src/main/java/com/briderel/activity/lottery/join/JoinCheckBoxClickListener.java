/*
 * Makes a set of checkboxes behave as a single choice: a click clears every box through the
 * activity, re-checks the clicked one, and stores its tag as commisionRatio.
 */
package com.briderel.activity.lottery.join;

import android.view.View;
import android.widget.CheckBox;

class JoinCheckBoxClickListener implements View.OnClickListener {
    final JoinActivity activity;

    JoinCheckBoxClickListener(JoinActivity joinactivity) {
        super();
        this.activity = joinactivity;
    }

    public void onClick(View view) {
        CheckBox checkboxCb = (CheckBox) view;
        activity.clearChecks();
        checkboxCb.setChecked(true);
        // Each box's tag must hold an Integer, or this cast fails.
        activity.commisionRatio = (Integer) checkboxCb.getTag();
    }
}
