package com.briderel.activity.lottery.kl10f;

import com.briderel.component.CommonLotteryTopLayout;

/**
 * Stores the chosen normal or dan-tuo play in HappyTenMin and then calls onPageEnd.
 */
class HappyTenMinTopListener implements CommonLotteryTopLayout.TopViewClickListener {
    final HappyTenMin activity;

    HappyTenMinTopListener(HappyTenMin activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClicked() {
        activity.onBackFinish();
    }

    @Override
    public void onPtItemSelected(int nowPlayType, String method) {
        // nowPlayType indexes both nForMinDigitArray and showMethodArray, so the two arrays must
        // stay aligned.
        activity.nForMinDigit = activity.nForMinDigitArray[nowPlayType];
        activity.playCode = nowPlayType;
        activity.playType = 1;
        activity.playMethod = activity.showMethodArray[nowPlayType];
        activity.savePlayLocaData();
        activity.onPageEnd();
    }

    @Override
    public void onDtItemSelected(int nowPlayType, String method) {
        // Dan-tuo plays take the minimum digit count from nFor5DigitArray, at the same index as
        // showMethodArray2.
        activity.nForMinDigit = activity.nFor5DigitArray[nowPlayType];
        activity.playCode = nowPlayType;
        activity.playType = 2;
        activity.playMethod = activity.showMethodArray2[nowPlayType];
        activity.savePlayLocaData();
        activity.onPageEnd();
    }
}
