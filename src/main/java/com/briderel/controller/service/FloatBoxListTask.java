/*
 * Fetches the float-box list for a token through AccountService's API and parses it into a
 * ReturnBean. When handleResultWithTag does not stop the task and the error code is "0000", the
 * bean is passed to notifyAccountFailure with the given id.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class FloatBoxListTask implements Runnable {

    final AccountService service;
    final String token;
    final String id;

    FloatBoxListTask(AccountService service, String token, String id) {
        this.service = service;
        this.token = token;
        this.id = id;
    }

    @Override
    public void run() {
        try {
        	ReturnBean returnbean = JsonUtils.parseObject(service.httpCommonInterfance.getFloatBoxList(token), ReturnBean.class);
            if (service.handleResultWithTag(returnbean, id)) {
                return;
            }
            if ("0000".equals(returnbean.getErrorCode())) {
                service.notifyAccountFailure(returnbean, id);
            }
        }
        catch (Exception exception) {
            // Failures are only printed; no error notification reaches listeners.
            exception.printStackTrace();
        }
    }
}
