/*
 * Background dealing loop: it posts a show-card step every 70 ms for each undealt back card, waits
 * until the handler has shown them all, then starts the recall.
 */
package com.briderel.component.animation;

class DealRunnable implements Runnable {

	final PokerDealView ctrl;

	DealRunnable(PokerDealView ctrl) {
		this.ctrl = ctrl;
	}

	@Override
	public void run() {

		try {
			int posted = ctrl.dealtCount;
			while (posted <= ctrl.backCards.size() - 1) {
				ctrl.postStep(0);
				posted++;
				Thread.sleep(70);
			}
			while (ctrl.dealtCount <= ctrl.backCards.size() - 1) {
				Thread.sleep(70);
			}
			ctrl.startRecall();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
