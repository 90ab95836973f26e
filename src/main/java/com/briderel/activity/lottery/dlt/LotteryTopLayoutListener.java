package com.briderel.activity.lottery.dlt;

import com.briderel.component.CommonDigitalLotteryTopLayout;

/**
 * Handles the top bar: switching play modes and going back.
 */
class LotteryTopLayoutListener implements CommonDigitalLotteryTopLayout.CommonTopViewClickListener {

    final Dlt dlt;

    LotteryTopLayoutListener(Dlt dlt) {
        this.dlt = dlt;
    }

    @Override
    public void onPlayMethodSelected(int position, String selectedValue) {
        try {
            // playMode is set before switching, because the switch and updateBetSummary read it. Any
            // position other than 1 selects dan/tuo.
            dlt.playMode = position;
            if (position == 1) {
                dlt.switchToZhixuan();
            } else {
                dlt.switchToDantuo();
            }
            dlt.savePlayCache();
            dlt.updateBetSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackClick() {
        dlt.onExitRequest();
    }

}
