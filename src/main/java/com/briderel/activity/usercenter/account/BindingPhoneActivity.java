/*
 * Lets a signed-in user bind a phone number: it checks the typed number, fetches an image captcha,
 * sends an SMS code with the captcha answer, runs a 60-second resend countdown and then submits
 * the number and code. A successful bind either returns to the caller or goes on to recharge,
 * passing through real-name checking first if the account is not checked. Background work runs in
 * raw AsyncTask subclasses that share the activity's fields: phoneNumber is set by isPhoneValid
 * before any task reads it, and captchaKey and captchaInput must both be set before VerifyCodeTask
 * sends. Marketing content for this screen is loaded through MarketService and shown through the
 * presenter callbacks.
 */
package com.briderel.activity.usercenter.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.CaptchaDialog;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.MarketService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import http.LotteryApi;
import http.RequestCommands;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MarketListener;
import storage.PreferenceStore;
import payment.PaymentRequestBuilder;
import roboguice.inject.InjectView;
import app.toast.ToastUtil;

// 绑定手机
public class BindingPhoneActivity extends QmcBaseActivity  implements View.OnClickListener, ResultCallback ,MarketListener,CountDownListener,ErrorCallback {

    /**
     * RoboGuice fills these view fields when setContentView runs in onCreate, so initViews must be
     * called after it.
     */
    @InjectView(R.id.editPhone)
    EditText phoneEdit;
    @InjectView(R.id.edit_code)
    EditText codeEdit;
    @InjectView(R.id.textCountDown)
    TextView countDownText;
    @InjectView(R.id.btnYanZhengMa)
    TextView sendCodeButton;
    @InjectView(R.id.yanZhengMaLine)
    TextView sendCodeLine;
    @InjectView(R.id.btn_confirm)
    TextView confirmButton;
    @InjectView(R.id.textResend)
    private TextView resendText;
    @InjectView(R.id.marketText)
    private TextView marketText;
    @InjectView(R.id.countdownLayout)
    LinearLayout countdownLayout;
    /**
     * Read from the intent in acceptData, defaulting to 0. It is forwarded to the real-name page
     * and into the recharge data.
     */
    private int chargeAmount; // 充值金额
    /**
     * Set as a side effect of isPhoneValid to the trimmed input. The bind and SMS tasks read it
     * off the main thread.
     */
    private String phoneNumber;
    /**
     * Captured from the code field in submitBind just before the bind request starts.
     */
    private String verifyCode;
    // 倒计时结束
    private static final int MSG_COUNTDOWN_END = 1;
    // 倒数秒数
    private static final int MSG_COUNTDOWN_TICK = 2;
    /**
     * Identifies this screen's countdown with the shared service. onUpdateDownCountTime ignores
     * other tags, and onDestroy stops the countdown by this tag.
     */
    private String tag = "BindingPhoneActivity";
    // 是否直接支付
    private boolean directionPay = false;
    /**
     * acceptData overwrites these with getStringExtra, so they become null when the caller gives
     * no extra.
     */
    private String payType = "";
    /**
     * Only the exact value "recharge" sends a successful bind into the real-name or recharge path.
     */
    private String turnType = ""; // "recharge"表示充值页面跳转过来的

    /**
     * Used both to request this screen's markets and to filter the shared service's callbacks in
     * onMarketsLoaded.
     */
    private String marketTag="BindingPhoneActivity";
    /**
     * Built with this activity, which implements the callback interfaces whose list method shows
     * the market content.
     */
    protected SuccessHandler presenter = new SuccessHandler(this);

    /**
     * Created on first use in showCaptchaDialog and reused for later captcha fetches.
     */
    CaptchaDialog captchaDialog;
    /**
     * The user's captcha answer, sent together with captchaKey by VerifyCodeTask.
     */
    String captchaInput;
    /**
     * 是否为彩豆投注
     */
    private boolean valreDex = false;
    /**
     * 彩豆投注金额
     */
    private String goldExchangeAmount = "";
    private String couponId = "";//优惠券id
    private String rechargeChannel = "";//优惠券或彩豆使用标识，充值渠道
    /**
     * Passed unchanged to generateCode on every captcha fetch.
     */
    private String captchaType = "3";
    /**
     * Taken from the "key" field of the captcha response, so the server can match captchaInput to
     * the image it issued.
     */
    private String captchaKey = "";
    /**
     * Once true, later captcha fetches refresh the image in the open dialog instead of reopening
     * it.
     */
    boolean captchaRetry = false;
    /**
     * Cleared when the captcha response code is "1012", so a failed SMS send on that path shows a
     * toast without fetching another captcha.
     */
    private boolean allowCaptchaRetry = true;
    /**
     * Reloaded from numberBasket on each direct-pay recharge request.
     */
    private BetAndGiftPojo betAndGift;//直接充值需要
    /**
     * Set in updateConfirmButtonText. When true, a successful bind ends with RESULT_OK.
     */
    private boolean fromPersonalActivity = false;
    @InjectView(R.id.topTitleText)
    private TextView titleText;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.imgClearPhoneNum)
    ImageView clearPhoneImage;
    @InjectView(R.id.marketImage)
    private ImageView marketImage;

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;

    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;

    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private UserUtils userUtils;
    @Inject
    private UserBean userBean;
    @Inject
    private LotteryApi httpCommonInterfance;
    @Inject
    private MarketService marketingService;

    @Inject
    private PaymentRequestBuilder rechargeHttpInterface;
    @Inject
    private RechargeTypeManager rechargeTypeManger;
    @Inject
    private ActivityTracker qmcActivityManager;
    private ProgressDialog progressDialog;
    @Inject
    private CountdownTimerService commonService;
    @Inject
    private PreferenceStore rwPreferences;
    @Inject
    private BetSlipState numberBasket;

    /**
     * Order matters: the layout must be set before initViews touches the injected views, and
     * registering with the tracker is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_personal_info_phone);

        initViews();
        stratMarketint();
        qmcActivityManager.pushActivity(this);
    }

    /**
     * Loads markets only when the advert switch is off. The listener is added before loading so
     * the callback cannot be missed, and it is removed in onDestroy.
     */
    private void stratMarketint() {
        if(!publicMethod.getAdvertSwitch()) {
            marketingService.addListener(this);
            marketingService.loadMarkets(marketTag,"7");
        }
    }

    /**
     * userBean is replaced with the current user before acceptData. The button text is set last
     * because it depends on both the user and the intent.
     */
    private void initViews() {
        topImageView.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
        topCenterTitle.setText("绑定手机号");

        countDownText.setVisibility(View.GONE);
        // Both fields start empty, so this sets the greyed drawable.
        updateConfirmButtonBackground();

        userBean = userUtils.getCurrentUser();

        acceptData();
        bindListeners();

        updateConfirmButtonText();
    }

    /**
     * Changes the label only when opened from the personal page: "下一步" while bank info is
     * incomplete, otherwise "完成". Other callers keep the layout's text. Exceptions are printed and
     * ignored.
     */
    private void updateConfirmButtonText() {
        try {
            fromPersonalActivity = getIntent().getBooleanExtra("isFromPersonalActivity", false);
            if (fromPersonalActivity && userBean != null) {
                if (publicMethod.isBankInfoIncomplete(userBean)) {
                    confirmButton.setText("下一步");
                } else {
                    confirmButton.setText("完成");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the drawable only; it does not change clickability. For example, a filled phone with
     * an empty code still gets the greyed drawable.
     */
    final void updateConfirmButtonBackground() {
        if (TextUtils.isEmpty(phoneEdit.getText().toString()) || TextUtils.isEmpty(codeEdit.getText().toString())) {
            confirmButton.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
        } else {
            confirmButton.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange));
        }
    }

    /**
     * Every click goes through onClick. The watchers and the focus listener receive this activity
     * so they can call back into it.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        countdownLayout.setOnClickListener(this);
        clearPhoneImage.setOnClickListener(this);

        phoneEdit.addTextChangedListener(new BindingPhoneTextWatcher(this));
        phoneEdit.setOnFocusChangeListener(new BindingPhoneFocusListener(this));
        codeEdit.addTextChangedListener(new CodeTextWatcher(this));
    }

    public void back() {
        finish();
    }

    /**
     * Checks the phone first, then the code, showing a toast and stopping at the first failure.
     * isPhoneValid also stores the trimmed number that the task sends.
     */
    public void submitBind() {
        // 验证码
        verifyCode = codeEdit.getText().toString();
        if (!isPhoneValid()) {
            ToastUtil.showToastMessage(BindingPhoneActivity.this, com.briderel.R.string.phone_number_invalid_warning);
            return;
        }

        if (verifyCode == null || "".equals(verifyCode)) {
            ToastUtil.showToastMessage(BindingPhoneActivity.this, com.briderel.R.string.null_vetify_code);
            return;
        }

        // Blocks repeat submits while the request runs. Only the failure branch of
        // handleBindResult makes the button clickable again.
        confirmButton.setClickable(false);
        progressDialog = CommonUtil.showLoading(BindingPhoneActivity.this);
        BindPhoneTask bindPhoneTask = new BindPhoneTask();
        // The argument is a placeholder. Passing a String[] keeps the cast in doInBackground
        // valid.
        bindPhoneTask.execute(new String[]{""});
    }

    /**
     * Raw AsyncTask: the network call runs in the background, and the result is handled on the
     * main thread.
     */
    class BindPhoneTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            // The runtime array is the String[] given to execute, so the cast succeeds.
            return bindPhoneRequest((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleBindResult((ReturnBean) o);
        }

        /**
         * 绑定手机请求
         * @param str
         * @return
         */
        protected ReturnBean bindPhoneRequest(String... str) {

            // With no current user, the request goes out with an empty user number.
            String userno = "";
            if (userBean != null) {
                userno = userBean.getUserno();
            }
            // The "bind" operation asks the server to check verifyCode for phoneNumber and bind
            // the number.
            String jsonString = httpCommonInterfance.sendVerifyRequest(phoneNumber, userno, verifyCode, "bind");

            ReturnBean returnBean = null;
            // A null or empty reply gives a blank ReturnBean rather than null, so handleBindResult
            // can read its fields.
            if (jsonString != null && !"".equals(jsonString)) {
                returnBean = JsonUtils.parseObject(jsonString, ReturnBean.class);
            } else {
                returnBean = new ReturnBean();
            }
            return returnBean;
        }

        /**
         * 处理绑定手机返回的结果
         * @param returnBean
         */
        protected void handleBindResult(ReturnBean returnBean) {
            // On "0000", the new number is stored in the in-memory account and under
            // "addInfo"/"mobileid" in preferences.
            if ("0000".equals(returnBean.getErrorCode())) {
                ToastUtil.showToastMessage(BindingPhoneActivity.this, returnBean.getMessage());
                if (userBean != null) {
                    userBean.getUserAccountBean().setMobileId(phoneNumber);
                    rwPreferences.putString("addInfo","mobileid", phoneNumber);
                }
                // finish() does not return from this method, so the turnType branch below still
                // runs afterwards.
                if (fromPersonalActivity) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                // For recharge, an account without real-name checking goes to
                // VerifiedRealNameActivity with request code 1003; otherwise the recharge request
                // starts at once.
                if (!TextUtils.isEmpty(turnType) && "recharge".equals(turnType)) {
                    if (!isNameChecked()) {
                        startVerifiedRealName(1003);
                    } else {
                        startRecharge();
                    }
                } else {
                    // Other callers get the bound number back in the result intent under
                    // "phoneNumber".
                    Intent intent = new Intent();
                    intent.putExtra("phoneNumber", phoneNumber);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            } else {
                // A failure shows the server message and lets the user submit again.
                ToastUtil.showToastMessage(BindingPhoneActivity.this, returnBean.getMessage());
                confirmButton.setClickable(true);
            }

            // Runs on both branches, so the loading dialog never outlives the request.
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    /**
     * Reloads userBean first. The result is true only when the account's IsNameCheck is "1"; a
     * missing user or account gives false.
     */
    private boolean isNameChecked() {
        userBean = userUtils.getCurrentUser();
        return userBean != null && userBean.getUserAccountBean() != null && "1".equals(userBean.getUserAccountBean().getIsNameCheck());
    }

    /**
     * 跳转实名认证页面
     *
     * @param requestCode
     */
    private void startVerifiedRealName(int requestCode) {
        // Forwards the charge amount, the direct-pay flag and the pay type so the recharge can
        // continue after verification.
        Intent intent = new Intent();
        intent.setClass(BindingPhoneActivity.this, VerifiedRealNameActivity.class);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isDirectionPay",directionPay);
        intent.putExtra("payType",payType);
        startActivityForResult(intent, requestCode);
        finish();
    }

    /**
     * 跳转充值页面
     */
    private void startRecharge() {
        // The argument is a placeholder, passed so the String[] cast in doInBackground holds.
        new RechargeTask().execute(new String[]{""});
    }

    /**
     * Builds and sends either a direct-pay request or a plain recharge request, then opens the
     * payment page.
     */
    class RechargeTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            return rechargeRequest((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleRechargeResult((ReturnBean) o);
        }

        /**
         * 充值请求
         * @param str
         * @return
         */
        protected ReturnBean rechargeRequest(String... str) {
            ReturnBean returnBean = null;
            // Without the API or a user, this returns null, which handleRechargeResult skips.
            if (httpCommonInterfance != null && userBean != null) {

                String chargeJsonString = null;
                // Direct pay needs the bet slip's BetAndGiftPojo. If the basket holds none, no
                // request string is built.
                if (directionPay){
                    betAndGift = numberBasket.getBetAndGift();
                    if(betAndGift != null){
                        chargeJsonString = rechargeHttpInterface.buildDirectPayRequest(
                                betAndGift,
                                rechargeTypeManger,
                                buildRechargeData(chargeAmount, "",
                                    userBean.getUserAccountBean().getName(), userBean.getUserAccountBean().getCertId(), "", userBean.getUserAccountBean().getMobileId()));
                    }
                } else {
                    // Both branches build the data from the account's name, cert id and mobile id,
                    // with empty aliType and cardNo.
                    chargeJsonString = rechargeHttpInterface.buildRechargeRequest(
                            rechargeTypeManger,
                            buildRechargeData(chargeAmount, "",
                                userBean.getUserAccountBean().getName(), userBean.getUserAccountBean().getCertId(), "", userBean.getUserAccountBean().getMobileId()));
                }

                returnBean = JsonUtils.parseObject(chargeJsonString, ReturnBean.class);
            }
            return returnBean;
        }

        /**
         * 处理充值返回的结果
         * @param returnBean
         */
        protected void handleRechargeResult(ReturnBean returnBean) {
            super.onPostExecute(returnBean);
            // The field is cleared after dismissing so the old dialog is not dismissed again
            // later.
            CommonUtil.dismissLoading(progressDialog);
            progressDialog=null;
            if (returnBean != null) {
                // On "0000", the returned data opens the payment H5 page and this screen closes.
                // Other codes show the message and keep the screen open.
                if ("0000".equals(returnBean.getErrorCode())) {
                    CommonUtil.openPayH5(BindingPhoneActivity.this, returnBean, "银行卡大额支付", "ucfPay");
                    finish();
                } else {
                    ToastUtil.showToastMessage(BindingPhoneActivity.this,returnBean.getMessage());
                }
            }
        }
    }

    /**
     * Needs a non-null userBean for getUserno; rechargeRequest checks this before calling. For
     * example, amount 100 becomes "100". goldExchangeAmount fills both goldChargeAmt and
     * directionChargeAmount, and cardNo goes into the url field.
     */
    private RechargeDataBean buildRechargeData(int amount, String aliType, String name, String id, String cardNo, String phone) {

        RechargeDataBean data = new RechargeDataBean();
        data.setRechargeType(payType);
        data.setUserNo(userBean.getUserno());
        data.setAmount("" + amount);
        data.setIsValreDex(valreDex);
        data.setGoldChargeAmt(goldExchangeAmount);
        data.setSupportList(aliType);
        data.setName(name);
        data.setCertId(id);
        data.setUrl(cardNo);
        data.setMobileId(phone);
        data.setCouponId(couponId);
        data.setRechargeChannel(rechargeChannel);
        data.setDirectionChargeAmount(goldExchangeAmount);

        return data;
    }

    /**
     * Missing string extras come back as null and replace the field defaults. turnType is later
     * tested with TextUtils.isEmpty, which accepts null.
     */
    private void acceptData() {
        Intent intent = this.getIntent();
        chargeAmount = intent.getIntExtra("chargeAmount", 0);
        directionPay = intent.getBooleanExtra("isDirectionPay",false);
        payType = intent.getStringExtra("payType");
        turnType = intent.getStringExtra("turnType");
        goldExchangeAmount = intent.getStringExtra("goldExchangeAmount");
        valreDex = intent.getBooleanExtra("valreDex",false);
        couponId = intent.getStringExtra("couponId");
        rechargeChannel = intent.getStringExtra("rechargeChannel");

    }

    /**
     * 请求验证码
     */
    public void requestVerifyCode() {

        // The network check runs first, so offline taps never open the loading dialog.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showToastMessage(BindingPhoneActivity.this, "网络未连接");
            return;
        }

        // Also stores phoneNumber, which VerifyCodeTask later sends.
        if (!isPhoneValid()) {
            ToastUtil.showToastMessage(BindingPhoneActivity.this, com.briderel.R.string.phone_number_invalid_warning);
            return;
        }

        // The resend area stays unclickable until a fetch or send fails. Success replaces it with
        // the running countdown.
        countdownLayout.setClickable(false);
        progressDialog = CommonUtil.showLoading(BindingPhoneActivity.this);
        CaptchaTask captchaTask = new CaptchaTask();
        captchaTask.execute(new String[]{""});
    }

    /**
     * First step of sending an SMS code: it fetches a captcha image, or on code "1012" goes
     * straight to VerifyCodeTask.
     */
    class CaptchaTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects){
            return fetchCaptchaImage((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleCaptchaResult((ReturnBean) o);
        }

        /**
         * 获取验证码图片
         * @param str
         * @return
         */
        protected ReturnBean fetchCaptchaImage(String... str) {
            // Any exception yields null, and handleCaptchaResult then only re-enables the resend
            // area.
            ReturnBean returnBean = null;
            try {
                String jsonString = httpCommonInterfance.generateCode(captchaType);
                returnBean = JsonUtils.parseObject(jsonString, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnBean;
        }

        /**
         * 处理获取验证码图片返回的结果
         * @param returnBean
         */
        protected void handleCaptchaResult(ReturnBean returnBean) {

            // The base onPostExecute does nothing; the loading dialog is closed before any branch.
            super.onPostExecute(returnBean);
            CommonUtil.dismissLoading(progressDialog);
            if (returnBean != null) {
                try {
                    // "1012" skips the captcha dialog: the SMS is sent at once and later captcha
                    // retries are turned off.
                    if ("1012".equals(returnBean.getErrorCode())) {
                        allowCaptchaRetry = false;
                        VerifyCodeTask verifyCodeTask = new VerifyCodeTask();
                        verifyCodeTask.execute(new String[]{""});
                    } else {
                        // Only the first fetch opens the dialog. Retries just replace its image.
                        if (!captchaRetry) {
                            showCaptchaDialog();
                        }

                        // Both values come from the response's result JSON. The key is kept for
                        // the SMS request.
                        String imageString = JsonUtils.extractString("image", returnBean.getResult());
                        captchaKey = JsonUtils.extractString("key", returnBean.getResult());

                        // "0000" shows the Base64-decoded image. Any other code shows the built-in
                        // error image, and the dialog stays open.
                        if ("0000".equals(returnBean.getErrorCode())) {
                            captchaDialog.showCodeImage(publicMethod.decodeBase64Bitmap(imageString));
                        } else {
                            captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(BindingPhoneActivity.this,com.briderel.R.drawable.error_check_code_img));
                        }
                    }
                } catch (Exception e) {
                    // A parsing or decoding exception also falls back to the error image.
                    e.printStackTrace();
                    captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(BindingPhoneActivity.this,com.briderel.R.drawable.error_check_code_img));
                }
            } else {
                // A null result, from an exception in fetchCaptchaImage, only shows a toast and
                // re-enables the resend area.
                ToastUtil.showToastMessage(BindingPhoneActivity.this, "获取验证码失败");
                countdownLayout.setClickable(true);
            }
        }
    }

    /**
     * Sends the SMS code request with the captcha answer and starts the countdown on success.
     */
    class VerifyCodeTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects){
            return sendCodeWithCaptcha((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleCaptchaSendResult((ReturnBean) o);
        }

        /**
         * 带验证码发送验证码
         * @param str
         * @return
         */
        protected ReturnBean sendCodeWithCaptcha(String... str) {

            String userno = "";
            if (userBean != null) {
                userno = userBean.getUserno();
            }
            // Sends the phone, the captcha key, the typed answer and the user number with the
            // bind-phone and security-code commands.
            String jsonString = httpCommonInterfance.sendRequestWithOptional(RequestCommands.bindPhoneCmd,
                    RequestCommands.securityCode2Cmd, phoneNumber, captchaKey, captchaInput, userno);

            ReturnBean returnBean;
            if (jsonString != null && !"".equals(jsonString)) {
                returnBean = JsonUtils.parseObject(jsonString, ReturnBean.class);
            } else {
                returnBean = new ReturnBean();
            }
            return returnBean;
        }

        /**
         * 处理带验证码发送验证码返回的结果
         * @param returnBean
         */
        protected void handleCaptchaSendResult(ReturnBean returnBean) {

            // On success, the send button gives way to the countdown. This activity is registered
            // as a listener before the 60-second countdown starts under tag, so the first tick is
            // not missed.
            if ("0000".equals(returnBean.getErrorCode())) {
                sendCodeButton.setVisibility(View.GONE);
                sendCodeLine.setBackgroundColor(getResources().getColor(com.briderel.R.color.gray_little_color));
                countdownLayout.setVisibility(View.VISIBLE);
                countDownText.setVisibility(View.VISIBLE);
                resendText.setText("后重发");
                commonService.addListener(BindingPhoneActivity.this);
                commonService.setNotifyEnabled(true);
                commonService.startCountdown(60L, tag);

                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            } else {
                // On failure, a new captcha is fetched only while retries are allowed.
                // captchaRetry makes that fetch refresh the open dialog instead of reopening it.
                ToastUtil.showToastMessage(BindingPhoneActivity.this, returnBean.getMessage());
                countdownLayout.setClickable(true);

                if (allowCaptchaRetry) {
                    captchaRetry = true;
                    CaptchaTask captchaTask = new CaptchaTask();
                    captchaTask.execute(new String[]{""});
                }
            }
            // Called on both branches. On the "1012" path the dialog was already dismissed, so
            // this repeats the call.
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    /**
     * 显示验证码
     */
    private void showCaptchaDialog() {

        // An existing dialog is dismissed and shown again so its callbacks are reset. The first
        // call creates it.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        } else {
            captchaDialog = new CaptchaDialog(this);
        }

        captchaDialog.show();
        // Touching outside cannot close the dialog, so the user must answer or cancel it.
        captchaDialog.setCanceledOnTouchOutside(false);

        captchaDialog.setCallback(new BindingPhoneVerifyListener(this));

        captchaDialog.setOnDismissListener(new BindingPhoneDismissListener(this));
    }

    /**
     * Has a side effect: every check overwrites phoneNumber with the trimmed input, even when the
     * number is invalid.
     */
    private boolean isPhoneValid() {
        phoneNumber = phoneEdit.getText().toString().trim();
        return ValidationUtils.isValidPhone(phoneNumber);
    }

    @Override
    public void onClick(View view) {
        // The send-code button and the resend area both start a code request. The keyboard is
        // hidden before leaving and before submitting.
        switch (view.getId()) {
            case R.id.backFinishBtn:
                CommonUtil.hideKeyboard(view);
                back();
                break;
            case R.id.imgClearPhoneNum:
                phoneEdit.setText("");
                break;
            case R.id.btnYanZhengMa:
                requestVerifyCode();
                break;
            case R.id.btn_confirm:
                CommonUtil.hideKeyboard(view);
                submitBind();
                break;
            case R.id.countdownLayout:
                requestVerifyCode();
                break;
        }
    }


    /**
     * Created while the activity is built on the main thread, so messages from the countdown
     * service are handled on the main thread.
     */
    private Handler countdownHandler = new BindingPhoneCountdownHandler(this);

    @Override
    public void onUpdateDownCountTime(long seconds, String countdownTag) {
        // Ignores countdowns with other tags. For example, 59 becomes MSG_COUNTDOWN_TICK with obj
        // 59, and -1 becomes MSG_COUNTDOWN_END.
        if (tag.equals(countdownTag)) {
            Message message = countdownHandler.obtainMessage();
            message.obj = seconds;
            if (seconds == -1) {
                message.what = MSG_COUNTDOWN_END;
            } else {
                message.what = MSG_COUNTDOWN_TICK;
            }
            message.sendToTarget();
        }
    }

	/**
     * "BindingPhoneActivity".activity生命周期onDestroy()方法
     */
    @Override
    protected void onDestroy() {

        // Stops this screen's countdown and removes the listeners, so the shared services stop
        // calling back into a destroyed activity.
        super.onDestroy();

		//停止倒计时
        commonService.stopRunFlagByThreadId(tag);
        commonService.removeListener(this);
		marketingService.removeListener(this);
		marketingService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

	/**
	 * "BindingPhoneActivity".activity生命周期onResume()方法
	 */
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the Umeng analytics session; onPause ends it, so the two calls stay paired.
        MobclickAgent.onResume(this);
    }

	/**
	 * "BindingPhoneActivity".activity生命周期onPause()方法
	 */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
	
	/**
     * 当服务加载的广告回调， 加载成功则调用，
     * @param markets
     * @param tag
     */
	@Override
    public void onMarketsLoaded(List<MarketBean> markets, String tag) {
		// The shared service reports loads from other screens too, so only this screen's tag is
		// forwarded to the presenter as "list".
		if(marketTag.equals(tag)) {
			presenter.sendList(markets, "", "list");
		}
    }
	
	/**
     * 当服务加载的广告回调， 加载失败则调用，
     * @param error
     * @param id
     */
	@Override
    public void onMarketError(ReturnBean error, String id){
		
	}

	@Override
    public void errorCallBack(String errorCode,String error,String id, String urlAction) {
		
	}

	@Override
    public void errorCode_SUCCESS(final BaseBean tag,String id) {
		
	}

	/**
     * 当服务加载的广告回调， 加载成功则调用，
     * @param list 数据
     * @param id
     */
	@Override
    public void errorCode_SUCCESS(final List<BaseBean> list,String id) {
		// Shows the loaded market items in marketText and marketImage.
		CommonUtil.showMarketContent(this,(List) list,marketText,marketImage);
	}

	/**
     * 当服务加载的广告失败则调用，
     * @param error
     * @param id
     * @param urlAction
     * @param result
     */
	@Override
    public void errorCode_ERROR(final String error,final String id, String urlAction, String result) {
		
	}
	
	@Override
	public Context getContext() {
		// Returns the activity itself as the context.
		return this;
	}
}
