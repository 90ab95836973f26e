/*
 * Stores the tapped cover-flow item as the activity's selectedFormat by reading the same position
 * from its formatList, which must match the adapter's items.
 */
package com.briderel.activity.usercenter.diy;

import android.view.View;
import android.widget.AdapterView;

class FormatSettingItemClickListener implements AdapterView.OnItemClickListener {
    final FormatSettingActivity activity;

    FormatSettingItemClickListener(FormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedFormat = activity.formatList.get(position);
    }
}
