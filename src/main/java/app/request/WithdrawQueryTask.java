/*
 * Runnable that checks the account through LotteryApi.checkAccount with its user id. When
 * handleResultWithTag returns false, it passes the parsed reply to notifyWithdrawFailure with the
 * tag. Exceptions are printed only.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class WithdrawQueryTask implements Runnable {

	final String userId;
	final String tag;
	final WithdrawService outer;

	WithdrawQueryTask(WithdrawService outer, String userId, String tag) {
		this.outer = outer;
		this.userId = userId;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.checkAccount(userId), ReturnBean.class);
			if (!outer.handleResultWithTag(returnBean, tag)) {
				outer.notifyWithdrawFailure(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
