/*
 * Runnable that requests a security code through LotteryApi with its user id and token. When
 * handleResultWithTag returns false, it forwards the parsed reply to notifyWithdrawCheck with the
 * tag. Exceptions are printed only.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class WithdrawCheckTask implements Runnable {

	final String userId;
	final String token;
	final String tag;
	final WithdrawService outer;

	WithdrawCheckTask(WithdrawService outer, String userId, String token, String tag) {
		this.outer = outer;
		this.userId = userId;
		this.token = token;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.requestSecurityCode(userId, token), ReturnBean.class);
			if (!outer.handleResultWithTag(returnBean, tag)) {
				outer.notifyWithdrawCheck(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
