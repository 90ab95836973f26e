/*
 * Routes PaiLie5 top-bar events: back asks the screen to exit, and the standard play picker
 * switches the play. Selections from the other picker are ignored.
 */
package com.briderel.activity.lottery.Pl5;

import com.briderel.component.CommonLotteryTopLayout;

class TopLayoutListener implements CommonLotteryTopLayout.TopViewClickListener {

    final PaiLie5 owner;

    TopLayoutListener(PaiLie5 lottery) {
        owner = lottery;
    }

    @Override
    public void onBackClicked() {
        owner.onExitRequest();
    }

    @Override
    public void onDtItemSelected(int index, String value) {

    }

    @Override
    public void onPtItemSelected(int index, String value) {
        // The order matters: playIndex and playName are set first, then savePlayCache stores them,
        // then marketKey rebuilds the pages for the new play.
        owner.playIndex = index;
        owner.playName = owner.lotteryNumbers[index];
        owner.savePlayCache();
        owner.marketKey();
    }

}
