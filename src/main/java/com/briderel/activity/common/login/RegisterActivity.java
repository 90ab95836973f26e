/*
 * Registers a new account from a user name, password and image check code, then sends the user on
 * to phone binding. onCreate binds the listeners, registers the page with the activity tracker,
 * requests marketing content when the advert switch is off, and fetches the first check-code image
 * through CheckCodeTask, which keeps the returned key in checkCodeKey. A register tap copies the
 * trimmed fields into userName, password and checkCode and validates them. RegisterTask then posts
 * them with checkCodeKey. On success the user is saved, preferences are written, RechargeTypeTask
 * fetches recharge types and BindPhoneVerifyCodeActivity opens; on failure a fresh code is loaded.
 * The fromShenHe intent flag hides the terms section, recolours the header and button, and skips
 * both the agreement check and button-state refreshes.
 */
package com.briderel.activity.common.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.MarketService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;

import callback.ErrorCallback;
import callback.MarketListener;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import http.LotteryApi;
import payment.PaymentRequestBuilder;
import roboguice.inject.InjectView;
import storage.PreferenceStore;
import app.toast.ToastDialog;

/**
 * 注册页面
 */
public class RegisterActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, MarketListener, ErrorCallback {

    /**
     * RoboGuice fills these view fields from the layout set in onCreate, so they can be used only
     * after setContentView has run.
     */
    @InjectView(R.id.editUsername)
    EditText etUserName;
    @InjectView(R.id.editPassword)
    EditText etPassWordSet;//设置密码
    @InjectView(R.id.editPasswordConfirm)
    EditText etCheckCode;//验证码输入框
    @InjectView(R.id.imgClearUsername)
    ImageView ivClearUserName;//清除用户名
    @InjectView(R.id.imgClearPassword)
    ImageView ivClearPassWord;//清除密码
    @InjectView(R.id.btn_register)
    TextView btnRegister;
    @InjectView(R.id.phoneRegister)
    private TextView phoneRegister;
    @InjectView(R.id.topView)
    private RelativeLayout topView;

    @InjectView(R.id.marketTextMid)
    private TextView marketTextMid;
    @InjectView(R.id.marketImageMid)
    private ImageView marketImageMid;
    @InjectView(R.id.marketTextbottom)
    private TextView marketTextbottom;
    @InjectView(R.id.marketImagebottom)
    private ImageView marketImagebottom;

    @InjectView(R.id.check_code_btn)
    private ImageView checkCodeImage;//验证码图片
    @InjectView(R.id.relateive_service)
    private RelativeLayout serviceRel;
    @InjectView(R.id.text_tip_r)
    private TextView text_tip_r;
    @InjectView(R.id.text_tip_y)
    private TextView text_tip_y;
    @InjectView(R.id.btn_check_off)
    private CheckBox checkBox;

    @InjectView(R.id.btn_back)
    private Button btnBack;
    /**
     * Holds the most recent loading dialog; loadCheckCode and doRegister each replace it,
     * dismissProgress closes the current one, and errorCallBack passes it to the error handler.
     */
    private ProgressDialog progressDialog = null;

    @InjectView(R.id.showPwdBtn)
    private ImageView showPwdBtn;
    /**
     * True while the password is masked; each show-password tap flips it and swaps both the
     * transformation method and the icon.
     */
    private boolean showPwdFlag = true;
    @InjectView(R.id.tipsText)
    TextView tipsText;

    /**
     * Built with this activity as its ResultCallback; onMarketsLoaded hands each matching market
     * list to it, and errorCode_SUCCESS with a list draws the banners.
     */
    protected SuccessHandler marketCallback = new SuccessHandler(this);

    @Inject
    LotteryApi httpCommonInterfance;
    @Inject
    PaymentRequestBuilder rechargeHttpInterface;
    @Inject
    private RechargeTypeManager rechargeTypeManger;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    /**
     * onCreate adds the market listener through marketingService, while onDestroy removes it
     * through marketingActivitiesService; both are injected MarketService fields.
     */
    @Inject
    private MarketService marketingService;
    @Inject
    private MarketService marketingActivitiesService;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private UserUtils userUtils;
    /**
     * Replaced by the bean parsed from a successful registration reply before that bean is saved.
     */
    @Inject
    private UserBean userBean;
    @Inject
    private Context context;
    @Inject
    private LotteryHelper publicMethod;

    /**
     * userName, password and checkCode are trimmed snapshots taken by doRegister; RegisterTask
     * reads them on its worker thread, and saveRegisterInfo reuses userName and password.
     */
    private String userName = "";
    private String password = "";
    private String checkCode = "";
    /**
     * Passed to loadMarkets and matched in onMarketsLoaded, so only lists requested under this tag
     * are shown.
     */
    private String pageTag = "RegisterActivity";

    private String typeFlag = "1";
    /**
     * Key of the check-code image currently on screen, sent alongside the typed code. Every
     * non-null check-code reply overwrites it, whatever its error code.
     */
    private String checkCodeKey = "";
    /**
     * Read from the intent in onCreate and forwarded when switching to phone registration.
     */
    boolean fromShenHe = false;


    /**
     * 初始化login_register布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.login_register);
            // A missing extra counts as false, which selects the normal layout and rules.
            fromShenHe = getIntent().getBooleanExtra("isFromShenHeActivity", false);
            if (fromShenHe) {
                serviceRel.setVisibility(View.GONE);
                topView.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
                btnRegister.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            }
            // Binds all listeners and sets the button background; the text watchers refresh it as
            // the fields change.
            updateRegisterButton();
            // Added as pending as well as pushed, so the finishPendingActivities call made after a
            // successful registration can act on this page.
            qmcActivityManager.addPendingActivity(this);
            qmcActivityManager.pushActivity(this);
            //加载运营消息
            if (!publicMethod.getAdvertSwitch()) {
                marketingService.addListener((MarketListener) this);
                marketingService.loadMarkets(pageTag, "5");
            }
            // Fetches the first image and key; registration cannot carry a key until a
            // CheckCodeTask result has arrived.
            loadCheckCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据输入框来改变按钮的状态
     */
    private void updateRegisterButton() {
        bindListeners();
        refreshRegisterButton();
    }

    /**
     * Shows the greyed orange drawable while any of the three fields is empty and the active one
     * once all three have text. Only the background changes, and the click still reaches
     * doRegister, which runs its own checks. In review mode the colour set in onCreate stays.
     */
    private void refreshRegisterButton() {
        if (!fromShenHe) {
            if (TextUtils.isEmpty(etUserName.getText().toString()) || TextUtils.isEmpty(etPassWordSet.getText().toString())
                    || TextUtils.isEmpty(etCheckCode.getText().toString())) {
                btnRegister.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
            } else {
                btnRegister.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange));
            }
        }
    }

    /**
     * 绑定控件的监听事件
     */
    private void bindListeners() {
        // Every click listener here is this activity, so onClick dispatches on view id.
        btnBack.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        text_tip_r.setOnClickListener(this);
        text_tip_y.setOnClickListener(this);
        ivClearUserName.setOnClickListener(this);
        ivClearPassWord.setOnClickListener(this);
        checkCodeImage.setOnClickListener(this);
        showPwdBtn.setOnClickListener(this);
        phoneRegister.setOnClickListener(this);

        // One watcher on each field; an edit in either field resets the hints of both and
        // refreshes the button.
        etUserName.addTextChangedListener(new HintResetWatcher());
        etPassWordSet.addTextChangedListener(new HintResetWatcher());
        etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etUserName.setHint(com.briderel.R.string.login_username_structure_alert);
                    etUserName.setHintTextColor(context.getResources().getColor(com.briderel.R.color.user_name_hint_color));
                } else {
                    etUserName.setHint(getResources().getString(com.briderel.R.string.login_username_structure_alert));
                    etUserName.setHintTextColor(context.getResources().getColor(com.briderel.R.color.user_name_hint_color));
                }
            }
        });

        // On focus the hint shows the password structure rule; on blur it changes to the general
        // password hint.
        etPassWordSet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etPassWordSet.setHint(com.briderel.R.string.login_pwd_structure_alert);
                    etPassWordSet.setHintTextColor(context.getResources().getColor(com.briderel.R.color.user_name_hint_color));
                } else {
                    etPassWordSet.setHint(getResources().getString(com.briderel.R.string.hint_password_alert_edit));
                    etPassWordSet.setHintTextColor(context.getResources().getColor(com.briderel.R.color.user_name_hint_color));
                }
            }
        });


        // On focus the field shows the check-code prompt; on blur the hint is cleared.
        etCheckCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etCheckCode.setHint(com.briderel.R.string.register_code_null);
                    etCheckCode.setHintTextColor(context.getResources().getColor(com.briderel.R.color.user_name_hint_color));
                } else {
                    etCheckCode.setHint("");
                    etCheckCode.setHintTextColor(context.getResources().getColor(com.briderel.R.color.user_name_hint_color));
                }
            }
        });

        // The check-code field has no HintResetWatcher, so this watcher refreshes the button
        // itself.
        etCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The caret position is captured before setText moves it, so it can be restored
                // afterwards.
                int pos = etCheckCode.getSelectionStart();
                String typedCode = etCheckCode.getText().toString();
                String afterChanged = typedCode;
                // Whitespace-only input skips the conversion but still refreshes the button.
                if (!TextUtils.isEmpty(typedCode.trim())) {
                    /**
                     * 字母转成大写
                     */
                    if (!typedCode.matches("^[0-9]*$")) {
                        afterChanged = typedCode.toUpperCase(Locale.CHINA);
                        if (!afterChanged.equals(typedCode)) {
                            etCheckCode.setText(afterChanged);
                            etCheckCode.setSelection(pos);
                        }
                    }
                }
                refreshRegisterButton();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Every click is wrapped so that an exception is printed instead of propagating.
        try {
            switch (v.getId()) {
                case R.id.check_code_btn:
                    loadCheckCode();
                    break;
                case R.id.btn_register:

                    // The event is logged on every tap, whether or not validation lets the request
                    // go out.
                    doRegister();
                    EventTracker.onEvent(this, "Yh_zhuce");
                    break;
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.text_tip_r:
                    openUserServiceDocument("text_tip_r");
                    break;
                case R.id.text_tip_y:
                    openUserServiceDocument("text_tip_y");
                    break;
                case R.id.showPwdBtn:
                    if (showPwdFlag) {
                        etPassWordSet.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                        showPwdBtn.setBackgroundResource(com.briderel.R.drawable.pass_word_visible);
                        showPwdFlag = false;
                    } else {
                        etPassWordSet.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                        showPwdBtn.setBackgroundResource(com.briderel.R.drawable.pass_word_unvisible);
                        showPwdFlag = true;
                    }
                    // Puts the caret back at the end of the password after the display mode
                    // changes.
                    Editable text = etPassWordSet.getText();
                    Selection.setSelection(text, text.length());
                    break;
                case R.id.imgClearUsername:
                    // Clearing a field fires its HintResetWatcher, which also greys the register
                    // button again.
                    etUserName.setText("");
                    break;
                case R.id.imgClearPassword:
                    etPassWordSet.setText("");
                    break;
                case R.id.phoneRegister:
                    // The review flag is carried over, and this page finishes, so back does not
                    // return to it.
                    Intent intent = new Intent(this, RegisterActivityPhoneNumber.class);
                    intent.putExtra("isFromShenHeActivity", fromShenHe);
                    startActivity(intent);
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载验证码
     */
    private void loadCheckCode() {
        // Shows a loading dialog, fetches a new image and key, and clears the typed code straight
        // away so earlier input is not sent with the new key; the clearing also refreshes the
        // button.
        progressDialog = CommonUtil.showLoading(context);
        new CheckCodeTask().execute(new String[]{""});
        etCheckCode.setText("");
    }

    /**
     * 处理注册
     */
    private void doRegister() {
        // Trims now so validation and the request see the same values.
        userName = etUserName.getText().toString().trim();
        password = etPassWordSet.getText().toString().trim();
        checkCode = etCheckCode.getText().toString().trim();

        // On failure checkUserInfo has already shown a toast, and no request is made.
        if (checkUserInfo()) {
            progressDialog = CommonUtil.showLoading(context);
            new RegisterTask().execute(new String[]{""});
        }
    }

    /**
     * 校验注册信息
     */
    private boolean checkUserInfo() {
        // Checks run in order and the first one that fails shows its toast; for example, valid
        // name and password with an empty code show check_code_null. Only the last branch returns
        // true.
        boolean tempFlag = false;

        if (TextUtils.isEmpty(userName)) {
            showToastMessage(getResources().getString(com.briderel.R.string.login_username_isempty_warning));
        } else if (!ValidationUtils.checkUserName(userName, 4, 10)) {
            showToastMessage(getResources().getString(com.briderel.R.string.register_invalid_username_warning));
        } else if (TextUtils.isEmpty(password)) {
            showToastMessage(getResources()
                    .getString(com.briderel.R.string.register_password_isempty_warning));
        } else if (!ValidationUtils.checkPassword(password, 6, 16)) {
            showToastMessage(getResources().getString(com.briderel.R.string.password_mix_invalid_warning));
        } else if (password.equals(userName)) {
            showToastMessage(getResources().getString(com.briderel.R.string.password_same_as_username));
        } else if (TextUtils.isEmpty(checkCode)) {
            showToastMessage(getResources().getString(com.briderel.R.string.check_code_null));
        } else if (checkBox.isChecked() || fromShenHe) {
            tempFlag = true;
        } else {
            showToastMessage(getResources().getString(com.briderel.R.string.check_service));
        }
        return tempFlag;
    }

    /**
     * Shows the message through ToastDialog using the injected context.
     */
    private void showToastMessage(String message) {
        ToastDialog.showMessage(context, message);
    }

    /**
     * 获取验证码任务类
     */
    class CheckCodeTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            // The cast holds because execute receives a String[], which becomes params itself.
            return requestCheckCode((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            saveCheckCode((ReturnBean) result);
        }

        /**
         * Any exception from the request or from parsing yields null.
         */
        protected ReturnBean requestCheckCode(String... params) {
            ReturnBean returnBean = null;
            String retString = null;
            try {
                retString = httpCommonInterfance.requestValidateCode();
                returnBean = JsonUtils.parseObject(retString, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                returnBean = null;
            }
            return returnBean;
        }

        /**
         * Runs on the UI thread. The dialog is closed first. A null result leaves the previous
         * image and key in place.
         */
        protected void saveCheckCode(ReturnBean result) {
            super.onPostExecute(result);
            dismissProgress();
            if (result != null) {
                try {
                    // Both values are read before the error code is checked, so any parsed reply
                    // replaces checkCodeKey.
                    String resoucePic = JsonUtils.extractString("image", result.getResult());
                    checkCodeKey = JsonUtils.extractString("key", result.getResult());
                    // "0000" marks success, and the image arrives as Base64 text; any other code
                    // shows the bundled error image.
                    if ("0000".equals(result.getErrorCode())) {
                        checkCodeImage.setImageBitmap(publicMethod.decodeBase64Bitmap(resoucePic));
                    } else {
                        checkCodeImage.setImageBitmap(publicMethod.decodeResourceBitmap(
                                RegisterActivity.this, com.briderel.R.drawable.error_check_code_img));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    checkCodeImage.setImageBitmap(publicMethod.decodeResourceBitmap(
                            RegisterActivity.this, com.briderel.R.drawable.error_check_code_img));
                }
            }
        }
    }

    /**
     * 注册任务
     */
    class RegisterTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            return loadRegisterInfo((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            saveRegisterInfo((ReturnBean) result);
        }

        protected ReturnBean loadRegisterInfo(String... args) {
            ReturnBean returnBean = null;
            // Reads the snapshot fields set by doRegister together with the key of the image
            // currently shown.
            String retString = httpCommonInterfance.bindByCode(userName, password, checkCodeKey, checkCode);
            // An empty or null reply becomes a blank ReturnBean, so saveRegisterInfo always
            // receives a bean.
            if (null == retString || "".equals(retString)) {
                returnBean = new ReturnBean();
                return returnBean;
            }
            // A reply that cannot be parsed can give null, which also becomes a blank ReturnBean.
            returnBean = JsonUtils.parseObject(retString,
                    ReturnBean.class);
            if (returnBean == null) {
                returnBean = new ReturnBean();
            }

            return returnBean;
        }

        protected void saveRegisterInfo(ReturnBean result) {
            // Closes the register dialog before either branch replaces it or finishes this page.
            dismissProgress();
            if ("0000".equals(result.getErrorCode())) {
                // The typed password is put on the parsed bean before the bean is saved.
                userBean = JsonUtils.parseObject(result.getResult(), UserBean.class);
                userBean.setPassword(password);
                //设置全局 接口调用必要参数 clientId
                AppConfig.clientId = userBean.getAccessToken();

                // Registration turns off password remembering and turns on auto login.
                shellRW.putBoolean("addInfo", "rememberPassword", false);
                shellRW.putBoolean("addInfo", "auto_login", true); // 注册完成 默认设置为一键登录状态
                userUtils.saveUserBean(userBean);

                // Fetches recharge types in the background and does not wait for them before
                // moving on.
                new RechargeTypeTask().execute(new String[]{""});

                // The user number is sent to statistics only when it is present.
                if (!TextUtils.isEmpty(userBean.getUserno())) {
                    StatisticsHelper.setUserId(context, userBean.getUserno());
                }

                shellRW.putBoolean("addInfo", "fromThirdTodin", false);

                shellRW.putString("addInfo", "Account", userName);
                /* 注册成功后，进入绑定手机流程 */
                Intent intent = new Intent(context, BindPhoneVerifyCodeActivity.class);
                // Opens phone binding, then finishPendingActivities acts on the pages marked
                // pending, this one among them.
                startActivity(intent);
                qmcActivityManager.finishPendingActivities();
            } else {
                // On failure a fresh code is loaded, which also clears the typed code, and then
                // the server's message is shown.
                loadCheckCode();
                showToastMessage(result.getMessage());
            }
        }
    }

    /**
     * 打开服务条款或隐私协议
     */
    private void openUserServiceDocument(String flag) {
        // The flag picks the bundled terms or privacy page. Any other flag starts the activity
        // without linkUrl.
        Intent intent = new Intent(context, ActionDetailActivity.class);
        if ("text_tip_r".equals(flag)) {
            String serviceClause = "file:///android_asset/service_clause.html";
            intent.putExtra("linkUrl", serviceClause);
        } else if ("text_tip_y".equals(flag)) {
            String serviceClause = "file:///android_asset/privacy_protocols.html";
            intent.putExtra("linkUrl", serviceClause);
        }
        intent.putExtra("isLoadLocalHtml", true);
        startActivity(intent);
    }

    /**
     * 服务条款
     */
    public View createServiceClauseView() {
        // Inflates the clause layout and loads a bundled HTML asset into its WebView; the caller
        // decides where to show the returned view.
        LayoutInflater inflater = LayoutInflater.from(RegisterActivity.this);
        View view = inflater.inflate(R.layout.login_register_service_clause,
                null);
        WebView serviceWebView = (WebView) view
                .findViewById(R.id.serviceClauseWebView);
        String serviceClause = "file:///android_asset/user_service_protocol.html";

        serviceWebView.loadUrl(serviceClause);
        return view;
    }

    /**
     * 关闭dialog
     */
    private void dismissProgress() {
        // Dismissal is skipped while the activity is finishing.
        if (!isFinishing()) {
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    /**
     * 显示中间和底部的运营消息
     */
    private void showMarketBanners(List<MarketBean> marketBeanList) {
        // Position "1" fills the middle slot and "2" the bottom slot. Type "0" shows HTML text,
        // and type "1" loads an image through Picasso when its URL is non-empty. Other values are
        // ignored. Views are only ever made visible, a later entry for the same slot overwrites an
        // earlier one, and an exception stops the remaining entries.
        if (marketBeanList != null) {
            try {
                for (MarketBean marketBean : marketBeanList) {
                    if (marketBean != null) {
                        if ("1".equals(marketBean.getPosition())) {
                            if ("0".equals(marketBean.getType())) {
                                marketTextMid.setVisibility(View.VISIBLE);
                                marketTextMid.setText(Html.fromHtml(marketBean.getContent()));
                            } else if ("1".equals(marketBean.getType())) {
                                if (!TextUtils.isEmpty(marketBean.getUrl())) {
                                    marketImageMid.setVisibility(View.VISIBLE);
                                    Picasso.with(this).load(marketBean.getUrl()).into(marketImageMid);
                                }

                            }

                        } else if ("2".equals(marketBean.getPosition())) {
                            if ("0".equals(marketBean.getType())) {
                                marketTextbottom.setVisibility(View.VISIBLE);
                                marketTextbottom.setText(Html.fromHtml(marketBean.getContent()));
                            } else if ("1".equals(marketBean.getType())) {
                                if (!TextUtils.isEmpty(marketBean.getUrl())) {
                                    marketImagebottom.setVisibility(View.VISIBLE);
                                    Picasso.with(this).load(marketBean.getUrl()).into(marketImagebottom);
                                }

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
    public void errorCode_SUCCESS(BaseBean baseBean, String tag) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String tag) {
        // The raw cast relies on the list handed back for this page holding MarketBean items.
        showMarketBanners((List<MarketBean>) (List) list);
    }

    @Override
    public void errorCode_ERROR(String frameFlag, String methodFlag, String errorCode,
                                String message) {

    }

    @Override
    public void errorCallBack(String frameFlag, String methodFlag, String errorCode, String message) {
        // Passes the current dialog and this context to the shared error handler before it
        // dispatches the error.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext((Context) this);
        qmcErrorHandler.sendCommand(frameFlag, methodFlag, errorCode, message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onMarketError(ReturnBean returnBean, String tag) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause to report Umeng session statistics.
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
        // 释放资源，退出时一定要调用release
        marketingActivitiesService.removeListener(this);
        marketingActivitiesService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> marketBeanList, String tag) {
        // The listener can receive lists for other tags, so only this page's tag is forwarded.
        if (pageTag.equals(tag)) {
            marketCallback.sendList(marketBeanList, "", "list");
        }
    }

    /**
     * 充值方式
     */
    private class RechargeTypeTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            return loadRechargeType((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            saveRechargeType((String) result);
        }

        protected String loadRechargeType(String... args) {
            return rechargeHttpInterface.buildChargeModeRequest();
        }

        protected void saveRechargeType(String result) {
            rechargeTypeManger.saveRechargeTypes(result);
        }
    }

    /**
     * 输入框内容变化时重置单个输入框的提示文字
     */
    class FieldHintWatcher implements TextWatcher {
        private EditText editText;
        private int hintRes;

        public FieldHintWatcher(EditText editText, int hintRes) {
            this.editText = editText;
            this.hintRes = hintRes;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editText.setHint(hintRes);
            editText.setHintTextColor(context.getResources().getColor(com.briderel.R.color.user_name_hint_color));
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    }

    /**
     * 输入变化时重置提示文字
     */
    class HintResetWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            /**
             * 将hint文字重置
             */

            etUserName.setHint(com.briderel.R.string.login_username_structure_alert);
            etUserName.setHintTextColor(context.getResources().getColor(com.briderel.R.color.user_name_hint_color));
            etPassWordSet.setHint(com.briderel.R.string.login_pwd_structure_alert);
            etPassWordSet.setHintTextColor(context.getResources().getColor(com.briderel.R.color.user_name_hint_color));
            refreshRegisterButton();
        }
    }
}
