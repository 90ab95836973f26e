/*
 * Confirm dialog callback for SingleOrderActivity. OK moves on to openPayPasswordSetup, while
 * cancel and dismiss do nothing.
 */
package com.briderel.activity.lottery.single;

import com.briderel.component.ConfirmPopup;

class OrderConfirmListener implements ConfirmPopup.ConfirmCallback {

	private final SingleOrderActivity activity;

	OrderConfirmListener(SingleOrderActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void OnOkClick() {
		activity.openPayPasswordSetup();
	}

	@Override
	public void OnCancleClick() {
	}

	@Override
	public void OnDismiss() {
	}
}
