/*
 * Requests a new SMS code for the pay dialog. The button is stored before the request so
 * SmsCodeCallback can re-enable it on failure, and it stays disabled until then.
 */
package app.pay.flow;

import android.view.View;

import com.payeco.android.plugin.view.PayDialog;

class SmsCodeClickListener implements PayDialog.OnSendCodeListener {
    final PaymentController controller;
    View button;

    SmsCodeClickListener(PaymentController view) {
        controller = view;
    }

    @Override
    public void onSendCode(View btn) {
        button = btn;
        controller.payHandler.requestSmsCode(new SmsCodeCallback(this));
        btn.setEnabled(false);
    }

}
