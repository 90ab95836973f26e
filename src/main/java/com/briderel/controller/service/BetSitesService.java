package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.BetSitesListener;
import http.LotteryApi;
import com.briderel.model.LotteryBetSitesBean;
import storage.PreferenceStore;

import java.util.List;

/**
 * 刷新本地投注站点数据服务
 *
 */
public class BetSitesService extends BaseDataService<BetSitesListener> {

	@Inject LotteryApi httpCommonInterfance;
	@Inject PreferenceStore shellRW;

	/**
	 * 请求投注站点
	 */
	public void requestBetSites(final String tag, final String pageIndex, final String maxResult, final boolean saveCache) {
		// The arguments are reordered: pageIndex and maxResult go to the query, then the tag, then
		// the cache flag saveCache.
		execute(new BetSitesTask(this, pageIndex, maxResult, tag, saveCache));
	}

	
	/**
	 * 回调投注站点
	 */
	public void notifyBetSites(List<LotteryBetSitesBean> betSites, String tag){
		for(BetSitesListener l : listeners){
			l.onBetSitesLoaded(betSites, tag);
		}
	}
}
