/*
 * Dialog callback whose confirm starts the recommend purchase on the order activity. Cancel and
 * the extra action do nothing.
 */
package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.RecommendDialog;

class OrderContinueListener implements RecommendDialog.DialogActionCallback {

	final JdJcLqOrderActivity activity;

	OrderContinueListener(JdJcLqOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.startRecommendPurchase();
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onExtra() {
	}

}
