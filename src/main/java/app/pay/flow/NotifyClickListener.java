/*
 * Cancel listener of the order query dialog: it stops the countdown thread, closes the dialog and
 * reports the NotifyString parameter through showError.
 */
package app.pay.flow;

import android.view.View;

import java.util.Map;

import app.pay.flow.PayApi.PayView;

class NotifyClickListener implements View.OnClickListener {
    final PaymentController controller;
    final Map params;

    NotifyClickListener(PaymentController view, Map map) {
        controller = view;
        params = map;
    }

    @Override
    public void onClick(View v) {
        // The query dialog and this thread are both created by showQueryDialog, so queryThread is
        // set before this click can arrive.
        controller.queryThread.cancelled = true;
        controller.dismissDialog(PayView.ATTR_LINES);
        controller.payHandler.showError((String) params.get("NotifyString"), null, null, null);
    }
}
