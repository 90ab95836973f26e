/*
 * Applies a single article result to LotteryNewsContentActivity on the Handler's thread. Code 0
 * casts msg.obj to NewsQueryBean for showContent, and code 1 toasts the bundle string "message".
 * Any message then dismisses the loading dialog. An object of the wrong type throws
 * ClassCastException, which is only printed and skips the dismiss.
 */
package com.briderel.activity.information;

import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;

import com.briderel.model.NewsQueryBean;
import com.briderel.util.CommonUtil;

class LotteryNewsContentHandler extends Handler {
    final LotteryNewsContentActivity activity;

    LotteryNewsContentHandler(LotteryNewsContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    NewsQueryBean beans = (NewsQueryBean) msg.obj;
                    activity.showContent(beans);
                    break;
                case 1:
                    String message = msg.getData().getString("message");
                    ToastUtil.showToast(activity, message);
                default:
                    break;
            }
            CommonUtil.dismissLoading(activity.progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
