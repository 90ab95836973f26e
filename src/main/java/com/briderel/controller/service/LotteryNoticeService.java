/*
 * Loads draw-notice data on three levels: the main page, a paged list and a single detail. Each
 * load wraps its arguments in a task and hands it to the inherited execute. Each task reads the
 * injected API client through its owner reference, unwraps the ReturnBean's result into a typed
 * bean, and calls one of the three notify methods below. Each notify method passes the typed data
 * together with the raw ReturnBean.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.NoticeListener;
import http.LotteryApi;
import com.briderel.model.NoticeDetailBean;
import com.briderel.model.NoticeLotteryBean;
import com.briderel.model.NoticeMainBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/**
 * 开奖公告服务
 */
public class LotteryNoticeService extends BaseDataService<NoticeListener> {

    /**
     * The tasks read this field directly. If it is null, the call throws inside the task, which
     * then reports a network error.
     */
    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * 获取公告首页数据
     */
    public void loadNoticeMain() {
        execute(new NoticeMainTask(this));
    }

    /**
     * 获取公告列表
     */
    public void loadNoticeLotteries(String pageId, String periodId, String centerId) {
        // pageId, periodId and centerId are passed on untouched, in the same order queryNoticeList
        // takes them.
        execute(new NoticeLotteryTask(this, pageId, periodId, centerId));
    }

    /**
     * 获取公告详情
     */
    public void loadNoticeDetail(String issueNo, String type) {
        execute(new NoticeDetailTask(this, issueNo, type));
    }

    /**
     * Used only by NoticeMainTask once handleResult has returned false.
     */
    void notifyNoticeMain(NoticeMainBean noticeMain, ReturnBean returnBean) {
        for (NoticeListener listener : listeners) {
            listener.onMainLoaded(noticeMain, returnBean);
        }
    }

    /**
     * The list is whatever JsonUtils.parseArray produced from the result field.
     */
    void notifyNoticeLotteries(List<NoticeLotteryBean> lotteries, ReturnBean returnBean) {
        for (NoticeListener listener : listeners) {
            listener.onLotteriesLoaded(lotteries, returnBean);
        }
    }

    /**
     * Called by NoticeDetailTask with the bean parsed from the result field and the envelope it
     * came from.
     */
    void notifyNoticeDetail(NoticeDetailBean noticeDetailBean, ReturnBean returnBean) {
        for (NoticeListener listener : listeners) {
            listener.onDetailLoaded(noticeDetailBean, returnBean);
        }
    }
}
