// Stand-in for the JD Pay SDK entry (com.jdpaysdk.author, the class the app calls as b_2): no JD
// Pay client is reached. a() answers the caller's onActivityResult the way the SDK does, with a
// "jdpay_Result" extra whose JSON payStatus is JDP_PAY_CANCEL; only a test can make it answer
// JDP_PAY_SUCCESS through setPaidForTest.
package com.jdpaysdk.author;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import standin.PayResultActivity;

public class b_2 {

    /** Request code under which the SDK's result reaches onActivityResult. */
    public static final int REQUEST_CODE = 1024;

    private static boolean paidForTest;

    /** Test hook: makes later payments answer paid. Nothing in the app calls it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void a(Activity activity, String orderId, String merchant, String appId, String signData) {
        JSONObject json = new JSONObject();
        try {
            json.put("payStatus", paidForTest ? "JDP_PAY_SUCCESS" : "JDP_PAY_CANCEL");
            json.put("orderId", orderId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle result = new Bundle();
        result.putString("jdpay_Result", json.toString());
        PayResultActivity.startForResult(activity, REQUEST_CODE,
                paidForTest ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
    }
}
