/*
 * Posted task that restarts the lottery countdown request for the owner's lotNo. The lottery type
 * comes from isValreDex, and the owner's requestCode tags the response.
 */
package com.briderel.activity.buy.high;

/**
 * 请求开奖信息
 *
 */
class LotteryRetryRunnable implements Runnable {
    final ZixuanAndJiXuan owner;

    LotteryRetryRunnable(ZixuanAndJiXuan context) {
        this.owner = context;
    }

    @Override
    public void run() {
        owner.lotteryService.startCountDown(owner.lotNo, owner.publicMethod.getLotteryType(owner.isValreDex), owner.requestCode);
    }
}
