/*
 * Runnable that fetches a page of notice entries by page, period and center id. When handleResult
 * returns false, it parses the reply's result field as a NoticeLotteryBean array and passes the
 * list, with its ReturnBean, to notifyNoticeLotteries. Exceptions are printed and reported as a
 * network error.
 */
package com.briderel.controller.service;

import com.briderel.model.NoticeLotteryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class NoticeLotteryTask implements Runnable {

    final LotteryNoticeService owner;
    final String pageId;
    final String periodId;
    final String centerId;

    NoticeLotteryTask(LotteryNoticeService owner, String pageId, String periodId, String centerId) {
        this.owner = owner;
        this.pageId = pageId;
        this.periodId = periodId;
        this.centerId = centerId;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.queryNoticeList(pageId, periodId, centerId);
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleResult(returnBean)) {
                // The array lives inside the envelope's result string, so it is parsed separately
                // from the envelope itself.
                List<NoticeLotteryBean> lotteries = JsonUtils.parseArray(returnBean.getResult(), NoticeLotteryBean.class);
                owner.notifyNoticeLotteries(lotteries, returnBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
