/*
 * Interprets the pay response. It hands the raw response text to showError as the final result,
 * starts an order-query countdown for a pending order, offers a retry dialog, or reports a request
 * error.
 */
package app.pay.flow;

import java.util.Map;

import app.pay.flow.PayApi.PayRequester.PayRequestCallback;

class PayStatusCallback implements PayRequestCallback {
	final PaymentFlow outer;

	PayStatusCallback(PaymentFlow outer) {
		this.outer = outer;
	}

	@Override
	public void onSuccess(Map<String, String> result) {
		outer.view.dismissDialog(PayApi.PayView.ATTR_MIN_LINES);
		if ("2.0.1".equals(result.get("ClientVersion"))) {
			final String responseText = result.get("result");
			outer.showError(responseText, null, null, null);
		} else if ("1".equals(result.get("OrderType")) && "06".equals(result.get("Status"))) {
			// OrderType "1" with Status "06" starts polling instead of finishing: the timer runs
			// WaitTime seconds and queries every QueryTime seconds.
			int waitTime = 0;
			int queryTime = 0;

			try {
				waitTime = Integer.parseInt(result.get("WaitTime"));
				queryTime = Integer.parseInt(result.get("QueryTime"));
			} catch (Exception e) {
				e.printStackTrace();
				// If either value is missing or not numeric, both fall back together, to 10
				// seconds in total and a 2-second query interval.
				waitTime = 10;
				queryTime = 2;
			}

			outer.orderQueryTimer = outer.new OrderQueryTimer(waitTime, 1000L, queryTime);
			outer.orderQueryTimer.start();
		} else if ("1".equals(result.get("RePay"))) {
			final String msg = result.get("respDesc");
			outer.view.showRetryDialog(1, msg);
		} else {
			final String responseText = result.get("result");
			outer.showError(responseText, null, null, null);
		}
	}

	@Override
	public void onError(String errorCode, String errorTip, Exception e) {
		outer.view.dismissDialog(PayApi.PayView.ATTR_MIN_LINES);
		outer.showError(null, errorCode, errorTip, e);
	}
}
