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
        activity.onExitRequest();
    }

    @Override
    public void onPtItemSelected(int nowPlayType, String method) {
        // nowPlayType indexes both frontTotalBallCount and frontCode7, so the two arrays must
        // stay aligned.
        activity.frontCount = activity.frontTotalBallCount[nowPlayType];
        activity.playIndex = nowPlayType;
        activity.playMode = 1;
        activity.playName = activity.frontCode7[nowPlayType];
        activity.savePlayCache();
        activity.onPageEnd();
    }

    @Override
    public void onDtItemSelected(int nowPlayType, String method) {
        // Dan-tuo plays take the ball count from frontTotalBallCount, at the same index as
        // behindCode7.
        activity.frontCount = activity.frontTotalBallCount[nowPlayType];
        activity.playIndex = nowPlayType;
        activity.playMode = 2;
        activity.playName = activity.behindCode7[nowPlayType];
        activity.savePlayCache();
        activity.onPageEnd();
    }
}
