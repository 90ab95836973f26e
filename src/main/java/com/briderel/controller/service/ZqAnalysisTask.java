/*
 * Loads football analysis for a lot and event from the stored copy or from queryZqAnalysis. A
 * reply whose errorCode is "0000" is stored and dispatched through dispatchZqAnalysis; other
 * outcomes go to notifyError with code "-1".
 */
package com.briderel.controller.service;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class ZqAnalysisTask implements Runnable {

	final ZqAnalysisService service;
	final boolean cache;
	final String lotNo;
	final String eventId;
	final String tag;

	ZqAnalysisTask(ZqAnalysisService dataService, boolean cache,
			String lotNo, String eventId, String tag) {
		this.service = dataService;
		this.cache = cache;
		this.lotNo = lotNo;
		this.eventId = eventId;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			String cacheData = null;
			// The store is consulted only when cache is false; cache true forces a network
			// request.
			if (!cache) {
				// The key puts lotNo first, so "J1" and "88" give "J188", the reverse of
				// AnalysisDataTask's order.
				cacheData = service.dbHelper.loadAnalysisData(lotNo+eventId);
			}

			if (cacheData == null || "".equals(cacheData.trim())) {
				if (NetworkUtils.isNetworkAvailable(service.context)) {
					cacheData = service.mHttpCommonInterface.queryZqAnalysis(lotNo, eventId);
				} else {
					service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
					return;
				}
			}
			
			if (cacheData != null && !"".equals(cacheData.trim())) {
				ReturnBean returnBean = JsonUtils.parseObject(cacheData, ReturnBean.class);//json数据从string类型转换成java对象
				if (!"0000".equals(returnBean.getErrorCode())) {
					// The server's own message is forwarded here, not a fixed text.
					service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), tag);
				} else {
					if (service.dbHelper != null) {
						service.dbHelper.saveAnalysisData(lotNo+eventId, cacheData);
					}
					service.dispatchZqAnalysis(returnBean, tag);
				}
			} else {
				service.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", tag);
			}
		} catch (Exception e) {
			service.notifyError("dataAnalysisJcz", "-1", "网络异常", tag);
			e.printStackTrace();
		}
	}
}
