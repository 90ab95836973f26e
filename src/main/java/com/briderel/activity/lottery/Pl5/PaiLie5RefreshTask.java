/*
 * Runnable that has its PaiLie5 owner reapply the cached miss codes once it runs.
 */
package com.briderel.activity.lottery.Pl5;

class PaiLie5RefreshTask implements Runnable {

    final PaiLie5 owner;

    PaiLie5RefreshTask(PaiLie5 lottery) {
        owner = lottery;
    }

    @Override
    public void run() {
        owner.restoreCachedCodes();
    }

}
