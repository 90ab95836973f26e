package com.briderel.controller.service;

import com.google.inject.Inject;
import callback.MultiActionListener;
import http.LotteryApi;
import com.briderel.model.ReturnBean;

/**
 * 倒计时或者隔特定请求
 * 
 */

public class CountdownService extends BaseDataService<MultiActionListener> {

	@Inject LotteryApi httpCommonInterfance;

	/**
	 * Seconds left, shared by every timer task; each startCountdown overwrites it.
	 */
	int countdown = 0;

	/**
	 * The arguments are reordered: the task receives type, lotNo, tag.
	 */
	public void requestBatchCode(final String tag, final String lotNo, final String type) {
		execute(new BatchCodeTask(this, type, lotNo, tag));
	}

	/**
	 * Each call starts another timer task; they all decrement the same counter.
	 */
	public void startCountdown(int second, String tag) {
		countdown = second;
		execute(new CountdownTimerTask(this, tag));
	}


	/**
	 * tag comes first here but is passed to the task last.
	 */
	public void requestBjdcAgainst(String tag, String lotNo, String phase, String otherLotNo, String preNo) {
		execute(new BjdcAgainstTask(this, lotNo, phase, otherLotNo, preNo, tag));
	}

	public void requestResultByPhase(String lotNo, String lotteryType, String phase, String tag) {
		execute(new ResultByPhaseTask(this, lotNo, lotteryType, phase, tag));
	}


	/**
	 * 回调
	 */
	public void notifyPhaseResultLoaded(ReturnBean returnBean, String tag) {
		// Only ResultByPhaseTask calls this, and only for codes 0000 and 1001.
		for (MultiActionListener l : listeners) {
			l.onPhaseResultLoaded(returnBean, tag);
		}
	}

	/**
	 * 回调
	 */
	public void notifyCountdownTick(int second, String tag) {
		// second is 0 when the timer ends normally and -1 when it is broken by an exception.
		for (MultiActionListener l : listeners) {
			l.onCountdownTick(second, tag);
		}
	}

	/**
	 * 回调
	 */
	void notifyBatchCodeLoaded(ReturnBean returnBean, String tag) {
		// BatchCodeTask uses this for every result not taken by handleResultWithTag,
		// successful ones included.
		for (MultiActionListener l : listeners) {
			l.onBatchCodeLoaded(returnBean, tag);
		}
	}

	/**
	 * 回调
	 */
	final void notifyBjdcAgainstLoaded(ReturnBean returnBean, String tag) {
		for (MultiActionListener l : listeners) {
			l.onBjdcAgainstLoaded(returnBean, tag);
		}
	}

}
