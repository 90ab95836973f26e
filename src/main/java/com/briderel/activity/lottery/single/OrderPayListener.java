/*
 * Receives the encrypted pay password from ConfirmPayPwdDialog and submits the bet with it.
 */
package com.briderel.activity.lottery.single;

class OrderPayListener implements com.briderel.recharge.component.ConfirmPayPwdDialog.ConfirmPayPwdCallback {

	private final SingleOrderActivity activity;

	OrderPayListener(SingleOrderActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onConfirm(String encryptPwd) {
		// While progressDialog is non-null, a confirm is ignored: no password is stored and no bet
		// is sent.
		if (activity.progressDialog == null) {
			activity.encPassword = encryptPwd;
			activity.submitBet(true);
		}
	}

	@Override
	public void onCancel() {
		activity.rechargeDialog.dismiss();
	}
}
