/*
 * Gives JdBindPayPwdActivity a RecommendDialog.DialogActionCallback whose confirm, cancel and
 * extra handlers all do nothing.
 */
package com.velrevel.activity.person;

import com.velrevel.componet.RecommendDialog;

class PayPwdCallback implements RecommendDialog.DialogActionCallback {
	final JdBindPayPwdActivity activity;

	PayPwdCallback(final JdBindPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onExtra() {

	}
}
