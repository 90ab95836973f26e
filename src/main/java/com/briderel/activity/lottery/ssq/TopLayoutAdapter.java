/*
 * Handles top-bar events for Ssq: choosing a play method rebuilds the ball layout for that mode
 * and records an event, and back asks Ssq to exit.
 */
package com.briderel.activity.lottery.ssq;

import com.briderel.component.CommonDigitalLotteryTopLayout;
import com.briderel.util.EventTracker;
import com.briderel.util.StatisticsHelper;

class TopLayoutAdapter implements CommonDigitalLotteryTopLayout.CommonTopViewClickListener {
    final Ssq ssq;

    TopLayoutAdapter(Ssq ssq) {
        this.ssq = ssq;
    }

@Override
    public void onPlayMethodSelected(int enumValue, String displayText) {
        try {
            // playMode is set before the rebuild because the layout, bet counting and
            // hasNoSelection all read it. Any value other than 1 builds dan-tuo.
            ssq.playMode = enumValue;
            if (ssq.playMode == 1) {
                ssq.addTongCodes();
                EventTracker.trackEvent(ssq, "DC_Normal");
            } else {
                ssq.addThreeSameCodes();
                EventTracker.trackEvent(ssq, "DC_DT");
            }
            if(ssq.bottomLayout != null){
                ssq.updateBetSummary();
            }
        } catch (Exception e) {e.printStackTrace();
        }
    }

    @Override
    public void onBackClick() {
        ssq.onExitRequest();
        StatisticsHelper.trackEventIfValid(ssq, "ssq_fh");
    }
}
