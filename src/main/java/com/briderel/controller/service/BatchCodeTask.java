/*
 * Fetches batch code data for CountdownService on a background thread: type and lotNo go to
 * queryAction, and the parsed ReturnBean goes first to handleResultWithTag. Only when that returns
 * false is the bean passed to notifyBatchCodeLoaded with the tag.
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BatchCodeTask implements Runnable {
    final CountdownService owner;
    final String type, lotNo, tag;

    BatchCodeTask(CountdownService owner, String type, String lotNo, String tag) {
        this.owner = owner;
        this.type = type; this.lotNo = lotNo; this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterfance.queryAction(type, lotNo);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // tag is not sent; type and lotNo go to queryAction.
            boolean reLogin = owner.handleResultWithTag(returnBean, tag);

            if (!reLogin) {
                owner.notifyBatchCodeLoaded(returnBean, "" + tag);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the request, the parse or the callbacks ends in notifyNetworkError.
            owner.notifyNetworkError();
        }
    }
}
