/*
 * Runs the password login screen: it validates the typed account, sends the login request on a
 * background AsyncTask, and reacts to the server's result code by finishing the flow, showing a
 * check code, or reporting the error. onCreate calls initAll, which reads intent extras, styles
 * the screen, registers this activity as a listener on several inherited services, prefills the
 * last account and wires the click, text and focus listeners. attemptLogin copies the trimmed
 * field values into fields that LoginTask later reads. CheckCodeTask stores checkCodeKey, and the
 * login request sends it back. Service callbacks are forwarded to loginHandler, and every listener
 * registered at creation is removed in onDestroy.
 */
package com.briderel.activity.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.TripleResultListener;
import callback.PersonalInfoListener;
import callback.SimpleDataListener;
import com.nibbana.classroom.R;
import com.briderel.activity.common.newlogin.BaseCommonUserLoginActivity;
import com.briderel.activity.setting.SettingActivity;
import com.briderel.constants.SettingKeys;
import com.briderel.model.BaseBean;
import com.briderel.model.ErrorInfoCollectBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import app.toast.ToastUtil;

import java.util.List;

public class UserLoginActivity extends BaseCommonUserLoginActivity {

    @BindView(R.id.btn_back)
    protected Button btn_back;

    @BindView(R.id.rememberPasswordLayout)
    protected RelativeLayout rememberPasswordLayout;

    @BindView(R.id.btn_check_off)
    protected CheckBox btn_check_off;

    @BindView(R.id.textFindBackPssword)
    protected TextView textFindBackPssword;

    @BindView(R.id.imgClearUsername)
    protected ImageView imgClearUsername;

    @BindView(R.id.imgClearPassword)
    protected ImageView imgClearPassword;

    @BindView(R.id.textRegister)
    protected TextView textRegister;

    @BindView(R.id.btn_register)
    protected TextView btn_register;

    @BindView(R.id.btn_login)
    protected TextView btn_login;

    @BindView(R.id.image_phone)
    protected LinearLayout image_phone;

    @BindView(R.id.settingFunctionBtn)
    protected ImageView settingFunctionBtn;

    @BindView(R.id.editUsername)
    protected EditText editUsername;

    @BindView(R.id.editPassword)
    protected EditText editPassword;

    @BindView(R.id.showPwdBtn)
    protected ImageView showPwdBtn;

    @BindView(R.id.editCheckCode)
    protected EditText editCheckCode;

    @BindView(R.id.check_code_btn)
    protected ImageView checkCodeBtn;

    @BindView(R.id.checkCodeLayout)
    protected LinearLayout checkCodeLayout;

    @BindView(R.id.textMarketingActivitiestop)
    protected TextView textMarketingActivitiestop;

    @BindView(R.id.imgMarketingActivitiestop)
    protected ImageView imgMarketingActivitiestop;

    @BindView(R.id.textMarketingActivitiesbottom)
    protected TextView textMarketingActivitiesbottom;

    @BindView(R.id.imgMarketingActivitiesbottom)
    protected ImageView imgMarketingActivitiesbottom;

    @BindView(R.id.image_login_qq)
    protected ImageView image_login_qq;

    @BindView(R.id.image_login_weibo)
    protected ImageView image_login_weibo;

    @BindView(R.id.image_login_weixin)
    protected ImageView image_login_weixin;

    @BindView(R.id.helpTextView)
    protected TextView helpTextView;

    @BindView(R.id.container)
    protected RelativeLayout container;

    @BindView(R.id.titleLayout)
    protected RelativeLayout titleLayout;

    /**
     * Set from the "isTurnNext" extra. When true it switches the screen to the alternate colors,
     * hides image_phone, leaves the login button background alone and is forwarded to the register
     * and password recovery screens.
     */
    boolean isFromShenHe = false;
    /**
     * True while the password field masks its text; togglePasswordVisibility flips it together
     * with the eye icon.
     */
    private boolean passwordHidden = true;
    /**
     * Trimmed snapshots taken by attemptLogin at click time. LoginTask reads them on its worker
     * thread, so edits made after the click do not change the request in flight.
     */
    private String username = "", password2 = "", checkCode2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from inflating, binding or setup is printed and swallowed, so the activity
        // stays open with only the setup steps that finished before it.
        try {
            setContentView(R.layout.login_login);
            ButterKnife.bind(this);
            initAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters. The extras come first because the styling and button state depend on
     * isFromShenHe. Listeners are registered before anything can deliver results. The saved
     * account is filled before updateLoginButtonState so that the button reflects the prefilled
     * fields.
     */
    private void initAll() {
        readIntentExtras();
        applyShenHeStyle();
        initConstants();
        registerCallbacks();
        fillSavedAccount();
        updateLoginButtonState();
        setupListeners();
        loadMarketingPopup("0");
    }

    private void readIntentExtras() {
        isFromShenHe = getIntent().getBooleanExtra("isTurnNext", false);
        // Stored in the inherited turnToMainByHtml field; it is not read anywhere in this class.
        turnToMainByHtml = getIntent().getBooleanExtra("isLoginErrorFlag", false);
    }

    private void applyShenHeStyle() {
        if (isFromShenHe) {
            btn_login.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            titleLayout.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            btn_register.setBackgroundResource(com.briderel.R.drawable.denglu_shenhe);
            btn_register.setTextColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            image_phone.setVisibility(View.GONE);
        }
    }

    private void initConstants() {
        passwordHidden = true;
        // These keys are compared against requestCode in onAlertMessagesLoaded, errorCode_SUCCESS
        // and onMarketsLoaded, so changing a value here changes which results this screen accepts.
        popMsgKey = "loginByPassWordUserPopMsgRequestCode";
        userCenterType = "UserLoginActivityUserInfo";
        marketingKey = "UserLoginActivity";
    }

    private void registerCallbacks() {
        // Each cast picks the listener interface under which the service registers this activity;
        // the matching removals are in unregisterCallbacks.
        formatSettingService.addListener((TripleResultListener) this);
        userCenterService.addListener((PersonalInfoListener) this);
        userCenterService.setErrorListener(this);
        userThirdLoginService.addListener((SimpleDataListener) this);
        userThirdLoginService.setErrorListener(this);
        qmcActivityManager.pushActivity(this);
    }

    /**
     * Undoes registerCallbacks and also removes the marketing listener. It runs from onDestroy so
     * the services stop calling back into a destroyed activity.
     */
    private void unregisterCallbacks() {
        userCenterService.removeListener(this);
        userCenterService.clearErrorListener();
        userThirdLoginService.removeListener(this);
        userThirdLoginService.clearErrorListener();
        marketingService.removeListener(this);
        formatSettingService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    /**
     * This is only cosmetic: the button stays clickable when a field is empty, and attemptLogin
     * does the real validation. In the isFromShenHe style the background set by applyShenHeStyle
     * is kept.
     */
    private void updateLoginButtonState() {
        if (!isFromShenHe) {
            if (!TextUtils.isEmpty(editUsername.getText().toString()) && !TextUtils.isEmpty(editPassword.getText().toString())) {
                btn_login.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange));
            } else {
                btn_login.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
            }
        }
    }

    private void fillSavedAccount() {
        // If the "fromThirdTodin" flag in the "addInfo" group is set, the fields are not
        // prefilled. This also runs on every onRestart.
        if (!shellRW.getBoolean("addInfo", "fromThirdTodin", false)) {
            fillLastAccount(editUsername, editPassword, "UserLoginActivity");
        }
    }

    /**
     * Every click is routed to onClick through this activity. The text watchers and focus
     * listeners are separate classes that receive the activity.
     */
    private void setupListeners() {
        btn_back.setOnClickListener(this);
        rememberPasswordLayout.setOnClickListener(this);
        textFindBackPssword.setOnClickListener(this);
        imgClearUsername.setOnClickListener(this);
        imgClearPassword.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        textRegister.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        settingFunctionBtn.setOnClickListener(this);
        showPwdBtn.setOnClickListener(this);
        checkCodeBtn.setOnClickListener(this);
        image_login_qq.setOnClickListener(this);
        image_login_weibo.setOnClickListener(this);
        image_login_weixin.setOnClickListener(this);
        helpTextView.setOnClickListener(this);
        editUsername.addTextChangedListener(new UserLoginUsernameWatcher(this));
        editPassword.addTextChangedListener(new UserLoginPasswordWatcher(this));
        editUsername.setOnFocusChangeListener(new UserLoginUsernameFocusListener(this));
        editPassword.setOnFocusChangeListener(new UserLoginPasswordFocusListener(this));
        editCheckCode.setOnFocusChangeListener(new UserLoginFocusListener(this));
    }

    public void back() {
        finish();
    }

    void attemptLogin() {
        // Trimming makes input that is only spaces count as empty in the checks below.
        username = editUsername.getText().toString().trim();
        password2 = editPassword.getText().toString().trim();
        checkCode2 = editCheckCode.getText().toString().trim();

        // The checks run in order and the first failure shows its toast and stops. For example,
        // "abc" passes the empty check but fails the length check with bounds 4 and 16. An empty
        // check code is rejected only while checkCodeLayout is visible.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToastMessage(this, com.briderel.R.string.login_phonenumber_isempty_warning);
        } else if (!ValidationUtils.isValidLength(username, 4, 16)) {
            ToastUtil.showToastMessage(UserLoginActivity.this, com.briderel.R.string.login_invalid_id_warning);
        } else if (TextUtils.isEmpty(password2)) {
            ToastUtil.showToastMessage(UserLoginActivity.this, com.briderel.R.string.login_password_isempty_warning);
        } else if ((TextUtils.isEmpty(checkCode2)) && checkCodeLayout.getVisibility() == View.VISIBLE) {
            ToastUtil.showToastMessage(this, com.briderel.R.string.check_code_null);
        } else {
            // The dialog is kept in loadingDialog so handleLoginResult can dismiss it. The
            // one-element array is passed along, but requestLogin ignores it.
            loadingDialog = CommonUtil.showLoading(UserLoginActivity.this);
            new LoginTask().execute(new String[]{""});
        }
    }

    public void turnToRegister() {
        Intent intent = new Intent(this, RegisterActivityPhoneNumber.class);
        intent.putExtra("isFromShenHeActivity", isFromShenHe);
        // Request code 1000 is shared with the settings screen. onActivityResult closes this
        // screen with RESULT_OK when either one returns RESULT_OK.
        startActivityForResult(intent, 1000);
    }

    public void turnToFindBackPassword() {
        Intent intent = new Intent(this, FindBackPasswordActivity.class);
        intent.putExtra("isFromFindBackPassWord", true);
        intent.putExtra("isFromShenHeActivity", isFromShenHe);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The share SDK instance is fetched on every click before dispatch; its return value is
        // not used here.
        UMShareAPI.get(this);
        try {
            switch (v.getId()) {
                case R.id.check_code_btn:
                    refreshCheckCode();
                    break;
                case R.id.settingFunctionBtn:
                    // 设置
                    Intent intent = new Intent();
                    intent.setClass(this, SettingActivity.class);
                    startActivityForResult(intent, 1000);
                    break;
                case R.id.btn_login:
                    // 点击登录
                    attemptLogin();
                    CommonUtil.hideKeyboard(btn_login);
                    shellRW.putBoolean("addInfo", "isHandLogin", true);
                    EventTracker.onEvent(this, "launch_quick_now");
                    break;
                case R.id.textRegister:
                    // 点击注册
                    turnToRegister();
                    EventTracker.onEvent(this, "registration_quick");
                    break;
                case R.id.textFindBackPssword:
                    // 找回密码
                    turnToFindBackPassword();
                    break;
                case R.id.btn_back:
                    back();
                    break;
                case R.id.helpTextView:
                    helpDropWindow.show(this, helpTextView, publicMethod);
                    break;
                case R.id.showPwdBtn:
                    togglePasswordVisibility();
                    break;
                case R.id.imgClearUsername:
                    editUsername.setText("");
                    break;
                case R.id.imgClearPassword:
                    editPassword.setText("");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void togglePasswordVisibility() {
        // HideReturnsTransformationMethod shows the password as plain text, and
        // PasswordTransformationMethod masks it again.
        if (passwordHidden) {
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPwdBtn.setBackgroundResource(com.briderel.R.drawable.pass_word_visible);
            passwordHidden = false;
        } else {
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPwdBtn.setBackgroundResource(com.briderel.R.drawable.pass_word_unvisible);
            passwordHidden = true;
        }
        // Puts the cursor back at the end of the password after the display mode changes.
        Editable editable = editPassword.getText();
        Selection.setSelection(editable, editable.length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so that its own flows receive their callbacks
        // before this screen checks code 1000.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void updatePersonalInfo(ReturnBean bean, String requestCode) {
        // Personal info results are handed to loginHandler tagged "single", the same path used by
        // onSimpleResult and onUserFormatTableLoaded.
        loginHandler.sendSingle(bean, requestCode, "single");
    }

    @Override
    public void onSimpleResult(ReturnBean bean, String requestCode) {
        loginHandler.sendSingle(bean, requestCode, "single");
    }

    @Override
    public void errorCallBack(String methodName, String errorCode, String message, String requestCode) {
        // The error handler gets the current loading dialog and context before the command is
        // sent. A failure for "getUserFormatTable" also sets the first-show flag for format
        // settings.
        qmcErrorHandler.setProgressDialog(loadingDialog);
        qmcErrorHandler.setContext((Context) this);
        qmcErrorHandler.sendCommand(methodName, errorCode, message, requestCode);
        if ("getUserFormatTable".equals(requestCode)) {
            shellRW.putBoolean("formatSetting", "formatSettingFirstShowFlag", true);
        }
    }

    @Override
    public void onLeagueListTopLoaded(ReturnBean bean, String requestCode) {

    }

    @Override
    public void onFormatTypeSet(ReturnBean bean, String requestCode) {

    }

    @Override
    public void onUserFormatTableLoaded(ReturnBean bean, String requestCode) {
        loginHandler.sendSingle(bean, requestCode, "single");
    }

    @Override
    public void onAlertMessagesLoaded(ReturnBean returnBean, String requestCode) {
        // Results carrying any key other than popMsgKey are dropped.
        if (popMsgKey.equals(requestCode)) {
            loginHandler.sendSingle(returnBean, requestCode, "single");
        }
    }

    /**
     * Reads errorCount from the failed login's result JSON. For example, "3" is greater than 2, so
     * a new image is requested, the recovery dialog opens and the check code row appears, while
     * "2" does nothing. A non-numeric count throws NumberFormatException, which is caught and
     * printed.
     */
    private void checkLoginErrorCount(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                String errorCount = JsonUtils.extractString("errorCount", result);
                // after more than two failed attempts, require a check code and suggest password recovery
                if (!TextUtils.isEmpty(errorCount)) {
                    if (Integer.valueOf(errorCount) > 2) {
                        refreshCheckCode();
                        showCheckCodeDialog("温馨提示", "您是否忘记密码，请尝试密码找回？");
                        showCheckCodeLayout();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only GONE is changed to VISIBLE; an INVISIBLE layout is left as it is.
     */
    private void showCheckCodeLayout() {
        if (checkCodeLayout.getVisibility() == View.GONE) {
            checkCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call starts a new CheckCodeTask, replaces loadingDialog and clears the typed code, so
     * any code the user entered is discarded whenever a new image is requested.
     */
    private void refreshCheckCode() {
        loadingDialog = CommonUtil.showLoading(UserLoginActivity.this);
        new CheckCodeTask().execute(new String[]{""});
        editCheckCode.setText("");
    }

    /**
     * Skips dismissal once the activity is finishing.
     */
    private void dismissLoadingDialog() {
        if (!isFinishing()) {
            CommonUtil.dismissLoading(loadingDialog);
        }
    }

    /**
     * The button labels are set after show(), and what each button does is handled by
     * UserLoginDialogListener.
     */
    private void showCheckCodeDialog(String title, String message) {
        CommonUtil.hideKeyboard(editUsername);
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTopAndPromptString(title, message);
        commonPopWindow.show(container);
        commonPopWindow.setCancelText("找回密码");
        commonPopWindow.setOkText("再试一次");
        commonPopWindow.setCallback(new UserLoginDialogListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        fillSavedAccount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The marketing listener is removed on every pause; unregisterCallbacks removes it again
        // on destroy.
        marketingService.removeListener(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterCallbacks();
    }

    @Override
    public void errorCode_ERROR(String methodName, String errorCode, String message, String requestCode) {
    }

    /**
     * These single-bean results are routed by requestCode. The format table tag here is
     * "loginGetUserFormatTable", which differs from the "getUserFormatTable" tag checked in
     * errorCallBack.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean bean, String requestCode) {
        // userCenterType, popMsgKey and the format-table tag route single-bean results; these
        // keys must match the strings set in initConstants.
        if (userCenterType.equals(requestCode)) {
            saveUserAccount((ReturnBean) bean);
        } else if ("loginGetUserFormatTable".equals(requestCode)) {
            formatSettingManager.saveIconConfig(this, (ReturnBean) bean);
        } else if (popMsgKey.equals(requestCode)) {
            showNotice((ReturnBean) bean);
        }
    }

    private void processLoginBean(ReturnBean bean) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String requestCode) {
        // Every list result fills the marketing banners whatever its requestCode, through a raw
        // List cast.
        showMarketBanners((List) list, textMarketingActivitiestop, imgMarketingActivitiestop, textMarketingActivitiesbottom, imgMarketingActivitiesbottom, btn_register);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> marketBeen, String requestCode) {
        // Only markets requested under marketingKey are passed on, tagged "list" with an empty
        // request code.
        if (marketingKey.equals(requestCode)) {
            loginHandler.sendList(marketBeen, "", "list");
        }
    }

    @Override
    public void onMarketError(ReturnBean returnBean, String requestCode) {
    }

    /**
     * Fetches a check code image off the main thread. onPostExecute then runs showCheckCode on the
     * UI thread.
     */
    class CheckCodeTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchCheckCode((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showCheckCode((ReturnBean) result);
        }

        /**
         * Any exception during the request or parsing leaves bean null. In that case showCheckCode
         * only dismisses the loading dialog and leaves the old image in place.
         */
        protected ReturnBean fetchCheckCode(String... params) {
            ReturnBean bean = null;
            try {
                String messageInfo = httpCommonInterfance.requestValidateCode();
                bean = JsonUtils.parseObject(messageInfo, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }

        protected void showCheckCode(ReturnBean bean) {
            super.onPostExecute(bean);
            dismissLoadingDialog();
            if (null != bean) {
                try {
                    // The image and key are read before the error code is checked, so checkCodeKey
                    // is replaced even when the server reports a failure. The next login request
                    // sends that key.
                    String image = JsonUtils.extractString("image", bean.getResult());
                    checkCodeKey = JsonUtils.extractString("key", bean.getResult());
                    // "0000" means the image string is decoded into a bitmap. Any other code, or
                    // an exception while decoding, shows the error placeholder image instead.
                    if ("0000".equals(bean.getErrorCode())) {
                        Bitmap checkCodeImage = publicMethod.stringToBitmap(image);
                        checkCodeBtn.setImageBitmap(checkCodeImage);
                    } else {
                        checkCodeBtn.setImageBitmap(publicMethod.getBitmapFromResource(UserLoginActivity.this, com.briderel.R.drawable.error_check_code_img));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    checkCodeBtn.setImageBitmap(publicMethod.getBitmapFromResource(UserLoginActivity.this, com.briderel.R.drawable.error_check_code_img));
                }

            }


        }
    }

    /**
     * Sends the login request in the background and applies the result on the UI thread.
     */
    class LoginTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestLogin((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleLoginResult((ReturnBean) result);
        }

        /**
         * A null or empty response becomes an empty ReturnBean. If the response cannot be parsed,
         * the raw body and stack trace are uploaded under userLoginKey and an empty bean is
         * returned instead. Either way onPostExecute always receives a non-null bean.
         */
        protected ReturnBean requestLogin(String... param) {
            ReturnBean bean = null;
            String userInfo = httpCommonInterfance.login(username, password2, checkCodeKey, checkCode2);
            if (userInfo != null && !"".equals(userInfo)) {
                try {
                    bean = JsonUtils.parseObject(userInfo, ReturnBean.class);
                } catch (Exception e) {
                    ErrorInfoCollectBean errorInfoBean = new ErrorInfoCollectBean();
                    errorInfoBean.setBody(userInfo);
                    errorInfoBean.setType(SettingKeys.userLoginKey);
                    errorInfoBean.setErrorInfo(CommonUtil.getStackTraceString(e));
                    uploadErrorInfo(errorInfoBean);
                    bean = new ReturnBean();
                }
            } else {
                bean = new ReturnBean();
            }
            return bean;
        }

        protected void handleLoginResult(ReturnBean bean) {
            try {
                // Result codes arrive as strings: "0000" means success, "1011" asks for a check
                // code, and "0" is reported as a login error. Anything else may carry an
                // errorCount that starts the check code flow. Comparing with the literal first
                // means an empty bean with no code simply falls through to the last branch.
                if (!isFinishing()) {
                    CommonUtil.dismissLoading(loadingDialog);
                }
                // Result codes come back as strings: "0000" is success, "1011" asks for a check
                // code, "0" is reported as a login error, and anything else may carry an
                // errorCount that triggers the check code flow. An unparseable response arrives as
                // a bare bean and falls through to the final else branch.
                if ("0000".equals(bean.getErrorCode())) {
                    // On success the base class processes the bean with the password and "3", and
                    // the account is stored under "Account". The screen then returns RESULT_OK,
                    // finishes, closes every activity tracked by qmcActivityManager and opens the
                    // main page.
                    UserLoginActivity.this.handleLoginResult(bean, password2, "3");
                    shellRW.putString("addInfo", "Account", username);
                    setResult(Activity.RESULT_OK);
                    finish();
                    qmcActivityManager.finishAllActivities();
                    turnToMainPage();
                } else if ("1011".equals(bean.getErrorCode())) {
                    // The first "1011" only reveals the check code row with a new image. Once the
                    // row is already visible, a new image is fetched and the server's message is
                    // shown.
                    if (checkCodeLayout.getVisibility() == View.GONE) {
                        refreshCheckCode();
                        showCheckCodeLayout();
                    } else {
                        refreshCheckCode();
                        ToastUtil.showToastMessage(UserLoginActivity.this, bean.getMessage());
                    }
                    shellRW.putBoolean("addInfo", "login_success", false);
                } else if ("0".equals(bean.getErrorCode())) {
                    // This branch reports the error and shows the message but leaves the
                    // login_success flag untouched.
                    reportLoginError(bean.getErrorCode());
                    ToastUtil.showToastMessage(UserLoginActivity.this, bean.getMessage());
                } else {
                    // Any other code, including an empty bean, checks errorCount, clears
                    // login_success and shows the server's message.
                    checkLoginErrorCount(bean.getResult());
                    shellRW.putBoolean("addInfo", "login_success", false);
                    ToastUtil.showToastMessage(UserLoginActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
