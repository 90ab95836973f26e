// Stand-in for the UMPay quick-pay SDK (com.umpay.quickpay.UmpayQuickPay): no UMPay server is
// reached. A payment answers the caller's onActivityResult, under the caller's request code, with
// the "umpResultCode" extra "1001" (cancelled by the user); only a test can make it answer "0000"
// (paid) through setPaidForTest.
package com.umpay.quickpay;

import android.app.Activity;
import android.os.Bundle;

import standin.PayResultActivity;

public class UmpayQuickPay {

    private static boolean paidForTest;

    /** Test hook: makes later payments answer paid. Nothing in the app calls it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void requestPayWithBind(Activity activity, String tradeNo, String cardType, String bankName,
                                          String userId, UmpPayInfoBean payInfo, int requestCode) {
        Bundle result = new Bundle();
        result.putString("umpResultCode", paidForTest ? "0000" : "1001");
        result.putString("umpResultMessage", paidForTest ? "paid" : "cancelled by user");
        PayResultActivity.startForResult(activity, requestCode,
                paidForTest ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
    }
}
