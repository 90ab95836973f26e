/*
 * Runnable that, when run, has its PaiLie3 owner reapply its cached codes on whatever thread
 * executes it.
 */
package com.briderel.activity.lottery.Pl3;

class LotteryRefreshTask implements Runnable {

    final PaiLie3 owner;

    LotteryRefreshTask(PaiLie3 lottery) {
        owner = lottery;
    }

    @Override
    public void run() {
        owner.restoreCachedCodes();
    }

}
