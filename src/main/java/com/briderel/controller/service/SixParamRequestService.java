package com.briderel.controller.service;

import com.google.inject.Inject;
import http.LotteryApi;

/**
 * Fire-and-forget request: the result only goes through handleResult, with no listener callback of
 * its own.
 */
public class SixParamRequestService extends BaseDataService {

	@Inject
	protected LotteryApi mHttpCommonInterface;

	public void requestSixParams(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
		execute(new SixParamRequestTask(this, arg1, arg2, arg3, arg4, arg5, arg6));
	}
}
