// Stand-in for the SwiftPass SDK (com.switfpass.pay.activity.PayPlugin): the real plugin hands
// the payment to the WeChat client, whose answer never comes back to this screen directly. With
// no WeChat client behind it, the payment does not start: the user is told so, and the order
// stays unpaid.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.widget.Toast;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        Toast.makeText(activity, "微信支付（" + msg.getTradeType() + "）暂不可用", Toast.LENGTH_SHORT).show();
    }
}
