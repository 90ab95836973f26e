package app.pay.flow;

import java.util.Map;

/**
 * On success restarts the card dialog countdown; on failure enables the send-code button again
 * and shows the cancel dialog with the server text.
 */
class CardResendCallback implements PayApi.PayRequester.PayRequestCallback {
    final CardResendClickListener outer;

    CardResendCallback(CardResendClickListener baseOuter) {
        outer = baseOuter;
    }

    @Override
    public void onSuccess(Map<String, String> values) {
        if (outer.controller.cardDialog != null) {
            outer.controller.cardDialog.startCountDown(values.get("countDownTime"));
        }
    }

    @Override
    public void onError(String status, String text, Exception ex) {
        outer.button.setEnabled(true);
        outer.controller.showCancelDialog(text);
    }
}
