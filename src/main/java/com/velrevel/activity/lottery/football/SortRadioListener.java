/*
 * Radio-group listener that maps the checked sort button to the filter activity's sortMode string,
 * either jczqdef or jczqhot.
 */
package com.velrevel.activity.lottery.football;

import android.widget.RadioGroup;

import app.util2.ResourceHelper;

class SortRadioListener implements RadioGroup.OnCheckedChangeListener {
    final JdJCEventFilterActivity activity;

    SortRadioListener(JdJCEventFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button ids are looked up by name on every change, and a checked id that matches neither
        // button leaves sortMode unchanged.
        if (checkedId == ResourceHelper.getInstance(activity.context).getIdResId("defaultSortBtn")) {
            activity.sortMode = "jczqdef";
        } else if (checkedId == ResourceHelper.getInstance(activity.context).getIdResId("hotSortBtn")) {
            activity.sortMode = "jczqhot";
        }
    }
}
