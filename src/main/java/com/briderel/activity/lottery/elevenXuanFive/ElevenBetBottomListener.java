/*
 * Forwards the bet bar's two buttons to the owning ElevenSelectFive screen and logs a page-view
 * event for each. Clearing deselects every ball row, sets isReady and refreshes the bet summary,
 * while confirming goes through onConfirmClick.
 */
package com.briderel.activity.lottery.elevenXuanFive;

import com.briderel.component.BetBottomLayout;
import com.briderel.util.EventTracker;

class ElevenBetBottomListener implements BetBottomLayout.BetBottomLayoutListener {

    final ElevenSelectFive activity;

    ElevenBetBottomListener(ElevenSelectFive activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        for (int i = 0; i < activity.ballRows.length; i++) {
            activity.ballRows[i].controller.deselectAll();
        }
        activity.isReady = true;
        activity.updateBetSummary();
        // The event id depends only on whether lotNo equals "2006"; any other value, including
        // null, takes the second id.
        String trackId = "2006".equals(activity.lotNo) ? "JXEF_clear" : "SDEF_return";
        EventTracker.trackPageView(activity.mContext, trackId);
    }

    @Override
    public void onBetClick() {
        activity.onConfirmClick();
        String trackId = "2006".equals(activity.lotNo) ? "JXEF_confirm" : "SDEF_confirm";
        EventTracker.trackPageView(activity.mContext, trackId);
    }
}
