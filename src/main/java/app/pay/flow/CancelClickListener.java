/*
 * Handles the cancel button of the retry dialog: it closes that dialog and any showing payment
 * popup, and for error type 1 also reports error W101 to the presenter.
 */
package app.pay.flow;

import android.view.View;

import com.payeco.android.plugin.pub.ErrorCode;
import com.payeco.android.plugin.view.DialogHelper;

import app.pay.flow.PayApi.PayView;

class CancelClickListener implements View.OnClickListener {
    final PaymentController controller;
    final int errorType;

    CancelClickListener(PaymentController view, int errorType) {
        controller = view;
        this.errorType = errorType;
    }

    @Override
    public void onClick(View var1) {
        DialogHelper.getInstance().dismissDialog(PayView.ATTR_HEIGHT);
        controller.dismissDialogs();
        // Only type 1 is reported; any other type just closes the dialogs, and the message
        // argument stays null here.
        if (errorType == 1) {
            controller.payHandler.showError(null, ErrorCode.W101.getCode(), null, null);
        }

    }
}
