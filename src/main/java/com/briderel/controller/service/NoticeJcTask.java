/*
 * Queries the match result for one notice row and hands the reply, along with the row and two
 * views from the caller, to NoticeService. The request takes the day and team id from
 * noticeJcBean. Only code "0000" goes to showNoticeDetail; other codes go to the untagged
 * handleResult, and a null bean produces no callback. Any exception, including one from a null
 * noticeJcBean, becomes a network-error notice.
 */
package com.briderel.controller.service;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.model.ReturnBean;
import com.briderel.model.notice.NoticeJcBean;
import com.briderel.util.JsonUtils;

class NoticeJcTask implements Runnable{

    final NoticeService owner;

    final String lotNo;
    final String terminalCode;
    final String tag;

    final NoticeJcBean noticeJcBean;

    /**
     * The layout and image view are not touched here; they are carried through unchanged to
     * onNoticeJcRendered.
     */
    final LinearLayout detail;
    final ImageView imageView;

    NoticeJcTask(NoticeService owner,final String lotNo, final NoticeJcBean noticeJcBean, final  String terminalCode , String tag, LinearLayout detail,ImageView imageView){
        this.owner = owner;
        this.lotNo = lotNo;
        this.terminalCode = terminalCode;
        this.tag = tag;
        this.noticeJcBean = noticeJcBean;
        this.detail = detail;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        try {
            String result = owner.httpCommonInterface.queryMatchResult(lotNo, noticeJcBean.getDay(), noticeJcBean.getTeamId(), terminalCode);
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            if (bean != null) {
                if ("0000".equals(bean.getErrorCode())) {
                    owner.showNoticeDetail(noticeJcBean,bean,tag,detail,imageView);
                } else {
                    owner.handleResult(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
