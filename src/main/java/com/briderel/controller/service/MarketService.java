/*
 * Accepts market requests and schedules a MarketListTask or MarketResultTask through the inherited
 * execute. Those tasks call back into the package-private dispatch methods, which loop over the
 * inherited listeners collection. The API is field-injected and the tasks read
 * service.httpCommonInterfance directly, so it must be set before any task runs.
 */
package com.briderel.controller.service;

import callback.MarketListener;
import com.google.inject.Inject;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

import java.util.List;

public class MarketService extends BaseDataService<MarketListener> {

	@Inject
	LotteryApi httpCommonInterfance;

	/**
	 * 获取报单市场列表信息
	 * 
	 * @param mShortIssueNo 单期编码
	 * */
	public void loadMarkets(final String callbackTag, String mShortIssueNo) {
		execute(new MarketListTask(this, mShortIssueNo, callbackTag));
	}

	/**
	 * 获取报单市场详情
	 * 
	 * @param mShortIssueNo 单期编码
	 * */
	public void loadMarketDetail(final String callbackTag, String mShortIssueNo) {
		execute(new MarketResultTask(this, mShortIssueNo, callbackTag));
	}

	// 获取报单市场详情后，通知监听者
	void dispatchMarketDetail(ReturnBean returnBean, final String mCallbackTag) {
		for (MarketListener listener : listeners) {
			// Detail results are delivered through onMarketError whatever their error code, since
			// the task dispatches whenever handleResult returns false.
			listener.onMarketError(returnBean, mCallbackTag);
		}
	}

	// 获取报单市场列表后，通知监听者
	void dispatchMarkets(List<MarketBean> beans, String tag) {
		for (MarketListener listener : listeners) {
			listener.onMarketsLoaded(beans, tag);
		}
	}
}
