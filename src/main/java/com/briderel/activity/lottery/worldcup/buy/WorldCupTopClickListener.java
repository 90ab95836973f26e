/*
 * Connects the title bar's callbacks to the activity. A back press asks the activity to exit with
 * confirmation, while bet changes and reset are ignored.
 */
package com.briderel.activity.lottery.worldcup.buy;

class WorldCupTopClickListener implements WorldLotteryTopLayout.CommonTopViewClickListener {
    final WorldCupActivity activity;

    WorldCupTopClickListener(WorldCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClicked() {
        activity.exitWithConfirm(true);
    }

    @Override
    public void onBetChanged(int amount, int position, String lotNo, String playType) {

    }

    @Override
    public void onReset() {

    }
}
