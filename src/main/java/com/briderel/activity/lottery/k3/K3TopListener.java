/*
 * Handles the OldK3 top bar. A back tap requests exit and records a tracking event. A play
 * selection sets playIndex, playMode and playName, saves them and rebuilds the pages.
 */
package com.briderel.activity.lottery.k3;

import com.briderel.component.LotteryK3TopLayout;
import com.briderel.util.EventTracker;

class K3TopListener implements LotteryK3TopLayout.LotteryK3TopViewClickListener {
    final OldK3 activity;

    K3TopListener(OldK3 activity) {
        this.activity = activity;
    }

    @Override
    public void onBackFinish() {
        this.activity.onExitRequest();
        // As in the bottom bar, a lotNo of "1008" picks the QT_ name and any other value picks
        // NQT_.
        String dot = "1008".equals(this.activity.lotNo) ? "QT_return" : "NQT_return";
        EventTracker.track(this.activity.mContext, dot);
    }

    @Override
    public void onPlayMethodSelected(int nowPlayType, String method) {
        // The fields must be set before savePlayCache and resetPages, which run after them.
        this.activity.playIndex = nowPlayType;
        // playMode 1 is set for normal plays and 2 for dan-tuo plays.
        this.activity.playMode = 1;
        this.activity.playName = this.activity.ballLabelsA[nowPlayType];
        this.activity.savePlayCache();
        this.activity.resetPages();
    }

    @Override
    public void onDanMethodSelected(int nowPlayType, String method) {
        // shift the list index into the dan-tuo method array
        this.activity.playIndex = nowPlayType - 5;
        this.activity.playMode = 2;
        this.activity.playName = this.activity.ballLabelsB[this.activity.playIndex];
        this.activity.savePlayCache();
        this.activity.resetPages();
    }
}
