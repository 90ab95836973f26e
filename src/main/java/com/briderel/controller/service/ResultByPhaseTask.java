/*
 * Asks for the draw result of one phase for CountdownService. Codes "0000" and "1001" go to
 * notifyPhaseResultLoaded with the tag, any other code goes to handleResult alone, and exceptions
 * go to notifyNetworkError.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class ResultByPhaseTask implements Runnable {
    final CountdownService owner;
    final String lotNo, lotteryType, phase, tag;

    ResultByPhaseTask(CountdownService owner, String lotNo, String lotteryType, String phase, String tag) {
        this.owner = owner;
        this.lotNo = lotNo; this.lotteryType = lotteryType; this.phase = phase; this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // tag is not sent; it is only passed back with the result.
            String result = owner.httpCommonInterfance.queryResultByPhase(lotNo, lotteryType, phase);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // A null bean ends the task with no callback.
            if (returnBean != null) {
                if ("0000".equals(returnBean.getErrorCode())
                        || "1001".equals(returnBean.getErrorCode())) {

                    owner.notifyPhaseResultLoaded(returnBean, tag);

                } else {
                    // The return value is ignored, so for these codes no listener callback follows
                    // from this task.
                    owner.handleResult(returnBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
