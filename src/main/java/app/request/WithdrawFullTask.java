/*
 * Sends a card-binding payment through bindAndPay on whatever thread runs it, then parses the
 * reply into a ReturnBean. The tag goes to handleResultWithTag first. When that returns false, the
 * reply and tag go to notifyWithdrawSubmitFailure. An exception at any step is printed and
 * reported through notifyNetworkError.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

/**
 * Runnable that sends eleven values, in constructor order, to bindAndPay; the last constructor
 * argument is the tag.
 */
class WithdrawFullTask implements Runnable {

	final String userId;
	final String bankId;
	final String payType;
	final String cardNo;
	final String cardName;
	final String cvv;
	final String validPeriod;
	final String mobileNo;
	final String certCode;
	final String safeCode;
	final String money;
	final String tag;
	final WithdrawService outer;

	WithdrawFullTask(WithdrawService outer, String userId, String bankId, String payType, String cardNo, String cardName,
			String cvv, String validPeriod, String mobileNo, String certCode, String safeCode, String money, String tag) {
		this.outer = outer;
		this.userId = userId;
		this.bankId = bankId;
		this.payType = payType;
		this.cardNo = cardNo;
		this.cardName = cardName;
		this.cvv = cvv;
		this.validPeriod = validPeriod;
		this.mobileNo = mobileNo;
		this.certCode = certCode;
		this.safeCode = safeCode;
		this.money = money;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.bindAndPay(userId, bankId, payType, cardNo,
					cardName, cvv, validPeriod, mobileNo, certCode, safeCode, money), ReturnBean.class);
			// Unlike PaySubmitTask, where a false result leads to a success notice, a false result
			// here leads to notifyWithdrawSubmitFailure.
			if (!outer.handleResultWithTag(returnBean, tag)) {
				outer.notifyWithdrawSubmitFailure(returnBean, tag);
			}
		} catch (Exception e) {
			// The network-error notice carries no tag, so listeners cannot tell which request
			// failed.
			e.printStackTrace();
			outer.notifyNetworkError();
		}
	}
}
