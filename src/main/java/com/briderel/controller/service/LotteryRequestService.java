package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.JcUserConfigListener;
import http.LotteryApi;
import com.briderel.model.ReturnBean;

/**
 * Async requests whose single result goes to every registered JcUserConfigListener along with the
 * caller's tag.
 */
public class LotteryRequestService extends BaseDataService<JcUserConfigListener> {

	@Inject
	protected LotteryApi httpCommonInterfance;

	/**
	 * 异步请求
	 */
	public void requestAsync(final String tag, final String key, final String value) {
		// The tag goes last to the task constructor, which takes key, value, tag in that order.
		execute(new LotteryRequestTask(this, key, value, tag));
	}

	/**
	 * 回调
	 */
	public void notifyListeners(final ReturnBean bean, final String tag) {
		for (JcUserConfigListener listener : listeners) {
			listener.onJcUserConfigLoaded(bean, tag);
		}
	}


}
