/*
 * When run, returns the activity's LotteryHallScrollView to its origin. Only the final scrollTo(0,
 * 0) sets a position; the two zero-distance calls come before it.
 */
package com.briderel.activity.pass.local;

class LocalPassScrollResetTask implements Runnable {

	final LocalPassBuyActivity activity;
	
	LocalPassScrollResetTask(LocalPassBuyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.lotteryHallScroolView.smoothScrollBy(0, 0);
		activity.lotteryHallScroolView.scrollBy(0, 0);
		activity.lotteryHallScroolView.scrollTo(0, 0);
	}
}
