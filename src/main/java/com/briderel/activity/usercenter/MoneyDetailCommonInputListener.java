/*
 * Handles the share-reason dialog. On confirm it checks for text and a network, then starts a
 * RecommendReasonTask with the encoded text and the input given at construction. Cancel closes the
 * dialog, and the public switch sets recommendType.
 */
package com.briderel.activity.usercenter;

import android.text.TextUtils;

import com.briderel.component.ShareInputDialog;
import com.briderel.util.NetworkUtils;

import java.net.URLEncoder;

import app.toast.ToastUtil;

class MoneyDetailCommonInputListener implements ShareInputDialog.ShareDialogCallback {
    final MoneyDetailCommonActivity activity;
    final String input;

    MoneyDetailCommonInputListener(MoneyDetailCommonActivity activity, String input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onConfirm(String shareDesc) {
        try {
            // On an empty description or with no network, a toast is shown and the dialog stays
            // open so the user can retry.
            if (!TextUtils.isEmpty(shareDesc)) {
                if (NetworkUtils.isNetworkConnected(activity)) {
                    // The description is URL-encoded as UTF-8, as the form post does not encode
                    // it, so the server reads it back as typed.
                    shareDesc = URLEncoder.encode(shareDesc, "UTF-8");
                    // The dialog is closed only after the task has been started.
                    activity.new RecommendReasonTask().execute(shareDesc, input);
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
    public void onSharePublicChanged(boolean isPublic) {
        // Public maps to 1, private to 0.
        activity.recommendType = isPublic ? 1 : 0;
    }
}
