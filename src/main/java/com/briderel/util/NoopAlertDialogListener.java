/*
 * Confirm-popup callback whose OK, cancel and dismiss handlers do nothing; it stores a
 * LotteryHelper reference that none of them reads.
 */
package com.briderel.util;

import com.briderel.component.ConfirmPopup;

/**
 * 
 * 
 * noop callback
 *
 */
class NoopAlertDialogListener implements ConfirmPopup.ConfirmCallback {
	final LotteryHelper owner;

	NoopAlertDialogListener(LotteryHelper owner) {
		super();
		this.owner = owner;
	}

	public void OnOkClick() {
	}

	public void OnDismiss() {
	}

	public void OnCancleClick() {
	}
}
