/*
 * Runnable queued by PayService.submitPay that builds a recharge request from the channel and the
 * RechargeDataBean, then parses the reply. When handleResultWithTag returns false, it hands the
 * reply with the tag to notifyPaySuccess. Any exception is printed and then reported through
 * notifyNetworkError.
 */
package app.request;

import com.briderel.constants.RechargeTypeManager;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.util.JsonUtils;

class PaySubmitTask implements Runnable {

	final RechargeTypeManager channel;
	final RechargeDataBean rechargeBean;
	final String tag;
	final PayService outer;

	PaySubmitTask(PayService outer, RechargeTypeManager channel, RechargeDataBean rechargeBean, String tag) {
		this.outer = outer;
		this.channel = channel;
		this.rechargeBean = rechargeBean;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildRechargeRequest(channel, rechargeBean), ReturnBean.class);
			if (!outer.handleResultWithTag(returnBean, tag)) {
				outer.notifyPaySuccess(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			outer.notifyNetworkError();
		}
	}
}
