/*
 * Injectable service that turns three kinds of bet submission into Runnable tasks and hands each
 * to the inherited execute. The tasks read the injected builder back through this instance, then
 * call the notify methods here to fan results out to every registered BetListener. submitBet and
 * submitBetWithOrder differ only in whether an existing order id is passed to the builder.
 */
package app.request;

import app.listener.BetListener;
import com.google.inject.Inject;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.BaseDataService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.RechargeDataBean;
import payment.PaymentRequestBuilder;

public class  BetService extends BaseDataService<BetListener> {

	/**
	 * Package-visible so BetTask and BetGiftTask can reach it through their outer reference. Guice
	 * fills it by field injection, so it is unset until the injector has processed this instance.
	 */
	@Inject
	PaymentRequestBuilder httpCommonInterfance;

	public void submitBet(final BetAndGiftPojo pojo, final RechargeTypeManager rechargeTypeManager,
							 final RechargeDataBean rechargeDataBean, String tag) {
		execute(new BetTask(this, pojo, rechargeTypeManager, rechargeDataBean, tag));
	}

	public void submitBetWithOrder(String orderId, final BetAndGiftPojo pojo, final RechargeTypeManager rechargeTypeManager,
							 final RechargeDataBean rechargeDataBean, String tag) {
		execute(new BetGiftTask(this, orderId, pojo, rechargeTypeManager, rechargeDataBean, tag));
	}

	/**
	 * Unlike the other two submit methods, this one takes individual account fields rather than a
	 * RechargeDataBean. They go positionally into BetDirectGiftTask, so their order here must
	 * match that constructor's parameter order.
	 */
	public void submitBetGift(final String amount, final BetAndGiftPojo pojo, final int payMethod,
							  final String platInfoCode, final String accountNo, final String accountStatus,
							  final String accountType, final String accountBal, final String createUser,
							  final String createPhone, final String realName, final String happyZoneCreditCard,
							  final String cashBackId, String tag) {
		execute(new BetDirectGiftTask(this, pojo, payMethod, amount, platInfoCode, accountNo, accountStatus, accountType,
				accountBal, createUser, createPhone, realName, happyZoneCreditCard, cashBackId, tag));
	}

	public void notifyBetSuccess(ReturnBean returnBean, String tag) {
		for (BetListener listener : listeners) {
			listener.onBetSuccess(returnBean, tag);
		}
	}

	public void notifyBetFailure(ReturnBean returnBean, String tag) {
		for (BetListener listener : listeners) {
			listener.onBetFailure(returnBean, tag);
		}
	}
}
