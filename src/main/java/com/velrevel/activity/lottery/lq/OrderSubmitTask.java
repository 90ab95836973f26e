/*
 * Runnable that handles the result of an order screen request. It closes and clears the progress
 * dialog, re-arms the first-request flag for the bet info action, then routes on the result code.
 * Code "1002" goes to the recharge flow. Any other code is first offered to RecommendUtil, and
 * only if that does not handle it does the data text appear as a toast.
 */
package com.velrevel.activity.lottery.lq;

import android.text.TextUtils;

import app.toast.ToastUtil;
import app.util2.RecommendUtil;

class OrderSubmitTask implements Runnable {

	final JdJcLqOrderActivity activity;
	final String action;
	final String code;
	final String message;
	final String data;

	OrderSubmitTask(JdJcLqOrderActivity activity, String action, String code, String message,
			String data) {
		this.activity = activity;
		this.action = action;
		this.code = code;
		this.message = message;
		this.data = data;
	}

	@Override
	public void run() {
		RecommendUtil.dismissDialog(activity.progressDialog);
		// Clearing this field re-enables password submission, because PasswordDialogListener
		// submits only while progressDialog is null.
		activity.progressDialog = null;
		if (activity.betInfoRequestCode.equals(action)) {
			activity.isFirstRequest = true;
		}
		// The open password dialog is closed before the recharge flow starts, so it does not stay
		// over the next screen.
		if ("1002".equals(code)) {
			if (activity.payPasswordDialog != null
					&& activity.payPasswordDialog.isShowing()) {
				activity.payPasswordDialog.dismiss();
			}
			activity.startRechargeFlow(message);
		} else if (!RecommendUtil.triggerActionByCode(activity, code, data)) {

			if ("recommendRequest".equals(action) && !TextUtils.isEmpty(data)) {
				// When recommendTag is "0" the message reports only the failed recommendation
				// ("荐单失败"). Otherwise it is prefixed with "投注成功" (bet succeeded). The prefix is
				// skipped if data already contains that failure text, so it does not appear twice.
				if ("0".equals(activity.recommendTag)) {
					if (data.contains("荐单失败")) {
						ToastUtil.showMessage(activity.activityContext, data);
					} else {
						ToastUtil.showMessage(activity.activityContext, "荐单失败:" + data);

					}
				} else {
					if (data.contains("荐单失败")) {
						ToastUtil.showMessage(activity.activityContext, "投注成功，" + data,
								1);
					} else {
						ToastUtil.showMessage(activity.activityContext,
								"投注成功，荐单失败:" + data, 1);
					}

				}
			} else {
				ToastUtil.showMessage(activity.activityContext, data);

			}
		}
	}

}
