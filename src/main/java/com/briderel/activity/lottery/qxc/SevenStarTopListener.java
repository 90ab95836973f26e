/*
 * Handles top-bar callbacks: back asks the activity to exit, a normal play choice switches play
 * and rebuilds the page, and a dantuo choice is ignored.
 */
package com.briderel.activity.lottery.qxc;

import com.briderel.component.CommonLotteryTopLayout;

class SevenStarTopListener implements CommonLotteryTopLayout.TopViewClickListener {
    final SevenStar star;

    SevenStarTopListener(SevenStar star) {
        this.star = star;
    }

    @Override
    public void onBackClicked() {
        star.onExitRequest();
    }

    @Override
    public void onPtItemSelected(int index, String label) {
        // playName must be set before savePlayCache and marketKey, because the rebuild branches on
        // it; the index is looked up in defaultBalls.
        star.playIndex = index;
        star.playName = star.defaultBalls[index];
        star.savePlayCache();
        star.marketKey();
    }

    @Override
    public void onDtItemSelected(int index, String label) {
        // no-op: dantuo not supported
    }
}
