/*
 * Pay-password callback for the free-secret settings screen. Confirm shows a loading dialog and
 * starts a SetFreeAmountTask, while cancel dismisses the activity's pay popup.
 */
package com.briderel.activity.setting;

import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;

class FreeSecretSubmitCallback implements ConfirmPayPwdDialog.ConfirmPayPwdCallback {
	final FreeSecretSettingActivity activity;
	final int type;

	FreeSecretSubmitCallback(FreeSecretSettingActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onConfirm(String password) {
		// The loading dialog is kept in an activity field, which each confirm overwrites.
		activity.progressDialog = CommonUtil.showLoading(activity);
		// The type is sent as a decimal string (2 becomes "2"), and only the MD5 hash of the
		// password reaches the task.
		activity.new SetFreeAmountTask().execute("" + type, CommonUtil.md5(password));
	}

	@Override
	public void onCancel() {
		activity.payPopWindow.dismiss();
	}

}
