/*
 * Runnable that calls queryLatest for one game code, parses the reply and, when handleResult
 * returns false, hands the bean with reqCode to ResultService's listeners.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class ResultTask implements Runnable {

    final ResultService owner;
    final String reqCode;
    final String gameCode;

    ResultTask(ResultService owner, String gameCode, String reqCode) {
        this.owner = owner;
        this.gameCode = gameCode;
        this.reqCode = reqCode;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.queryLatest(gameCode);
            ReturnBean resultBean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleResult(resultBean)) {
                owner.notifyResultListeners(resultBean, reqCode);
            }
        } catch (Exception e) {
            // Exceptions are only printed, with no network-error notice, so a failed call ends
            // with no callback.
            e.printStackTrace();
        }
    }
}
