/*
 * Receives the pay dialog result. An error is reported as W101, and an SMS code pays the order at
 * once. Otherwise the pay dialog is closed and the next dialog is chosen by the AccType parameter.
 */
package app.pay.flow;

import com.payeco.android.plugin.pub.ErrorCode;
import com.payeco.android.plugin.view.PayDialog;

import java.util.Map;

class PayDialogCallback implements PayDialog.OnResultListener {
    final PaymentController controller;
    final Map params;

    PayDialogCallback(PaymentController view, Map map) {
        controller = view;
        params = map;
    }

    @Override
    public void onResult(boolean hasError, boolean hasSms, String smsCode) {
        if (hasError) {
            controller.payHandler.showError(null, ErrorCode.W101.getCode(), ErrorCode.W101.getMessage(), null);
        } else if (hasSms) {
            controller.payHandler.payOrder((String) params.get("OrderId"), null, smsCode);
        } else {
            if (controller.payDialog.isShowing()) {
                controller.payDialog.dismiss();
            }
            String accType = (String) params.get("AccType");
            // 01 opens the PIN dialog and 02 opens the card dialog through showSmsDialog; any
            // other value leaves no popup open.
            if ("01".equals(accType)) {
                controller.showPinDialog(params);
            } else if ("02".equals(accType)) {
                controller.showSmsDialog(params);
            }
        }
    }
}
