/*
 * Applies paged news results to JcProspectActivity on the Handler's thread. Success re-arms
 * canIncrementPage and canRequestNext, shows the list and ends the refresh. Failure re-arms
 * requests, settles the page index and toasts the bundle "message". Every message then dismisses
 * the loading dialog.
 */
package com.briderel.activity.information;

import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;

import com.briderel.util.CommonUtil;

import java.util.List;

class JcProspectHandler extends Handler {
    final JcProspectActivity activity;

    JcProspectHandler(JcProspectActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    activity.canIncrementPage = true;
                    activity.canRequestNext = true;

                    List newsQuerys = (List) msg.obj;
                    activity.showNews(newsQuerys);
                    activity.finishRefresh();

                    break;
                case 1:
                    activity.canIncrementPage = false;
                    activity.canRequestNext = true;
                    // With totalPages 5, a failure on page 5 lowers pageIndex to 4 and re-arms the
                    // increment. A failure on page 3 leaves the increment off, so the next
                    // load-more asks for page 3 again. On page 1 the increment is re-armed and
                    // pageIndex is left unchanged.
                    if (activity.pageIndex == activity.totalPages) {
                        activity.pageIndex -= 1;
                        activity.canIncrementPage = true;
                    }
                    if (activity.pageIndex == 1) {
                        activity.canIncrementPage = true;
                    }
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
