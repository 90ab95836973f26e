package com.briderel.controller.service;

import com.briderel.model.NewsQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

/**
 * Arguments are, in order, page, pageSize and terminalCode as passed by loadNewsList.
 */
class NewsListTask implements Runnable {

	final NewsService owner;
	final String firstArg;
	final String secondArg;
	final String thirdArg;

	NewsListTask(NewsService owner, String firstArg, String secondArg, String thirdArg) {
		this.owner = owner;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
	}

	@Override
	public void run() {
		try {
			String returnJsonStr = owner.httpCommonInterfance.queryActivityAction(firstArg, secondArg, thirdArg);
			ReturnBean result = JsonUtils.parseObject(returnJsonStr, ReturnBean.class);
			// A true return from handleResult ends the task with no list callback.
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
