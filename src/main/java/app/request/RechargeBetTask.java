/*
 * Runnable queued by RechargeService.submitRecharge. It sends the bet pojo, pay method, sign and
 * platform code through the builder's gold direct-pay request. When handleResult returns false, it
 * reports the parsed reply as a recharge success with the tag. Exceptions are printed without any
 * listener callback.
 */
package app.request;

import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class RechargeBetTask implements Runnable {

	final RechargeService outer;
	final BetAndGiftPojo pojo;
	final int payMethod;
	final String sign;
	final String platInfoCode;
	final String tag;

	RechargeBetTask(RechargeService outer, BetAndGiftPojo pojo, int payMethod, String sign, String platInfoCode, String tag) {
		this.outer = outer;
		this.pojo = pojo;
		this.payMethod = payMethod;
		this.sign = sign;
		this.platInfoCode = platInfoCode;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildGoldDirectPayRequest(pojo,
					payMethod, sign, platInfoCode), ReturnBean.class);
			if (!outer.handleResult(returnBean)) {
				outer.notifyRechargeSuccess(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
