/*
 * Shows the outcome of a bet request on SingleOrderActivity. A tag matching betRequestTag closes
 * the loading dialog, allows submitting again and picks a message by lotNo. A tag that does not
 * match only shows the message and dismisses the dialog.
 */
package com.briderel.activity.lottery.single;

import app.toast.ToastUtil;
import com.briderel.util.CommonUtil;

class OrderResultRunnable implements Runnable {
		OrderResultRunnable(SingleOrderActivity outer, String tag, String lotNo, String msg, String errMsg) {
			this.activity = outer;
			this.tag = tag;
			this.lotNo = lotNo;
			this.msg = msg;
			this.errMsg = errMsg;
		}

		private final SingleOrderActivity activity;
		private final String tag;
		private final String lotNo;
		private final String msg;
		private final String errMsg;

		@Override
		public void run() {
			try {
				if (activity.betRequestTag.equals(tag)) {
					CommonUtil.dismissLoading(activity.progressDialog);
					activity.progressDialog = null;
					activity.canSubmit = true;
					// handleNativeAction gets the first say; a toast is shown only when it returns
					// false.
					if (!CommonUtil.handleNativeAction(activity.mContext, lotNo, msg)) {
						// For "1002", a lottery-money purchase shows a fixed notice. Any other
						// purchase shows errMsg and sends the user to recharge.
						if ("1002".equals(lotNo)) {
							if (activity.betPojo.isLotteryMoneyBuy()) {
								ToastUtil.showToast(activity.mContext, "活动金额不足");
							} else {
								ToastUtil.showToast(activity, errMsg);
								activity.goToRecharge();
							}
						} else {
							ToastUtil.showToast(activity.mContext, msg);
						}
					}
				} else {
					if (!CommonUtil.handleNativeAction(activity.mContext, lotNo, msg)) {
						ToastUtil.showToast(activity.mContext, msg);
						CommonUtil.dismissLoading(activity.progressDialog);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
