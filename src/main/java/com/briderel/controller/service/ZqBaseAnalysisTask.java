/*
 * Runs the same cache-or-network load as ZqAnalysisTask for a lot and event. On errorCode "0000"
 * it stores the reply and sends it out twice: first through dispatchZqAnalysis, then with the
 * BaseBean and the two views through dispatchZqBaseAnalysis. Any other outcome reaches notifyError
 * with code "-1" and the tag.
 */
package com.briderel.controller.service;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;

class ZqBaseAnalysisTask implements Runnable {
	
	final ZqAnalysisService service;
	final boolean cache;
	final String lotNo;
	final String eventId;
	final String tag;
	/**
	 * The bean and the views are held only to be passed back to listeners; this task never reads
	 * them.
	 */
	final BaseBean basePojo;
	final LinearLayout oddsLayout;
	final ImageView ivLeagueInfo;


	ZqBaseAnalysisTask(ZqAnalysisService dataService, boolean cache,
			String lotNo, String eventId, String tag, BaseBean basePojo,
			LinearLayout oddsLayout, ImageView ivLeagueInfo) {
		this.service = dataService;
		this.cache = cache;
		this.lotNo = lotNo;
		this.eventId = eventId;
		this.tag = tag;
		this.basePojo = basePojo;
		this.oddsLayout = oddsLayout;
		this.ivLeagueInfo = ivLeagueInfo;
	}



	@Override
	public void run() {
		try {
			String cacheData = null;
			if (!cache) {
				cacheData = service.dbHelper.loadAnalysisData(lotNo+eventId);
			}

			// An empty or blank stored string counts as a miss; when offline, the error is
			// reported and nothing is dispatched.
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
					service.notifyError("dataAnalysisJcz", "-1", returnBean.getMessage(), tag);
				} else {
					if (service.dbHelper != null) {
						service.dbHelper.saveAnalysisData(lotNo+eventId, cacheData);
					}
					// Both callbacks receive the same ReturnBean, and the plain one runs first.
					service.dispatchZqAnalysis(returnBean, tag);
					service.dispatchZqBaseAnalysis(basePojo, returnBean, oddsLayout, ivLeagueInfo, tag);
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
