/*
 * Handles the input dialog of a DirectionPaySuccessActivity. Confirmed text that is non-empty is
 * URL-decoded as UTF-8 and passed with productId to a new CommentTask, but only while the network
 * is available. Cancel closes the dialog. The public-share switch sets commentLevel to 1 or 0.
 */
package com.briderel.activity.buy.high;

import android.text.TextUtils;

import app.toast.ToastUtil;
import com.briderel.component.ShareInputDialog;
import com.briderel.util.NetworkUtils;

import java.net.URLDecoder;

/**
 * 解码URL回调
 *
 */
class DecodeUrlCallback implements ShareInputDialog.ShareDialogCallback {
    final DirectionPaySuccessActivity owner;
    final String productId;

    DecodeUrlCallback(DirectionPaySuccessActivity activity, String productId) {
        this.owner = activity;
        this.productId = productId;
    }

    @Override
    public void onConfirm(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                boolean bNetWork = NetworkUtils.isNetworkAvailable(owner);
                if (bNetWork) {
                    String inviteCode = URLDecoder.decode(result, "UTF-8");
                    // The dialog closes only after the task starts, so empty input or a missing
                    // network leaves it open for another try.
                    owner.new CommentTask().execute(inviteCode, productId);
                    owner.recommendDialog.dismiss();
                } else {
                    ToastUtil.showToast(owner, "网络未连接");
                }
            } else {
                ToastUtil.showToast(owner, "请输入有效信息");
            }
        } catch (IllegalArgumentException e) {
            ToastUtil.showToast(owner, "请输入有效信息");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        owner.recommendDialog.dismiss();
    }

    @Override
    public void onSharePublicChanged(boolean flag) {
        owner.commentLevel = flag ? 1 : 0;
    }
}
