/*
 * Runnable that resubmits a bet against an existing order id. It asks BetService's shared
 * PaymentRequestBuilder for a direct-pay-again response, parses it into a ReturnBean and lets
 * BetService's handleResult see it first. Listeners get a bet failure with this task's tag only
 * when handleResult returns false. Exceptions are printed and not reported to anyone.
 */
package app.request;

import com.briderel.constants.RechargeTypeManager;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.util.JsonUtils;

class BetGiftTask implements Runnable {

	/**
	 * Service whose injected builder, result handler and listener list this task uses.
	 */
	final BetService outer;
	final String orderId;
	final BetAndGiftPojo pojo;
	final RechargeTypeManager rechargeTypeManager;
	final RechargeDataBean rechargeDataBean;
	final String tag;

	BetGiftTask(BetService outer, String orderId, BetAndGiftPojo pojo, RechargeTypeManager channel, RechargeDataBean rechargeDataBean, String tag) {
		this.outer = outer;
		this.orderId = orderId;
		this.pojo = pojo;
		this.rechargeTypeManager = channel;
		this.rechargeDataBean = rechargeDataBean;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildDirectPayAgainRequest(orderId, pojo,
					rechargeTypeManager, rechargeDataBean), ReturnBean.class);
			if (!outer.handleResult(returnBean)) {
				outer.notifyBetFailure(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
