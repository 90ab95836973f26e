/*
 * When run, asks the owner to fetch the countdown again, then tells the user the current issue
 * closed and the next was selected.
 */
package com.briderel.activity.buy.high;

class PeriodEndRunnable implements Runnable {

    final IntelligentTrackingNumber owner;

    PeriodEndRunnable(IntelligentTrackingNumber owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 请求截期时间接口
        owner.requestLotteryCountdown();
        // 提示已自动切换到下一期
        owner.showInfoDialog("提示", "当前期已截止，已自动切换到下一期！");
    }
}
