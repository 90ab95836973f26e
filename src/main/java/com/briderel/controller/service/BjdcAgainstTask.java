package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class BjdcAgainstTask implements Runnable {
    final CountdownService owner;
    final String lotNo, phase, otherLotNo, preNo, tag;

    BjdcAgainstTask(CountdownService owner, String lotNo, String phase, String otherLotNo, String preNo, String tag) {
        this.owner = owner;
        this.lotNo = lotNo; this.phase = phase; this.otherLotNo = otherLotNo; this.preNo = preNo; this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // tag is not sent; it is only the tag for handleResultWithTag and the success
            // callback.
            String result = owner.httpCommonInterfance.queryBjdcAgainst(lotNo, phase, otherLotNo, preNo);
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            boolean isSessionOut = owner.handleResultWithTag(returnBean, tag);
            if (!isSessionOut) {
                // Null tag becomes "null" through the string concatenation.
                owner.notifyBjdcAgainstLoaded(returnBean, "" + tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
