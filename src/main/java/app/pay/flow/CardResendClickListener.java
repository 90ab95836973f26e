/*
 * Requests a new SMS code for the card dialog. The button is stored before the request so
 * CardResendCallback can re-enable it on failure, and it stays disabled until then.
 */
package app.pay.flow;

import android.view.View;

import com.payeco.android.plugin.view.CardDialog;

class CardResendClickListener implements CardDialog.OnSendCodeListener {
    final PaymentController controller;
    View button;

    CardResendClickListener(PaymentController view) {
        controller = view;
    }

    @Override
    public void onSendCode(View btn) {
        button = btn;
        controller.payHandler.requestSmsCode(new CardResendCallback(this));
        btn.setEnabled(false);
    }

}
