/*
 * Handles the reply to the init request. On success it stores the init result on the payment flow
 * and starts location, then either pays at once or opens a card, PIN or SMS dialog, depending on
 * flags in the result. A "-1" error with no message and no exception sends init again, and
 * repeated resends end in PEK0008. Any other error goes through showError.
 */
package app.pay.flow;

import java.util.Map;

import app.pay.flow.PayApi.PayRequester.PayRequestCallback;
import com.payeco.android.plugin.pub.ErrorCode;

class PayPollCallback implements PayRequestCallback {
	final PaymentFlow outer;
	/**
	 * Kept so that a resend can repeat the same init request.
	 */
	final String orderInfo;
	final String merchOrderId;

	PayPollCallback(PaymentFlow outer, String orderInfo, String merchOrderId) {
		this.outer = outer;
		this.orderInfo = orderInfo;
		this.merchOrderId = merchOrderId;
	}

	@Override
	public void onSuccess(Map<String, String> result) {
		outer.view.dismissDialog(PayApi.PayView.ATTR_MIN_LINES);

		// Must be stored before payOrder runs, because payOrder sends this map back to the
		// gateway.
		outer.resultMap = result;
		outer.view.startLocation();
		if ("2.0.1".equals(result.get("ClientVersion"))) {
			outer.payOrder(result.get("OrderId"), null, "");
		} else {
			if ("2".equals(result.get("KeyPayFlag"))) {
				outer.view.showCardDialog(result);
			} else if ("01".equals(result.get(""))) {
				outer.view.showPinDialog(result);
			} else if ("02".equals(result.get(""))) {
				outer.view.showSmsDialog(result);
			}
		}
	}

	@Override
	public void onError(String reqCode, String reqMessage, Exception e) {
		// "-1" without message asks for a resend; give up after a few retries
		if ("-1".equals(reqCode) && reqMessage == null && e == null) {
			// The increment is postfix, so counts 0, 1 and 2 send init again. That gives three
			// resends, and the fourth "-1" reports PEK0008 and resets the counter to 0.
			if (outer.retryCount++ > 2) {
				outer.view.dismissDialog(PayApi.PayView.ATTR_MIN_LINES);
				outer.retryCount = 0;
				outer.showError(null, ErrorCode.PEK0008.getCode(), ErrorCode.PEK0008.getMessage(), null);
			} else {
				outer.initPay(orderInfo, merchOrderId);
			}
		} else {
			outer.view.dismissDialog(PayApi.PayView.ATTR_MIN_LINES);
			outer.showError(null, reqCode, reqMessage, e);
		}
	}
}
