/*
 * Runnable that resets BuyActivity's lottery hall scroll view to offset (0, 0), ending with an
 * absolute scrollTo after two zero-offset relative scrolls.
 */
package com.briderel.activity;

class BuyScrollRunnable implements Runnable {

    final BuyActivity buyActivity;

    BuyScrollRunnable(BuyActivity buyActivity) {
        this.buyActivity = buyActivity;
    }

    @Override
    public void run() {
        buyActivity.lotteryHallScroolView.smoothScrollBy(0, 0);
        buyActivity.lotteryHallScroolView.scrollBy(0, 0);
        buyActivity.lotteryHallScroolView.scrollTo(0, 0);
    }
}
