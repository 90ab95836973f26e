package app.pay.flow;

import java.util.Map;

/**
 * On success restarts the PIN dialog countdown; on failure enables the send-code button again
 * and shows the cancel dialog with the server text.
 */
class PinResendCallback implements PayApi.PayRequester.PayRequestCallback {
    final PinResendClickListener outer;

    PinResendCallback(PinResendClickListener baseOuter) {
        outer = baseOuter;
    }

    @Override
    public void onSuccess(Map<String, String> values) {
        if (outer.controller.pinDialog != null) {
            outer.controller.pinDialog.startCountDown(values.get("countDownTime"));
        }
    }

    @Override
    public void onError(String status, String text, Exception ex) {
        outer.button.setEnabled(true);
        outer.controller.showCancelDialog(text);
    }
}
