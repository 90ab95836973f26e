/*
 * Queues six withdrawal-flow operations as tasks on the inherited execute and relays their parsed
 * results to every registered WithdrawListener, with one notify method per listener callback.
 * Guice injects two clients: LotteryApi, read as httpCommonInterfance by the query, check, submit
 * and bind-card tasks, and PaymentRequestBuilder, read as rechargeHttpInterface by
 * WithdrawPayTask. Each public method passes its arguments positionally into a task constructor,
 * so position, not name, decides which task field receives each value.
 */
package app.request;

import app.listener.WithdrawListener;
import com.google.inject.Inject;
import com.briderel.controller.service.BaseDataService;
import com.briderel.model.ReturnBean;
import http.LotteryApi;
import payment.PaymentRequestBuilder;

public class WithdrawService extends BaseDataService<WithdrawListener> {

	/**
	 * Read through the outer reference by WithdrawQueryTask, WithdrawCheckTask, WithdrawSubmitTask
	 * and WithdrawTask; set by Guice after construction.
	 */
	@Inject
	LotteryApi httpCommonInterfance;
	/**
	 * Read by WithdrawPayTask through its outer reference.
	 */
	@Inject
	PaymentRequestBuilder rechargeHttpInterface;

	public void fetchWithdraw(String  userName, String source) {
		execute(new WithdrawQueryTask(this, source, userName));
	}

	public void submitWithdraw(String source, String callback, String cardNo, String userName, String idCard, String mobileNo) {
		execute(new WithdrawTask(this, callback, cardNo, userName, idCard, mobileNo, source));
	}

	public void checkWithdraw(String source, String userName, String idCard) {
		execute(new WithdrawCheckTask(this, userName, idCard, source));
	}

	/**
	 * Its twelve values go to WithdrawFullTask, with cardNoEnc moved from first to last position.
	 */
	public void submitWithdrawFull(String cardNoEnc, String userName, String idCard, String largerThanTimes, String securityCode, String payPwd, String source, String cardNo,
								   String mobileNo, String drawRecordNo, String masterCardNo, String cashCardNo) {
		execute(new WithdrawFullTask(this, userName, idCard, largerThanTimes, securityCode, payPwd, source, cardNo, mobileNo, drawRecordNo, masterCardNo, cashCardNo, cardNoEnc));
	}

	public void queryWithdraw(String tag, String orderNo, String mobileNo, String phone, String amount) {
		execute(new WithdrawSubmitTask(this, orderNo, mobileNo, phone, amount, tag));
	}

	public void payWithdraw(String tag, String amount) {
		execute(new WithdrawPayTask(this, amount, tag));
	}

	/**
	 * Called by WithdrawTask when handleResult returns false.
	 */
	public void notifyWithdrawSuccess(ReturnBean returnBean, String tag) {
		for (WithdrawListener listener : listeners) {
			listener.onWithdrawSuccess(returnBean, tag);
		}
	}

	/**
	 * Called by WithdrawQueryTask when handleResultWithTag returns false.
	 */
	public void notifyWithdrawFailure(ReturnBean returnBean, String tag) {
		for (WithdrawListener listener : listeners) {
			listener.onWithdrawFailure(returnBean, tag);
		}
	}

	/**
	 * Called by WithdrawCheckTask when handleResultWithTag returns false.
	 */
	public void notifyWithdrawCheck(ReturnBean returnBean, String tag) {
		for (WithdrawListener listener : listeners) {
			listener.onWithdrawCheck(returnBean, tag);
		}
	}

	public void notifyWithdrawSubmit(ReturnBean returnBean, String tag) {
		for (WithdrawListener listener : listeners) {
			listener.onWithdrawSubmit(returnBean, tag);
		}
	}

	/**
	 * Called by WithdrawSubmitTask when handleResult returns false.
	 */
	public void notifyWithdrawSubmitFailure(ReturnBean returnBean, String tag) {
		for (WithdrawListener listener : listeners) {
			listener.onWithdrawSubmitFailure(returnBean, tag);
		}
	}

	/**
	 * Called by WithdrawPayTask when handleResultWithTag returns false.
	 */
	public void notifyWithdrawPay(ReturnBean returnBean, String tag) {
		for (WithdrawListener listener : listeners) {
			listener.onWithdrawPay(returnBean, tag);
		}
	}
}
