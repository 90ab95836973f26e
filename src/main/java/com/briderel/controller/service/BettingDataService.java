/*
 * Entry point for betting requests: each public method wraps its arguments in a task for execute.
 * The tasks report back through the two dispatch methods, which call every registered
 * BatchBettingListener in turn.
 */
package com.briderel.controller.service;

import callback.BatchBettingListener;
import com.google.inject.Inject;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.ReturnBean;
import http.LotteryApi;

import java.util.List;

public class BettingDataService extends BaseDataService<BatchBettingListener> {
	
	@Inject LotteryApi httpCommonInterfance;

	public void fetchBettingData(String leagueId, String matchId, String kind, String lotNo) {
		execute(new FetchBettingDataTask(this, leagueId, matchId, kind, lotNo));
	}
	
	public void submitBetting(BetAndGiftPojo params, boolean isHongbao, String lotNo) {
		// Here lotNo becomes the task's tag, so listeners receive it as the tag argument of
		// updateBettingData.
		execute(new PostBettingTask(this, params, isHongbao, lotNo));
	}

	public void dispatchBettingData(String lotNo, ReturnBean result, String tag) {
		for (BatchBettingListener listener : listeners) {
			listener.updateBettingData(lotNo, result, tag);
		}
	}

	public void dispatchCurrentBatchCodes(List<CurrentBatchCodeBean> result, String lotNo, String tag) {
		for (BatchBettingListener listener : listeners) {
			listener.onBatchesLoaded(result, lotNo, tag);
		}
	}

}
