/*
 * Phone-number and SMS-code login screen: onCreate inflates the layout and binds the views, then
 * clearLastUserCache runs setup in a fixed order (request keys, intent extras, button styling,
 * autofill, listeners, service registration, marketing request). Each service reply arrives
 * through a listener method. That method compares the reply's flag with a key set in
 * initRequestCodes and forwards matching replies to loginHandler. errorCode_SUCCESS and
 * errorCode_ERROR branch on the same keys. A successful code send starts a 60-step countdown on
 * commonService, whose updates are posted to countdownHandler. onDestroy removes every listener
 * added at startup, plus the countdown listener.
 */
package com.briderel.activity.common.newlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nibbana.classroom.R;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.ValidationUtils;

import app.error.ResultCallback;
import app.toast.ToastUtil;

import callback.CountDownListener;
import callback.MarketListener;
import callback.MatchStatusListener;
import callback.PersonalInfoListener;
import callback.FollowItemListener;
import callback.TripleResultListener;

import http.RequestCommands;

import java.util.List;

/**
 * Acts as listener for the phone-code login service and for the resend countdown. Fields such as
 * shellRW, publicMethod, loginHandler and the service objects are assigned but not declared here,
 * so they are inherited from BaseCommonUserLoginActivity.
 */
public class NewUserLoginByPhoneCodeActivity extends BaseCommonUserLoginActivity implements MatchStatusListener, CountDownListener {
    @BindView(R.id.container)
    protected RelativeLayout container;
    @BindView(R.id.titleLayout)
    protected RelativeLayout titleLayout;
    @BindView(R.id.btn_back)
    protected TextView btnBack;
    @BindView(R.id.editPhoneNum)
    protected EditText editPhoneNum;
    @BindView(R.id.imgClearPhoneNum)
    protected ImageView imgClearPhoneNum;
    @BindView(R.id.editVerifyCode)
    protected EditText editVerifyCode;
    @BindView(R.id.yanZhengMaLine)
    protected TextView yanZhengMaLine;
    @BindView(R.id.btnYanZhengMa)
    protected TextView btnYanZhengMa;
    @BindView(R.id.countdownLayout)
    protected LinearLayout countdownLayout;
    @BindView(R.id.textCountDown)
    protected TextView textCountDown;
    @BindView(R.id.textResend)
    protected TextView textResend;
    @BindView(R.id.btn_login)
    protected TextView btnLogin;
    @BindView(R.id.agreementLayout)
    protected RelativeLayout agreementLayout;
    @BindView(R.id.agreement_checkbox)
    protected CheckBox agreementCheckbox;
    @BindView(R.id.text_tip_r)
    protected TextView text_tip_r;
    @BindView(R.id.text_tip_y)
    TextView text_tip_y;
    @BindView(R.id.consumer_hotline)
    protected LinearLayout consumerHotline;
    @BindView(R.id.qqLoginLinear)
    protected LinearLayout qqLoginLinear;
    @BindView(R.id.weixinLoginLinear)
    protected LinearLayout weixinLoginLinear;
    @BindView(R.id.accountLoginLinear)
    protected LinearLayout accountLoginLinear;

    @BindView(R.id.textMarketingActivitiestop)
    protected TextView textMarketingActivitiestop;
    @BindView(R.id.imgMarketingActivitiestop)
    protected ImageView imgMarketingActivitiestop;
    @BindView(R.id.textMarketingActivitiesbottom)
    protected TextView textMarketingActivitiesbottom;
    @BindView(R.id.imgMarketingActivitiesbottom)
    protected ImageView imgMarketingActivitiesbottom;
    @BindView(R.id.helpTextView)
    protected TextView helpTextView;

    /**
     * Receives the messages posted by onUpdateDownCountTime. Each message carries the remaining
     * time in obj and one of the two codes below in what.
     */
    private Handler countdownHandler = new CountDownHandler(this);
    private static final int MSG_COUNTDOWN_FINISHED = 1;
    private static final int MSG_COUNTDOWN_TICK = 2;
    /**
     * Starts true and is only ever set to false, when the image-code request fails with error code
     * "1012". After that, a failed send-code request no longer calls requestPhoneCodeLogin again.
     */
    private boolean imageCodeRetryAllowed=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during inflation, binding or setup is only printed, so the activity stays
        // open with whatever part of the setup had completed.
        try {
            setContentView(R.layout.login_by_phone_code);
            ButterKnife.bind(this);
            clearLastUserCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initRequestCodes runs first so the keys that callbacks compare flags against exist before
     * any service is registered. The views are already bound by onCreate, so the styling and
     * autofill steps can read them.
     */
    private void clearLastUserCache() {
        initRequestCodes();
        readIntentExtras();
        updateLoginButtonState();
        refreshAutoFill();
        bindClickListeners();
        registerServices();
        requestMarketingInfo();
    }

    /**
     * The request is tagged with this screen's name. onMarketsLoaded accepts a reply only when its
     * flag equals marketingKey, which initRequestCodes sets to the same name.
     */
    private void requestMarketingInfo() {
        if (!publicMethod.isMarketingHidden()) {
            marketingService.loadMarkets("NewUserLoginByPhoneCodeActivity", "5");
        }
    }

    /**
     * Each inherited key tags a request type, and each callback below matches replies against one
     * of them. lastLoginType also serves as the command number that identifies this screen's
     * countdown.
     */
    private void initRequestCodes() {
        checkCode = "6";
        sessionToken = "loginByCodeSendVerificationCodeRequestCode";
        phoneCodeKey = "loginByCodeGetImageCodeRequestCode";
        thirdLoginType = "userLoginByCodeRequestCode";
        popMsgKey = "loginByCodeUserPopMsgRequestCode";
        formatSettingKey = "loginByCodeLoginGetUserFormatTable";
        userCenterType = "loginByCodeUserInfo";
        lastLoginType = "loginByCodeCountdownRequestNo";
        marketingKey = "NewUserLoginByPhoneCodeActivity";
    }

    /**
     * Both extras default to false. isTurnNext becomes autoLoginEnabled, which changes the styling
     * and skips the agreement check; isLoginErrorFlag is passed on to the third-party login
     * screen.
     */
    private void readIntentExtras() {
        autoLoginEnabled = getIntent().getBooleanExtra("isTurnNext", false);
        turnToMainByHtml = getIntent().getBooleanExtra("isLoginErrorFlag", false);
    }

    /**
     * With autoLoginEnabled, hides the agreement row and the hotline and recolours the title,
     * login button and code controls. Otherwise the active orange background appears only when
     * both the phone field and the code field hold text.
     */
    private void updateLoginButtonState() {
        if (autoLoginEnabled) {
            agreementLayout.setVisibility(View.GONE);
            titleLayout.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            btnLogin.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            yanZhengMaLine.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            btnYanZhengMa.setTextColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            consumerHotline.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(editPhoneNum.getText().toString()) && !TextUtils.isEmpty(editVerifyCode.getText().toString())) {
                btnLogin.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange));
            } else {
                btnLogin.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
            }
        }
    }

    /**
     * Prefills the phone and code fields from the last account unless the stored flag
     * fromThirdTodin under addInfo is true. Runs at startup and again from onRestart.
     */
    private void refreshAutoFill() {
        if (!shellRW.getBoolean("addInfo", "fromThirdTodin", false)) {
            fillLastAccount(editPhoneNum, editVerifyCode, "NewUserLoginByPhoneCodeActivity");
        }
    }

    /**
     * All click targets route to onClick. The phone field also gets a text watcher and a focus
     * listener; the code field gets a text watcher only.
     */
    private void bindClickListeners() {
        btnBack.setOnClickListener(this);
        btnYanZhengMa.setOnClickListener(this);
        countdownLayout.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        imgClearPhoneNum.setOnClickListener(this);
        text_tip_r.setOnClickListener(this);
        text_tip_y.setOnClickListener(this);
        qqLoginLinear.setOnClickListener(this);
        weixinLoginLinear.setOnClickListener(this);
        accountLoginLinear.setOnClickListener(this);
        helpTextView.setOnClickListener(this);

        editPhoneNum.addTextChangedListener(new PhoneNumTextWatcher(this));
        editVerifyCode.addTextChangedListener(new VerifyCodeTextWatcher(this));
        editPhoneNum.setOnFocusChangeListener(new PhoneNumFocusListener(this));
    }

    /**
     * commonService is not registered here; its countdown listener is added only once a code has
     * been sent, in handleSendCodeResult.
     */
    private void registerServices() {
        uerLoginByPhoneCodeService.addListener((MatchStatusListener) this);
        uerLoginByPhoneCodeService.setErrorListener(this);
        userPopMsgInfoService.addListener((FollowItemListener) this);
        userPopMsgInfoService.setErrorListener(this);
        userCenterService.addListener((PersonalInfoListener) this);
        userCenterService.setErrorListener(this);
        formatSettingService.addListener((TripleResultListener) this);
        qmcActivityManager.pushActivity(this);
        marketingService.addListener((MarketListener) this);

    }

    /**
     * Undoes registerServices and also removes the countdown listener that handleSendCodeResult
     * may have added.
     */
    private void unregisterServices() {
        uerLoginByPhoneCodeService.removeListener(this);
        uerLoginByPhoneCodeService.clearErrorListener();
        userPopMsgInfoService.removeListener(this);
        userPopMsgInfoService.clearErrorListener();
        userCenterService.removeListener(this);
        userCenterService.clearErrorListener();
        formatSettingService.removeListener(this);
        qmcActivityManager.removeActivity(this);
        marketingService.removeListener(this);
        commonService.removeListener((CountDownListener) this);

    }

    /**
     * The code button and the countdown layout both request a code using the current phone number.
     * The countdown layout is locked while counting and unlocked again when a send fails.
     * Exceptions from any branch are printed and swallowed.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnYanZhengMa:
                case R.id.countdownLayout:
                    phoneNumber = editPhoneNum.getText().toString();
                    requestPhoneCodeLogin();
                    break;
                case R.id.btn_login:
                    submitLogin();
                    // isHandLogin is stored as true even when submitLogin rejects the input and
                    // sends no request.
                    shellRW.putBoolean("addInfo", "isHandLogin", true);
                    break;
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.helpTextView:
                    helpDropWindow.show(this,helpTextView,publicMethod);
                    break;
                case R.id.imgClearPhoneNum:
                    editPhoneNum.setText("");
                    break;
                case R.id.text_tip_r:
                    openProtocolPage("text_tip_r");
                    break;
                case R.id.text_tip_y:
                    openProtocolPage("text_tip_y");
                    break;
                case R.id.qqLoginLinear:
                    showToast("qq");
                    break;
                case R.id.weixinLoginLinear:
                    showToast("wechat");
                    break;
                case R.id.accountLoginLinear:
                    openAccountLogin();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts ThirdLoginUtilsActivity with the provider type ("qq" or "wechat") and the
     * isLoginErrorFlag value. It uses request code 1001 so onActivityResult can react to its
     * result.
     */
    private void showToast(String type) {
        Intent intent = new Intent(NewUserLoginByPhoneCodeActivity.this, ThirdLoginUtilsActivity.class);
        intent.putExtra("otherLogin", type);
        intent.putExtra("isLoginErrorFlag", turnToMainByHtml);
        startActivityForResult(intent, 1001);
    }
    /**
     * Opens the account login screen with the same isTurnNext value and request code 1001.
     */
    private void openAccountLogin() {
        Intent intent = new Intent(NewUserLoginByPhoneCodeActivity.this, UserLoginActivity.class);
        intent.putExtra("isTurnNext", autoLoginEnabled);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from either child screen under request code 1001 is passed on: this screen
        // reports RESULT_OK to its own caller and closes.
        if (Activity.RESULT_OK == resultCode && 1001 == requestCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }


    private void showToast2(String msg) {
        ToastUtil.showToast(context, msg);
    }

    /**
     * Stores the field text in the shared phoneNumber field as a side effect before validating it.
     */
    private boolean isPhoneNumberValid() {
        phoneNumber = editPhoneNum.getText().toString();
        return ValidationUtils.isPhoneNumber(phoneNumber);
    }

    /**
     * Checks run in order: phone format, non-empty code, then the agreement box (skipped when
     * autoLoginEnabled). The first failure shows a toast and stops. Only when all checks pass is
     * the loading dialog shown and the request sent, tagged with thirdLoginType so that its reply
     * is recognised.
     */
    private void submitLogin() {
        password = editVerifyCode.getText().toString();

        if (!isPhoneNumberValid()) {
            showToast2(getResources().getString(com.briderel.R.string.phone_number_invalid_warning));
        } else if (password == null || "".equals(password)) {
            showToast2(getResources().getString(com.briderel.R.string.null_vetify_code));
        } else if (!agreementCheckbox.isChecked() && !autoLoginEnabled) {
            showToast2(getResources().getString(com.briderel.R.string.check_service));
        } else {
            loadingDialog = CommonUtil.showLoading(context);
            uerLoginByPhoneCodeService.requestOrderSummary(RequestCommands.mergeCmd, RequestCommands.registerAndLoginCmd, thirdLoginType, phoneNumber, password);
        }
    }


    @Override
    public void onPhoneCodeLoginResult(ReturnBean mainRB, String flag) {
        // Replies from the shared service are filtered by flag so only requests made by this
        // screen reach loginHandler.
        if (thirdLoginType.equals(flag)) {
            // 界面手机验证码登录结果
            loginHandler.sendSingle(mainRB, flag, "single");
        }
    }

    @Override
    public void onCaptchaImageLoaded(ReturnBean mainRB, String flag) {
        if (phoneCodeKey.equals(flag)) {
            // 界面图形验证码
            loginHandler.sendSingle(mainRB, flag, "single");
        }
    }

    @Override
    public void onPhoneCodeSent(ReturnBean mainRB, String flag) {
        if (sessionToken.equals(flag)) {
            // 界面获取发送手机验证码结果
            loginHandler.sendSingle(mainRB, flag, "single");
        }
    }

    @Override
    public void onAlertMessagesLoaded(ReturnBean mainRB, String flag) {
        if (popMsgKey.equals(flag)) {
            // 界面消息弹屏
            loginHandler.sendSingle(mainRB, flag, "single");
        }
    }

    @Override
    public void updatePersonalInfo(ReturnBean mainRB, String flag) {
        if (userCenterType.equals(flag)) {
            loginHandler.sendSingle(mainRB, flag, "single");
        }
    }

    /**
     * Required by the listener interfaces; this screen does nothing with these replies.
     */
    @Override
    public void onLeagueListTopLoaded(ReturnBean mainRB, String flag) {

    }

    @Override
    public void onFormatTypeSet(ReturnBean settingMainRB, String flag) {

    }

    @Override
    public void onUserFormatTableLoaded(ReturnBean formatSettingMainRB, String flag) {
        // Unlike the other callbacks, this one forwards every format-table reply without checking
        // the flag. The formatSettingKey check happens only in errorCode_SUCCESS.
        loginHandler.sendSingle(formatSettingMainRB, flag, "single");
    }

    @Override
    public void onSimpleResult(ReturnBean returnBean, String flag) {

    }

    @Override
    public void onMarketsLoaded(List<MarketBean> mainRB, String flag) {
        if (marketingKey.equals(flag)) {
            // Forwarded as a list with an empty flag.
            loginHandler.sendList(mainRB, "", "list");
        }
    }

    @Override
    public void onMarketError(ReturnBean errorBean, String flag) {

    }

    /**
     * Routes service errors through qmcErrorHandler, with this activity as context and callback.
     * Image-code failures are sent with an empty message and without the loading dialog. Login
     * failures use the flagged variant with true. Other failures pass the message through as
     * given.
     */
    @Override
    public void errorCallBack(String errorCodeType, String errorCode, String msg, String flag) {
        try {
            qmcErrorHandler.setContext((Context) this);
            qmcErrorHandler.setCallback((ResultCallback) this);
            if(!phoneCodeKey.equals(flag)) {
                qmcErrorHandler.setProgressDialog(loadingDialog);
                if(thirdLoginType.equals(flag)){
                    qmcErrorHandler.sendCommandWithFlag(errorCodeType, errorCode, msg, flag,true);
                }else{
                    qmcErrorHandler.sendCommand(errorCodeType, errorCode, msg, flag);
                }
            }else{
                qmcErrorHandler.sendCommand(errorCodeType, errorCode, "", flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the flag: each key from initRequestCodes selects one handler, and a flag
     * matching none of them is ignored.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String flag) {
        if (thirdLoginType.equals(flag)) {
            // 界面手机验证码登陆回调
            handleLoginSuccess((ReturnBean) baseBean);
        } else if (phoneCodeKey.equals(flag)) {
            // 界面图形验证码回调
            onCheckCodeLoaded((ReturnBean) baseBean, RequestCommands.mergeCmd, RequestCommands.registerAndLoginCodeCmd);
        } else if (sessionToken.equals(flag)) {
            // 界面获取发送手机验证码回调
            handleSendCodeResult((ReturnBean) baseBean);
        } else if (popMsgKey.equals(flag)) {
            // 界面消息弹屏回调
            showNotice((ReturnBean) baseBean);
        } else if (userCenterType.equals(flag)) {
            // 获取个人信息回调
            saveUserAccount((ReturnBean) baseBean);
        } else if (formatSettingKey.equals(flag)) {
            formatSettingManager.saveIconConfig(this,(ReturnBean) baseBean);
        }
    }

    /**
     * When the error code equals "0000", records the result, reports RESULT_OK, finishes and opens
     * the main page. Any other code shows the server message if it is non-empty. The loading
     * dialog is dismissed in both cases, unless an exception is thrown first.
     */
    private void handleLoginSuccess(ReturnBean rb) {
        try {
            if ("0000".equals(rb.getErrorCode())) {
                handleLoginResult(rb,"","1");
                setResult(RESULT_OK);
                finish();
                turnToMainPage();
            } else if (!TextUtils.isEmpty(rb.getMessage())) {
                showToast2(rb.getMessage());
            }
            CommonUtil.dismissLoading(loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the code equals "0000", swaps the code button for a locked countdown layout, subscribes
     * to countdown updates, starts a countdown of 60 under lastLoginType and closes any open
     * image-code dialog. Otherwise shows the message and unlocks the countdown layout so the user
     * can retry. The loading dialog is dismissed either way.
     */
    private void handleSendCodeResult(ReturnBean rb) {
        if ("0000".equals(rb.getErrorCode())) {
            countdownLayout.setClickable(false);
            countdownLayout.setVisibility(View.VISIBLE);
            btnYanZhengMa.setVisibility(View.GONE);
            yanZhengMaLine.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
            textCountDown.setVisibility(View.VISIBLE);
            textResend.setText("后重发");
            commonService.addListener((CountDownListener) this);
            commonService.setNotifyEnabled(true);
            commonService.startCountdown(60L, lastLoginType);
            if (checkCodeDialog != null) {//取消掉图片验证码显示
                checkCodeDialog.dismiss();
            }
        } else {
            ToastUtil.showToastMessage(this, rb.getMessage());
            countdownLayout.setClickable(true);
        }
        CommonUtil.dismissLoading(loadingDialog);
    }

    /**
     * Image-code error "1012" clears the retry flag and asks for the code through
     * requestPhoneLogin instead. Every login-error branch shows the message. "0" also calls
     * reportLoginError and, unlike the others, leaves login_success unchanged. A failed send-code
     * request restarts the code flow with checkCodeShowing set, but only while
     * imageCodeRetryAllowed is still true.
     */
    @Override
    public void errorCode_ERROR(String errorCodeType, String errorCode, String msg, String flag) {
        try {
            if (phoneCodeKey.equals(flag)) {
                if("1012".equals(errorCode)){
                    imageCodeRetryAllowed=false;
                    requestPhoneLogin(RequestCommands.mergeCmd, RequestCommands.registerAndLoginCodeCmd);
                }
            } else if (thirdLoginType.equals(flag)) {
                if ("1011".equals(errorCode)) {
                    ToastUtil.showToastMessage(this, msg);
                    shellRW.putBoolean("addInfo", "login_success", false);
                } else if("0".equals(errorCode)){
                    reportLoginError(errorCode);
                    ToastUtil.showToastMessage(this, msg);
                }else {
                    shellRW.putBoolean("addInfo", "login_success", false);
                    ToastUtil.showToastMessage(this, msg);
                }

            }  else if (sessionToken.equals(flag)) {
                if(imageCodeRetryAllowed) {
                    checkCodeShowing = true;
                    requestPhoneCodeLogin();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> mainRBList, String marketFlag) {
        // The unchecked cast relies on the list holding MarketBean entries, as forwarded from
        // onMarketsLoaded.
        showMarketingText((List) mainRBList);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshAutoFill();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterServices();
    }

    /**
     * Updates for other command numbers are ignored. For example, a value of 42 posts
     * MSG_COUNTDOWN_TICK with obj 42, while -1 posts MSG_COUNTDOWN_FINISHED.
     */
    @Override
    public void onUpdateDownCountTime(long downCountTime, String commandNo) {
        if (lastLoginType.equals(commandNo)) {
            Message msg = countdownHandler.obtainMessage();
            msg.obj = downCountTime;
            if (downCountTime == -1) {
                msg.what = MSG_COUNTDOWN_FINISHED;
            } else {
                msg.what = MSG_COUNTDOWN_TICK;
            }
            msg.sendToTarget();
        }
    }

    /**
     * Only entries with position "1" and type "0" are used, and each one sets the login button
     * text from its HTML content, so with several matches the last one wins. A null list or null
     * entries are skipped.
     */
    private void showMarketingText(List<MarketBean> marketList) {
        if (marketList != null) {
            for (MarketBean bean : marketList) {
                if (bean != null && "1".equals(bean.getPosition())) {
                    if ("0".equals(bean.getType())) {
                        btnLogin.setText(Html.fromHtml(bean.getContent()));
                    }
                }
            }

        }
    }


}
