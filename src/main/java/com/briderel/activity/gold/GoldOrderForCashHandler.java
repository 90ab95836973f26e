/*
 * Main-thread handler for GoldOrderForCashActivity with two message codes. Code 1 toasts the
 * bundled "message" text and closes the loading dialog. Code 2 closes the dialog and passes the
 * ReturnBean in msg.obj to jumpToBetSuccess. Any exception is printed and swallowed, so a
 * malformed message ends handling quietly.
 */
package com.briderel.activity.gold;

import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;

import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;

/**
 * 处理提示信息和投注成功跳转的Handler
 */
class GoldOrderForCashHandler extends Handler {

    final GoldOrderForCashActivity activity;

    GoldOrderForCashHandler(GoldOrderForCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    String message = msg.getData().getString("message");
                    ToastUtil.showToast(activity.context, message);
                    CommonUtil.dismissLoading(activity.progressDialog);
                    // Nulling the field after dismissing drops the activity's reference to the
                    // closed dialog.
                    activity.progressDialog = null;
                    break;
                case 2:
                    CommonUtil.dismissLoading(activity.progressDialog);
                    // Unlike case 1, this case clears publicMethod and leaves the progressDialog
                    // field set.
                    activity.publicMethod = null;
                    // msg.obj must be a ReturnBean; any other type makes the cast throw, and the
                    // catch skips the jump.
                    ReturnBean returnBean = (ReturnBean) msg.obj;
                    activity.jumpToBetSuccess(returnBean, "puTongBet");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
