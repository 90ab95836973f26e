/*
 * Handles the HappyPoker top bar. A back tap requests exit. Each play choice sets playName,
 * playIndex, playMode and totalRedSlot from the arrays for its kind, saves them, then calls
 * marketKey.
 */
package com.briderel.activity.lottery.klpk;

import com.briderel.component.CommonHighLotteryTopLayout;

class HappyPokerTopListener implements CommonHighLotteryTopLayout.TopViewClickListener {
    final HappyPoker activity;

    HappyPokerTopListener(HappyPoker activity) {
        this.activity = activity;
    }

    @Override
    public void onBackFinish() {
        activity.onExitRequest();
    }

    @Override
    public void onPuTongPlayChosen(int nowPlayType, String method) {
        // nowPlayType must be a valid index into both standardAndRxPlayKs and playMethodLeastRedNumArray.
        activity.playName = activity.standardAndRxPlayKs[nowPlayType];
        activity.playIndex = nowPlayType;
        activity.playMode = 1;
        activity.totalRedSlot = activity.playMethodLeastRedNumArray[nowPlayType];
        activity.savePlayCache();
        // marketKey runs after savePlayCache, once all the fields above are set.
        activity.marketKey();
    }

    @Override
    public void onDanTuoPlayChosen(int nowPlayType, String method) {
        // Dan-tuo choices read rxPlayKs, danTuoArray and danTuoArrayMax at nowPlayType, so those
        // three arrays must stay aligned.
        activity.playName = activity.rxPlayKs[nowPlayType];
        activity.playIndex = nowPlayType;
        activity.playMode = 2;
        activity.totalRedSlot = activity.danTuoArray[nowPlayType];
        // Only dan-tuo plays set minCount. A normal play leaves the previous value in place.
        activity.minCount = activity.danTuoArrayMax[nowPlayType];
        activity.savePlayCache();
        activity.marketKey();
    }
}
