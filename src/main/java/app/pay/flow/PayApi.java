/*
 * Declares the three roles of the payment flow. PayView is the dialog layer that PaymentController
 * implements, and PayResultView is the presenter that the dialog listeners call. PayRequester is
 * the request layer, and each of its calls answers through PayRequestCallback with either a result
 * map or a status, a text and an exception.
 */
package app.pay.flow;

import core.DialogView;
import mvp.BasePresenter;

import java.util.Map;

public interface PayApi {

    interface PayView extends DialogView {
        /**
         * Negated framework attribute ids, used as tags that identify DialogHelper dialogs; a
         * dialog is dismissed or updated by the tag it was shown with.
         */
        int ATTR_MIN_LINES = -android.R.attr.minLines;
        int ATTR_HEIGHT = -android.R.attr.height;
        int ATTR_LINES = -android.R.attr.lines;
        /**
         * Has the same value as ATTR_LINES, so the query dialog shown with this tag is also
         * dismissed and updated through ATTR_LINES.
         */
        int ATTR_LINES_ALT = -android.R.attr.lines;
        int ATTR_MAX_LINES = -android.R.attr.maxLines;

        void dismissDialog(int tag);

        void showRetryDialog(int errorType, String notifyMsg);

        void showCancelDialog(String notifyMsg);

        void showQueryDialog(Map<String, String> params);

        void dismissDialogs();

        void showTipKey(String key);

        void showCardDialog(Map<String, String> params);

        void setButtonsEnabled(boolean value);

        void startLocation();

        void showPinDialog(Map<String, String> params);

        void stopLocation();

        void showSmsDialog(Map<String, String> params);

        void stopLocationService();
    }

    interface PayResultView extends BasePresenter {
        void close();

        void requestSmsCode(PayRequester.PayRequestCallback callback);

        void payOrder(String orderId, String extra, String remark);

        void showError(String key, String code, String message, Exception ex);

        void queryOrder();
    }

    interface PayRequester {
        void cancelRequest();

        void sendSmsCode(PayRequester.PayRequestCallback callback);

        void queryOrder(String locationInfo, PayRequester.PayRequestCallback callback);

        void initPay(String orderInfo, String merchOrderId, PayRequester.PayRequestCallback callback);

        void payOrder(Map<String, String> resultMap, String locationInfo, String orderId, String pwd, String smsCode, PayRequester.PayRequestCallback callback);

        interface PayRequestCallback {
            void onSuccess(Map<String, String> map);

            void onError(String status, String text, Exception ex);
        }
    }
}
