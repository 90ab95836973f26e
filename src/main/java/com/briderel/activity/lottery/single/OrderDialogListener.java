/*
 * Handles OK and cancel on a SingleOrderActivity dialog, with showConfirm choosing what each does.
 */
package com.briderel.activity.lottery.single;

import com.briderel.component.ConfirmPopup;

class OrderDialogListener implements ConfirmPopup.ConfirmCallback {

	private final SingleOrderActivity activity;

	OrderDialogListener(SingleOrderActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void OnOkClick() {
		try {
			// With showConfirm set, OK also clears the bet list and view before deleting teams and
			// finishing.
			if (activity.showConfirm) {
				activity.clearBetList();
				activity.resetBetView();
			}
			activity.deleteSelectedTeams();
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void OnCancleClick() {
		try {
			// Cancel clears the bet list and finishes only when showConfirm is false.
			if (!activity.showConfirm) {
				activity.clearBetList();
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void OnDismiss() {
	}
}
