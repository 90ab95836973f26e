/*
 * Fetches one news item by id plus titleOrAct through queryActivityBy and reports it to
 * NewsService. The reply is parsed into a ReturnBean, and when handleResult returns false the
 * bean's result is parsed as a NewsQueryBean and sent with the bean to notifyNewsDetail.
 * Exceptions become a network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.NewsQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class NewsDetailTask implements Runnable {

	final NewsService owner;
	final String newsId;
	final String titleOrAct;

	NewsDetailTask(NewsService owner, String newsId, String titleOrAct) {
		this.owner = owner;
		this.newsId = newsId;
		this.titleOrAct = titleOrAct;
	}

	@Override
	public void run() {
		try {
			String returnJsonStr = owner.httpCommonInterfance.queryActivityBy(newsId, titleOrAct);
			ReturnBean result = JsonUtils.parseObject(returnJsonStr, ReturnBean.class);
			if (!owner.handleResult(result)) {
				NewsQueryBean newsQueryBean = JsonUtils.parseObject(result.getResult(), NewsQueryBean.class);
				owner.notifyNewsDetail(newsQueryBean, result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
