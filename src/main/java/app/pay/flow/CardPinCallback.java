/*
 * Turns the card dialog result into an encrypted payment. On error it reports W101; otherwise it
 * packs expiry month, year digits and CVV2 with the order id, RSA-encrypts the text with the
 * configured PinPKey and asks the presenter to pay the order.
 */
package app.pay.flow;

import crypto.RsaCrypto;

import com.payeco.android.plugin.pub.PluginConfig;
import com.payeco.android.plugin.pub.ErrorCode;
import com.payeco.android.plugin.util.CheckUtil;
import com.payeco.android.plugin.view.CardDialog;

import java.util.Map;

class CardPinCallback implements CardDialog.OnResultListener {
    final PaymentController controller;
    final Map params;

    CardPinCallback(PaymentController view, Map map) {
        controller = view;
        params = map;
    }

    @Override
    public void onResult(boolean hasError, int date, int month, String cvv2, String remark) {
        if (hasError) {
            controller.payHandler.showError(null, ErrorCode.W101.getCode(), ErrorCode.W101.getMessage(), null);
        } else {
            String orderId = (String) params.get("OrderId");
            // Two-digit month, year without its first two digits, CVV2; then length-prefixed and followed by the order id
            String expmon = month < 10 ? "0" + month : month + "";
            // date needs at least two digits or substring throws. Example: month 3, date 1234 and
            // cvv2 123 give 0334123 of length 7, so paydata becomes 070334123 followed by the
            // order id.
            String s = expmon + (date + "").substring(2) + cvv2;
            String paydata = s.length() < 10 ? "0" + s.length() : s.length() + "";
            paydata += s;
            paydata += orderId;

            String pinKey = PluginConfig.getKeyValue(controller.activity.getApplication(), "PinPKey");
            paydata = RsaCrypto.encryptTextWithKeyString(pinKey, paydata);
            // An empty encryption result is reported as PEK0030 and no payment is sent.
            if (CheckUtil.isEmpty(paydata)) {
                controller.payHandler.showError(null, ErrorCode.PEK0030.getCode(), ErrorCode.PEK0030.getMessage(), null);
            } else {
                controller.payHandler.payOrder(orderId, paydata, remark);
            }
        }
    }
}
