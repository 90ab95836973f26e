/*
 * Queries an order in the background. It parses the HTTP reply into a ReturnBean and passes it
 * with the tag to handleResultWithTag. If that returns false, the bean goes to listeners as a
 * success. Any exception, a parse failure included, is printed and reported as a network error.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class QueryOrderRunnable implements Runnable {
    final EuroCupRequestService service;
    final String orderId;
    final String userId;
    final String tag;

    QueryOrderRunnable(EuroCupRequestService eurocuprequestservice, String s, String s1, String s2) {
        this.service = eurocuprequestservice;
        this.orderId = s;
        this.userId = s1;
        this.tag = s2;
    }

    @Override
    public void run() {
        try {
            ReturnBean returnBean = JsonUtils.parseObject(service.httpCommonInterfance.queryGyjAgainst(orderId, userId), ReturnBean.class);

            if (!service.handleResultWithTag(returnBean, tag)) {

                // Concatenating with "" turns a null tag into the string "null".
                service.notifySuccess(returnBean, "" + tag);
            }

        } catch (Exception e) {

            e.printStackTrace();
            service.notifyNetworkError();
        }
    }
}
