/*
 * Runnable that applies one server response, given as action, code, data and message, to the
 * orders activity: it closes the loading dialog, flags a bet-info reply, routes recharge and
 * code-driven actions, and otherwise shows the message as a toast.
 */
package com.velrevel.activity.lottery.football;

import android.text.TextUtils;

import app.toast.ToastUtil;
import app.util2.RecommendUtil;

class OrdersRecommendResponseTask implements Runnable {

    final JdJCOrdersActivity activity;
    final String action;
    final String code;
    final String data;
    final String message;

    OrdersRecommendResponseTask(JdJCOrdersActivity jdJCOrdersActivity, String action, String code, String data, String message) {
        super();
        this.activity = jdJCOrdersActivity;
        this.action = action;
        this.code = code;
        this.data = data;
        this.message = message;
    }

    @Override
    public void run() {
        RecommendUtil.dismissDialog(activity.loadingDialog);
        // Nulling loadingDialog lets OrdersRequestCallback accept the next password, since it only
        // submits while this is null.
        activity.loadingDialog = null;

        if (activity.betInfoRequestCode.equals(action))
            activity.requestPending = true;

        // Code "1002" closes any open pay dialog and passes data to startRecharge; every other
        // code goes to triggerActionByCode first, and a true result ends handling with no toast.
        if ("1002".equals(code)) {
            if (activity.payDialog != null && activity.payDialog.isShowing())
                activity.payDialog.dismiss();
            activity.startRecharge(data);
        } else if (RecommendUtil.triggerActionByCode(activity, code, message))
            return;
        else if ("recommendRequest".equals(action) && !TextUtils.isEmpty(message)) {
            // In recommend-only mode the message is shown alone, prefixed only when it lacks the
            // fixed text; in buy mode it gets a different prefix and the extra argument 1.
            if ("0".equals(activity.recommendTag)) {
                if (message.contains("\u8350\u5355\u5931\u8D25"))
                    ToastUtil.showMessage(activity.context, message);
                else
                    ToastUtil.showMessage(activity.context, "\u8350\u5355\u5931\u8D25:" + message);
                return;
            } else if (message.contains("\u8350\u5355\u5931\u8D25"))
                ToastUtil.showMessage(activity.context, "\u6295\u6CE8\u6210\u529F\uFF0C" + message, 1);
            else
                ToastUtil.showMessage(activity.context, "\u6295\u6CE8\u6210\u529F\uFF0C\u8350\u5355\u5931\u8D25:" + message, 1);

        } else
            ToastUtil.showMessage(activity.context, message);
    }
}
