/*
 * A transparent screen that runs a QQ or WeChat login chosen by the otherLogin intent extra.
 * onCreate registers with userThirdLoginService and the activity manager, then starts
 * authorization at once. ThirdLoginAuthListener sends the profile to the service, and its success
 * callback parses the user. Users who need a phone number go to account settings under request
 * 1001; everyone else is logged in directly. On success, RESULT_OK carries replaceUrl back to the
 * caller, and onDestroy undoes the registrations.
 */
package com.briderel.activity.common.newlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.nibbana.classroom.R;
import com.briderel.activity.usercenter.account.PersonalCenterAccountSettingActivity;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.JsonUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.toast.ToastUtil;

import callback.SimpleDataListener;

import java.util.List;

/**
 * 公用的第三方登录
 */
public class ThirdLoginUtilsActivity extends BaseCommonUserLoginActivity {

    /**
     * Only "qq" and "wechat" start an authorization; any other value, null or empty starts nothing
     * and leaves the screen open until it is tapped.
     */
    private String otherLoginType = "";
    private String replaceUrl = ""; //登录成功后随结果回传给调用方
    private LinearLayout rootLayout;
    UMShareAPI shareApi;
    // -----------第三方登录-----------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_login_utils_transparent_layout);
        rootLayout = (LinearLayout) findViewById(R.id.parentLayout);
        // Tapping the transparent background closes the screen; see onClick.
        rootLayout.setOnClickListener(this);


        /**第三方登陆*/
        shareApi = UMShareAPI.get(this);
        // This is the service name that tags this flow's requests; results under any other name
        // are ignored.
        thirdLoginOpenId = "loginByCodeUserThirdLogin";
        turnToMainByHtml = getIntent().getBooleanExtra("isLoginErrorFlag", false);
        otherLoginType = getIntent().getStringExtra("otherLogin");
        replaceUrl = getIntent().getStringExtra("replaceUrl");

        // The listeners must be in place before clearLastUserCache starts authorization, because
        // its result leads to a service call whose replies come back here.
        userThirdLoginService.addListener((SimpleDataListener) this);
        userThirdLoginService.setErrorListener(this);
        qmcActivityManager.pushActivity(this);

        clearLastUserCache();
    }


    /**
     * 按传入的otherLogin发起对应平台的授权登录，未安装客户端时提示并关闭
     */
    private void clearLastUserCache() {
        if(!TextUtils.isEmpty(otherLoginType)){
            if ("qq".equals(otherLoginType)) {
                // QQ installation is checked through the share API and WeChat through
                // LotteryHelper; a missing client shows a toast and closes the screen.
                if (shareApi.isInstall(this,SHARE_MEDIA.QQ) ) {
                    authorize(SHARE_MEDIA.QQ);
                }  else{
                    ToastUtil.showToast(context, "请安装QQ客户端");
                    finish();
                }
            } else if ("wechat".equals(otherLoginType)) {
                if (LotteryHelper.isWeChatInstalled(context)) {
                    authorize(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showToast(context, "请安装微信客户端");
                    finish();
                }
            }
        }
    }

    private void authorize(SHARE_MEDIA type) {
        try {
            // Configures the share SDK to authorize when it fetches user info, then requests the
            // platform profile, which arrives in ThirdLoginAuthListener. Exceptions are printed
            // and the screen stays open.
            UMShareConfig cfg = new UMShareConfig();
            cfg.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(context).setShareConfig(cfg);
            UMShareAPI.get(this).getPlatformInfo(this, type, new ThirdLoginAuthListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a toast such as 来自QQ登录失败了 from the platform and the outcome text; platforms other
     * than WEIXIN, QQ and SINA leave the name empty.
     */
    void showLoginResultToast(SHARE_MEDIA type, String s){
        String userType="";

        if (type.toString().equals("WEIXIN")) {
            userType = "微信";
        } else if (type.toString().equals("QQ")) {
            userType = "QQ";
        } else if (type.toString().equals("SINA")) {
            userType = "微博";
        }

        ToastUtil.showToast(context, "来自"+userType+"登录"+s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK so its platform authorization callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 1001 is the phone-binding settings screen. An OK result returns replaceUrl
            // to the caller; any other result just closes this screen.
            if (requestCode == 1001) {
                Intent intent = new Intent();
                intent.putExtra("replaceUrl", replaceUrl);
                this.setResult(Activity.RESULT_OK, intent);
                finish();

            }
        } else {
            if (requestCode == 1001) {
                finish();
            }
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean result, String webServiceName) {
        if (thirdLoginOpenId.equals(webServiceName)) {
            onThirdLoginResult((ReturnBean) result);
        }
    }

    private void onThirdLoginResult(ReturnBean returnBean) {
        try {
            // A null parse ends the flow silently with the screen still open; a parse exception is
            // printed and ends it the same way.
            userBean = JsonUtils.parseObject(returnBean.getResult(), UserBean.class);
            if (userBean == null) {
                return;
            }
            String needBindPhone = userBean.getNeedBindPhone();

            String userNo = userBean.getUserno();
            String accessToken = userBean.getAccessToken();

            // A value of "1" means the account needs a bound phone, so login is finished in the
            // settings screen. That screen receives the user number, the token and the raw result,
            // and its answer arrives in onActivityResult.
            if ("1".equals(needBindPhone)) {
                Intent intent = new Intent(ThirdLoginUtilsActivity.this, PersonalCenterAccountSettingActivity.class);
                intent.putExtra("userNo", userNo);
                intent.putExtra("accessToken", accessToken);
                intent.putExtra("resultBeanStr", returnBean.getResult());
                intent.putExtra("isFromShenHeActivity", autoLoginEnabled);
                intent.putExtra("isFromThirdLogin", true);
                startActivityForResult(intent, 1001);
            } else {
                finishWithResult(returnBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录成功：处理登录结果，回传replaceUrl并关闭页面
     */
    private void finishWithResult(ReturnBean returnBean){
        // setResult comes before finish because Android delivers the result that is set when the
        // activity finishes. After that, pending activities are closed and the main page opens.
        handleLoginResult(returnBean, "", "2");
        Intent intent = new Intent();
        intent.putExtra("replaceUrl", replaceUrl);
        this.setResult(Activity.RESULT_OK, intent);

        finish();
        qmcActivityManager.finishPendingActivities();
        turnToMainPage();
    }
    @Override
    public void onSimpleResult(ReturnBean result, String webServiceName) {
        if (thirdLoginOpenId.equals(webServiceName)) {
            // Single results for this flow are passed to loginHandler with the tag "single"
            // instead of being handled here.
            loginHandler.sendSingle(result, webServiceName, "single");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parentLayout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate, so the service and the activity manager hold
        // no reference to a destroyed activity.
        userThirdLoginService.removeListener(this);
        userThirdLoginService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * This callback and those below it do nothing on this screen, so errors reported through them
     * neither show a toast nor close it.
     */
    @Override
    public void errorCode_ERROR(String webServiceName, String errorType, String errorCode, String msg) {

    }
    @Override
    public void errorCallBack(String webServiceName, String type, String code, String msg) {

    }


    @Override
    public void errorCode_SUCCESS(List<BaseBean> result, String webServiceName) {

    }


    @Override
    public void onMarketsLoaded(List<MarketBean> result, String webServiceName) {
        
    }

    @Override
    public void onAlertMessagesLoaded(ReturnBean result, String webServiceName) {
    }

    @Override
    public void onMarketError(ReturnBean result, String webServiceName) {

    }

    @Override
    public void onLeagueListTopLoaded(ReturnBean result, String webServiceName) {
    }

    @Override
    public void onFormatTypeSet(ReturnBean result, String webServiceName) {

    }

    @Override
    public void onUserFormatTableLoaded(ReturnBean result, String webServiceName) {

    }

    @Override
    public void updatePersonalInfo(ReturnBean result, String webServiceName) {

    }
}
