/*
 * Runnable that sends user id, token, order number and channel through LotteryApi.payNow. When
 * handleResult returns false, it passes the parsed reply to notifyWithdrawSubmitFailure with the
 * tag. After printing any exception, it also calls the inherited notifyNetworkError.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class WithdrawSubmitTask implements Runnable {

	final String userId;
	final String token;
	final String orderNo;
	final String channel;
	final String tag;
	final WithdrawService outer;

	WithdrawSubmitTask(WithdrawService outer, String userId, String token, String orderNo, String channel, String tag) {
		this.outer = outer;
		this.userId = userId;
		this.token = token;
		this.orderNo = orderNo;
		this.channel = channel;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.payNow(userId, token, orderNo, channel), ReturnBean.class);
			if (!outer.handleResult(returnBean)) {
				outer.notifyWithdrawSubmitFailure(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			outer.notifyNetworkError();
		}
	}
}
