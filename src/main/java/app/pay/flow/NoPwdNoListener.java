/*
 * Declines cancelling password-free payment: it closes the confirmation dialog and re-enables the
 * pay dialog buttons that NoPwdCancelCallback disabled.
 */
package app.pay.flow;

import android.view.View;

import app.pay.flow.PayApi.PayView;

class NoPwdNoListener implements View.OnClickListener {
    final NoPwdCancelCallback outer;

    NoPwdNoListener(NoPwdCancelCallback noPwdCancelCallback) {
        outer = noPwdCancelCallback;
    }

    @Override
    public void onClick(View var1) {
        outer.controller.dismissDialog(PayView.ATTR_MAX_LINES);
        outer.controller.payDialog.setButtonsEnabled(true);
    }
}
