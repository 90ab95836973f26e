/*
 * When the top bar reports that its history values are ready, hands it the values returned by
 * PaiLie3.getHistoryPassValues.
 */
package com.briderel.activity.lottery.Pl3;

import com.briderel.component.CommonLotteryTopLayout.PassValuesListener;

class HistoryListener implements PassValuesListener {

    final PaiLie3 host;

    HistoryListener(PaiLie3 host) {
        this.host = host;
    }

    @Override
    public void onPassValuesReady() {
        host.topLayout.setHistoryPassValuesBean(host.getHistoryPassValues());
    }

}
