/*
 * Posted task that calls delayedClearFlag on the owner only if isSubmitting is still set and
 * countdownSeconds is below 450 at the moment it runs.
 */
package com.briderel.activity.buy.high;

/**
 * 提交中且倒计时小于450时调用 delayedClearFlag
 *
 */
class DelayedRetryRunnable implements Runnable {
    final ZixuanAndJiXuan owner;

    DelayedRetryRunnable(ZixuanAndJiXuan context) {
        this.owner = context;
    }

    @Override
    public void run() {
        if (owner.isSubmitting && owner.countdownSeconds < 450) {
            owner.delayedClearFlag();
        }
    }
}
