/*
 * Forwards balance requests from a MarketingLotteryLayout to the owning adapter's bet callback: an
 * indexed request goes to requestBalance with that index, a plain one to requestRefresh. The
 * callback is read at call time.
 */
package com.briderel.adapter.lotteryhall;

import com.briderel.component.lotteryhall.MarketingLotteryLayout;

class MarketingLayoutCallback implements MarketingLotteryLayout.RequestBalanceListener {
    final LotteryHallAdapter owner;

    MarketingLayoutCallback(LotteryHallAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void requestBalanceAt(int currentIndex) {
        owner.listener.requestBalance(currentIndex);
    }

    @Override
    public void requestBalance() {
        owner.listener.requestRefresh();
    }

}
