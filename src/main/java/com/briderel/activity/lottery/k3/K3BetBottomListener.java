/*
 * Forwards the bottom bar's clear and bet taps to the OldK3 activity and records a tracking event
 * for each. A lotNo of "1008" picks the QT_ event names; any other value, or null, picks the NQT_
 * names.
 */
package com.briderel.activity.lottery.k3;

import com.briderel.component.BetBottomLayout;
import com.briderel.util.EventTracker;

class K3BetBottomListener implements BetBottomLayout.BetBottomLayoutListener {
    final OldK3 activity;

    K3BetBottomListener(OldK3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClearClick() {
        // Only the PT_HZ play also clears the notice fragment's selection, before the shared ball
        // clearing below.
        if ("PT_HZ".equals(this.activity.playName)) {
            this.activity.noticeBallFragment.clearSelected();
        }
        this.activity.clearBallSelection();
        // The flag is set before updateBetSummary so the recount sees the cleared state.
        this.activity.isReady = true;
        this.activity.updateBetSummary();
        String dot = "1008".equals(this.activity.lotNo) ? "QT_clear" : "NQT_clear";
        EventTracker.track(this.activity.mContext, dot);
    }

    @Override
    public void onBetClick() {
        this.activity.onConfirmClick();
        String dot = "1008".equals(this.activity.lotNo) ? "QT_confirm" : "NQT_confirm";
        EventTracker.track(this.activity.mContext, dot);
    }
}
