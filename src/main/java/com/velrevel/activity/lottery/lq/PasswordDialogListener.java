/*
 * Receives the pay password dialog events for the order screen and starts the bet submission with
 * the encrypted password.
 */
package com.velrevel.activity.lottery.lq;

import com.velrevel.componet.PayPasswordDialog;

class PasswordDialogListener implements PayPasswordDialog.PayPasswordCallback {

	final JdJcLqOrderActivity activity;

	PasswordDialogListener(JdJcLqOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClose() {
		activity.payPasswordDialog.dismiss();
	}

	@Override
	public void onPasswordSubmit(String encPassword) {
		// A non-null progressDialog means a request is still running, so a second submit is
		// ignored until OrderSubmitTask clears it.
		if (activity.progressDialog == null) {
			// The password is stored on the activity before submitBet(true) runs, so the
			// submission can read it.
			activity.encPassword = encPassword;
			activity.submitBet(true);
			activity.payPasswordDialog.dismiss();
		}
	}

}
