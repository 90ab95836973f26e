/*
 * Button listener of the order query dialog: it asks the presenter to query the order, closes the
 * dialog and shows the order-querying tip.
 */
package app.pay.flow;

import android.view.View;

import app.pay.flow.PayApi.PayView;

class QueryClickListener implements View.OnClickListener {
    final PaymentController controller;

    QueryClickListener(PaymentController view) {
        controller = view;
    }

    @Override
    public void onClick(View v) {
        controller.payHandler.queryOrder();
        // ATTR_LINES equals ATTR_LINES_ALT, the tag the query dialog was shown with.
        controller.dismissDialog(PayView.ATTR_LINES);
        controller.showTipKey("payeco_tip_orderquerying");
    }
}
