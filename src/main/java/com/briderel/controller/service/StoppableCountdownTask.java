/*
 * Counts down like CountdownTask but stops at 2. After the second in which 2 was sent, it breaks
 * without decrementing and then sends -1.
 */
package com.briderel.controller.service;

import com.briderel.model.QMCBoolean;
import com.briderel.util.LogUtils;

class StoppableCountdownTask implements Runnable {
    final String threadId;
    final CountdownTimerService owner;
    QMCBoolean runFlag;

    StoppableCountdownTask(CountdownTimerService owner, String threadId) {
        this.owner = owner;
        this.threadId = threadId;
        runFlag = new QMCBoolean(this.threadId);
    }

    @Override
    public void run() {
        boolean endSent = false;
        try {
            owner.runFlags.add(runFlag);
            while (runFlag != null) {
                if (owner.remainingSeconds > 0) {
                    if (runFlag.getIsRun()) {
                        if (owner.notifyEnabled) {
                            owner.notifyCountdown(owner.remainingSeconds, threadId);
                        }
                        Thread.sleep(1000L);

                        // A start of 5 sends 5, 4, 3 and 2, then -1, leaving remainingSeconds at
                        // 2. A start of 1 sends 1 and then -1 after reaching 0, because 2 is never
                        // seen.
                        if (owner.remainingSeconds == 2) {
                            break;
                        }
                        owner.remainingSeconds--;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            LogUtils.logInvocation(threadId, "updateAgainstData===");
            endSent = true;
            owner.notifyCountdown(-1, threadId);
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that the interrupted sleep cleared, so code further
                // up the thread can still see it. The listeners still get -1 below.
                Thread.currentThread().interrupt();
            }
            LogUtils.logInvocation(threadId, "countdown stopped: " + e);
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
