/*
 * Handles the screen's messages on the handler's thread. what 1 marks the item as expired and
 * shows the reactivate button. what 2 reports an error taken from the message's bundle.
 */
package com.briderel.activity.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.util.CommonUtil;

class MySsqHandler extends Handler {
    final MySsqActivity activity;

    MySsqHandler(MySsqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    activity.reactiveFreeButton.setVisibility(View.VISIBLE);
                    activity.currentStateText.setText("已到期");
                    break;
                case 2:
                    Bundle exceptionBundle = msg.getData();
                    final String exceptionMessage = exceptionBundle.getString("message");
                    final String code = exceptionBundle.getString("code");
                    // When handleNativeAction does not take the code, the message is shown in a
                    // popup, with "确定" and an empty string passed as the button texts.
                    if (!CommonUtil.handleNativeAction(activity, code, exceptionMessage)) {
                        activity.showPopWindow("提示", exceptionMessage, false, "确定", "");
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
