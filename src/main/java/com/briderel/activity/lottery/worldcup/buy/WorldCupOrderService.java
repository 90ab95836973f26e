/*
 * Starts the order, detail and analysis queries on new threads and fans their results out to every
 * registered BetCallback. Each task calls back into this service: handleResultWithTag first, then
 * one of the notify methods, or notifyNetworkError on any exception.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.briderel.activity.lottery.worldcup.order.BetCallback;
import com.briderel.controller.service.BaseDataService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;

import http.LotteryApi;

public class WorldCupOrderService extends BaseDataService<BetCallback> {
	
	/**
	 * Injected by Guice and called directly by the tasks, so injection must happen before any
	 * fetch method runs.
	 */
	@Inject
	LotteryApi httpCommonInterfance;
	
	public void fetchOrder(String jczqRequestId, String tag, String lotno) {
		// The task receives lotno as requestId, tag as period and jczqRequestId as tag.
		execute(new Thread(new OrderFetchTask(this, lotno, tag, jczqRequestId)));
	}

	public void fetchOrderDetail(String lotno, String jczqRequestId, String tag) {
		// The task receives jczqRequestId as requestId, tag as period and lotno as tag.
		execute(new Thread(new OrderDetailFetchTask(this, jczqRequestId, tag, lotno)));
	}

	public void fetchAnalysis(BaseBean baseBean, LinearLayout analysisDataLayout, ImageView infoAnalysisImage, String lotno,
							  String crossFixl, String qihao, String teamid) {
		// The task receives crossFixl as matchId, qihao as period, teamid as lotNo and lotno as
		// tag.
		execute(new Thread(new AnalysisFetchTask(this, crossFixl, qihao, teamid, lotno, baseBean, analysisDataLayout, infoAnalysisImage)));
	}

	/** 通知监听者：分析数据加载成功 */
	final void notifyAnalysisLoaded(BaseBean baseBean, ReturnBean returnBean, LinearLayout layout,
									ImageView arrowView, String tag) {
		// Every registered callback gets the same bean, result and views.
		for (BetCallback callback : listeners) {
			callback.notifyAnalysisLoaded(baseBean, returnBean, layout, arrowView, tag);
		}
	}

	/** 通知监听者：订单查询结果 */
	final void notifyFailed(ReturnBean returnBean, String tag) {
		// Despite the name, this sends the order query result to onOrderResult.
		for (BetCallback callback : listeners) {
			callback.onOrderResult(returnBean, tag);
		}
	}

	/** 通知监听者：订单详情查询结果 */
	final void notifySucceeded(ReturnBean returnBean, String tag) {
		// Sends the detail query result to onAnalysisResult.
		for (BetCallback callback : listeners) {
			callback.onAnalysisResult(returnBean, tag);
		}
	}
}
