/*
 * Adjusts the match scores screen's header controls when its tab host switches tabs. The "first"
 * tab shows either the push setting icon or the event filter icon, depending on currentTag, and
 * hides the batch code bar when getFootBallCount returns 3. Any other tab shows the date select
 * icon.
 */
package com.briderel.activity.lottery.live;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.TabHost;

import com.briderel.R;

class MatchTabChangeListener implements TabHost.OnTabChangeListener {
    final MatchScoresActivity activity;

    MatchTabChangeListener(MatchScoresActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onTabChanged(String tag) {
        // With tag "first" and currentTag "tab1", push setting shows and the selector image hides;
        // otherwise the selector shows the event filter image.
        if ("first".equals(tag)) {
            if ("tab1".equals(this.activity.currentTag)) {
                this.activity.batchCodeLayout.setVisibility(View.VISIBLE);
                this.activity.pushSettingImage.setVisibility(View.VISIBLE);
                this.activity.batchCodeSelectorImage.setVisibility(View.GONE);
            } else {
                this.activity.batchCodeLayout.setVisibility(View.VISIBLE);
                this.activity.batchCodeSelectorImage.setVisibility(View.VISIBLE);
                this.activity.pushSettingImage.setVisibility(View.GONE);
                this.activity.batchCodeSelectorImage.setBackgroundResource(R.drawable.jc_event_filter);
            }
            // This runs after the choice above, so a count of 3 overrides it and hides the whole
            // bar.
            if (this.activity.getFootBallCount() == 3) {
                this.activity.batchCodeLayout.setVisibility(View.GONE);
            }
        } else {
            this.activity.batchCodeLayout.setVisibility(View.VISIBLE);
            this.activity.batchCodeSelectorImage.setVisibility(View.VISIBLE);
            this.activity.pushSettingImage.setVisibility(View.GONE);
            this.activity.batchCodeSelectorImage.setBackgroundResource(R.drawable.jc_date_select);
        }
    }
}
