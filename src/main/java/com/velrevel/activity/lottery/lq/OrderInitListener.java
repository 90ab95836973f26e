/*
 * Dialog callback whose confirm opens the pay password setup on the order activity. The other two
 * actions are empty.
 */
package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.RecommendDialog;

class OrderInitListener implements RecommendDialog.DialogActionCallback {
	final JdJcLqOrderActivity activity;

	OrderInitListener(JdJcLqOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.openPayPasswordSetup();
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onExtra() {
	}

}
