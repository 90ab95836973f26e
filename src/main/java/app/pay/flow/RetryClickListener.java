/*
 * Retry listener of the retry dialog: it closes that dialog and re-enables the buttons of every
 * payment popup created so far.
 */
package app.pay.flow;

import android.view.View;

import com.payeco.android.plugin.view.DialogHelper;

import app.pay.flow.PayApi.PayView;

class RetryClickListener implements View.OnClickListener {
    final PaymentController controller;

    RetryClickListener(PaymentController view) {
        controller = view;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismissDialog(PayView.ATTR_HEIGHT);
        controller.setButtonsEnabled(true);
    }
}
