/*
 * Turns the PIN dialog result into an encrypted payment. An error is reported as W101. Otherwise
 * the PIN is length-prefixed, followed by the order id, RSA-encrypted with the configured PinPKey
 * and passed to the presenter's payOrder.
 */
package app.pay.flow;

import crypto.RsaCrypto;

import com.payeco.android.plugin.pub.PluginConfig;
import com.payeco.android.plugin.pub.ErrorCode;
import com.payeco.android.plugin.util.CheckUtil;
import com.payeco.android.plugin.view.PinDialog;

import java.util.Map;

class PinCallback implements PinDialog.OnResultListener {
    final PaymentController controller;
    final Map params;

    PinCallback(PaymentController view, Map map) {
        controller = view;
        params = map;
    }

    @Override
    public void onResult(boolean hasError, String pin, String remark) {
        if (hasError) {
            controller.payHandler.showError(null, ErrorCode.W101.getCode(), ErrorCode.W101.getMessage(), null);
        } else {
            String orderId = (String) params.get("OrderId");
            // Two-digit PIN length, the PIN, then the order id
            String paylen = pin.length() < 10 ? "0" + pin.length() : pin.length() + "";
            String s = paylen + pin;
            s += orderId;

            String pinKey = PluginConfig.getKeyValue(controller.activity.getApplication(), "PinPKey");
            pin = RsaCrypto.encryptTextWithKeyString(pinKey, s);
            // An empty encryption result is reported as PEK0029 and no payment is sent.
            if (CheckUtil.isEmpty(pin)) {
                controller.payHandler.showError(null, ErrorCode.PEK0029.getCode(), ErrorCode.PEK0029.getMessage(), null);
            } else {
                controller.payHandler.payOrder(orderId, pin, remark);
            }
        }
    }
}
