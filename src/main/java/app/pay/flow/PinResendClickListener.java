/*
 * Requests a new SMS code for the PIN dialog. The button is stored before the request so
 * PinResendCallback can re-enable it on failure, and it stays disabled until then.
 */
package app.pay.flow;

import android.view.View;

import com.payeco.android.plugin.view.PinDialog;

class PinResendClickListener implements PinDialog.OnSendCodeListener {
    final PaymentController controller;
    View button;

    PinResendClickListener(PaymentController view) {
        controller = view;
    }

    @Override
    public void onSendCode(View btn) {
        button = btn;
        controller.payHandler.requestSmsCode(new PinResendCallback(this));
        btn.setEnabled(false);
    }

}
