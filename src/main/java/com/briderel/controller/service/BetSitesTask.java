/*
 * Loads one page of betting-shop sites for BetSitesService. The reply is parsed once as a
 * ReturnBean for its status and once for its "result" array of LotteryBetSitesBean, and that list
 * goes to notifyBetSites with the tag.
 */
package com.briderel.controller.service;

import com.briderel.model.LotteryBetSitesBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class BetSitesTask implements Runnable {
	final BetSitesService owner;
	final String pageIndex, maxResult, tag;
	final boolean saveCache;

	BetSitesTask(BetSitesService owner, String pageIndex, String maxResult, String tag, boolean saveCache) {
		this.owner = owner;
		this.pageIndex = pageIndex; this.maxResult = maxResult; this.tag = tag; this.saveCache = saveCache;
	}

	@Override
	public void run() {
		try {
			String result = owner.httpCommonInterfance.queryBetShopList(pageIndex, maxResult);
			// A null or blank reply ends the task with no callback.
			if(result != null && !"".equals(result.trim())){
				ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
				boolean reLogin = owner.handleResultWithTag(returnBean, tag);

				// Listeners are reached only when handleResultWithTag returns false and the code
				// is "0000".
				if (!reLogin && returnBean != null 
						&& "0000".equals(returnBean.getErrorCode())) {

					List<LotteryBetSitesBean>  dataList = JsonUtils.parseArrayByKey(result, LotteryBetSitesBean.class, "result");

					// The cache is updated only when saveCache asks for it and the list is non-empty,
					// so an empty reply keeps the old cached list.
					if(saveCache && dataList != null && dataList.size() > 0){
						// The value stored is the raw result string from the bean, not the parsed
						// list.
						owner.shellRW.putString("lotterybetsites",
								"lotterybetsiteslist", returnBean.getResult());
					}
					owner.notifyBetSites(dataList, tag);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
