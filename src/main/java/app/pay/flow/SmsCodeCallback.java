package app.pay.flow;

import java.util.Map;

/**
 * On success restarts the pay dialog countdown; on failure enables the send-code button again
 * and shows the cancel dialog with the server text.
 */
class SmsCodeCallback implements PayApi.PayRequester.PayRequestCallback {
    final SmsCodeClickListener outer;

    SmsCodeCallback(SmsCodeClickListener baseOuter) {
        outer = baseOuter;
    }

    @Override
    public void onSuccess(Map<String, String> values) {
        if (outer.controller.payDialog != null) {
            // The countdown value may be null if the response lacks it.
            outer.controller.payDialog.startCountDown(values.get("countDownTime"));
        }
    }

    @Override
    public void onError(String status, String text, Exception ex) {
        outer.button.setEnabled(true);
        outer.controller.showCancelDialog(text);
    }
}
