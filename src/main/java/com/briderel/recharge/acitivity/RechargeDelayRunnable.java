/*
 * When run, reopens the recharge screen's countdown popup, reaching the activity through the
 * dialog listener that posted it.
 */
package com.briderel.recharge.acitivity;

class RechargeDelayRunnable implements Runnable {
    final RechargeResultDialogListener listener;
    RechargeDelayRunnable(RechargeResultDialogListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.showCountdownPopup();
    }
}
