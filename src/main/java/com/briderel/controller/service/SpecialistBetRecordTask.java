/*
 * Fetches the specialist bet records for an order key. When handleResult returns false and the
 * code is "0000", parses the result into a list for notifyRecordsLoaded; other codes send no
 * callback.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.model.SpecialistBetRecordBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class SpecialistBetRecordTask implements Runnable {
    final SpecialistBetRecordService service;
    final String orderKey;

    SpecialistBetRecordTask(SpecialistBetRecordService service, String orderKey) {
        this.service = service;
        this.orderKey = orderKey;
    }

    @Override
    public void run() {
        try {
            String result = service.mHttpCommonInterface.queryLotnoRank(orderKey);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            if (!service.handleResult(bean)) {
                if ("0000".equals(bean.getErrorCode())) {
                    List<SpecialistBetRecordBean> arrayList = JsonUtils.parseArray(bean.getResult(), SpecialistBetRecordBean.class);
                    service.notifyRecordsLoaded(arrayList);
                }
            }
        } catch (Exception e) {
            // Any exception, from the request, the parsing or a listener, is printed and reported
            // through notifyNetworkError.
            e.printStackTrace();
            service.notifyNetworkError();
        }
    }
}
