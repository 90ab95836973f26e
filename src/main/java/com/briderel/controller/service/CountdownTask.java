/*
 * Counts down once per second on the owner's shared remainingSeconds, sending each value to the
 * owner's listeners and then -1 when the count ends or is stopped.
 */
package com.briderel.controller.service;

import com.briderel.model.QMCBoolean;
import com.briderel.util.LogUtils;

class CountdownTask implements Runnable {
    final String threadId;
    final CountdownTimerService owner;
    QMCBoolean runFlag;

    CountdownTask(CountdownTimerService owner, String threadId) {
        this.owner = owner;
        this.threadId = threadId;
        runFlag = new QMCBoolean(this.threadId);
    }

    @Override
    public void run() {
        boolean endSent = false;
        try {
            // The flag is registered so that stopAllRunFlags or stopRunFlagByThreadId can end this
            // loop. The stop is seen only after the current one-second sleep.
            owner.runFlags.add(runFlag);
            while (runFlag != null) {
                // For a start of 3 it sends 3, 2 and 1, one second apart, then -1 once the count
                // reaches 0. A start of 0 sends only -1.
                if (owner.remainingSeconds > 0) {
                    if (runFlag.getIsRun()) {
                        if (owner.notifyEnabled) {
                            owner.notifyCountdown(owner.remainingSeconds, threadId);
                        }
                        Thread.sleep(1000L);
                        owner.remainingSeconds--;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            LogUtils.logInvocation(threadId, "updateAgainstData===");
            // Sent however the loop ended; after an exception the catch sends it.
            endSent = true;
            owner.notifyCountdown(-1, threadId);
        } catch (Exception e) {
            if (!endSent) {
                try {
                    owner.notifyCountdown(-1, threadId);
                } catch (Exception ignored) {
                    // ignored
                }
            }
        }
    }
}
