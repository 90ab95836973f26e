/*
 * Receives the result of a third-party login authorization and forwards the returned credentials
 * to the personal center's bind-account service. onComplete reads the auth map, picks a bind tag
 * and a type string per platform, and registers the activity as the service listener before making
 * the bind request. Errors show a popup, and start or cancel do nothing.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登陆
 */
class ThirdLoginAuthListener implements UMAuthListener {

	final PersonalCenterActivity activity;
	
	ThirdLoginAuthListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		// All fields start as empty strings, so a null map still sends a bind request with empty
		// values. Keys missing from a non-null map come back from Map.get as null instead.
		String unionId = "";
		String openId = "";
		String accessToken = "";
		String userName = "";
		String nickImgUrl = "";
		String bindTag = "";
		String thirdType = "";
		
		if (data != null) {
            unionId = data.get("unionid");
			openId = data.get("openid");
			accessToken = data.get("access_token");
			userName = data.get("name");
			nickImgUrl = data.get("iconurl");
			// QQ and WeChat take their bind tags from the activity, while Sina always sends an
			// empty tag. Any other platform leaves both bindTag and thirdType empty.
			if (SHARE_MEDIA.QQ.equals(platform)) {
				bindTag = activity.qqBindTag;
				thirdType = "qq";
			} else if(SHARE_MEDIA.SINA.equals(platform)) {
				bindTag = "";
				thirdType = "weibo";
			} else if(SHARE_MEDIA.WEIXIN.equals(platform)) {
				bindTag = activity.weChatBindTag;
				thirdType = "wechat";
			}
			
		}
		// The listener is added before the request is made, so the service's response reaches the
		// activity.
		activity.userThirdLoginService.addListener(activity);
		activity.userThirdLoginService.bindThirdAccount("userInfo", "bindUnionUser", bindTag, thirdType, openId, unionId, accessToken, userName, nickImgUrl);
	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        activity.showPopup("温馨提示", activity.getResources().getString(R.string.personal_bind_third_exception), "确定", false);
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
	}
	
}
