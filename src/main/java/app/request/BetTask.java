/*
 * Runnable that submits a new bet through BetService's injected builder and parses the response
 * body into a ReturnBean for BetService's handleResult. Listeners hear of a bet failure with this
 * task's tag only when handleResult returns false. Any exception, including a parse error, is only
 * printed, so listeners hear nothing in that case.
 */
package app.request;

import com.briderel.constants.RechargeTypeManager;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.util.JsonUtils;

class BetTask implements Runnable {

	final BetService outer;
	final BetAndGiftPojo pojo;
	final RechargeTypeManager rechargeTypeManager;
	final RechargeDataBean rechargeDataBean;
	final String tag;

	BetTask(BetService outer, BetAndGiftPojo pojo, RechargeTypeManager channel, RechargeDataBean rechargeDataBean, String tag) {
		this.outer = outer;
		this.pojo = pojo;
		this.rechargeTypeManager = channel;
		this.rechargeDataBean = rechargeDataBean;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildDirectPayRequest(pojo,
					rechargeTypeManager, rechargeDataBean), ReturnBean.class);
			if (!outer.handleResult(returnBean)) {
				outer.notifyBetFailure(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
