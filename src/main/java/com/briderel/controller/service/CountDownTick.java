/*
 * One second of a betting countdown. It reports the remaining seconds held in
 * BatchCodeCountDownTask, re-posts the service's pendingTask one second later, then decrements the
 * count.
 */
package com.briderel.controller.service;

class CountDownTick implements Runnable {
    /** 外部类引用 */
    final BatchCodeCountDownTask task;

    CountDownTick(BatchCodeCountDownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // The chain ends at zero because nothing is re-posted then. For example, a start of 2
            // reports 2, then 1, then 0.
            if (task.contDown == 0) {
                task.service.notifyCountDown(task.currentBatchCode, 0, task.threadId);
            }
            // If the run flag turns off first, the chain stops quietly without ever reporting 0.
            if (task.qmcBoolean != null && task.qmcBoolean.getIsRun() && task.contDown > 0) {
                task.service.notifyCountDown(task.currentBatchCode, task.contDown, task.threadId);
                task.service.handler.postDelayed(task.service.pendingTask, 1000);
                task.contDown--;
            }
        } catch (Exception e) {
            task.service.notifyCountDown(task.currentBatchCode, -1, task.threadId);
        }
    }
}
