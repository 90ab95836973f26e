/*
 * Handles the top bar. Back exits the activity. Picking a different ordinary play switches
 * playType, points its adapter at lotNo and reloads. Re-picking the current play, or any dan-tuo
 * pick, does nothing.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.component.CommonHighLotteryTopLayout;

class FootBallTopLayoutListener implements CommonHighLotteryTopLayout.TopViewClickListener {
    final FootBallMainActivity activity;

    FootBallTopLayoutListener(FootBallMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onBackFinish() {
        activity.exitActivity(true);
    }

    @Override
    public void onPuTongPlayChosen(int playIndex, String playLabel) {
        if (activity.playType != playIndex) {
            activity.playType = playIndex;
            // The new play's cached batch list and sale state are dropped before the reload runs.
            activity.batchCodeLists[activity.playType] = null;
            activity.canSaleStates[activity.playType] = null;
            activity.adapters[activity.playType].setLotNo(activity.lotNo);
            activity.reloadBatchCodes();
        }
    }

    @Override
    public void onDanTuoPlayChosen(int danTuoIndex, String playLabel) {
    }
}
