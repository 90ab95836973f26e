/*
 * Counts down once a second on the shared CountdownService.countdown field and reports each
 * remaining second to listeners. It reports 0 when the loop ends, or -1 if an exception, such as
 * an interrupted sleep, ends it.
 */
package com.briderel.controller.service;

import com.briderel.model.QMCBoolean;

class CountdownTimerTask implements Runnable {
    final CountdownService owner;
    final String message;
    QMCBoolean running;

    CountdownTimerTask(CountdownService owner, String tag) {
        this.owner = owner;
        this.message = tag;
        running = new QMCBoolean(tag);
    }

    @Override
    public void run() {
        try {
            owner.runFlags.add(running);
            // With countdown 3, listeners get 3, 2 and 1 about a second apart, then the final 0.
            while (null != running && owner.countdown > 0
                    && running.getIsRun()) {
                owner.notifyCountdownTick(owner.countdown, message);
                Thread.sleep(1000);
                // The field is shared, so a later startCountdown that resets it also changes how
                // long this loop runs.
                owner.countdown = owner.countdown - 1;
            }
            owner.notifyCountdownTick(0, message);
        } catch (Exception e) {
            owner.notifyCountdownTick(-1, message);
        }
    }
}
