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
	public void requestBetSites(final String arg1, final String arg2, final String arg3, final boolean arg4) {
		// The arguments are reordered: arg2 and arg3 go to the query, arg1 is the tag, arg4 the
		// cache flag.
		execute(new BetSitesTask(this, arg2, arg3, arg1, arg4));
	}

	
	/**
	 * 回调投注站点
	 */
	public void notifyBetSites(List<LotteryBetSitesBean> betSites, String jcz){
		for(BetSitesListener l : listeners){
			l.onBetSitesLoaded(betSites, jcz);
		}
	}
}
