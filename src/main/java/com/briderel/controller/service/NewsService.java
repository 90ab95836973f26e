/*
 * Starts news loads and relays their results. loadNewsList and loadNewsDetail each submit a task
 * to execute, and the task calls back notifyNewsList or notifyNewsDetail, which pass the parsed
 * data and the ReturnBean to each listener in listeners.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.NewsQueryBean;
import com.briderel.model.ReturnBean;

import java.util.List;

import callback.NewsListener;
import http.LotteryApi;

/**
 * Loads the news list and news details.
 */
public class NewsService extends BaseDataService<NewsListener> {

    /**
     * The tasks call this API directly through the field, so it must be injected before a load
     * runs.
     */
    @Inject
    LotteryApi httpCommonInterfance;

    public void loadNewsList(final String page, final String pageSize, final String terminalCode) {
        execute(new NewsListTask(this, page, pageSize, terminalCode));
    }


    public void loadNewsDetail(final String newsId, final String titleOrAct) {
        execute(new NewsDetailTask(this, newsId, titleOrAct));
    }


    void notifyNewsDetail(NewsQueryBean newsQueryBean, ReturnBean result) {
        for (NewsListener l : listeners)
            l.onNewsDetailLoaded(newsQueryBean, result);
    }

    void notifyNewsList(List<NewsQueryBean> list, ReturnBean result) {
        for (NewsListener l : listeners)
            l.onNewsListLoaded(list, result);
    }
}
