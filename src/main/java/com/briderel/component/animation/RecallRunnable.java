/*
 * Recall loop: it posts a hide step every 60 ms while dealtCount is at least stopCount, then posts
 * step 2 to build and flip the remaining faces.
 */
package com.briderel.component.animation;

class RecallRunnable implements Runnable {

	final PokerDealView ctrl;

	RecallRunnable(PokerDealView ctrl) {
		this.ctrl = ctrl;
	}

	@Override
	public void run() {

		try {
			// 从两端收起扑克牌，直到剩下所需数量
			while (ctrl.dealtCount >= ctrl.stopCount) {
				ctrl.postStep(1);
				Thread.sleep(60);
			}
			// 在集中的某个位置放置数字
			ctrl.postStep(2);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

}
