/*
 * Runs the screen where a user binds a phone number and sets a login password, with an SMS code
 * that may be gated behind an image captcha. Tapping "get code" checks the network and phone, then
 * FetchImageCodeTask either goes straight to RequestSecurityCodeTask or opens the captcha dialog;
 * a successful SMS request starts a 60-second countdown whose ticks reach the handler through
 * onUpdateDownCountTime. Submitting validates the inputs and runs BindAccountTask, which for
 * third-party logins also saves the new user and starts several background fetches. The UI thread
 * fills the phoneNumber, password and verifyCode fields before the tasks read them on background
 * threads, and both flows share one progressDialog field.
 */
package com.briderel.activity.usercenter.account;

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
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.component.CaptchaDialog;
import com.briderel.component.CustomerServicePopup;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.BetSitesService;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.StatusListenerService;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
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
 * 登录密码设置
 */
public class PersonalCenterAccountSettingActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback,
        MarketListener, CountDownListener, ErrorCallback {
    /**
     * Message codes that onUpdateDownCountTime posts to the handler: END when the timer reports
     * -1, and TICK for every other remaining-seconds value.
     */
    private static final int MSG_COUNTDOWN_END = 1;
    private static final int MSG_COUNTDOWN_TICK = 2;
    @InjectView(com.nibbana.classroom.R.id.container)
    private LinearLayout container;
    @InjectView(com.nibbana.classroom.R.id.topView)
    private RelativeLayout topBar;
    /**
     * Injected context used for toasts, loading spinners and resource lookups, including from
     * inside RequestSecurityCodeTask.
     */
    @Inject
    Context context;
    /**
     * 帮助视图
     */
    @InjectView(com.nibbana.classroom.R.id.helpTextView)
    private TextView helpView;
    /**
     * 提示布局
     */
    @InjectView(com.nibbana.classroom.R.id.tishiLayout1)
    private RelativeLayout tipLayout;
    /**
     * 下一步按钮
     */
    @InjectView(com.nibbana.classroom.R.id.btnNext)
    TextView nextButton;
    /**
     * Phone input; isPhoneValid copies its text into phoneNumber, which the SMS, bind and login
     * steps all read.
     */
    @InjectView(com.nibbana.classroom.R.id.editPhone)
    EditText phoneEdit;
    /**
     * 验证码输入框
     */
    @InjectView(com.nibbana.classroom.R.id.editVerifyCode)
    EditText verifyCodeEdit;
    /**
     * 获取验证码
     */
    @InjectView(com.nibbana.classroom.R.id.btnYanZhengMa)
    TextView sendCodeButton;
    /**
     * 验证码标记
     */
    @InjectView(com.nibbana.classroom.R.id.yanZhengMaLine)
    TextView sendCodeLine;
    /**
     * 重新发送汉字
     */
    @InjectView(com.nibbana.classroom.R.id.countdownLayout)
    LinearLayout countdownContainer;
    /**
     * 倒计时数字
     */
    @InjectView(com.nibbana.classroom.R.id.textCountDown)
    TextView countdownText;
    /**
     * 重新发送, 再次发送
     */
    @InjectView(com.nibbana.classroom.R.id.textResend)
    private TextView resendText;
    /**
     * 中部广告
     */
    @InjectView(com.nibbana.classroom.R.id.marketTextMid)
    private TextView midMarketText;
    @InjectView(com.nibbana.classroom.R.id.marketImageMid)
    private ImageView midMarketImage;
    /**
     * 底部广告
     */
    @InjectView(com.nibbana.classroom.R.id.marketTextbottom)
    private TextView bottomMarketText;
    @InjectView(com.nibbana.classroom.R.id.marketImagebottom)
    private ImageView bottomMarketImage;
    /**
     * 后退键
     */
    @InjectView(com.nibbana.classroom.R.id.btn_back)
    private Button backButton;
    /**
     * 图片标题
     */
    @InjectView(com.nibbana.classroom.R.id.image_title)
    private TextView titleText;
    /**
     * 输入框删除清空图片
     */
    @InjectView(com.nibbana.classroom.R.id.imgClearUsername)
    ImageView clearPhoneImage;
    /**
     * 是否同意协议勾选框
     */
    @InjectView(com.nibbana.classroom.R.id.btn_check_off)
    private CheckBox agreeCheckBox;
    /**
     * 删除，清空密码图片
     */
    @InjectView(com.nibbana.classroom.R.id.imgClearPassword)
    ImageView clearPasswordImage;
    /**
     * Password input whose masking togglePasswordVisible switches; submitBind copies its text into
     * password before validating.
     */
    @InjectView(com.nibbana.classroom.R.id.editPwd)
    EditText passwordEdit;
    /**
     * 隐藏显示全部密码
     */
    @InjectView(com.nibbana.classroom.R.id.showPwdBtn)
    private ImageView showPasswordButton;
    /**
     * 提示文言
     */
    @InjectView(com.nibbana.classroom.R.id.tipsText)
    TextView tipsText;
    /**
     * 服务协议链接
     */
    @InjectView(com.nibbana.classroom.R.id.text_tip_r)
    private TextView serviceLink;
    /**
     * 隐私协议链接
     */
    @InjectView(com.nibbana.classroom.R.id.text_tip_y)
    private TextView privacyLink;
    /**
     * 显示隐藏密码标记
     */
    private boolean passwordHidden = true;
    /**
     * Tag passed to loadMarkets and compared in onMarketsLoaded, so only this screen's market
     * results are forwarded for display.
     */
    private String marketingTag = "AccountSetting";
    /**
     * Tag for the personal-info request made after a third-party login; the single-bean
     * errorCode_SUCCESS only saves account info when the tag matches.
     */
    private String userInfoTag = "AccountSettingUserInfo";
    /**
     * Built with this activity; onMarketsLoaded hands the loaded list to it instead of drawing
     * directly, and the list overload of errorCode_SUCCESS draws whatever list it receives.
     */
    protected SuccessHandler successHandler = new SuccessHandler(this);
    /**
     * Countdown tag passed to startCountdown; onUpdateDownCountTime ignores callbacks carrying any
     * other tag.
     */
    private String codeTag = "AccountSettingGetVerifyCode";
    /**
     * Starts empty and is first set from the current user in initData. onCreate then overwrites it
     * with the "userNo" intent extra, which is null when that extra is absent.
     */
    private String userNo = "";
    /**
     * Read from the intent in onCreate and sent with both the SMS-code request and the bind
     * request.
     */
    private String accessToken = "";
    /**
     * 输入的手机号
     */
    private String phoneNumber = "";
    /**
     * 输入的登录密码
     */
    private String password = "";
    /**
     * 输入的验证码
     */
    private String verifyCode;
    /**
     * 是否是登录时随机数失效
     */
    private boolean isLoginError = false;
    /**
     * 是否来自审核版本
     */
    boolean fromAudit = false;
    /**
     * 登录后传回的信息
     */
    private String loginResultJson;
    /**
     * Used only after a third-party login, to request the format summary under the tag
     * "loginGetUserFormatTable".
     */
    @Inject
    private StatusListenerService formatSettingService;
    /**
     * 图片验证码对话框
     */
    CaptchaDialog captchaDialog;
    /**
     * 图片验证码填写的值
     */
    String securityCode;
    /**
     * 图片验证码类型
     */
    private String imageCodeType = "5";
    /**
     * 图片验证码唯一ID
     */
    private String imageCodeKey = "";
    /**
     * 记录图片验证码第二次请求标记
     */
    boolean imageCodeRetried = false;
    /**
     * 记录是否允许重复尝试生成图片验证码
     */
    private boolean autoRetryEnabled = true;
    /**
     * Countdown service; this activity registers as its listener only after the server accepts an
     * SMS request.
     */
    @Inject
    private CountdownTimerService commonService;
    /**
     * Popup shown anchored to helpView when the help text is tapped.
     */
    @Inject
    protected CustomerServicePopup helpDropWindow;
    /**
     * Every network call in the nested tasks goes through this interface, always from
     * doInBackground.
     */
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private BetSitesService lotteryBetSitesService;
    @Inject
    private MarketService marketingService;
    @Inject
    private PopWindowImageCache popWindowImgManager;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private PaymentRequestBuilder rechargeHttpInterface;
    @Inject
    private RechargeTypeManager rechargeTypeManger;
    /**
     * Preference store; this screen writes the "addInfo" group for login state and the
     * "popInfoState" group for alert-message read states.
     */
    @Inject
    private PreferenceStore shellRW;
    /**
     * The injected instance is replaced by the current user in initData, and replaced again by the
     * parsed login JSON in loginWithThirdInfo.
     */
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private UserUtils userUtils;
    /**
     * 第三方登录标记
     */
    private boolean fromThirdLogin = false;
    /**
     * Single spinner shared by the get-code flow and the submit flow; each task dismisses
     * whichever spinner was stored here last.
     */
    private ProgressDialog progressDialog;

    /**
     * Receives the END and TICK countdown messages on the main thread.
     */
    private Handler handler = new PersonalAccountCountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and swallowed, so the screen can stay open only
        // partly initialised.
        try {
            this.setContentView(com.nibbana.classroom.R.layout.personal_info_account_setting);
            // Both flags must be read before initData, because initTitle and the button colouring
            // branch on them.
            fromAudit = this.getIntent().getBooleanExtra("isFromShenHeActivity", false);
            fromThirdLogin = this.getIntent().getBooleanExtra("isFromThirdLogin", false);
            initData();
            requestMarketing();
            // These extras are read after initData, so the intent's userNo replaces the one taken
            // from the stored user.
            isLoginError = this.getIntent().getBooleanExtra("isLoginErrorFlag", false);
            loginResultJson = this.getIntent().getStringExtra("resultBeanStr");
            userNo = this.getIntent().getStringExtra("userNo");
            accessToken = this.getIntent().getStringExtra("accessToken");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求广告
     */
    private void requestMarketing() {
        // Ads are requested only when the advert switch returns false; onDestroy removes the
        // listener registered here.
        if (!publicMethod.getAdvertSwitch()) {
            // 注册侦听,Market 广告
            marketingService.addListener((MarketListener) this);
            // 启动Market 加载中部广告,底部广告
            marketingService.loadMarkets(marketingTag, "10");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 当前用户信息
        userBean = userUtils.getCurrentUser();
        // Keeps the previous value when there is no user or the user number is empty.
        if (userBean != null && !TextUtils.isEmpty(userBean.getUserno())) {
            userNo = userBean.getUserno();
        }
        //初始化标题
        initTitle();
        // 设置所有控制的点击侦听器
        bindListeners();
        // With any of the three fields empty the button gets the "unclick" drawable, otherwise the
        // normal orange one. Audit mode skips this because initTitle has already given the button
        // a solid colour.
        if (!fromAudit) {
            //判断提交按钮颜色
            if (TextUtils.isEmpty(phoneEdit.getText().toString())
                    || TextUtils.isEmpty(passwordEdit.getText().toString())
                    || TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
                nextButton.setBackgroundDrawable(this.getResources().getDrawable(
                        com.briderel.R.drawable.comm_btn_orange_unclick));
            } else {
                nextButton.setBackgroundDrawable(this.getResources().getDrawable(
                        com.briderel.R.drawable.comm_btn_orange));
            }
        }
    }

    /**
     * 设置标题信息
     */
    private void initTitle() {
        //第三方登陆进入此界面，显示“账号设置”，否则显示“登录密码”
        //判断隐藏回退按钮
        if (fromThirdLogin) {
            // A third-party login gets the "account settings" title and no back button; onKeyDown
            // also blocks the hardware back key in that case.
            titleText.setText("账号设置");
            backButton.setVisibility(View.GONE);
        } else {
            titleText.setText("登录密码");
            backButton.setVisibility(View.VISIBLE);
        }
        // 如果来自审核
        if (fromAudit) {
            // 顶部条颜色revert
            topBar.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            // 提交按钮颜色revert
            nextButton.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            // 下面的横线颜色revert
            sendCodeLine.setBackgroundColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            // 获取验证码,倒计时颜色revert
            sendCodeButton.setTextColor(getResources().getColor(com.briderel.R.color.shenhe_title_bg));
            // 去掉帮助提示
            tipLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 设置所有控制的点击侦听器
     */
    private void bindListeners() {
        // 下一步按钮
        nextButton.setOnClickListener(this);
        // 帮助视图
        helpView.setOnClickListener(this);
        // 获取验证码
        sendCodeButton.setOnClickListener(this);
        // 点击再次发送
        countdownContainer.setOnClickListener(this);
        // 后退按钮
        backButton.setOnClickListener(this);
        // 输入框删除清空图片
        clearPhoneImage.setOnClickListener(this);
        // 清空密码输入
        clearPasswordImage.setOnClickListener(this);
        // 显示隐藏密码按钮
        showPasswordButton.setOnClickListener(this);
        //服务协议
        serviceLink.setOnClickListener(this);
        //登录协议
        privacyLink.setOnClickListener(this);
        //手机号改变
        phoneEdit.addTextChangedListener(new PersonalCenterPhoneTextWatcher(this));
        //密码改变
        passwordEdit.addTextChangedListener(new PersonalCenterPasswordTextWatcher(this));
        //手机号失去，获取焦点
        phoneEdit.setOnFocusChangeListener(new PersonalCenterPhoneFocusListener(this));
        //密码框失去，获取焦点
        passwordEdit.setOnFocusChangeListener(new PersonalCenterPasswordFocusListener(this));
        //验证码改变
        verifyCodeEdit.addTextChangedListener(new PersonalCenterVerifyCodeTextWatcher(this));
        //验证码失去，获取焦点
        verifyCodeEdit.setOnFocusChangeListener(new PersonalCenterFocusClearListener(this));
    }

    /**
     * 提交绑定手机号
     */
    public void submitBind() {
        // The inputs are copied into fields first because BindAccountTask reads phoneNumber,
        // password and verifyCode on its background thread.
        verifyCode = verifyCodeEdit.getText().toString();
        password = passwordEdit.getText().toString();
        // 检查手机号
        if (!isPhoneValid()) {
            showToast(getResources().getString(com.briderel.R.string.phone_number_invalid_warning));
            return;
        }
        // 检查密码不为空
        if (TextUtils.isEmpty(password)) {
            showToast(getResources().getString(com.briderel.R.string.register_password_isempty_warning));
            return;
        } else {
            if (!ValidationUtils.isLengthInRange(password, 6, 16)) {
                showToast(getResources().getString(com.briderel.R.string.password_mix_invalid_warning));
                return;
            }
        }
        // 检查验证码不为空
        if (verifyCode == null || "".equals(verifyCode)) {
            showToast(getResources().getString(com.briderel.R.string.null_vetify_code));
            return;
        }
        // 精灵旋转
        progressDialog = CommonUtil.showLoading(context);
        // 执行异步提交绑定
        new BindAccountTask().execute("");
    }

    /**
     * 显示提示
     *
     * @param msg 提示内容
     */
    private void showToast(String msg) {
        ToastUtil.showToast(context, msg);
    }

    /**
     * 检查手机号是否符合要求
     */
    private boolean isPhoneValid() {
        // Has a side effect: it refreshes phoneNumber, so both requestVerifyCode and submitBind
        // pass the current input to their tasks.
        phoneNumber = phoneEdit.getText().toString();
        return ValidationUtils.isValidPhone(phoneNumber);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // The get-code button and the countdown area both lead to requestVerifyCode; the countdown
        // area's clickability is what stops repeat requests while one is in flight.
        switch (view.getId()) {
            // 获取验证码和再次发送
            case com.nibbana.classroom.R.id.btnYanZhengMa:
            case com.nibbana.classroom.R.id.countdownLayout:
                requestVerifyCode();
                break;
            // 后退按钮
            case com.nibbana.classroom.R.id.btn_back:
                CommonUtil.hideKeyboard(view);
                finish();
                break;
            //登录手机号帮助提示框
            case com.nibbana.classroom.R.id.helpTextView:
                helpDropWindow.show(this, helpView, publicMethod);
                break;
            //服务协议
            case com.nibbana.classroom.R.id.text_tip_r:
                openAgreement("text_tip_r");
                break;
            //隐私协议
            case com.nibbana.classroom.R.id.text_tip_y:
                openAgreement("text_tip_y");
                break;
            // 隐藏显示密码
            case com.nibbana.classroom.R.id.showPwdBtn:
                togglePasswordVisible();
                break;
            // 下一步按钮
            case com.nibbana.classroom.R.id.btnNext:
                CommonUtil.hideKeyboard(view);
                submitBind();
                break;
            //手机号输入框 清空按钮
            case com.nibbana.classroom.R.id.imgClearUsername:
                phoneEdit.setText("");
                break;
            //密码输入框清空按钮
            case com.nibbana.classroom.R.id.imgClearPassword:
                passwordEdit.setText("");
                break;
        }
    }

    /**
     * 打开协议
     *
     * @param tag 协议链接控件标记
     */
    private void openAgreement(String tag) {
        // Maps the tapped link's tag to a bundled asset page and tells ActionDetailActivity to
        // load it locally; a tag other than the two handled would start it with no linkUrl.
        Intent intent = new Intent(context, ActionDetailActivity.class);
        //打开本地协议页面
        if ("text_tip_r".equals(tag)) {
            intent.putExtra("linkUrl", "file:///android_asset/service_clause.html");
        } else if ("text_tip_y".equals(tag)) {
            intent.putExtra("linkUrl", "file:///android_asset/privacy_protocols.html");
        }
        intent.putExtra("isLoadLocalHtml", true);
        startActivity(intent);
    }

    private void togglePasswordVisible() {
        // passwordHidden tracks the current state: hidden shows plain text with the visible icon,
        // and shown masks it again with the hidden icon.
        if (passwordHidden) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPasswordButton.setBackgroundResource(com.briderel.R.drawable.pass_word_visible);
            passwordHidden = false;
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPasswordButton.setBackgroundResource(com.briderel.R.drawable.pass_word_unvisible);
            passwordHidden = true;
        }
        // 设置光标到输入框尾
        Editable etext = passwordEdit.getText();
        // Changing the transformation method can move the cursor, so the selection is put back at
        // the end of the text.
        Selection.setSelection(etext, etext.length());
    }

    /**
     * 倒计时侦听器
     *
     * @param second 剩余秒数，-1 表示结束
     */
    @Override
    public void onUpdateDownCountTime(long second, String tag) {
        // Callbacks with other tags are dropped. The remaining seconds travel as msg.obj, so 60
        // gives a TICK holding 60 and -1 gives END.
        if (codeTag.equals(tag)) {
            Message msg = handler.obtainMessage();
            msg.obj = second;
            if (second == -1L) {
                msg.what = MSG_COUNTDOWN_END;
            } else {
                msg.what = MSG_COUNTDOWN_TICK;
            }
            msg.sendToTarget();
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // No network or an invalid phone only shows a toast. Otherwise the countdown area is made
        // unclickable until a failure path re-enables it, and the captcha fetch starts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showToastMessage(this, "网络未连接");
            return;
        }
        // 检查手机号
        if (!isPhoneValid()) {
            ToastUtil.showToastMessage(this, com.briderel.R.string.phone_number_invalid_warning);
            return;
        }
        countdownContainer.setClickable(false);
        progressDialog = CommonUtil.showLoading(this);
        new FetchImageCodeTask().execute("");
    }

    /**
     * 显示图片验证码对话框
     */
    private void showImageCodeDialog() {
        // An existing dialog is dismissed and shown again rather than recreated, and its callback
        // and dismiss listener are set afresh on each call.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        } else {
            captchaDialog = new CaptchaDialog(this);
        }
        captchaDialog.show();
        captchaDialog.setCanceledOnTouchOutside(false);
        captchaDialog.setCallback(new PersonalAccountSettingListener(this));
        captchaDialog.setOnDismissListener(new PersonalAccountDismissListener(this));
    }

    @Override
    public void errorCallBack(String tag, String errorCode, String message, String rawJson) {
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> list, String tag) {
        // 中部广告、底部广告
        if (marketingTag.equals(tag)) {
            // Only results for this screen's tag are passed on for display.
            successHandler.sendList(list, "", "list");
        }
    }

    /**
     * 获取不到市场子集，也就是市场广告”取不到”
     */
    @Override
    public void onMarketError(ReturnBean returnBean, String tag) {
    }

    /**
     * 获取用户信息成功
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String tag) {
        //用户信息
        if (("" + userInfoTag).equals(tag)) {
            // 保存返回的信息
            saveAccountInfo((ReturnBean) baseBean);

        }
    }

    /**
     * 加载广告集合
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String tag) {
        // 显示广告
        showMarketBanners((List<MarketBean>) (List<?>) baseBeans);
    }

    @Override
    public void errorCode_ERROR(String errorCode, String message, String tag, String rawJson) {
    }

    /**
     * 保存用户信息
     */
    private void saveAccountInfo(ReturnBean resultBean) {
        // Parses the result JSON into a UserAccountBean, replaces the account part of userBean
        // with it and saves the whole user again.
        UserAccountBean userAccountBean = JsonUtils.parseObject(resultBean.getResult(), UserAccountBean.class);
        userBean.setUserAccountBean(userAccountBean);
        // 把用户信息重新保存
        userUtils.saveUser(userBean);
    }

    /**
     * 获取上下文
     */
    @Override
    public Context getContext() {
        return null;
    }

    /**
     * 读取广告
     */
    public void showMarketBanners(List<MarketBean> marketBeans) {
        // Position "1" fills the middle slot, "2" the bottom slot and "0" relabels the next
        // button. Type "0" is HTML text and type "1" an image, which is loaded only when its URL
        // is non-empty; position "0" takes text only. For example, a bean with position "2", type
        // "1" and an empty URL changes nothing.
        try {
            if (marketBeans != null) {
                for (int index = 0; index < marketBeans.size(); index++) {
                    MarketBean marketBean = marketBeans.get(index);
                    if (marketBean != null) {
                        //中部文字、图片广告
                        if ("1".equals(marketBean.getPosition())) {
                            //文字
                            if ("0".equals(marketBean.getType())) {
                                midMarketText.setVisibility(View.VISIBLE);
                                midMarketText.setText(Html.fromHtml(marketBean.getContent()));
                            }
                            //图片
                            else if ("1".equals(marketBean.getType())) {
                                if (!TextUtils.isEmpty(marketBean.getUrl())) {
                                    midMarketImage.setVisibility(View.VISIBLE);
                                    Picasso.with(this).load(marketBean.getUrl()).into(midMarketImage);
                                }
                            }

                        }
                        //底部文字、图片广告
                        else if ("2".equals(marketBean.getPosition())) {
                            //文字
                            if ("0".equals(marketBean.getType())) {
                                bottomMarketText.setVisibility(View.VISIBLE);
                                bottomMarketText.setText(Html.fromHtml(marketBean.getContent()));
                            }
                            //图片
                            else if ("1".equals(marketBean.getType())) {
                                if (!TextUtils.isEmpty(marketBean.getUrl())) {
                                    bottomMarketImage.setVisibility(View.VISIBLE);
                                    Picasso.with(this).load(marketBean.getUrl()).into(bottomMarketImage);
                                }
                            }
                        } else if ("0".equals(marketBean.getPosition())) {
                            if ("0".equals(marketBean.getType())) {
                                nextButton.setText(Html.fromHtml(marketBean.getContent()));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure while drawing one bean stops the remaining beans, and the exception is
            // only printed.
            e.printStackTrace();
        }
    }

    /**
     * 根据结果码调用相应的方法实现后续操作
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 101 clears the SMS code field whatever the request code was.
        switch (resultCode) {
            case 101:
                verifyCodeEdit.setText("");
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 进行第三方登陆后初始化
     *
     * @param result 登录返回的用户信息
     */
    private void loginWithThirdInfo(String result) {
        // 能自动登录
        shellRW.putBoolean("addInfo", "auto_login", true);
        // The login JSON must contain an account object, because the phone bound on this screen is
        // written into it on the next lines together with the password entered here.
        userBean = JsonUtils.parseObject(result, UserBean.class);
        userBean.setPassword(password);
        userBean.getUserAccountBean().setMobileId(phoneNumber);
        shellRW.putString("addInfo", "mobileid", phoneNumber);
        //清除老用户缓存的玩家昵称头像投注类型、图片缓存
        clearOldUserCache();
        // 把用户信息保存到首选项
        userUtils.saveUser(userBean);
        shellRW.putBoolean("addInfo", "fromThirdTodin", true);
        // 未退出第三方登录
        shellRW.putBoolean("addInfo", "fromHandLogin", true);
        // 第三方登录可获取账户信息
        AppConfig.clientId = userBean.getAccessToken();
        //发送请求更新用户信息
        userCenterService.requestPersonalInfo(userBean.getUserno(), userInfoTag);
        // 启动异步获取充值类型
        new FetchRechargeTypesTask().execute("");
        // 获取用户标记块缓存
        new FetchUserInfoTask().execute("");
        // 测试模式
        if (AppConfig.testModeFlag) {
            // Bet-site list is requested only when the test-mode flag is set.
            lotteryBetSitesService.requestBetSites("lotteryBetSitesList", "1", "", true);
        }
        // 标记未退出登陆的
        if (shellRW.getBoolean("addInfo", "auto_login", false)) {
            shellRW.putBoolean("addInfo", "isHandLogin", false);
        }
        // 用户名密码登录 获取格式设置
        formatSettingService.requestSummary("loginGetUserFormatTable");
        StatisticsHelper.setUserId(this, userBean.getUserno());
        // The activity finishes here, but goHomeIfNeeded still runs afterwards and may start
        // MainActivity.
        setResult(RESULT_OK);
        finish();
        // 需要返回main主界面
        goHomeIfNeeded();
    }

    /**
     * 清除老用户缓存信息：过期图片缓存、玩家昵称头像投注类型
     */
    private void clearOldUserCache() {
        // Caches are cleared only when the new user number is non-empty and differs from
        // lastuserNo; the three keys are set to empty strings rather than removed.
        String lastUserNo = shellRW.getString("addInfo", "lastuserNo", "");
        if (userBean != null && !TextUtils.isEmpty(userBean.getUserno())
                && !lastUserNo.equals(userBean.getUserno())) {
            // 清除个人中心图片缓存--来自其他活动
            shellRW.putString("addInfo", "imageTypethird1", "");
            // 清除首页图片缓存--来自其他活动
            shellRW.putString("addInfo", "homeImageTypefifth1", "");
            //清除未登录时用户名缓存 lastNickName
            shellRW.putString("addInfo", "lastNickName", "");
        }
    }

    /**
     * 保存弹窗消息到首选项，并记录各位置的已读状态
     *
     * @param resultJson 弹窗消息数据
     */
    private void saveAlertMessages(String resultJson) {
        // The raw JSON is stored before parsing, so it is kept even if parsing below throws.
        String keyName = "alertPopMsg";
        shellRW.putString("popInfoState", keyName, resultJson);
        try {
            List<AlertMsgBean> list;
            list = JsonUtils.parseArrayByKey(resultJson, AlertMsgBean.class,
                    AppConfig.talertMsgListKey);
            List<String> alertMsgImgList = new ArrayList<String>();
            // A message with location "home" and hasread "1" stores "1" under "homeMsgState".
            // Pictures are queued only when the URL is non-empty and the type is not "0".
            for (AlertMsgBean bean : list) {
                String location = bean.getLocation();
                if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(bean.getHasread())) {
                    shellRW.putString("popInfoState", location + "MsgState", bean.getHasread());
                }
                if (!TextUtils.isEmpty(bean.getPictureUrl()) && !"0".equals(bean.getType())) {
                    alertMsgImgList.add(bean.getPictureUrl());
                }
            }
            // The download is skipped when no message qualified.
            if (alertMsgImgList.size() != 0) {
                popWindowImgManager.downloadMissingPopImages(alertMsgImgList);
            }
            publicMethod.saveHasreadPrizeState(resultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果需要回主界面
     */
    private void goHomeIfNeeded() {
        // 随机值失效会重新登录
        if (isLoginError) {
            // Only a login-error entry returns to MainActivity, on tab index 0;
            // FLAG_ACTIVITY_NEW_TASK is added so it can start after this activity has finished.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isTurnByHtml", true);
            // 0为首页
            intent.putExtra("mainTabIndex", 0);
            startActivity(intent);
        }
    }

    /**
     * For a third-party login the back key returns false without calling super, so the default
     * back handling does not run and the user cannot leave before binding.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 屏蔽掉
            if (fromThirdLogin) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Umeng session tracking; the onResume and onPause calls must stay paired.
        super.onResume();
        // Umeng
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
        // Removes the market listener that requestMarketing may have added.
        marketingService.removeListener((MarketListener) this);
    }

    /**
     * Fetches the user's alert messages in the background; a network or parse exception yields a
     * null result.
     */
    class FetchUserInfoTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            ReturnBean result = null;
            try {
                String resultJson = httpCommonInterfance.queryAlertMessages(userBean
                        .getUserno());
                result = JsonUtils.parseObject(resultJson,
                        ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            super.onPostExecute(result);
            // 清空弹窗状态缓存
            shellRW.clear("popInfoState");
            if (result != null && "0000".equals(result.getErrorCode())) {
                String resultJson = result.getResult();
                if (!TextUtils.isEmpty(resultJson)) {
                    // 保存弹窗消息到首选项
                    saveAlertMessages(resultJson);
                }
            }
        }
    }

    /**
     * 用户最后一次登录的充值方式
     */
    private class FetchRechargeTypesTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... arg0) {
            // Builds and sends the recharge-mode request in the background; the raw result is
            // saved on the UI thread.
            return rechargeHttpInterface.buildChargeModeRequest();
        }

        @Override
        protected void onPostExecute(String result) {
            rechargeTypeManger.saveRechargeTypes(result);
        }

    }


    /**
     * 第二步，请求图片验证码的验证码短信，请求第二遍：图片验证码错误或者已经显示图片验证码对话框，并且返回加载验证码图片
     */
    class RequestSecurityCodeTask extends AsyncTask<String, Integer, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... arg0) {
            // Sends the phone, user number, token and the current captcha key and code. An empty
            // or null response becomes a blank ReturnBean, so onPostExecute never receives null.
            String resultJson = httpCommonInterfance.submitWithOptionals(
                    RequestCommands.bindPhoneCmd,
                    "unionSecurityCode2", phoneNumber, userNo, accessToken,
                    imageCodeKey, securityCode);
            ReturnBean returnBean;
            if (resultJson != null && !"".equals(resultJson)) {
                returnBean = JsonUtils.parseObject(resultJson, ReturnBean.class);
            } else {
                returnBean = new ReturnBean();
            }
            return returnBean;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            // On "0000" the resend area replaces the get-code button, a 60-second countdown starts
            // under codeTag with this activity listening, and any captcha dialog is closed.
            if ("0000".equals(result.getErrorCode())) {
                countdownContainer.setVisibility(View.VISIBLE);
                sendCodeButton.setVisibility(View.GONE);
                sendCodeLine.setBackgroundColor(context.getResources()
                        .getColor(com.briderel.R.color.gray_little_color));
                countdownText.setVisibility(View.VISIBLE);
                resendText.setText("后重发");
                commonService.addListener(PersonalCenterAccountSettingActivity.this);
                commonService.setNotifyEnabled(true);
                commonService.startCountdown(60L, codeTag);
                // 关闭图片验证码输入对话框
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            } else {
                ToastUtil.showToastMessage(PersonalCenterAccountSettingActivity.this, result.getMessage());
                // On failure the resend area becomes clickable again. While autoRetryEnabled is
                // true, a fresh captcha is fetched with imageCodeRetried set, so the open dialog
                // receives a new image instead of a new dialog opening.
                countdownContainer.setClickable(true);
                if (autoRetryEnabled) {
                    imageCodeRetried = true;
                    // 再次获取
                    new FetchImageCodeTask().execute("");
                }
            }
            // 相应控件，旋转菊花效果
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    /**
     * 绑定
     */
    class BindAccountTask extends AsyncTask<String, Integer, ReturnBean> {

        /**
         * Sends the bind request with the phone, password, SMS code, user number and token; an
         * empty response again becomes a blank ReturnBean.
         */
        @Override
        protected ReturnBean doInBackground(String... arg0) {
            // Http调用，执行绑定
            String resultJson = httpCommonInterfance
                    .submitSecureRequest(RequestCommands.bindPhoneCmd,
                            "unionBind", phoneNumber, password, verifyCode, userNo,
                            accessToken);
            ReturnBean returnBean;
            if (resultJson != null && !"".equals(resultJson)) {
                returnBean = JsonUtils.parseObject(resultJson, ReturnBean.class);
            } else {
                returnBean = new ReturnBean();
            }
            return returnBean;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            // 状态成功
            if ("0000".equals(result.getErrorCode())) {
                // On success the bound phone is written into the user's account and into
                // preferences; the account object must not be null here.
                if (userBean != null) {
                    userBean.getUserAccountBean().setMobileId(phoneNumber);
                    shellRW.putString("addInfo", "mobileid", phoneNumber);
                }
                // 第三方登陆绑定手机号后，登陆
                if (fromThirdLogin) {
                    // For a third-party login the stored login JSON is turned into a logged-in
                    // user; that call already finishes the activity before the result intent below
                    // is built.
                    loginWithThirdInfo(loginResultJson);
                }
                Intent intent = new Intent();
                intent.putExtra("phoneNumber", phoneNumber);
                setResult(RESULT_OK, intent);
                finish();
            } else if (!TextUtils.isEmpty(result.getMessage())) {
                showToast(result.getMessage());
            }
            // 精灵...
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    /**
     * 第一步，请求图片验证
     */
    class FetchImageCodeTask extends AsyncTask<String, Integer, ReturnBean> {

        /**
         * Requests an image captcha of type "5"; any exception leaves the result null.
         */
        @Override
        protected ReturnBean doInBackground(String... params) {
            ReturnBean result = null;
            try {
                String resultJson = httpCommonInterfance.generateCode(imageCodeType);
                result = JsonUtils.parseObject(resultJson,
                        ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            super.onPostExecute(result);
            // The spinner is closed before branching, so the 1012 path runs the SMS request
            // without a visible spinner.
            CommonUtil.dismissLoading(progressDialog);
            // On a network or parse failure the spinner is closed and the resend area is usable again.
            if (result == null) {
                ToastUtil.showToastMessage(PersonalCenterAccountSettingActivity.this, "获取验证码失败");
                countdownContainer.setClickable(true);
                return;
            }
            String image = "";
            try {
                String errorCode = result.getErrorCode();
                // On 1012 no dialog is shown. Auto-retry is switched off so a failed SMS request
                // cannot loop back here, and the request goes out with whatever imageCodeKey and
                // securityCode currently hold.
                if ("1012".equals(errorCode)) {
                    autoRetryEnabled = false;
                    //第2步，请求图片验证码的验证码短信，第一遍：还没显示图片验证码对话框，返回错误验证码id为1012
                    new RequestSecurityCodeTask().execute("");
                } else {
                    //点击提交短信后，不需要显示图片验证码，成功获得imageCodeKey
                    if (!imageCodeRetried) {
                        showImageCodeDialog();
                    }
                    //设置图片验证码
                    image = JsonUtils.extractString("image", result.getResult());
                    // The key is stored for the next RequestSecurityCodeTask. A "0000" result
                    // draws the decoded base64 image; any other code, or an exception, draws the
                    // error placeholder instead.
                    imageCodeKey = JsonUtils.extractString("key", result.getResult());
                    if ("0000".equals(result.getErrorCode())) {
                        captchaDialog.showCodeImage(publicMethod.decodeBase64Bitmap(image));
                    } else {
                        captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(PersonalCenterAccountSettingActivity.this, com.briderel.R.drawable.error_check_code_img));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(PersonalCenterAccountSettingActivity.this, com.briderel.R.drawable.error_check_code_img));
            }
        }
    }

}
