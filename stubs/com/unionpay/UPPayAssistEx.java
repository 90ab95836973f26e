// Stand-in for the UnionPay plugin (com.unionpay.UPPayAssistEx): no UnionPay client is reached.
// startPay answers the caller's onActivityResult the way the plugin does, with the "pay_result"
// extra set to "cancel"; only a test can make it answer "success" through setPaidForTest.
package com.unionpay;

import android.app.Activity;
import android.os.Bundle;

import standin.PayResultActivity;

public class UPPayAssistEx {

    /** Request code under which the plugin's result reaches onActivityResult. */
    public static final int REQUEST_CODE = 10;

    private static boolean paidForTest;

    /** Test hook: makes later payments answer "success". Nothing in the app calls it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Bundle result = new Bundle();
        result.putString("pay_result", paidForTest ? "success" : "cancel");
        PayResultActivity.startForResult(activity, REQUEST_CODE,
                paidForTest ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        return 0;
    }
}
