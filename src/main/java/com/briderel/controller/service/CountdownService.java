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
	 * The arguments are reordered: the task receives arg1, arg2, arg3.
	 */
	public void requestCountdown(final String arg3, final String arg2, final String arg1) {
		execute(new CountdownRequestTask(this, arg1, arg2, arg3));
	}

	/**
	 * Each call starts another timer task; they all decrement the same counter.
	 */
	public void startCountdown(int second, String arg2) {
		countdown = second;
		execute(new CountdownTimerTask(this, arg2));
	}


	/**
	 * arg5 comes first here but is passed to the task last, where it serves as the tag.
	 */
	public void requestCountdownFive(String arg5, String arg1, String arg2, String arg3, String arg4) {
		execute(new BjdcAgainstTask(this, arg1, arg2, arg3, arg4, arg5));
	}

	public void requestErrorCode(String arg1, String arg2, String arg3, String arg4) {
		execute(new ErrorCodeTask(this, arg1, arg2, arg3, arg4));
	}


	/**
	 * 回调
	 */
	public void notifyPhaseResultLoaded(ReturnBean returnBean, String arg4) {
		// Only ErrorCodeTask calls this, and only for codes 0000 and 1001.
		for (MultiActionListener l : listeners) {
			l.onPhaseResultLoaded(returnBean, arg4);
		}
	}

	/**
	 * 回调
	 */
	public void notifyCountdownTick(int second, String jcz) {
		// second is 0 when the timer ends normally and -1 when it is broken by an exception.
		for (MultiActionListener l : listeners) {
			l.onCountdownTick(second, jcz);
		}
	}

	/**
	 * 回调
	 */
	void notifyBatchCodeLoaded(ReturnBean returnBean, String jcz) {
		// CountdownRequestTask uses this for every result not taken by handleResultWithTag,
		// successful ones included.
		for (MultiActionListener l : listeners) {
			l.onBatchCodeLoaded(returnBean, jcz);
		}
	}

	/**
	 * 回调
	 */
	final void notifyBjdcAgainstLoaded(ReturnBean returnBean, String arg3) {
		for (MultiActionListener l : listeners) {
			l.onBjdcAgainstLoaded(returnBean, arg3);
		}
	}

}
