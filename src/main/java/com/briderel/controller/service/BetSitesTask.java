package com.briderel.controller.service;

import com.briderel.model.LotteryBetSitesBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.List;

class BetSitesTask implements Runnable {
	final BetSitesService owner;
	final String arg1, arg2, arg3;
	final boolean arg4;

	BetSitesTask(BetSitesService owner, String arg1, String arg2, String arg3, boolean arg4) {
		this.owner = owner;
		this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3; this.arg4 = arg4;
	}

	@Override
	public void run() {
		try {
			String result = owner.httpCommonInterfance.queryBetShopList(arg1, arg2);
			// A null or blank response is skipped before parsing.
			if(result != null && !"".equals(result.trim())){
				ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
				boolean reLogin = owner.handleResultWithTag(returnBean, arg3);

				// The cache is only written for error code 0000 when no re-login was signalled.
				if (!reLogin && returnBean != null 
						&& "0000".equals(returnBean.getErrorCode())) {

					List<LotteryBetSitesBean>  dataList = JsonUtils.parseArrayByKey(result, LotteryBetSitesBean.class, "result");

					// The cache is updated only when arg4 asks for it and the list is non-empty,
					// so an empty reply keeps the old cached list.
					if(arg4 && dataList != null && dataList.size() > 0){
						// The raw result string is stored, not the parsed list.
						owner.shellRW.putString("lotterybetsites",
								"lotterybetsiteslist", returnBean.getResult());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
