/*
 * Receives share results from the Umeng share library for a SharePopupWindow. Success, error and
 * cancel each dismiss the static sharePopup and show a result message through ShareUtils. On
 * success, an ActionDetailActivity host is also given the platform name; onStart does nothing.
 */
package com.briderel.component;

import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.util.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final SharePopupWindow shareHost;

    ShareResultListener(SharePopupWindow share) {

        shareHost = share;

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        SharePopupWindow.sharePopup.dismiss();

        // The instanceof check limits the success notice to hosts of that activity type; any other
        // context only gets the message.
        if (shareHost.context instanceof ActionDetailActivity) {
            ((ActionDetailActivity) shareHost.context).shareSuccess(platform.toString());
        }

        ShareUtils.showShareResult(shareHost.context, platform, " 分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        SharePopupWindow.sharePopup.dismiss();
        ShareUtils.showShareResult(shareHost.context, platform, " 分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        SharePopupWindow.sharePopup.dismiss();
        ShareUtils.showShareResult(shareHost.context, platform, " 分享取消了");
    }
}
