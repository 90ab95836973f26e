package com.briderel.activity.lottery.klpk;

import com.briderel.component.CommonHighLotteryTopLayout;

/**
 * Stores the chosen poker play in HappyPoker and then calls cutPlayType.
 */
class HappyPokerTopListener implements CommonHighLotteryTopLayout.TopViewClickListener {
    final HappyPoker activity;

    HappyPokerTopListener(HappyPoker activity) {
        this.activity = activity;
    }

    @Override
    public void onBackFinish() {
        activity.onBackFinish();
    }

    @Override
    public void onPuTongPlayChosen(int nowPlayType, String method) {
        // nowPlayType must be a valid index into both playMethodArray and nForMinDigitArray.
        activity.playMethod = activity.playMethodArray[nowPlayType];
        activity.playCode = nowPlayType;
        activity.playType = 1;
        activity.nForMinDigit = activity.nForMinDigitArray[nowPlayType];
        activity.savePlayLocaData();
        activity.cutPlayType();
    }

    @Override
    public void onDanTuoPlayChosen(int nowPlayType, String method) {
        activity.playMethod = activity.playMethod2Array[nowPlayType];
        activity.playCode = nowPlayType;
        activity.playType = 2;
        activity.nForMinDigit = activity.nFor5DigitArray[nowPlayType];
        // Only dan-tuo plays set danTuoParam. A normal play leaves the previous value in place.
        activity.danTuoParam = activity.danTuoParamArray[nowPlayType];
        activity.savePlayLocaData();
        activity.cutPlayType();
    }
}
