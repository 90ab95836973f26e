/*
 * Fetches the current issue for a lottery. When the server answers with code 0000, it starts a
 * once-per-second countdown on BetService's handler. The remaining seconds are parsed into
 * contDown, which the posted CountDownTick reads and decrements, so this object carries the
 * countdown state between ticks. A QMCBoolean keyed by threadId is added to the service's
 * runFlags, and the tick keeps going only while that flag reports running.
 */
package com.briderel.controller.service;

import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.QMCBoolean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BatchCodeCountDownTask implements Runnable {
    /** 外部类引用 */
    final BetService service;
    final String threadId;
    final String lotno;
    final String countDown;
    int contDown;
    CurrentBatchCodeBean currentBatchCode;
    QMCBoolean qmcBoolean;

    BatchCodeCountDownTask(BetService service, String threadId, String lotno, String countDown) {
        this.service = service;
        this.threadId = threadId;
        this.lotno = lotno;
        this.countDown = countDown;
        this.qmcBoolean = new QMCBoolean(threadId);
    }

    @Override
    public void run() {
        try {
            String jsonDatas = service.httpCommonInterfance.queryByLot(lotno, countDown);
            ReturnBean q = JsonUtils.parseObject(jsonDatas, ReturnBean.class);
            boolean isSpecialFlag = service.handleResult(q);
            if (!isSpecialFlag) {
                String executeFlag = q.getErrorCode();
                currentBatchCode = JsonUtils.parseObject(q.getResult(), CurrentBatchCodeBean.class);
                if (currentBatchCode != null ) {
                    // Integer.valueOf throws on a non-numeric remaining-seconds value. The catch
                    // below only prints it, and no listener hears of the failure.
                    contDown = Integer.valueOf(currentBatchCode.getRemainSeconds());
                    if ("0000".equals(executeFlag)) {
                        service.stopRunFlagByThreadId(threadId);
                        service.runFlags.add(qmcBoolean);
                        // Only the latest countdown stays pending on the shared handler. The
                        // earlier tick is removed, and the new one is stored in pendingTask, which
                        // CountDownTick re-posts each second.
                        if (service.pendingTask != null) {
                            service.handler.removeCallbacks(service.pendingTask);
                        }
                        service.pendingTask = new CountDownTick(this);
                        service.handler.post(service.pendingTask);
                    } else {
                        // A non-0000 code still delivers the parsed issue, but with -1 seconds.
                        // This is the same value CountDownTick reports when a tick fails.
                        service.notifyCountDown(currentBatchCode, -1, threadId);
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
