/*
 * Keeps the activity's selectedFormat equal to the cover-flow item that becomes selected, read
 * from formatList by position; when nothing is selected, the previous choice is kept.
 */
package com.briderel.activity.usercenter.diy;

import android.view.View;
import android.widget.AdapterView;

class FormatSettingSelectedListener implements AdapterView.OnItemSelectedListener {
    final FormatSettingActivity activity;

    FormatSettingSelectedListener(FormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedFormat = activity.formatList.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
