/*
 * Relays bet callbacks from LotteryHallAdapter to the listener registered on a
 * LotteryHallConvenientBetView. It reads requestBanlanceListener at call time, so a listener set
 * after wiring still receives them.
 */
package com.briderel.component.lotteryhall;

import com.briderel.adapter.lotteryhall.LotteryHallAdapter;

class ConvenientBetCallbackAdapter implements LotteryHallAdapter.AdapterBetCallback {
    final LotteryHallConvenientBetView convenientBetView;

    ConvenientBetCallbackAdapter(LotteryHallConvenientBetView convenientBetView) {
        this.convenientBetView = convenientBetView;
    }

    @Override
    public void requestBalance(int balance) {
        convenientBetView.requestBanlanceListener.onRequestBalance(balance);
    }

    @Override
    public void requestRefresh() {
        convenientBetView.requestBanlanceListener.onRequestRefresh();
    }
}
