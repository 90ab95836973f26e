/*
 * Runs one request for a lottery's current issue. It passes the parsed CurrentBatchCodeBean, with
 * the lottery id, to every listener through notifyCurrentBatchCode. Unlike the countdown task, it
 * neither checks the error code nor starts a timer.
 */
package com.briderel.controller.service;

import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BatchCodeRequestTask implements Runnable {
    /** 外部类引用 */
    final BetService service;
    final String lotteryId;
    final String executeFlag;

    BatchCodeRequestTask(BetService service, String lotteryId, String executeFlag) {
        this.service = service;
        this.lotteryId = lotteryId;
        this.executeFlag = executeFlag;
    }

    @Override
    public void run() {
        try {
            String batchCode = service.httpCommonInterfance.queryByLot(lotteryId, executeFlag);
            ReturnBean q = JsonUtils.parseObject(batchCode, ReturnBean.class);
            // When handleResult returns true, the result is not parsed and listeners get no issue
            // update. Any exception is only printed.
            boolean isSpecialFlag = service.handleResult(q);
            if (!isSpecialFlag) {
                CurrentBatchCodeBean currentBatchCode = JsonUtils.parseObject(q.getResult(), CurrentBatchCodeBean.class);
                service.notifyCurrentBatchCode(currentBatchCode, lotteryId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
