/*
 * Receives the social platform's authorization result for ThirdLoginUtilsActivity. On success it
 * maps the returned profile fields and the platform to the server's third-party binding call. On
 * error or cancel it shows a toast and closes the activity.
 */
package com.briderel.activity.common.newlogin;

import com.briderel.util.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdLoginAuthListener implements UMAuthListener {
    final ThirdLoginUtilsActivity activity;
    ThirdLoginAuthListener(ThirdLoginUtilsActivity actv) {
        this.activity = actv;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        if (data != null) {
            // 只记录字段名，避免把access_token写入日志
            LogUtils.logInvocation("UserLoginActivity========", data.keySet().toString());
            // The fields default to empty, but Map.get returns null for any key the platform
            // omitted, so null values can reach bindThirdAccount.
            String loginName = "", loginOpenId = "", loginToken = "", imageUrl = "", loginType = "", loginAlias = "";
            if (data != null) {
                loginName = data.get("unionid");
                loginOpenId = data.get("openid");
                loginToken = data.get("access_token");
                loginAlias = data.get("name");
                imageUrl = data.get("iconurl");
                // Any platform other than QQ, SINA or WEIXIN leaves loginType empty.
                if (SHARE_MEDIA.QQ.equals(platform)) {
                    loginType = "qq";
                } else if (SHARE_MEDIA.SINA.equals(platform)) {
                    loginType = "weibo";
                } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                    loginType = "wechat";
                }
            }
            // The activity's errorCode_SUCCESS and onSimpleResult act only on results whose
            // service name equals thirdLoginOpenId, the value passed here.
            activity.userThirdLoginService.bindThirdAccount("login", "unionLoginNew", activity.thirdLoginOpenId, loginType, loginOpenId, loginName, loginToken, loginAlias, imageUrl);
        }
    }


    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        activity.showLoginResultToast(platform, "失败了");
        activity.finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        activity.showLoginResultToast(platform, "取消了");
        activity.finish();
    }

}
