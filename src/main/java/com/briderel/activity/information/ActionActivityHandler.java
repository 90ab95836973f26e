/*
 * Delivers background results to ActionActivity on the thread that built this Handler. Code 0
 * passes the raw list in msg.obj to showActivities, and code 1 toasts the bundle string "message".
 * Both stop the pull-refresh. Any code then reaches dismissLoading, unless an earlier exception
 * jumps to the catch, which only prints it.
 */
package com.briderel.activity.information;

import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;

import com.briderel.util.CommonUtil;

import java.util.List;

class ActionActivityHandler extends Handler {
    final ActionActivity activity;

    ActionActivityHandler(ActionActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    List newsQuerys = (List) msg.obj;
                    activity.showActivities(newsQuerys);
                    activity.finishRefresh();
                    break;
                case 1:
                    String message = msg.getData().getString("message");
                    ToastUtil.showToast(activity.context, message);
                    activity.finishRefresh();
                default:
                    break;
            }
            CommonUtil.dismissLoading(activity.progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
