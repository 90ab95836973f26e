/*
 * Deferred task that repeats a request for the history query, choosing which request from the tag
 * it was given.
 */
package com.briderel.activity.notice;

// 按请求标识重新发起对应的请求
class QueryCheckTask implements Runnable {

    final HighLotteryHistoryQuery query;

    final String expectedTag;

	QueryCheckTask(HighLotteryHistoryQuery activity, String tag) {
		query = activity;
		expectedTag = tag;
	}

	@Override
	public void run() {
		// A tag equal to the query's current requestTag repeats the history request.
		if (query.requestTag.equals(expectedTag)) {
			query.requestHistory();
		} else {
			// For example, with lotNo "X", the tags "XMV_Q3" and "XMV_ZX" fetch direction data,
			// and any other tag fetches lottery data.
			if ((query.lotNo + "MV_Q3").equals(expectedTag) || (query.lotNo + "MV_ZX").equals(expectedTag)) {
				query.requestDirectionData();
			} else {
				query.requestLotteryData();
			}
		}
	}
}
