/*
 * Deferred task that starts the lottery service countdown for the current lotNo, flag and
 * requestTag.
 */
package com.briderel.activity.notice;

class QueryLoadTask implements Runnable {

    final HighLotteryHistoryQuery query;

	QueryLoadTask(HighLotteryHistoryQuery activity) {
		query = activity;
	}

	@Override
	public void run() {
		query.lotteryService.startCountDown(query.lotNo, query.publicMethod.getValreDexFlag(query.isValreDex), query.requestTag);
	}
}
