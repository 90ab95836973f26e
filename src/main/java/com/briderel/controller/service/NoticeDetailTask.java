/*
 * Runnable that loads one notice detail by issue number and type. Parsing takes two steps: first
 * the JSON reply becomes a ReturnBean, then, when handleResult returns false, the bean's result
 * string becomes a NoticeDetailBean. Both the envelope and the detail are handed to
 * notifyNoticeDetail. Exceptions from either step are printed and reported as a network error.
 */
package com.briderel.controller.service;

import com.briderel.model.NoticeDetailBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class NoticeDetailTask implements Runnable {

    final LotteryNoticeService owner;
    final String issueNo;
    final String type;

    NoticeDetailTask(LotteryNoticeService owner, String issueNo, String type) {
        this.owner = owner;
        this.issueNo = issueNo;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.queryNoticeDetail(issueNo, type);
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleResult(returnBean)) {
                // If the result string does not parse as a NoticeDetailBean, the exception lands
                // in the catch below and no detail callback is made.
                NoticeDetailBean noticeDetailBean = JsonUtils.parseObject(returnBean.getResult(), NoticeDetailBean.class);
                owner.notifyNoticeDetail(noticeDetailBean, returnBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
