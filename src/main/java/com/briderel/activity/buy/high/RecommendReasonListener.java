/*
 * Handles the recommend-reason dialog for BetSuccessActivity. Confirm shows a toast and keeps the
 * dialog open when the text is empty or the network is down. Otherwise it URL-encodes the reason,
 * starts RecommendCommentTask with the reason and recommendId, and dismisses the dialog. The
 * anonymity switch writes 1 or 0 to the activity's anonymousFlag, which the task reads when it
 * runs.
 */
package com.briderel.activity.buy.high;

import android.text.TextUtils;

import app.toast.ToastUtil;
import com.briderel.component.ShareInputDialog;
import com.briderel.util.NetworkUtils;

import java.net.URLEncoder;

class RecommendReasonListener implements ShareInputDialog.ShareDialogCallback {
    final BetSuccessActivity activity;
    final String recommendId;

    RecommendReasonListener(BetSuccessActivity activity, String recommendId) {
        this.activity = activity;
        this.recommendId = recommendId;
    }

    @Override
    public void onConfirm(String recommend) {
        try {
            if (!TextUtils.isEmpty(recommend)) {
                if (NetworkUtils.isNetworkConnected(activity)) {
                    // As in MoneyDetailCommonInputListener, the text is URL-encoded as UTF-8, as the
                    // form post does not encode it, so the server reads it back as typed.
                    recommend = URLEncoder.encode(recommend, "UTF-8");
                    // Argument order matters: the task reads params[0] as the reason and params[1]
                    // as the id.
                    activity.new RecommendCommentTask().execute(recommend, recommendId);
                    activity.recommendDialog.dismiss();
                } else {
                    ToastUtil.showToast(activity, "网络未连接");
                }
            } else {
                ToastUtil.showToast(activity, "请输入有效信息");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        activity.recommendDialog.dismiss();
    }

    @Override
    public void onSharePublicChanged(boolean anonymous) {
        if (anonymous) {
            activity.anonymousFlag = 1;
        } else {
            activity.anonymousFlag = 0;
        }
    }
}
