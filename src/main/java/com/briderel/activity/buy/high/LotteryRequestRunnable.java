package com.briderel.activity.buy.high;

/**
 * 请求开奖信息
 *
 */
class LotteryRequestRunnable implements Runnable {
    final ZixuanAndJiXuan owner;

    LotteryRequestRunnable(ZixuanAndJiXuan context) {
        this.owner = context;
    }

    @Override
    public void run() {
        // Lottery type depends on isValreDex; requestCode tags the response for the owner.
        owner.lotteryService.startCountDown(owner.lotNo, owner.publicMethod.getLotteryType(owner.isValreDex), owner.requestCode);
    }
}
