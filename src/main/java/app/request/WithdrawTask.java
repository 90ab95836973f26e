/*
 * Runnable that sends user id, token, order number, channel and amount through
 * LotteryApi.bindBankCard. When handleResult returns false, it passes the parsed reply to
 * notifyWithdrawSuccess with the tag. Exceptions are printed only, with no listener callback.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class WithdrawTask implements Runnable {

	final String userId;
	final String token;
	final String orderNo;
	final String channel;
	final String amount;
	final String tag;
	final WithdrawService outer;

	WithdrawTask(WithdrawService outer, String userId, String token, String orderNo, String channel, String amount, String tag) {
		this.outer = outer;
		this.userId = userId;
		this.token = token;
		this.orderNo = orderNo;
		this.channel = channel;
		this.amount = amount;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.bindBankCard(userId, token,
					orderNo, channel, amount), ReturnBean.class);
			if (!outer.handleResult(returnBean)) {
				outer.notifyWithdrawSuccess(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
