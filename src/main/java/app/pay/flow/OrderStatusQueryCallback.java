package app.pay.flow;

import java.util.Map;

import app.pay.flow.PayApi.PayRequester.PayRequestCallback;

/**
 * Result of an order status query while the payment is being processed. A final status ends the
 * flow with the server's result; status "06" (still processing) waits for the next timed query,
 * and once the query time has run out the user is offered the query dialog.
 */
class OrderStatusQueryCallback implements PayRequestCallback {
	final PaymentFlow outer;

	OrderStatusQueryCallback(PaymentFlow outer) {
		this.outer = outer;
	}

	@Override
	public void onSuccess(Map<String, String> result) {
		if ("06".equals(result.get("Status"))) {
			if (outer.orderQueryDone) {
				outer.view.dismissDialog(PayApi.PayView.ATTR_MIN_LINES);
				outer.view.showQueryDialog(result);
			}
		} else {
			if (outer.orderQueryTimer != null) {
				outer.orderQueryTimer.cancel();
			}
			outer.view.dismissDialog(PayApi.PayView.ATTR_MIN_LINES);
			outer.showError(result.get("result"), null, null, null);
		}
	}

	@Override
	public void onError(String errorCode, String errorTip, Exception e) {
		// A failed query in the middle of the waiting time is retried by the next tick.
		if (outer.orderQueryDone) {
			outer.view.dismissDialog(PayApi.PayView.ATTR_MIN_LINES);
			outer.showError(null, errorCode, errorTip, e);
		}
	}
}
