/*
 * Closes the one-button cancel dialog that PaymentController.showCancelDialog shows under the
 * ATTR_LINES tag; nothing else is reset.
 */
package app.pay.flow;

import android.view.View;

import com.payeco.android.plugin.view.DialogHelper;

import app.pay.flow.PayApi.PayView;

class DismissListener implements View.OnClickListener {
    final PaymentController controller;

    DismissListener(PaymentController view) {
        controller = view;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().dismissDialog(PayView.ATTR_LINES);
    }
}
