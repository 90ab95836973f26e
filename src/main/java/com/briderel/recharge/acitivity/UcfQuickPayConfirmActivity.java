/*
 * Runs the screen where the user enters an SMS code to confirm a quick payment for one order.
 * onCreate reads the bank phone and order id from the intent, shows the masked phone, registers
 * with the shared countdown service and starts a 60 countdown under countdownTag. Countdown
 * updates with that tag become messages on countdownHandler. The confirm button runs
 * ConfirmPayTask, and the send-code button runs SendCodeTask; both post the user number and order
 * id, parse a ReturnBean and treat error code "0000" as success. Both tasks share progressDialog,
 * which is shown before the task starts and dismissed and cleared when its result arrives.
 */
package com.briderel.recharge.acitivity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.CountDownListener;
import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.ConfirmPopup;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import payment.PaymentRequestBuilder;
import app.toast.ToastUtil;
import com.briderel.recharge.R;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;

/**
 * 先锋快捷支付验证码确认页。
 */
public class UcfQuickPayConfirmActivity extends QmcBaseActivity implements View.OnClickListener, CountDownListener {

    /**
     * Message codes for countdownHandler: onUpdateDownCountTime uses FINISH when the service
     * reports -1 and TICK for any other value.
     */
    private static final int MSG_COUNTDOWN_FINISH = 1;
    private static final int MSG_COUNTDOWN_TICK = 2;

    /**
     * Starts as the activity itself and serves as the context for the confirm path's loading
     * dialog and toasts.
     */
    @Inject
    private Context mContext = this;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private UserUtils userUtils;
    @Inject
    private CountdownTimerService commonService;
    @Inject
    private ConfirmPopup commonPopWindow;
    @Inject
    private PaymentRequestBuilder httpCommonInterfance;

    @BindView(R.id.btn_back)
    protected Button btn_back;
    @BindView(R.id.container)
    protected RelativeLayout container;
    @BindView(R.id.editTextCode)
    protected EditText editTextCode;
    @BindView(R.id.phone_tips_text)
    protected TextView textPhoneTips;
    @BindView(R.id.countdownLayout)
    protected LinearLayout countdownLayout;
    @BindView(R.id.textCountDown)
    protected TextView textCountDown;
    @BindView(R.id.textResend)
    protected TextView textResend;

    @BindView(R.id.btnYanZhengMa)
    protected Button btnYanZhengMa;
    @BindView(R.id.completeBinding)
    protected Button confirmPay;
    @BindView(R.id.text_tip_r)
    protected TextView payTips;

    // Server message meaning the verification code was rejected
    private String codeFailMessage = "code_fail";
    /**
     * handlePayResult sets this to true only after a "0000" confirm result and to false after any
     * other non-null result; a null response leaves it unchanged.
     */
    boolean paySucceeded = false;
    private Handler countdownHandler;
    /**
     * This tag is passed to startCountdown and checked in onUpdateDownCountTime, so updates for
     * other tags on the shared service are ignored.
     */
    private String countdownTag;
    /**
     * Taken trimmed from the input in submitPayment, so input made only of spaces counts as empty
     * and sends no request.
     */
    private String verifyCode;
    /**
     * The "" defaults set in the constructor are replaced in loadIntentData by getStringExtra,
     * which returns null when the extra is absent.
     */
    private String bankPhone;
    private String orderId;
    /**
     * Both tasks call user.getUserno(), so this must be set by loadIntentData before any request
     * runs.
     */
    private UserBean user;
    private ProgressDialog progressDialog;

    public UcfQuickPayConfirmActivity() {
        countdownTag = "BindPhoneVerifyCode";
        bankPhone = "";
        orderId = "";
        // Created in the constructor, so it already exists before onCreate starts the countdown
        // that feeds it.
        countdownHandler = new UcfCountdownHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucf_quick_pay_confirm_layout);
        // Binding must come before initPhoneTips, which writes to textPhoneTips and sets listeners
        // on bound views.
        ButterKnife.bind(this);

        loadIntentData();
        initPhoneTips();

        // The listener is registered before startCountdown, so updates from this countdown reach
        // onUpdateDownCountTime from the start.
        commonService.addListener(this);
        commonService.setNotifyEnabled(true);
        commonService.startCountdown(60L, countdownTag);

        // Paired with removeActivity in onDestroy.
        qmcActivityManager.pushActivity(this);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        bankPhone = intent.getStringExtra("bankPhone");
        orderId = intent.getStringExtra("orderId");
        user = userUtils.getCurrentUser();
    }

    private void initPhoneTips() {
        // The bank phone goes through maskString with 3 and 4 before display; listeners are bound
        // from here, after the text is set.
        textPhoneTips.setText("请您输入手机号" + com.briderel.util.CommonUtil.maskString(bankPhone, 3, 4) + "收到的支付验证码，如长时间未收到请重新获取。");
        bindClickListeners();
    }

    private void bindClickListeners() {
        btn_back.setOnClickListener(this);
        countdownLayout.setOnClickListener(this);
        // The countdown area starts non-clickable and becomes clickable only after a failed send
        // in handleSendResult.
        countdownLayout.setClickable(false);
        confirmPay.setOnClickListener(this);
        payTips.setOnClickListener(this);
        btnYanZhengMa.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.completeBinding) {
            submitPayment();
        } else if (viewId == R.id.text_tip_r) {
            showAgreement();
        } else if (viewId == R.id.btnYanZhengMa) {
            sendVerifyCode();
        }
    }

    private void sendVerifyCode() {
        // Keeps the countdown area non-clickable while a send request is in flight.
        countdownLayout.setClickable(false);
        progressDialog = com.briderel.util.CommonUtil.showLoading(this);
        // The request runs in doInBackground, and its result is handled in onPostExecute on the UI
        // thread.
        new SendCodeTask().execute(new String[]{""});
    }

    private void submitPayment() {
        verifyCode = editTextCode.getText().toString().trim();
        // Empty input only shows a toast; no dialog is shown and no request is made.
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showToast(this, "请输入手机验证码！");
        } else {
            progressDialog = com.briderel.util.CommonUtil.showLoading(mContext);
            new ConfirmPayTask().execute(new String[]{""});
        }
    }

    private void showAgreement() {
        Intent intent = new Intent();
        // Opens the target activity by class-name string, passing the agreement HTML file name and
        // a title.
        intent.setClassName(this, "com.briderel.activity.setting.PlayDescriptionActivity");
        intent.putExtra("fileName", "ucf_quick_pay_agreement.html");
        intent.putExtra("title", "先锋支付协议");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onUpdateDownCountTime(long time, String countdownTag) {
        // Example: a time of 42 with this tag is sent as TICK with obj 42, and a time of -1 is
        // sent as FINISH; the time is boxed as a Long.
        if (this.countdownTag.equals(countdownTag)) {
            Message m = countdownHandler.obtainMessage();
            m.obj = time;
            if (time == -1L) {
                m.what = MSG_COUNTDOWN_FINISH;
            } else {
                m.what = MSG_COUNTDOWN_TICK;
            }
            m.sendToTarget();
        }
    }

    private void showPopWindow(String title, String content, String confirmText, boolean cancelable) {
        // When cancelable is true, two buttons are shown; both callers pass false. The OK text and
        // callback are set after show.
        commonPopWindow.setTwoButtonMode(cancelable);
        commonPopWindow.setTopAndPromptString(title, content);
        commonPopWindow.show(container);
        commonPopWindow.setOkText(confirmText);
        commonPopWindow.setCallback(new UcfConfirmClickListener(UcfQuickPayConfirmActivity.this));
    }

    class ConfirmPayTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestPay((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handlePayResult((ReturnBean) result);
        }

        protected ReturnBean requestPay(String... urls) {
            // Sends the user number, the order id and the code trimmed in submitPayment.
            String response = httpCommonInterfance.buildUcfQuickPayConfirmRequest(user.getUserno(), orderId, verifyCode);
            // A null or empty response gives null, so handlePayResult only closes the dialog and
            // shows nothing.
            return (!TextUtils.isEmpty(response)) ? JsonUtils.parseObject(response, ReturnBean.class) : null;
        }

        protected void handlePayResult(ReturnBean result) {
            // The dialog is dismissed before the null check, so the spinner closes even when the
            // request returned nothing.
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            if (result == null) {
                return;
            }
            // The constant comes first, so a null error code takes the failure branch instead of
            // throwing.
            if ("0000".equals(result.getErrorCode())) {
                paySucceeded = true;
                showPopWindow("提示", "付款成功！", "确定", false);
            } else {
                paySucceeded = false;
                // A message equal to codeFailMessage gets a toast asking to fetch a new code; any
                // other message, even null, goes into the failure popup.
                if (codeFailMessage.equals(result.getMessage())) {
                    ToastUtil.showToast(mContext, "验证码失败，重新获取！");
                } else {
                    showPopWindow("支付失败", result.getMessage(), "确定", false);
                }
            }
        }
    }

    class SendCodeTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return requestSendCode((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleSendResult((ReturnBean) result);
        }

        protected ReturnBean requestSendCode(String... urls) {
            // Same pattern as requestPay, but only the user number and order id are sent.
            String response = httpCommonInterfance.buildUcfQuickPayCodeRequest(user.getUserno(), orderId);
            return (!TextUtils.isEmpty(response)) ? JsonUtils.parseObject(response, ReturnBean.class) : null;
        }

        protected void handleSendResult(ReturnBean result) {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            if (result == null) {
                return;
            }
            if ("0000".equals(result.getErrorCode())) {
                // On success, the countdown area is shown, the listener is registered again, the
                // 60 countdown restarts under the same tag and the send button is hidden.
                countdownLayout.setVisibility(View.VISIBLE);
                textResend.setText("后重发");
                commonService.addListener(UcfQuickPayConfirmActivity.this);
                commonService.setNotifyEnabled(true);
                commonService.startCountdown(60L, countdownTag);
                btnYanZhengMa.setVisibility(View.GONE);
            } else {
                // On failure, the server message is shown and the countdown area becomes clickable
                // again.
                ToastUtil.showToast(UcfQuickPayConfirmActivity.this, result.getMessage());
                countdownLayout.setClickable(true);
                countdownLayout.setOnClickListener(UcfQuickPayConfirmActivity.this);
            }
        }
    }
}
