/*
 * Loads analysis data for one event and lot number. It prefers the copy stored in
 * NumberAnalysisService.dbHelper unless cache is true, and otherwise calls queryWithKind when the
 * network is up. A reply whose errorCode is "0000" is saved under eventId+lotNo, parsed as
 * JCAnalysisBean and handed to notifyListeners. Every other outcome reaches notifyError with code
 * "-1".
 */
package com.briderel.controller.service;

import com.briderel.model.JCAnalysisBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.NetworkUtils;

class AnalysisDataTask implements Runnable {
	
	final String eventId;
	final String lotNo;
	final boolean cache;
	final String tag;
	final String gameType;
	final String IdType;
	final NumberAnalysisService service;
	
	AnalysisDataTask(NumberAnalysisService service, String eventId,
			String lotNo, boolean cache, String tag, String gameType,
			String IdType) {
		this.service = service;
		this.eventId = eventId;
		this.lotNo = lotNo;
		this.cache = cache;
		this.tag = tag;
		this.gameType = gameType;
		this.IdType = IdType;
	}

	@Override
	public void run() {
		try {
			LogUtils.logInvocation("yyy","=getAnalysisData=event="+eventId+"==lotNo="+lotNo);
			String cacheData = null;
			// The store is read only when cache is false; with cache true the request always goes
			// to the network.
			if (!cache) {
				// The key is eventId followed by lotNo, so eventId "88" and lotNo "J1" give
				// "88J1"; the save below uses the same key.
				cacheData = service.dbHelper.loadAnalysisData(eventId+lotNo);
			}

			if (cacheData == null || "".equals(cacheData.trim())) {
				if (NetworkUtils.isNetworkAvailable(service.context)) {
					cacheData = service.mHttpCommonInterface.queryWithKind(eventId, gameType, IdType, lotNo);
				} else {
					service.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
					return;
				}
			}
			
			if (cacheData != null && !"".equals(cacheData.trim())) {
				ReturnBean returnBean = JsonUtils.parseObject(cacheData, ReturnBean.class);//json数据从string类型转换成java对象
				if (!"0000".equals(returnBean.getErrorCode())) {
					service.notifyError("dataAnalysisJcz", "-1", "网络异常", tag);
				} else {
					if (service.dbHelper != null) {
						service.dbHelper.saveAnalysisData(eventId+lotNo, cacheData);
					}
					JCAnalysisBean bean = JsonUtils.parseObject(cacheData, JCAnalysisBean.class);//json数据从string类型转换成java对象

					service.notifyListeners(bean, tag);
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
