/*
 * Fetches one page of news through queryActivityAction, passing page, pageSize and terminalCode as
 * the strings the caller gave, and reports it to NewsService. The reply becomes a ReturnBean; when
 * handleResult returns false, its result is parsed as an array of NewsQueryBean and sent with the
 * bean to notifyNewsList. Any exception becomes a network-error notice.
 */
package com.briderel.controller.service;

import com.briderel.model.NewsQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class NewsListTask implements Runnable {

	final NewsService owner;
	final String page;
	final String pageSize;
	final String terminalCode;

	NewsListTask(NewsService owner, String page, String pageSize, String terminalCode) {
		this.owner = owner;
		this.page = page;
		this.pageSize = pageSize;
		this.terminalCode = terminalCode;
	}

	@Override
	public void run() {
		try {
			String returnJsonStr = owner.httpCommonInterfance.queryActivityAction(page, pageSize, terminalCode);
			ReturnBean result = JsonUtils.parseObject(returnJsonStr, ReturnBean.class);
			if (!owner.handleResult(result)) {
				List<NewsQueryBean> list = JsonUtils.parseArray(result.getResult(), NewsQueryBean.class);
				owner.notifyNewsList(list, result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyNetworkError();
		}
	}
}
