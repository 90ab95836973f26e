package com.briderel.component.animation;

class DealRunnable implements Runnable {

	final PokerDealView ctrl;

	DealRunnable(PokerDealView ctrl) {
		this.ctrl = ctrl;
	}

	@Override
	public void run() {

		try {
			// Posts a reveal every 70 ms until all 13 backs are shown; dealtCount is only
			// increased on the handler thread.
			while (ctrl.dealtCount <= ctrl.backCards.size() - 1) {
				ctrl.postStep(0);
				Thread.sleep(70);
			}
			ctrl.startRecall();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
