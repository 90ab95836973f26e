/*
 * Fetches the football-pool issue list for one lottery number. It passes the parsed
 * ZcBatchCodeBean list to listeners through notifyBatchCode under the caller's type tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.model.ZcBatchCodeBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;

import java.util.List;

class ZcBatchCodeTask implements Runnable {
    /** 外部类引用 */
    final ZcService service;
    final String lotno;
    final String type;

    ZcBatchCodeTask(ZcService service, String lotno, String type) {
        this.service = service;
        this.lotno = lotno;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            String jsonString;
            jsonString = service.httpCommonInterfance.queryZuCai(this.lotno);
            LogUtils.logInvocation("TAG", jsonString);
            ReturnBean returnResult = JsonUtils.parseObject(jsonString, ReturnBean.class);
            // When handleResultWithTag returns true, the list is not parsed and no batch update is
            // sent.
            if (!service.handleResultWithTag(returnResult, type)) {
                List<ZcBatchCodeBean> tempList = JsonUtils.parseArray(returnResult.getResult(), ZcBatchCodeBean.class);
                // The concatenation with "" turns a null type into the string "null".
                service.notifyBatchCode(tempList, "" + type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a JSON parse failure, is reported as a network error.
            service.notifyNetworkError();
        }
    }
}
