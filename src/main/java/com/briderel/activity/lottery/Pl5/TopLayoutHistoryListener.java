/*
 * When the top layout signals it is ready, pulls the PaiLie5 screen's history values and hands
 * them back to that layout.
 */
package com.briderel.activity.lottery.Pl5;

import com.briderel.component.CommonLotteryTopLayout;

class TopLayoutHistoryListener implements CommonLotteryTopLayout.PassValuesListener {

    final PaiLie5 owner;

    TopLayoutHistoryListener(PaiLie5 lottery) {
        owner = lottery;
    }

    @Override
    public void onPassValuesReady() {
        owner.topLayout.setHistoryPassValuesBean(owner.getHistoryPassValues());
    }

}
