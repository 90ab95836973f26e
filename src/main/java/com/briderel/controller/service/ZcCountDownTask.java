/*
 * Runs a blocking one-second countdown on the executor thread. It reads and decrements ZcService's
 * shared countDown field, reporting each value and then 0 under the type tag.
 */
package com.briderel.controller.service;

import com.briderel.model.QMCBoolean;

class ZcCountDownTask implements Runnable {
    /** 外部类引用 */
    final ZcService service;
    final String type;
    QMCBoolean qmcBoolean;

    ZcCountDownTask(ZcService service, String type) {
        this.service = service;
        this.type = type;
        this.qmcBoolean = new QMCBoolean(type);
    }

    @Override
    public void run() {
        try {
            service.runFlags.add(qmcBoolean);
            while (qmcBoolean != null && service.countDown > 0 && qmcBoolean.getIsRun()) {
                service.notifyCountDown(service.countDown, type);
                // An interrupt during the sleep lands in the catch, which reports -1.
                Thread.sleep(1000);
                service.countDown--;
            }
            // 0 is sent both on expiry and when the run flag is turned off, so listeners cannot
            // tell a stop from expiry.
            service.notifyCountDown(0, type);
        } catch (Exception e) {
            service.notifyCountDown(-1, type);
        }
    }
}
