/*
 * Forces the user to bind a phone number after login or registration. The user requests an SMS
 * code, passes an image captcha when the server asks for one, then submits the phone number and
 * code. Requesting a code runs LoadCaptchaTask, which either opens CaptchaDialog or, on code 1012,
 * goes straight to SendVerifyCodeTask. A successful send starts a 60-second countdown whose ticks
 * reach the views through onUpdateDownCountTime and countdownHandler. BindPhoneTask submits the
 * binding and finishes the activity on success. The tasks read phoneNumber, captchaKey,
 * captchaCode, verifyCode and userBean, which the UI thread sets before starting them.
 */
package com.briderel.activity.common.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.usercenter.diy.FormatSettingActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CaptchaDialog;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.MarketService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MarketListener;
import http.LotteryApi;
import storage.PreferenceStore;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 登录，注册成功后强制绑定手机中的验证码功能
 */
public class BindPhoneVerifyCodeActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback,
        MarketListener, CountDownListener, ErrorCallback {
    /**
     * Backend calls for captcha, SMS and binding; every use is inside a task's doInBackground, off
     * the UI thread.
     */
    @Inject
    LotteryApi httpCommonInterfance;
    @Inject
    Context context;
    @InjectView(R.id.imgClearUsername)
    ImageView clearPhoneImage;
    @InjectView(R.id.btn_back)
    private Button backButton;
    /**
     * Countdown service keyed by a string; this screen starts, filters and stops its countdown
     * under the value of tag.
     */
    @Inject
    private CountdownTimerService commonService;
    @InjectView(R.id.btnBindComplete)
    Button bindCompleteButton;
    @InjectView(R.id.btnYanZhengMa)
    TextView verifyCodeButton;
    @InjectView(R.id.tipsText)
    TextView tipsText;
    @InjectView(R.id.editPhone)
    EditText phoneEdit;
    @InjectView(R.id.editVerifyCode)
    EditText verifyCodeEdit;
    @InjectView(R.id.yanZhengMaLine)
    TextView verifyCodeLine;
    @InjectView(R.id.countdownLayout)
    LinearLayout countdownLayout;
    @InjectView(R.id.textCountDown)
    TextView countDownText;
    @InjectView(R.id.textResend)
    private TextView resendText;
    @InjectView(R.id.marketImage)
    private ImageView marketImage;
    @InjectView(R.id.marketText)
    private TextView marketText;
    @Inject
    private MarketService marketingService;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private UserUtils userUtils;
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private ActivityTracker qmcActivityManager;
    /**
     * Replaced with the current user on every updateBindButtonState call; its user number goes
     * into both the SMS and the bind request, or an empty string when it is null.
     */
    @Inject
    private UserBean userBean;
    /**
     * Read from the code field in onBindComplete just before BindPhoneTask starts.
     */
    private String verifyCode;
    /**
     * Written only by isPhoneNumberValid, including the call from the phone field's focus
     * listener, so the tasks send whatever text was last validated.
     */
    private String phoneNumber;
    /**
     * Holds only the most recently shown loading dialog; each task's result handler dismisses
     * whatever this points to at that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * Key for the countdown service; onUpdateDownCountTime ignores callbacks carrying any other
     * key.
     */
    private String tag = "BindPhoneVerifyCodeActivity";
    /**
     * Key for market loads; onMarketsLoaded ignores results for other pages.
     */
    private String pageTag = "BindPhoneVerifyCodeActivity";
    /**
     * Built with this activity as its ResultCallback; the list overload of errorCode_SUCCESS draws
     * the market content.
     */
    protected SuccessHandler presenter = new SuccessHandler(this);
    /**
     * Passed to generateCode when a captcha is fetched.
     */
    private String smsType = "3"; // 校验码短信类型
    /**
     * Replaced by the "key" field of every captcha response, even a failed one, and sent with
     * captchaCode in the SMS request.
     */
    private String captchaKey = "";
    private String bindType = "bindPhone";
    /**
     * When true, a captcha result only swaps the image in the already open dialog instead of
     * calling showCaptchaDialog.
     */
    boolean autoRetry = false;
    /**
     * Message codes for countdownHandler; onUpdateDownCountTime maps a time of -1 to
     * MSG_COUNTDOWN_FINISHED and every other time to MSG_COUNTDOWN_TICK.
     */
    private static final int MSG_COUNTDOWN_FINISHED = 1;
    private static final int MSG_COUNTDOWN_TICK = 2;
    /**
     * Cleared when the server answers a captcha request with 1012 and set again when the captcha
     * dialog is cancelled; it decides whether a failed send fetches a new captcha.
     */
    private boolean canLoadCaptcha = true;
    /**
     * Created on the first showCaptchaDialog call and reused after that.
     */
    CaptchaDialog captchaDialog;
    /**
     * Last text confirmed in the captcha dialog, sent with captchaKey by SendVerifyCodeTask.
     */
    String captchaCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_success_register_bind_phone);
        // Besides setting the button background, this loads the current user. It is also called
        // on every text change in either field.
        updateBindButtonState();
        // Listeners are registered after the initial button update, so that update does not come
        // from a text watcher.
        registerListeners();
        loadMarketAd();
        // Paired with removeActivity in onDestroy.
        qmcActivityManager.pushActivity(this);
    }

    private void loadMarketAd() { // 加载广告
        // Markets load only when the advert switch reads false.
        if (!publicMethod.getAdvertSwitch()) {
            // The listener receives results for any tag, so onMarketsLoaded filters by pageTag.
            marketingService.addListener((MarketListener) this);
            marketingService.loadMarkets(pageTag, "6");
        }
    }

    private void updateBindButtonState(){  //  按钮状态
        // Only the background changes here; the button stays clickable either way, and
        // onBindComplete repeats the checks itself.
        if(!TextUtils.isEmpty(phoneEdit.getText().toString()) && !TextUtils.isEmpty(verifyCodeEdit.getText().toString())){
            bindCompleteButton.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange));
        }else {
            bindCompleteButton.setBackgroundDrawable(getResources().getDrawable(com.briderel.R.drawable.comm_btn_orange_unclick));
        }
        userBean = userUtils.getCurrentUser();
    }

    private void registerListeners() {
        bindCompleteButton.setOnClickListener(this);
        countdownLayout.setOnClickListener(this);
        // The countdown area starts unclickable and becomes clickable after a failed send, a
        // failed captcha load or a finished countdown.
        countdownLayout.setClickable(false);
        verifyCodeButton.setOnClickListener(this);
        clearPhoneImage.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBindButtonState();
                // The clear icon is shown only while the phone field has text; clearing the field
                // through the icon hides it again by this same path.
                if (s.length() > 0) {
                    clearPhoneImage.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneImage.setVisibility(View.GONE);
                }
                // Any tip disappears as soon as the phone number is edited.
                tipsText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {  // 获得焦点查看手机号是否合法
                    tipsText.setVisibility(View.VISIBLE);
                    // A valid number leaves the tip visible but empty; this call also refreshes
                    // phoneNumber.
                    tipsText.setText(isPhoneNumberValid() ? "" : "请输入正确的手机号");
                } else {  // 失去焦点不显示提示
                    tipsText.setVisibility(View.GONE);
                }
            }
        });
        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBindButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        verifyCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tipsText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 检查手机号码合法性
     */
    private boolean isPhoneNumberValid() {
        // The raw text is stored even when it fails validation.
        this.phoneNumber = phoneEdit.getText().toString();
        return ValidationUtils.isValidPhone(phoneNumber);
    }

    public void back() {
        finish();
    }

    // 完成绑定
    public void onBindComplete() {
        this.verifyCode = verifyCodeEdit.getText().toString();
        // Besides checking, this sets phoneNumber, which BindPhoneTask sends.
        if (!isPhoneNumberValid()) {
            showTips(getResources().getString(com.briderel.R.string.phone_number_invalid_warning));
            return;
        }
        if (verifyCode == null || "".equals(verifyCode)) {
            showTips(getResources().getString(com.briderel.R.string.null_vetify_code));
            return;
        }
        // Stays unclickable until BindPhoneTask fails; on success the activity finishes instead.
        bindCompleteButton.setClickable(false);


        progressDialog = CommonUtil.showLoading(context);
        new BindPhoneTask().execute("");
    }

    private void showTips(String tips) {
        tipsText.setVisibility(View.VISIBLE);
        tipsText.setText(tips);
    }

    // 直接获取验证码
    public void requestVerifyCode() {
        // Nothing is requested offline, so the countdown area and loading dialog are left as they
        // were.
        if(!NetworkUtils.isNetworkAvailable(BindPhoneVerifyCodeActivity.this)) {
            ToastUtil.showToastMessage(BindPhoneVerifyCodeActivity.this, "网络未连接");
            return;
        }

        if (!isPhoneNumberValid()) {
            showTips(context.getResources().getString(com.briderel.R.string.phone_number_invalid_warning).toString());
            return;
        }
        /**
         * 这时候禁用计时按钮为不可点击
         */
        countdownLayout.setClickable(false);
        // A fresh request must open the captcha dialog, so auto-retry mode from an earlier failed
        // send is reset.
        autoRetry = false;
        progressDialog = CommonUtil.showLoading(context);
        new LoadCaptchaTask().execute("");
    }

    @Override
    public void onClick(View v) {
        // The clear icon empties the phone field, which runs the phone watcher and hides the icon
        // and tip.
        switch (v.getId()) {
            case R.id.btnBindComplete:
                onBindComplete();
                break;
            case R.id.btnYanZhengMa:
                requestVerifyCode();
                break;
            case R.id.btn_back:
                back();
                break;
            case R.id.imgClearUsername:
                phoneEdit.setText("");
                break;
        }
    }

    private void showCaptchaDialog() {
        // Dismissing an existing dialog runs its dismiss listener, which resets the image and
        // typed code before it is shown again.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        } else {
            captchaDialog = new CaptchaDialog(this);
        }
        captchaDialog.show();
        captchaDialog.setCanceledOnTouchOutside(false);
        // Callbacks and the dismiss listener are set again on each call, replacing the earlier
        // ones.
        captchaDialog.setCallback(new CaptchaDialog.LoginFlowCallback() {
            @Override
            public void onCancel() {
                // Cancelling allows captcha reloads again after a 1012 response had turned them
                // off.
                canLoadCaptcha = true;
            }

            @Override
            public void onConfirm(String code) {
                // Stored before the empty check; an empty code only shows a toast and the dialog
                // stays open.
                captchaCode = code;
                if (code != null &&
                        !"".equals(code)) {
                    progressDialog = CommonUtil.showLoading(context);
                    new SendVerifyCodeTask().execute("");
                } else {
                    ToastUtil.showToast(context, "验证码不能为空");
                }
            }

            @Override
            public void onRefresh() {
                // Runs with the current autoRetry value; when false, the result calls
                // showCaptchaDialog again, which dismisses and reopens the dialog with the new
                // image.
                new LoadCaptchaTask().execute("");
            }

        });
        captchaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The placeholder image and a cleared code field make the next show start blank.
                captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(BindPhoneVerifyCodeActivity.this, com.briderel.R.drawable.login_register_code_img));
                captchaDialog.setCode("");
            }
        });
    }

    // 按设置标志打开格式设置页面
    private void showFormatSettingIfNeeded() {
        // Opens the settings page only when the stored flag is true; it defaults to false.
        if (shellRW.getBoolean2("formatSetting", "formatSettingShowFlag", false)) {
            Intent intent = new Intent();
            intent.setClass(context, FormatSettingActivity.class);
            startActivity(intent);
        }
    }

    // 验证码请求
    class SendVerifyCodeTask extends AsyncTask<String, Void, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return sendVerifyCode(params);
        }

        @Override
        protected void onPostExecute(ReturnBean bean) {
            handleSendResult(bean);
        }

        protected ReturnBean sendVerifyCode(String... params) {
            ReturnBean bean;
            String userNo = (userBean != null) ? userBean.getUserno() : "";
            String data = httpCommonInterfance.requestWithCode(phoneNumber, userNo, "securityCode2", captchaKey, captchaCode);
            // An empty response becomes a blank ReturnBean rather than null before it reaches
            // handleSendResult.
            if (data == null || "".equals(data)) {
                bean = new ReturnBean();
            } else {
                bean = JsonUtils.parseObject(data, ReturnBean.class);
            }
            return bean;
        }

        protected void handleSendResult(ReturnBean bean) {
            // Error code "0000" means the SMS was sent: the button is swapped for the countdown
            // and the captcha dialog is closed.
            if ("0000".equals(bean.getErrorCode())) {
                countdownLayout.setVisibility(View.VISIBLE);
                verifyCodeButton.setVisibility(View.GONE);
                verifyCodeLine.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
                resendText.setText("后重发");
                // 倒计时计算
                commonService.addListener(BindPhoneVerifyCodeActivity.this);
                commonService.setNotifyEnabled(true);
                // Sixty seconds under this page's key; ticks come back through
                // onUpdateDownCountTime.
                commonService.startCountdown(60L, tag); //60s
                // 关闭验证码窗口
                if(captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            } else {
                ToastUtil.showToastMessage(BindPhoneVerifyCodeActivity.this, bean.getMessage());
                // 设置倒计时区域可点击
                countdownLayout.setClickable(true);
                countdownLayout.setOnClickListener(BindPhoneVerifyCodeActivity.this);
                // After a 1012 response this is false; otherwise a 1012 captcha load and a failing
                // send would keep starting each other.
                if (canLoadCaptcha) {
                    // The new captcha goes into the open dialog without reopening it.
                    autoRetry = true;
                    new LoadCaptchaTask().execute("");
                }
            }
            // Runs on both branches, so the loading dialog closes whatever the result.
            CommonUtil.dismissLoading(progressDialog);
        }
    }

    //  绑定请求
    class BindPhoneTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return  submitBindPhone(params);
        }

        @Override
        protected void onPostExecute(ReturnBean bean) {
            handleBindResult(bean);
        }

        protected ReturnBean submitBindPhone(String... params) {
            ReturnBean bean;
            String userNo = (userBean != null) ? userBean.getUserno() : "";
            // Sends the number, user number and typed SMS code with the "bind" operation.
            String data = httpCommonInterfance.sendVerifyRequest(phoneNumber, userNo, verifyCode, "bind");
            if (data == null || "".equals(data)) {
                bean = new ReturnBean();
            } else {
                bean = JsonUtils.parseObject(data, ReturnBean.class);
            }
            return bean;
        }

        protected void handleBindResult(ReturnBean bean) {
            if ("0000".equals(bean.getErrorCode())) {
                // 标识用户已领取活动奖励
                shellRW.putBoolean("addInfo", "registerGift", true);
                ToastUtil.showToast(BindPhoneVerifyCodeActivity.this, bean.getMessage());
                // 同步本地用户的手机号
                if (userBean != null) {
                    // Keeps the cached user's mobile number in line with the number just bound.
                    userBean.getUserAccountBean().setMobileId(phoneNumber);
                }
                finish();
            } else {
                ToastUtil.showToastMessage(BindPhoneVerifyCodeActivity.this, bean.getMessage());
                // The button is re-enabled so the user can correct the code and retry.
                bindCompleteButton.setClickable(true);
            }
            CommonUtil.dismissLoading(progressDialog);
        }

    }

    // 获取验证码请求
    class LoadCaptchaTask extends AsyncTask<String, Void, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return fetchCaptchaInfo(params);
        }

        @Override
        protected void onPostExecute(ReturnBean bean) {
            handleCaptchaResult(bean);
        }

        protected ReturnBean fetchCaptchaInfo(String... params) {
            // This stays null when the request or parsing throws. handleCaptchaResult then closes
            // the loading dialog and makes the resend area usable again.
            ReturnBean bean = null;
            try {
                // The response is parsed in the same try block, so a failing request or bad JSON
                // both leave bean as null.
                String captchaData = httpCommonInterfance.generateCode(smsType);
                bean = JsonUtils.parseObject(captchaData, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }

        protected void handleCaptchaResult(ReturnBean bean) {
            // The base AsyncTask onPostExecute does nothing.
            super.onPostExecute(bean);
            // Dismissed before branching; in the 1012 case SendVerifyCodeTask later dismisses the
            // same dialog again.
            CommonUtil.dismissLoading(progressDialog);
            if (bean == null) {
                ToastUtil.showToastMessage(BindPhoneVerifyCodeActivity.this, "获取验证码失败");
                countdownLayout.setClickable(true);
                return;
            }
            try {
                // Code 1012 skips the captcha: the SMS request is sent at once with the current
                // captchaKey and captchaCode, and reloads are turned off.
                if ("1012".equals(bean.getErrorCode())) {
                    canLoadCaptcha = false;
                    new SendVerifyCodeTask().execute("");
                } else {
                    // With autoRetry set, the dialog is already open from the failed send and only
                    // its image changes.
                    if (!autoRetry) {
                        // 弹出验证码图形输入对话框
                        showCaptchaDialog();
                    }
                    // Image and key are read before the error code is checked, so captchaKey is
                    // replaced even when the load failed.
                    String base64 = JsonUtils.extractString("image", bean.getResult());
                    captchaKey = JsonUtils.extractString("key", bean.getResult());
                    if ("0000".equals(bean.getErrorCode())) {
                        // 显示base64验证码图片
                        captchaDialog.showCodeImage(publicMethod.decodeBase64Bitmap(base64));
                    } else {
                        // Any code other than "0000" or "1012" shows the error image in place of a
                        // captcha.
                        captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(BindPhoneVerifyCodeActivity.this, com.briderel.R.drawable.error_check_code_img));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                captchaDialog.showCodeImage(publicMethod.decodeResourceBitmap(BindPhoneVerifyCodeActivity.this, com.briderel.R.drawable.error_check_code_img));
            }
        }
    }

    /**
     * 点击物理返回键，不触发返回键事件
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The back key returns false without calling the base handler, so pressing it does not
        // leave the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 101 from another screen clears the typed SMS code.
        if (resultCode == 101) {
            verifyCodeEdit.setText("");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 倒计时更新回掉
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        // The handler is created while the activity is constructed on the main thread, so these
        // view updates run on that thread.
        public void handleMessage(Message msg) {
            // Every message comes from onUpdateDownCountTime, which always sets obj to the boxed
            // time.
            long count = (Long) msg.obj;
            // 计时结束后获取验证码按钮可点击并设置语言
            switch (msg.what) {
                case MSG_COUNTDOWN_FINISHED:
                    countdownLayout.setVisibility(View.GONE);
                    verifyCodeButton.setVisibility(View.VISIBLE);
                    // Finishing the countdown makes the resend area clickable again and switches
                    // the line to the active colour.
                    countdownLayout.setClickable(true);
                    verifyCodeLine.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.orange_new_color));
                    countdownLayout.setOnClickListener(BindPhoneVerifyCodeActivity.this);
                    commonService.removeListener(BindPhoneVerifyCodeActivity.this);
                    // Stops this page's countdown in the service after the listener is removed, so
                    // no further ticks arrive.
                    commonService.stopRunFlagByThreadId(tag);
                    break;
                case MSG_COUNTDOWN_TICK:
                    countDownText.setText(String.valueOf(count));//设置计时文字
                    // The area stays unclickable for as long as ticks arrive.
                    countdownLayout.setClickable(false);
                    break;
            }
        }
    };

    @Override
    public void onUpdateDownCountTime(long time, String tag) {
        if (this.tag.equals(tag)) {  // 只处理本页面的倒计时
            // obtainMessage binds the message to countdownHandler, so sendToTarget moves the
            // service callback onto the main thread.
            Message msg = countdownHandler.obtainMessage();
            msg.obj = time;
            // -1 marks the end; any other value is the number of seconds left, shown as is.
            if (time == -1) {  // 倒计时结束
                msg.what = MSG_COUNTDOWN_FINISHED;
            } else {
                msg.what = MSG_COUNTDOWN_TICK;
            }
            msg.sendToTarget();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops this page's countdown and unregisters so that no callbacks reach the destroyed
        // activity.
        commonService.stopRunFlagByThreadId(tag);
        commonService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    //友盟统计在onResume、onPause事件中必须调用
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void errorCallBack(String errorCode, String message,
                              String requestParameter, String interfaceMark) {

    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String interfaceMark) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> beans, String interfaceMark) {
        // Shows the loaded markets in the banner text and image views.
        CommonUtil.showMarketContent(this, (List) beans, marketText, marketImage);
    }

    @Override
    public void errorCode_ERROR(String errorCode, String message, String requestParameter, String interfaceMark) {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself, not the injected context field.
        return this;
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> markets, String tag) {
        if(pageTag.equals(tag)) {
            // The markets go to the presenter, which calls back into this activity with the list.
            presenter.sendList(markets, "", "list");
        }
    }

    @Override
    public void onMarketError(ReturnBean bean, String tag) {

    }
}
