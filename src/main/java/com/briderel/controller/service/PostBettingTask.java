/*
 * Posts a bet through placeBet and, if handleResultWithTag returns false, dispatches the reply
 * with the lot number read from params.
 */
package com.briderel.controller.service;

import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class PostBettingTask implements Runnable {
	final BetAndGiftPojo params;
	final boolean isHongbao;
	final String tag;
	final BettingDataService service;
	PostBettingTask(BettingDataService service, BetAndGiftPojo params, boolean isHongbao, String tag) {
		this.service = service;
		this.params = params;
		this.isHongbao = isHongbao;
		this.tag = tag;
	}
	
	@Override
	public void run() {
		try {
			String json = service.httpCommonInterfance.placeBet(params, isHongbao);
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);//json数据从string类型转换成java对象
			if (!service.handleResultWithTag(returnBean, tag)) {
				service.dispatchBettingData(params.getLotno(), returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception is reported with the service's defaultErrorCode, code "9999" and a
			// fixed message, tagged so listeners can match it to the request.
			service.notifyError(service.defaultErrorCode, "9999", "网络异常", tag);
		}
	}
}
