/*
 * Runnable queued by RechargeService.submitRechargeSimple. It sends bank card, real name, id card
 * and mobile number through the builder's exchange request. When handleResult returns false, it
 * passes the parsed reply to notifyRechargeFailure with the tag. Exceptions are printed only.
 */
package app.request;

import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

class RechargeTask implements Runnable {

	final RechargeService outer;
	final String bankCard;
	final String realName;
	final String idCard;
	final String mobileNo;
	final String tag;

	RechargeTask(RechargeService outer, String bankCard, String realName, String idCard, String mobileNo, String tag) {
		this.outer = outer;
		this.bankCard = bankCard;
		this.realName = realName;
		this.idCard = idCard;
		this.mobileNo = mobileNo;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(outer.httpCommonInterfance.buildRechargeExchangeRequest(
					bankCard, realName, idCard, mobileNo), ReturnBean.class);
			if (!outer.handleResult(returnBean)) {
				outer.notifyRechargeFailure(returnBean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
