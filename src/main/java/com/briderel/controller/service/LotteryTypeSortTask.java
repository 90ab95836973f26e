/*
 * Loads the hall's lottery ordering. After handleResult returns false, it extracts the
 * "lotTypeSort" string from the bean's result and parses it, with the manager's lotnoLabelMap,
 * into lotteryHallInfoMap. Listeners are notified with the whole bean only after that.
 */
package com.briderel.controller.service;

import com.briderel.model.LotteryHallInfo;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class LotteryTypeSortTask implements Runnable{
	final LotteryHallService owner;
	final String tag;

	LotteryTypeSortTask(LotteryHallService owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public void run(){
		try{

			String result = owner.httpCommonInterfance.querySortAndMarketing();
			ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
			boolean reLogin = owner.handleResult(returnBean);
			if(!reLogin){
				String lotTypeSort = JsonUtils.extractString("lotTypeSort", returnBean.getResult());
				// If extracting or parsing throws, the old map stays and listeners are not
				// notified, because the catch skips this assignment and the notify.
				owner.lotteryManager.lotteryHallInfoMap = JsonUtils.parseArrayByKeys(lotTypeSort, LotteryHallInfo.class,
						owner.lotteryManager.lotnoLabelMap);
				owner.notifyLotteryTypeSortLoaded(returnBean, tag);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
