/*
 * Applies paged news-list results to LotteryNewsActivity on the Handler's thread through two
 * activity flags: pageAdvancePending lets the next load-more step pageNumber, and requestPending
 * lets a new request go out. Success re-arms both and shows the list. Failure re-arms only the
 * request, settles pageNumber, toasts the message and ends the refresh.
 */
package com.briderel.activity.information;

import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;

import com.briderel.util.CommonUtil;

import java.util.List;

class LotteryNewsHandler extends Handler {
    final LotteryNewsActivity activity;

    LotteryNewsHandler(LotteryNewsActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    activity.pageAdvancePending = true;
                    activity.requestPending = true;

                    List newsQuerys = (List) msg.obj;
                    activity.showNewsList(newsQuerys);
                    activity.finishRefresh();

                    break;
                case 1:
                    activity.pageAdvancePending = false;
                    activity.requestPending = true;

                    // With totalPages 4, a failure on page 4 steps back to 3 and re-arms the
                    // advance. A failure on page 2 leaves the advance off, so the next pull
                    // retries page 2. On page 1 the advance is re-armed.
                    if (activity.pageNumber == activity.totalPages) {
                        activity.pageNumber -= 1;
                        activity.pageAdvancePending = true;
                    }

                    if (activity.pageNumber == 1) {
                        activity.pageAdvancePending = true;
                    }

                    String message = msg.getData().getString("message");
                    ToastUtil.showToastMessage(activity, message);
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
