/*
 * Runnable that calls the PaymentRequestBuilder held as rechargeHttpInterface rather than
 * LotteryApi, sending its user id to the charge-bank-list request. When handleResultWithTag
 * returns false, it forwards the parsed reply to notifyWithdrawPay.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class WithdrawPayTask implements Runnable {

	final String userId;
	final String tag;
	final WithdrawService outer;

	WithdrawPayTask(WithdrawService outer, String userId, String tag) {
		this.outer = outer;
		this.userId = userId;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			// The second argument is the fixed literal nowPay, not a stored field.
			ReturnBean withDrawOnePageInfoBean = JsonUtils.parseObject(outer.rechargeHttpInterface.buildChargeBankListRequest(
					userId, "nowPay"), ReturnBean.class);
			if (!outer.handleResultWithTag(withDrawOnePageInfoBean, tag)) {
				outer.notifyWithdrawPay(withDrawOnePageInfoBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
