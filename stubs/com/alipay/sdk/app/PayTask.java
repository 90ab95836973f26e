// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no Alipay client or server is
// reached. pay() answers, in Alipay's result format, that the user cancelled (status 6001);
// only a test can make it answer paid (status 9000) through setPaidForTest.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public static final String STATUS_PAID = "9000";
    public static final String STATUS_CANCELLED = "6001";

    private static boolean paidForTest;

    /** Test hook: makes later pay() calls answer paid. Nothing in the app calls it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        if (paidForTest) {
            return "resultStatus={" + STATUS_PAID + "};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={" + STATUS_CANCELLED + "};memo={cancelled by user};result={}";
    }
}
