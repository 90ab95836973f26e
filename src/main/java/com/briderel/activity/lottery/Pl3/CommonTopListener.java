/*
 * Forwards top-bar events to PaiLie3. Back requests exit. Picking a play type stores its index and
 * its code from typeCodes, saves them, then rebuilds the ball area through marketKey. The other
 * selection event is ignored.
 */
package com.briderel.activity.lottery.Pl3;

import com.briderel.component.CommonLotteryTopLayout.TopViewClickListener;

class CommonTopListener implements TopViewClickListener {

    final PaiLie3 host;

    CommonTopListener(PaiLie3 host) {
        this.host = host;
    }

    @Override
    public void onBackClicked() {
        host.onExitRequest();
    }

    @Override
    public void onPtItemSelected(int selectedIndex, String extra) {
        host.playIndex = selectedIndex;
        host.playName = host.typeCodes[selectedIndex];
        host.savePlayCache();

        host.marketKey();
    }

    @Override
    public void onDtItemSelected(int index, String content) {
    }

}
