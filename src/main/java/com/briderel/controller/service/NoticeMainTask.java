/*
 * Runnable that fetches the latest notice, parses the reply and, when handleResult returns false,
 * turns its result field into a NoticeMainBean for notifyNoticeMain. Exceptions are printed and
 * reported as a network error.
 */
package com.briderel.controller.service;

import com.briderel.model.NoticeMainBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class NoticeMainTask implements Runnable {

    final LotteryNoticeService owner;

    NoticeMainTask(LotteryNoticeService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.queryLatestNotice();
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleResult(returnBean)) {
                // A result string that does not fit NoticeMainBean throws here and skips the
                // callback.
                NoticeMainBean noticeMain = JsonUtils.parseObject(returnBean.getResult(), NoticeMainBean.class);
                owner.notifyNoticeMain(noticeMain, returnBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
