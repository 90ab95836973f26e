/*
 * Holds the countdown state shared by its tasks and passes each tick on to the CountDownListeners.
 * Both start methods overwrite remainingSeconds before queuing a task, so a second start changes
 * the count that any running task reads.
 */
package com.briderel.controller.service;

import callback.CountDownListener;

public class CountdownTimerService extends BaseDataService<CountDownListener> {

    long remainingSeconds = 0;
    boolean notifyEnabled = true;

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public void startCountdown(long seconds, String tag) {
        remainingSeconds = seconds;
        execute(new CountdownTask(this, tag));
    }

    public void startCountdownUntilTwo(long seconds, String tag) {
        remainingSeconds = seconds;
        execute(new StoppableCountdownTask(this, tag));
    }

    public void notifyCountdown(long seconds, String tag) {
        for (CountDownListener listener : listeners) {
            listener.onUpdateDownCountTime(seconds, tag);
        }
    }
}
