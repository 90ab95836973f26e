/*
 * Queues two recharge operations on the inherited execute and relays their results to every
 * RechargeListener. submitRecharge wraps a bet pojo, pay method, sign and platform code in a
 * RechargeBetTask, which reports through notifyRechargeSuccess. submitRechargeSimple wraps card,
 * name, id and mobile fields in a RechargeTask, which reports through notifyRechargeFailure. Both
 * tasks use the builder injected here.
 */
package app.request;

import app.listener.RechargeListener;
import com.google.inject.Inject;
import com.briderel.controller.service.BaseDataService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import payment.PaymentRequestBuilder;

public class RechargeService extends BaseDataService<RechargeListener> {

	@Inject
	PaymentRequestBuilder httpCommonInterfance;

	public void submitRecharge(final String sign, final BetAndGiftPojo pojo, final int payMethod,
							   final String platInfoCode, String tag) {
		execute(new RechargeBetTask(this, pojo, payMethod, sign, platInfoCode, tag));
	}

	public void submitRechargeSimple(final String bankCard, final String realName,
							   final String idCard, final String mobileNo, String tag) {
		execute(new RechargeTask(this, bankCard, realName, idCard, mobileNo, tag));
	}

	public void notifyRechargeSuccess(ReturnBean returnBean, String tag) {
		for (RechargeListener listener : listeners) {
			listener.onRechargeSuccess(returnBean, tag);
		}
	}

	public void notifyRechargeFailure(ReturnBean returnBean, String tag) {
		for (RechargeListener listener : listeners) {
			listener.onRechargeFailure(returnBean, tag);
		}
	}

}
