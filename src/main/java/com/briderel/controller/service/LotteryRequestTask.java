/*
 * Sends one key/value query through queryWithParameter for LotteryRequestService and parses the
 * reply into a ReturnBean. When handleResultWithTag returns false, the bean goes with the caller's
 * tag to notifyListeners. Exceptions are only printed, so listeners hear nothing on failure.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class LotteryRequestTask implements Runnable {
    final LotteryRequestService service;
    final String key;
    final String value;
    final String tag;

    LotteryRequestTask(LotteryRequestService service, String key, String value, String tag) {
        this.service = service;
        this.key = key;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {

            String result = service.httpCommonInterfance.queryWithParameter(key, value);
            ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
            // handleResultWithTag receives the key here, while listeners receive the tag.
            boolean isValid = service.handleResultWithTag(bean, key);

            if (!isValid) {
                service.notifyListeners(bean, tag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
