/*
 * Runs phone-number registration. The user enters a phone number, password and SMS code; the
 * screen fetches a graphic captcha, requests the SMS code, then submits the account. Network work
 * runs in AsyncTask subclasses: doInBackground calls the shared LotteryApi, and onPostExecute
 * updates views and preferences on the UI thread. The SMS request reuses captchaKey from the
 * captcha step, and phoneNumber is refreshed by isPhoneValid before either request runs. A
 * successful send starts a 60-second countdown that reports back through onUpdateDownCountTime and
 * a Handler. A successful registration saves the user, starts follow-up tasks for alert messages
 * and recharge types, and closes the screen.
 */
package com.briderel.activity.common.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.diy.FormatSettingActivity;
import com.briderel.component.CaptchaDialog;
import com.briderel.component.CustomerServicePopup;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.MarketService;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.application.ActivityTracker;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.image.PopWindowImageCache;
import app.toast.ToastUtil;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MarketListener;
import http.LotteryApi;
import http.RequestCommands;
import payment.PaymentRequestBuilder;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 用户注册Activity
 */
public class RegisterActivityPhoneNumber extends QmcBaseActivity implements
        View.OnClickListener, ResultCallback, MarketListener, CountDownListener, ErrorCallback{
    /**
     * 倒计时结束和倒计时中的消息
     */
    private static final int MSG_COUNTDOWN_FINISHED = 1;
    /**
     * Both ids go into Message.what; Message.obj carries the remaining time reported by the
     * countdown service.
     */
    private static final int MSG_COUNTDOWN_TICK = 2;

    /**
     * registerProgressDialog is shared by the SMS-resend flow and the registration flow, and each
     * flow's result callback dismisses it; captchaProgressDialog covers only the captcha fetch.
     */
    private ProgressDialog registerProgressDialog, captchaProgressDialog;
    /**
     * Created on first use by showCaptchaDialog and reused afterwards; CaptchaTask and
     * SendVerifyCodeTask both act on this same instance.
     */
    CaptchaDialog captchaDialog;
    
    @InjectView(R.id.image_phone) private LinearLayout phoneImageLayout;
    @InjectView(R.id.helpTextView) private TextView helpTextView;

    @InjectView(R.id.editPhone)
    EditText phoneEdit;
    @InjectView(R.id.btnNext)
    TextView nextButton;

    @Inject
    private CountdownTimerService commonService;

    // 页面上下文
    @Inject
    Context context;

    // 密码 验证码

    @InjectView(R.id.editVerifyCode)
    EditText verifyCodeEdit;
    /**
     * Captured from verifyCodeEdit in submitRegister just before RegisterTask starts, so the
     * worker thread sends the value present at submit time.
     */
    private String verifyCode;
    @InjectView(R.id.btnYanZhengMa)
    TextView sendCodeButton;
    @InjectView(R.id.yanZhengMaLine)
    TextView sendCodeLine;
    @InjectView(R.id.countdownLayout)
    LinearLayout countdownLayout;

    @Inject
    private CustomerServicePopup helpDropWindow;
    @Inject
    private LotteryApi httpCommonInterfance;

    @InjectView(R.id.textCountDown)
    TextView countDownText;
    @InjectView(R.id.textResend)
    private TextView resendText;
    @InjectView(R.id.text_tip_r)
    private TextView serviceTipText;
    @InjectView(R.id.text_tip_y)
    private TextView privacyTipText;
    @InjectView(R.id.btn_check_off)
    private CheckBox agreeCheckBox;
    @Inject
    private MarketService marketingService;
    @InjectView(R.id.marketTextMid)
    private TextView marketMidText;
    @InjectView(R.id.marketImageMid)
    private ImageView marketMidImage;
    @InjectView(R.id.marketTextbottom)
    private TextView marketBottomText;
    @Inject
    private PopWindowImageCache popWindowImgManager;
    @Inject
    private LotteryHelper publicMethod;
    @InjectView(R.id.marketImagebottom)
    private ImageView marketBottomImage;
    @Inject
    private ActivityTracker qmcActivityManager;

    @InjectView(R.id.btn_back)
    private Button backButton;

    @Inject
    private PaymentRequestBuilder rechargeHttpInterface;
    @Inject
    private RechargeTypeManager rechargeTypeManger;

    @InjectView(R.id.userNameRegister)
    private TextView registerLinkText;

    @Inject
    private PreferenceStore shellRW;
    @InjectView(R.id.imgClearUsername)
    ImageView clearPhoneImage;
    @InjectView(R.id.imgClearPassword)
    ImageView clearPasswordImage;
    @Inject
    private UserBean userBean;
    @Inject
    private UserUtils userUtils;
    @InjectView(R.id.editPwd)
    EditText passwordEdit;
    @InjectView(R.id.showPwdBtn)
    private ImageView showPasswordButton;
    @InjectView(R.id.tipsText)
    TextView tipsText;
    @InjectView(R.id.topView)
    private RelativeLayout topView;
    @InjectView(R.id.relateive_service)
    private RelativeLayout serviceLayout;
    /**
     * Starts true to match a masked password field; togglePasswordVisibility flips it on each tap.
     */
    private boolean passwordHidden = true;
    /**
     * Serves both as the page name in the market request and as the tag onMarketsLoaded compares
     * against, so replies meant for other pages are dropped.
     */
    private String marketingPageName = "RegisterActivityPhoneNumber";
    /**
     * Constructed with this activity, which implements ResultCallback; onMarketsLoaded passes
     * loaded market lists to it.
     */
    protected SuccessHandler marketingHelper = new SuccessHandler(this);


    /**
     * Passed to startCountdown; onUpdateDownCountTime ignores updates carrying any other tag from
     * the shared timer service.
     */
    private String countDownTag = "BindPhoneVerifyCodeActivity";

    /**
     * Overwritten by every isPhoneValid call, valid or not, and then read by SendVerifyCodeTask
     * and RegisterTask.
     */
    private String phoneNumber = "";
    private String password = "";
    /**
     * Read from the launching intent in onCreate. When true, the screen is restyled, the agreement
     * checkbox is not required, and the Next button's background is not toggled.
     */
    boolean isFromShenHe = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup after super.onCreate shares one try block, so an exception at any step skips
        // the remaining steps and is only printed.
        try {
            setContentView(R.layout.login_register_phonenumber);
            // Must be read before applyShenheStyle and updateNextButtonState, because both branch
            // on it.
            this.isFromShenHe = getIntent().getBooleanExtra("isFromShenHeActivity", false);
            applyShenheStyle();
            updateNextButtonState();
            // The tracker entry is removed again in onDestroy; after a registration,
            // onRegisterResult asks the tracker to finish its pending activities.
            qmcActivityManager.pushActivity(this);
            loadMarketing();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only in the ShenHe flow: hides the service row and the phone image, and paints the title
     * bar, Next button and code-button line in shenhe_title_bg.
     */
    private void applyShenheStyle() {
        if (isFromShenHe) {
            serviceLayout.setVisibility(View.GONE);
            topView.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            nextButton.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            sendCodeLine.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            sendCodeButton.setTextColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));

            phoneImageLayout.setVisibility(View.GONE);
        }
    }

    private void loadMarketing() {
        // Markets are requested only when getAdvertSwitch returns false. The listener is added
        // before loadMarkets so the reply reaches onMarketsLoaded.
        if (!publicMethod.getAdvertSwitch()) {
            marketingService.addListener((MarketListener) this);
            marketingService.loadMarkets(marketingPageName, "10");
        }
    }

    /**
     * First binds every listener, then greys the Next button if any of phone, password or code is
     * empty. For example, with phone and password filled but the code empty, it gets the unclick
     * drawable. In the ShenHe flow the background keeps the colour set by applyShenheStyle.
     */
    private void updateNextButtonState() {
        bindListeners();
        if (!isFromShenHe) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString()) ||
                    TextUtils.isEmpty(passwordEdit.getText().toString()) ||
                    TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
                nextButton.setBackgroundDrawable(
                        getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
            } else {
                nextButton.setBackgroundDrawable(
                        getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange));
            }
        }
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        countdownLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        registerLinkText.setOnClickListener(this);
        clearPhoneImage.setOnClickListener(this);
        clearPasswordImage.setOnClickListener(this);

        showPasswordButton.setOnClickListener(this);
        serviceTipText.setOnClickListener(this);
        privacyTipText.setOnClickListener(this);
        helpTextView.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new PhoneNumberFirstFieldWatcher(this));
        passwordEdit.addTextChangedListener(new PhoneNumberSecondFieldWatcher(this));
        phoneEdit.setOnFocusChangeListener(new PhoneNumberFirstFieldFocusListener (this));
        passwordEdit.setOnFocusChangeListener(new PhoneNumberSecondFieldFocusListener(this));
        verifyCodeEdit.addTextChangedListener(new PhoneNumberThirdFieldWatcher(this));
        verifyCodeEdit.setOnFocusChangeListener(new PhoneNumberFieldsFocusListener(this));
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted: phone format, empty
     * password, the password rule with bounds 6 and 16, empty code, then the agreement checkbox.
     * The ShenHe flow skips the checkbox. Only when every check passes does the progress dialog
     * open and RegisterTask start.
     */
    public void submitRegister() {
        verifyCode = verifyCodeEdit.getText().toString();
        password = passwordEdit.getText().toString();
        // Besides validating, this copies the field into phoneNumber, which RegisterTask then
        // sends.
        if (!isPhoneValid()) {
            showToast(getResources().getString(com.briderel.R.string.phone_number_invalid_warning));
        } else if (TextUtils.isEmpty(password)) {
            showToast(getResources().getString(com.briderel.R.string.register_password_isempty_warning));
        } else if (!ValidationUtils.isValidPassword(password, 6, 16)) {
            showToast(getResources().getString(com.briderel.R.string.password_mix_invalid_warning));
        } else if (verifyCode == null || "".equals(verifyCode)) {
            showToast(getResources().getString(com.briderel.R.string.null_vetify_code));
        } else if (agreeCheckBox.isChecked() || isFromShenHe) {
            registerProgressDialog = CommonUtil.showProgressDialog(context);
            new RegisterTask()
                    .execute("");
        } else {
            showToast(getResources().getString(com.briderel.R.string.check_service));
        }

    }

    private void showToast(String str) {
        ToastUtil.show(context, str);
    }

    /**
     * Stores the current text in phoneNumber before validating it, so any caller that passes this
     * check leaves phoneNumber ready for the network tasks.
     */
    private boolean isPhoneValid() {
        phoneNumber = phoneEdit.getText().toString();
        return ValidationUtils.isPhoneNumber(phoneNumber);
    }

    // 按钮监听
    @Override
    public void onClick(View v) {
        // The first code button and the countdown area both start the same captcha-first flow; the
        // clear icons only empty their own field, and any other id is ignored.
        switch (v.getId()) {
            case R.id.btnYanZhengMa:
            case R.id.countdownLayout:
                requestVerifyCode();
                break;
            case R.id.btnNext:
                submitRegister();
                break;

            case R.id.btn_back:
                finish();
                break;

            case R.id.userNameRegister:
                openRegisterActivity();
                break;
            case R.id.helpTextView:
                helpDropWindow.show(this, helpTextView, publicMethod);
                break;
            case R.id.showPwdBtn:
                togglePasswordVisibility();
                break;
            case R.id.text_tip_r:
                openAgreementPage("text_tip_r");
                break;
            case R.id.text_tip_y:
                openAgreementPage("text_tip_y");
                break;
            case R.id.imgClearUsername:
                phoneEdit.setText("");
                break;
            case R.id.imgClearPassword:
                passwordEdit.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * An existing dialog is dismissed and shown again rather than recreated, and its callback and
     * dismiss listener are set again on every call. Outside taps are disabled, so the dialog
     * closes only through its own controls or code.
     */
    private void showCaptchaDialog() {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        } else {
            captchaDialog = new CaptchaDialog(this);
        }
        captchaDialog.show();
        captchaDialog.setCanceledOnTouchOutside(false);
        captchaDialog.setCallback(new PhoneNumberVerifyCallback(this));
        captchaDialog.setOnDismissListener(new RegisterPhoneDismissListener(this));
    }

    /**
     * Stops with a toast when there is no network or the phone number fails validation. Otherwise
     * it opens captchaProgressDialog and fetches a captcha; the reply decides whether the captcha
     * dialog appears or the SMS request goes out directly.
     */
    private void requestVerifyCode() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showMessage(this, "网络未连接");
            return;
        }

        if (!isPhoneValid()) {
            showToast(getResources().getString(com.briderel.R.string.phone_number_invalid_warning));
            return;
        }
        captchaProgressDialog = CommonUtil.showProgressDialog(context);
        new CaptchaTask().execute("");
    }

    /**
     * The tag picks which bundled asset page ActionDetailActivity shows. Any other tag leaves
     * linkUrl unset but still starts the activity with isLoadLocalHtml true.
     */
    private void openAgreementPage(String tag) {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        if ("text_tip_r".equals(tag)) {
            intent.putExtra("linkUrl", "file:///android_asset/service_clause.html");
        } else if ("text_tip_y".equals(tag)) {
            intent.putExtra("linkUrl", "file:///android_asset/privacy_protocols.html");
        }
        intent.putExtra("isLoadLocalHtml", true);
        startActivity(intent);
    }

    /**
     * Inflates the service-clause layout with no parent and points its WebView at a bundled asset
     * page; the caller attaches or shows the returned view.
     */
    public View buildServiceClauseView() {
        String serviceClauseFilePath = "file:///android_asset/" + "user_service_protocol.html";
        View okView = LayoutInflater.from(this).inflate(R.layout.login_register_service_clause, null);
        WebView webView = ((WebView) okView.findViewById(R.id.serviceClauseWebView));
        webView.loadUrl(serviceClauseFilePath);
        return okView;
    }

    /**
     * Switches between plain and masked text and swaps the eye icon to match the new state.
     */
    private void togglePasswordVisibility() {
        if (passwordHidden) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPasswordButton.setBackgroundResource(com.briderel.R.drawable.pass_word_visible);
            passwordHidden = false;
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPasswordButton.setBackgroundResource(com.briderel.R.drawable.pass_word_unvisible);
            passwordHidden = true;
        }
        // 光标位置始终保持在EditText文字的末尾
        Editable editable = passwordEdit.getText();
        // Changing the transformation method can move the selection, so the cursor is set after
        // the last character each time.
        Selection.setSelection(editable, editable.length());
    }

    /**
     * Passes the ShenHe flag on so the other registration screen keeps the same mode, then
     * finishes this screen so Back does not return to it.
     */
    private void openRegisterActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("isFromShenHeActivity", isFromShenHe);
        startActivity(intent);

        finish();
    }

    /**
     * 发送验证码的task
     */
    class SendVerifyCodeTask extends AsyncTask<String, Void, ReturnBean> {
        /**
         * Runs off the UI thread; the reply reaches onVerifyCodeSent through onPostExecute on the
         * UI thread.
         */
        @Override
        protected ReturnBean doInBackground(String... params) {
            return sendVerifyCode(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            onVerifyCodeSent(result);
        }

        /**
         * Sends registerCmd and securityCode2Cmd with phoneNumber, captchaKey from the latest
         * captcha reply, and sessionToken. A null or empty reply becomes a blank ReturnBean, so
         * onVerifyCodeSent always receives an object to read.
         */
        protected ReturnBean sendVerifyCode(String... params) {
            String returnStr = httpCommonInterfance.sendRequestWithOptional(
                    RequestCommands.registerCmd, RequestCommands.securityCode2Cmd, phoneNumber, captchaKey, sessionToken, "");
            if (returnStr != null && !"".equals(returnStr)) {
                return JsonUtils.parseObject(returnStr, ReturnBean.class);
            } else {
                return new ReturnBean();
            }
        }

        /**
         * Error code "0000" counts as success: the send button is replaced by the countdown area,
         * the line is greyed, and a 60-second countdown under countDownTag starts with this
         * activity as listener.
         */
        protected void onVerifyCodeSent(ReturnBean result) {
            if ("0000".equals(result.getErrorCode())) {
                countdownLayout.setVisibility(View.VISIBLE);
                sendCodeButton.setVisibility(View.GONE);


                sendCodeLine.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
                countDownText.setVisibility(View.VISIBLE);
                resendText.setText("后重发");
                // This listener registration is undone in onDestroy.
                commonService.addListener(RegisterActivityPhoneNumber.this);
                commonService.setNotifyEnabled(true);
                commonService.startCountdown(60L, countDownTag);

                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            } else {
                // On failure the server message is toasted and the countdown area becomes
                // clickable again, having been disabled in resendVerifyCode.
                ToastUtil.showMessage(RegisterActivityPhoneNumber.this, result.getMessage());
                countdownLayout.setClickable(true);
                // While autoRetry is true, a failed send fetches a new captcha. captchaRetried is
                // set first, so onCaptchaLoaded refreshes the image in the existing dialog instead
                // of showing it again. After a "1012" captcha reply autoRetry is false, so a
                // failed send only toasts.
                if (autoRetry) {
                    captchaRetried = true;
                    new CaptchaTask().execute("");
                }
            }
            // Closes the dialog opened by resendVerifyCode in both outcomes.
            CommonUtil.dismissProgressDialog(registerProgressDialog);
        }
    }

    /**
     * 获取用户弹窗信息的task
     */
    class UserInfoTask extends AsyncTask<String, Void, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            return loadUserInfo(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            onUserInfoLoaded(result);
        }

        /**
         * Queries alert messages for userBean's user number, the user that onRegisterResult has
         * just stored. Any exception yields null, which onUserInfoLoaded tolerates.
         */
        protected ReturnBean loadUserInfo(String... params) {
            ReturnBean login = null;
            try {
                String returnStr = httpCommonInterfance.queryAlertMessages(userBean.getUserno());
                login = JsonUtils.parseObject(returnStr, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return login;
        }

        /**
         * The popInfoState store is cleared first, so a null, failed or empty reply leaves no
         * cached alerts. Only a "0000" reply with a non-empty result is cached again.
         */
        protected void onUserInfoLoaded(ReturnBean result) {
            super.onPostExecute(result);
            shellRW.clear("popInfoState");
            if (result != null && "0000".equals(result.getErrorCode())
                    && !TextUtils.isEmpty(result.getResult())) {

                handleAlertMessages(result.getResult());
            }
        }
    }
    
    /**
     * Starts true and is set to false in the "1012" branch of onCaptchaLoaded; onVerifyCodeSent
     * reads it to decide whether a failed send fetches a new captcha.
     */
    private boolean autoRetry = true;
    /**
     * Starts FormatSettingActivity only when formatSettingShowFlag in the formatSetting store is
     * true; an unset flag reads as false.
     */
    private void showFormatSettingIfNeeded() {
        boolean firstRegister = shellRW.getBoolean2("formatSetting", "formatSettingShowFlag", false);
        if(firstRegister){
            Intent intent = new Intent();
            intent.setClass(context, FormatSettingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 缓存首页弹窗信息
     */
    private void handleAlertMessages(String result) {
        // 缓存弹窗信息
        shellRW.putString("popInfoState", "alertPopMsg", result);
        // The raw text is cached before parsing, so it is kept even if parsing fails; any
        // exception skips all remaining steps.
        try {
            List<AlertMsgBean> alertMsgList = JsonUtils.parseArrayByKey(result,
                    AlertMsgBean.class, AppConfig.talertMsgListKey);
            // With no alerts parsed, no read states are written, no images are downloaded and
            // saveHasreadPrizeState is not called.
            if (alertMsgList == null || alertMsgList.size() == 0) {
                return;
            }
            List<String> urls = new ArrayList<String>();
            // Each alert with both a location and a read flag writes that flag under location plus
            // "MsgState". For example, location "home" with hasread "1" stores "homeMsgState" =
            // "1". A picture URL is collected only when present and the type is not "0".
            for (AlertMsgBean bean : alertMsgList) {
                if (!TextUtils.isEmpty(bean.getLocation())
                        && !TextUtils.isEmpty(bean.getHasread())) {
                    // 分别设置弹窗已读取状态
                    shellRW
                            .putString("popInfoState", bean.getLocation() + "MsgState",
                                    bean.getHasread());
                }

                if (!TextUtils.isEmpty(bean.getPictureUrl())
                        && !"0".equals(bean.getType())) {
                    urls.add(bean.getPictureUrl());
                }
            }
            // The image cache is called only when at least one URL was collected.
            if (urls.size() != 0) {
                popWindowImgManager.downloadMissingPopImages(urls);
            }
            publicMethod.saveHasreadPrizeState(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新增用户的task
     */
    class RegisterTask extends AsyncTask<String, Void, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            return registerAccount(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            onRegisterResult(result);
        }

        /**
         * Sends phoneNumber, verifyCode and password as captured by submitRegister. A null or
         * empty reply becomes a blank ReturnBean, so onRegisterResult can read it without a null
         * check.
         */
        protected ReturnBean registerAccount(String... params) {
            String returnStr = httpCommonInterfance.mergeByPhone(
                    phoneNumber, verifyCode, password);
            if (returnStr != null && !"".equals(returnStr)) {
                return JsonUtils.parseObject(returnStr, ReturnBean.class);
            } else {
                return new ReturnBean();
            }
        }

        protected void onRegisterResult(ReturnBean result) {
            if ("0000".equals(result.getErrorCode())) {
                // Replaces the injected userBean with the parsed user and attaches the password
                // from the form before the user is saved.
                userBean = JsonUtils.parseObject(result.getResult(), UserBean.class);
                userBean.setPassword(password);
                // The access token is placed in AppConfig.clientId before the follow-up tasks
                // start.
                AppConfig.clientId = userBean.getAccessToken();
                // These addInfo flags turn remember-password off and auto-login on, clear the two
                // other flags, and store the phone number as the account name.
                shellRW.putBoolean("addInfo", "rememberPassword", false);
                shellRW.putBoolean("addInfo", "auto_login", true);
                shellRW.putBoolean("addInfo", "isHandOut", false);
                shellRW.putBoolean("addInfo", "fromThirdTodin", false);
                shellRW.putString("addInfo", "Account", phoneNumber);
                userUtils.saveUserInfo(userBean);//缓存用户相关信息
                // Both follow-up tasks are started before finish() and may complete after this
                // screen closes; UserInfoTask reads the userBean set just above.
                new UserInfoTask().execute("");//获取弹窗信息
                new RechargeTypeTask().execute("");
                if (!TextUtils.isEmpty(userBean.getUserno())) {
                    StatisticsHelper.trackRegister(context, userBean.getUserno());
                }
                shellRW.putBoolean("addInfo", "registerGift", true);//注册礼包标记
                // RESULT_OK is set before finish() so the calling screen receives it; the tracker
                // then finishes the activities it holds as pending.
                RegisterActivityPhoneNumber.this.setResult(Activity.RESULT_OK);
                finish();
                qmcActivityManager.finishPendingActivities();
            } else {
                // On failure a toast appears only if the server sent a message; the progress
                // dialog is dismissed in either case.
                if (!TextUtils.isEmpty(result.getMessage())) {
                    showToast(result.getMessage());
                }
            }
            CommonUtil.dismissProgressDialog(registerProgressDialog);
        }
    }

    /**
     * Fetches the charge-mode reply in the background and hands the raw string to
     * rechargeTypeManger on the UI thread.
     */
    private class RechargeTypeTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return fetchRechargeType(params);
        }

        protected String fetchRechargeType(String... params) {
            return rechargeHttpInterface.buildChargeModeRequest();
        }

        @Override
        protected void onPostExecute(String result) {
            saveRechargeType(result);
        }

        protected void saveRechargeType(String result) {
            rechargeTypeManger.saveRechargeTypes(result);
        }
    }
    
    
    /**
     * Built with this activity; it receives the countdown messages posted by
     * onUpdateDownCountTime.
     */
    private Handler countDownHandler = new RegisterPhoneCountdownHandler(this);

    @Override
    public void onUpdateDownCountTime(long downCountTime, String tag) {
        // Each update is wrapped in a Message with the boxed time in obj. For example, 42 gives
        // MSG_COUNTDOWN_TICK with obj 42, while -1 gives MSG_COUNTDOWN_FINISHED.
        if (countDownTag.equals(tag)) {
            Message msg = countDownHandler.obtainMessage();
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
     * Disables the countdown area against repeated taps and opens registerProgressDialog before
     * SendVerifyCodeTask runs. onVerifyCodeSent closes the dialog and re-enables the area only on
     * failure.
     */
    final void resendVerifyCode() {
        countdownLayout.setClickable(false);
        registerProgressDialog = CommonUtil.showProgressDialog(context);
        new SendVerifyCodeTask()
                .execute("");
    }

    /**
     * Passed unchanged to generateCode on every captcha fetch.
     */
    private String captchaType = "1";
    /**
     * Sent with each SMS-code request alongside captchaKey.
     */
    String sessionToken;
    /**
     * Overwritten from every captcha reply that gets past the "1012" check, so the next SMS
     * request uses the latest key.
     */
    private String captchaKey = "";
    /**
     * Once true, later captcha replies only update the image in the existing dialog and do not
     * show it again.
     */
    boolean captchaRetried = false;

    /**
     * 获取图形验证码的task
     */
    class CaptchaTask extends AsyncTask<String, Void, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            return fetchCaptcha(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            onCaptchaLoaded(result);
        }

        /**
         * Any exception during the request or parsing yields null, which onCaptchaLoaded treats as
         * no result.
         */
        protected ReturnBean fetchCaptcha(String... params) {
            ReturnBean login = null;
            try {
                String returnStr = httpCommonInterfance.generateCode(captchaType);
                login = JsonUtils.parseObject(returnStr, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return login;
        }

        /**
         * The progress dialog is closed first; a null result then shows nothing. Error code "1012"
         * skips the captcha: autoRetry is turned off and the SMS request is sent at once.
         */
        protected void onCaptchaLoaded(ReturnBean result) {
            super.onPostExecute(result);
            CommonUtil.dismissProgressDialog(captchaProgressDialog);
            if (result != null) {
                try {
                    if ("1012".equals(result.getErrorCode())) {
                        autoRetry = false;
                        resendVerifyCode();
                        return;
                    }
                    if (!captchaRetried) {
                        showCaptchaDialog();
                    }
                    // The key is stored whatever the error code, before the branch that chooses
                    // between the decoded image and the placeholder.
                    String image = JsonUtils.extractString("image", result.getResult());
                    captchaKey = JsonUtils.extractString("key", result.getResult());
                    // A "0000" reply shows the Base64-decoded captcha image; any other code, or an
                    // exception while handling the reply, shows the error_check_code_img
                    // placeholder.
                    if ("0000".equals(result.getErrorCode())) {
                        captchaDialog.showCodeImage(publicMethod.decodeBase64Bitmap(image));
                    } else {
                        captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(RegisterActivityPhoneNumber.this, com.briderel.R.drawable.error_check_code_img));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(RegisterActivityPhoneNumber.this, com.briderel.R.drawable.error_check_code_img));
                }
            }
        }
    }

    @Override
    public void errorCallBack(String method, String errorCode,
                              String errorMessage, String jsonResult) {

    }

    @Override
    public void onMarketsLoaded(List<MarketBean> results, String tag) {
        if (marketingPageName.equals(tag)) {
            marketingHelper.sendList(results, "", "list");
        }
    }

    @Override
    public void onMarketError(ReturnBean error, String tag) {

    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String flag) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String flag) {
        // The cast goes through Object because List<BaseBean> cannot be cast to List<MarketBean>
        // directly. It is unchecked, and the elements are used as MarketBean in showMarketBanners.
        showMarketBanners((List<MarketBean>) (Object) list);
    }

    @Override
    public void errorCode_ERROR(String method, String errorCode, String errorMessage, String errorFlag) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Position "1" fills the middle slot, "2" the bottom slot and "0" the Next button label. Type
     * "0" shows HTML text, and type "1" loads the URL's image with Picasso. For example, position
     * "2" with type "1" and a URL shows the bottom image. Null entries are skipped, and an
     * exception ends the loop, leaving later entries unapplied.
     */
    public void showMarketBanners(List<MarketBean> marketBeans) {
        if (marketBeans != null) {
            try {
                for (MarketBean bean : marketBeans) {
                    if (bean != null) {
                        if ("1".equals(bean.getPosition())) {
                            if ("0".equals(bean.getType())) {
                                marketMidText.setVisibility(View.VISIBLE);
                                marketMidText.setText(Html.fromHtml(bean.getContent()));
                            } else if ("1".equals(bean.getType()) && !TextUtils.isEmpty(bean.getUrl())) {
                                marketMidImage.setVisibility(View.VISIBLE);
                                Picasso.with(this).load(bean.getUrl()).into(marketMidImage);
                            }

                        } else if ("2".equals(bean.getPosition())) {
                            if ("0".equals(bean.getType())) {
                                marketBottomText.setVisibility(View.VISIBLE);
                                marketBottomText.setText(Html.fromHtml(bean.getContent()));
                            } else if ("1".equals(bean.getType()) && !TextUtils.isEmpty(bean.getUrl())) {
                                marketBottomImage.setVisibility(View.VISIBLE);
                                Picasso.with(this).load(bean.getUrl()).into(marketBottomImage);
                            }

                        } else if ("0".equals(bean.getPosition())) {
                            // For the Next button only text entries apply; image entries at this
                            // position are ignored.
                            if ("0".equals(bean.getType())) {
                                nextButton.setText(Html.fromHtml(bean.getContent()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 101 clears the verify-code field; the superclass is still called for
        // every result.
        if (resultCode == 101) {
            verifyCodeEdit.setText("");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page session, which is closed again in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the tracker and stops the countdown service from calling back
        // into a destroyed activity.
        qmcActivityManager.removeActivity(this);
        commonService.removeListener(this);
    }
}
