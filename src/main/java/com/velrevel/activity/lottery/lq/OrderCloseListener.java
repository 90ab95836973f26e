/*
 * Dialog callback for leaving the order screen, where keepBetPending decides what gets cleared and
 * whether cancelling closes the screen.
 */
package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.RecommendDialog;

class OrderCloseListener implements RecommendDialog.DialogActionCallback {

	final JdJcLqOrderActivity activity;

	OrderCloseListener(JdJcLqOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		// Confirm always removes the selected teams and finishes. The team list and pass way are
		// reset first only when keepBetPending is set.
		if (activity.keepBetPending) {
			activity.clearTeams();
			activity.resetPassWay();
		}
		activity.removeSelectedTeams();
		activity.finish();

	}

	@Override
	public void onCancel() {
		// When keepBetPending is set, cancel does nothing here and the screen stays open.
		if (!activity.keepBetPending) {
			activity.clearTeams();
			activity.finish();
		}
	}

	@Override
	public void onExtra() {

	}

}
