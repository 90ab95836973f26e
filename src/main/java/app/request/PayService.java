package app.request;

import app.listener.PayListener;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.BaseDataService;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.RechargeDataBean;
import payment.PaymentRequestBuilder;

/**
 * Guice singleton that queues three pay operations as tasks and relays their parsed results to
 * every registered PayListener. Within one injector, a single listener list and a single injected
 * builder are shared by all injection points and by every task created here. The query and submit
 * tasks report through notifyPaySuccess with a tag and the order task through notifyPayDone
 * without one. All three call notifyNetworkError on exceptions.
 */
@Singleton
public class PayService extends BaseDataService<PayListener> {

	@Inject
	PaymentRequestBuilder httpCommonInterfance;

	/**
	 * Each call queues a PaySubmitTask; nothing here stops two pay requests from being queued at the
	 * same time.
	 */
	public void submitPay(RechargeTypeManager channel, RechargeDataBean rechargeBean, String tag) {
		execute(new PaySubmitTask(this, channel, rechargeBean, tag));
	}

	public void queryPay(String amount, String orderNo, String queryType, String tag) {
		execute(new PayQueryTask(this, amount, orderNo, queryType, tag));
	}

	public void submitPayOrder(String platInfoCode, String orderNo, String pwd, String sign, String payCase,
							   String payMobile, String isNeedCheckPwd, String serialNumber) {
		execute(new PayOrderTask(this, platInfoCode, orderNo, pwd, sign, payCase, payMobile, isNeedCheckPwd, serialNumber));
	}

	final void notifyPaySuccess(ReturnBean returnBean, String customTag) {
		for (PayListener listener : listeners) {
			listener.onPayFailure(returnBean, customTag);
		}
	}

	/**
	 * Called by PayOrderTask; onPayDone is the only PayListener callback without a tag.
	 */
	void notifyPayDone(ReturnBean returnBean) {
		for (PayListener listener : listeners) {
			listener.onPayDone(returnBean);
		}
	}
}
