/*
 * Front end for football analysis requests: each request method wraps its arguments in a task and
 * queues it with execute. The tasks report back through the dispatch methods, each of which calls
 * one ZqAnalysisListener callback on every listener. The injected context and dbHelper are read by
 * the analysis tasks, for the network check and for the stored copy keyed by lotNo+eventId. The
 * base-analysis request also carries a BaseBean and two views, which come back unchanged in
 * onUpdateZqBaseAnalysisData.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import callback.ZqAnalysisListener;
import com.google.inject.Inject;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import app.database.DatabaseManager;
import http.LotteryApi;

public class ZqAnalysisService extends BaseDataService<ZqAnalysisListener> {
	
	@Inject Context context;
	@Inject protected LotteryApi mHttpCommonInterface;
	@Inject DatabaseManager dbHelper;
	
	public void requestZqBaseAnalysis(BaseBean basePojo, LinearLayout oddsLayout, ImageView ivLeagueInfo, String tag, String lotNo, String eventId, boolean cache) {
		// The constructor's order differs from this method's: cache, lotNo, eventId, tag.
		execute(new ZqBaseAnalysisTask(this, cache, lotNo, eventId, tag, basePojo, oddsLayout, ivLeagueInfo));
	}
	
	private final String failureCode = "-1";
	public  final String retryCode = "-2";
	private final String networkErrorMessage = "网络异常";
	
	public void requestZqAnalysis(String tag, String lotNo, String eventId, boolean cache) {
		execute(new ZqAnalysisTask(this, cache, lotNo, eventId, tag));
	}
	
	public void requestZqTrend(String tag, String lotNo, String eventId) {
		// Queues the same LiveFetchTask as requestZqLiveData, with the same arguments.
		execute(new LiveFetchTask(this, tag, lotNo, eventId));
	}
	
	public void requestZqOdds(String tag, String lotNo, String eventId, boolean cache) {
		execute(new CachedAnalysisLoadTask(this, cache, lotNo, eventId, tag));
	}
	
	public void requestZqStats(String tag, String lotNo, String eventId, boolean cache) {
		execute(new CachedAnalysisQueryTask(this, cache, lotNo, eventId, tag));
	}
	
	public void requestZqRanking(String tag, String lotNo, String eventId, boolean cache) {
		execute(new CachedAnalysisFetchTask(this, cache, lotNo, eventId, tag));
	}
	
	public void requestZqSchedule(String tag, String lotNo, String eventId, boolean cache) {
		execute(new CachedAnalysisRefreshTask(this, cache, lotNo, eventId, tag));
	}


	public void requestOddsDetail(int groupType, String tag, String lotNo, String eventId, String muiltId, String time, String plan) {
		// groupType moves to the end of the task's arguments; dispatchOddsDetail passes it to
		// onUpdateOddsDetail alongside the tag.
		execute(new IndexedOddsTask(this, tag, lotNo, eventId, muiltId, time, plan, groupType));
	}
	
	public void requestBiFaRanking(String tag, String lotNo, String eventId) {
		execute(new RankingFetchTask(this, tag, lotNo, eventId));
	}

	public void requestZqLiveData(String tag, String lotNo, String eventId) {
		execute(new LiveFetchTask(this, tag, lotNo, eventId));
	}

	/**
	 * Called by ZqBaseAnalysisTask right after dispatchZqAnalysis, for the same reply.
	 */
	final void dispatchZqBaseAnalysis(BaseBean basePojo, ReturnBean result, LinearLayout oddsLayout, ImageView ivLeagueInfo, String tag) {
		for (ZqAnalysisListener listener : listeners) {
			listener.onUpdateZqBaseAnalysisData(basePojo, result, oddsLayout, ivLeagueInfo, tag);
		}
	}

	/**
	 * Also called by ZqAnalysisTask after a reply with errorCode "0000" has been stored.
	 */
	final void dispatchZqAnalysis(ReturnBean result, String tag) {
		for (ZqAnalysisListener listener : listeners) {
			listener.onUpdateZqAnalysisData(result, tag);
		}
	}
	/**
	 * Not final, unlike its neighbours, so a subclass may override how odds detail is delivered.
	 */
	void dispatchOddsDetail(ReturnBean result, String tag, int groupType) {
		for (ZqAnalysisListener listener : listeners) {
			listener.onUpdateOddsDetail(result, tag, groupType);
		}
	}
	final void dispatchZqLiveData(ReturnBean result, String tag) {
		for (ZqAnalysisListener listener : listeners) {
			listener.onUpdateZqLiveData(result, tag);
		}
	}

	final void dispatchBiFaRanking(ReturnBean result, String tag) {
		for (ZqAnalysisListener listener : listeners) {
			listener.onUpdateBiFaRanking(result, tag);
		}
	}
}
