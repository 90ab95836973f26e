package com.briderel.controller.service;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.model.ReturnBean;
import com.briderel.model.notice.NoticeJcBean;
import com.briderel.util.JsonUtils;

/**
 * The second argument is terminalCode and the third is the tag; the constructor takes the bean
 * before them.
 */
class NoticeJcTask implements Runnable{

    final NoticeService owner;

    final String firstArg;
    final String secondArg;
    final String thirdArg;

    final NoticeJcBean noticeJcBean;

    final LinearLayout detail;
    final ImageView imageView;

    NoticeJcTask(NoticeService owner,final String firstArg, final NoticeJcBean noticeJcBean, final  String secondArg , String thirdArg, LinearLayout detail,ImageView imageView){
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.noticeJcBean = noticeJcBean;
        this.detail = detail;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        try {
            // A null noticeJcBean throws here and is reported as a network error.
            String result = owner.httpCommonInterface.queryMatchResult(firstArg, noticeJcBean.getDay(), noticeJcBean.getTeamId(), secondArg);
            ReturnBean bean =JsonUtils.parseObject(result, ReturnBean.class);
            if (bean != null) {
                // Only "0000" counts as success here; unlike the list query, "1001" goes to
                // handleResult.
                if ("0000".equals(bean.getErrorCode())) {
                    owner.showNoticeDetail(noticeJcBean,bean,thirdArg,detail,imageView);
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
