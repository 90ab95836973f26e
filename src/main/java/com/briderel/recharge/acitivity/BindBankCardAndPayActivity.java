/*
 * Collects an ID number, bank card number, bank, reserved phone number and SMS code, plus expiry
 * and security code when the card type is "02", and submits them to bind the card and pay
 * chargeAmount. The isDirectionPay extra chooses the service: BetService with the bet held in
 * numberBasket, or WithdrawService. Services are registered as listeners in onCreate and removed
 * in onDestroy. Their results reach resultHandler and their errors reach qmcErrorHandler, and the
 * results are told apart by string tags. The code-request tag starts a 60-second countdown posted
 * to handler, while the two submission tags show the returned message and close with RESULT_OK.
 * The progressDialog field also acts as a busy flag: completeBinding submits only while it is
 * null, and errorCode_SUCCESS and errorCallBack reset it to null.
 */
package com.briderel.recharge.acitivity;

import android.app.ProgressDialog;
import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.BetSlipState;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.R;
import com.briderel.recharge.component.CommonBankPopup;
import com.briderel.recharge.component.SelectDatePopup;
import com.briderel.util.CommonUtil;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.listener.BetListener;
import app.listener.WithdrawListener;
import app.request.BetService;
import app.request.WithdrawService;
import app.toast.ToastUtil;
import callback.CountDownListener;
import callback.ErrorCallback;

import java.util.List;

public class BindBankCardAndPayActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, CountDownListener, ErrorCallback, BetListener, WithdrawListener {

    /**
     * Message codes for handler: FINISHED is used when the countdown reports -1, and TICK for any
     * other remaining time.
     */
    private static final int MSG_COUNTDOWN_FINISHED = 1;
    private static final int MSG_COUNTDOWN_TICK = 2;
    /**
     * Tags passed to the services and returned with each result, so callbacks can tell apart the
     * countdown, the SMS code request and the withdraw submission; the direct-pay submission uses
     * the literal "bindAndNowPay" instead.
     */
    private String countDownTag = "countDowm";
    private String codeRequestNoTag = "codeRequestNo";
    private String bindAndPayNoTag = "bindAndPayNo";
    /**
     * Loading dialog of the request in flight; a non-null value means a request is pending, which
     * blocks a second completeBinding submission.
     */
    private ProgressDialog progressDialog = null;
    @BindView(R.id.backFinishBtn)
    protected Button backFinishBtn;
    @Inject
    private Context mContext = this;
    @Inject
    private CountdownTimerService commonService;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @Inject
    private WithdrawService unionpayLargePayService;
    @Inject
    private UserUtils userUtils;
    @Inject
    private SelectDatePopup selectCardDateWiindow;
    @Inject
    private CommonBankPopup bindBankPopWindow;
    @BindView(R.id.topSelectBtn)
    protected TextView topSelectBtn;
    @BindView(R.id.topImageViewUp)
    protected ImageView topImageViewUp;
    @BindView(R.id.topTitleText)
    protected TextView topTitleText;
    @BindView(R.id.topCenterTitle)
    protected TextView topCenterTitle;
    @BindView(R.id.topCenterLayout)
    protected RelativeLayout topCenterLayout;


    @BindView(R.id.chuXuCard)
    protected TextView chuXuCard;
    @BindView(R.id.creditCard)
    protected TextView creditCard;
    @BindView(R.id.selectMonth)
    protected LinearLayout selectMonth;
    @BindView(R.id.monthText)
    protected TextView monthText;
    @BindView(R.id.selectYear)
    protected LinearLayout selectYear;
    @BindView(R.id.yearText)
    protected TextView yearText;
    @BindView(R.id.cardValidityLine)
    protected ImageView cardValidityLine;
    @BindView(R.id.cardValidityLayout)
    protected LinearLayout cardValidityLayout;
    @BindView(R.id.safetyCodeLine)
    protected ImageView safetyCodeLine;
    @BindView(R.id.safetyCodeLayout)
    protected RelativeLayout safetyCodeLayout;
    @BindView(R.id.btnYanZhengMa)
    protected TextView btnYanZhengMa;
    @BindView(R.id.yanZhengMaLine)
    protected TextView yanZhengMaLine;
    @BindView(R.id.realNameText)
    protected TextView realNameText;

    @BindView(R.id.personIdCardEdit)
    protected EditText personIdCardEdit;
    @BindView(R.id.bankCardIdEdit)
    protected EditText bankCardIdEdit;

    @BindView(R.id.bankNameText)
    protected TextView bankNameText;
    @BindView(R.id.userMobileId)
    protected EditText userMobileId;

    @BindView(R.id.container)
    protected LinearLayout container;
    @BindView(R.id.bankName)
    protected RelativeLayout bankName;
    @BindView(R.id.completeBinding)
    protected Button completeBinding;
    @BindView(R.id.verificationCode)
    protected EditText verificationCode;
    @BindView(R.id.safetyCodeText)
    protected EditText safetyCodeText;

    /**
     * Service results are forwarded to it through sendSingle together with their tag.
     */
    protected SuccessHandler resultHandler = new SuccessHandler(this);
    /**
     * Card type sent with the submission: "01" after tapping chuXuCard (the default) and "02"
     * after creditCard. It must stay in step with the visibility of the expiry and security-code
     * rows, which validateFields reads.
     */
    private String cardType = "01";
    private BetAndGiftPojo betAndGiftPojo;
    /**
     * Amount from the intent extra, 0 if absent; it is passed as an int to submitBetGift and as a
     * string to submitWithdrawFull.
     */
    private int chargeAmount;
    private UserBean userBean;
    /**
     * Set from intent extras in readIntentExtras: isDirectionPay chooses the submission service,
     * isNameCheck locks the ID field, and isRevise decides whether the bank fields are prefilled.
     */
    private boolean isDirectionPay = false;
    private boolean isNameCheck = false;
    private boolean isRevise = true;
    @Inject
    private BetService directionPayService;
    @Inject
    private BetSlipState numberBasket;
    /**
     * onUpdateDownCountTime posts countdown updates to this handler as messages rather than
     * touching views directly.
     */
    private Handler handler = new BindCardCodeHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.bind_bank_card_and_pay_layout);
            ButterKnife.bind(this);

            // Listeners are registered before any request can be made, and onDestroy removes each
            // of them.
            commonService.addListener(this);
            commonService.setNotifyEnabled(true);
            unionpayLargePayService.addListener(this);
            unionpayLargePayService.setErrorListener(this);
            directionPayService.addListener(this);
            directionPayService.setErrorListener(this);

            // userBean must be loaded before fillUserInfo, which reads it, and before any
            // submission, which sends its user number and account name.
            userBean = userUtils.getCurrentUser();
            readIntentExtras();
            initViews();
            fillUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取意图传递的数据
     */
    private void readIntentExtras() {
        // Defaults when an extra is missing: amount 0, no direct pay, ID field editable, bank
        // fields prefilled.
        chargeAmount = getIntent().getIntExtra("chargeAmount", 0);
        isDirectionPay = getIntent().getBooleanExtra("isDirectionPay", false);
        isNameCheck = getIntent().getBooleanExtra("isNameCheck", false);
        isRevise = getIntent().getBooleanExtra("isRevise", true);
        // betAndGiftPojo is only read from numberBasket for direct pay; the withdraw path does not
        // pass it.
        if (isDirectionPay) {
            betAndGiftPojo = numberBasket.getBetAndGift();
        }
    }

    /**
     * 初始化视图和点击事件
     */
    private void initViews() {
        completeBinding.setOnClickListener(this);
        bankName.setOnClickListener(this);
        btnYanZhengMa.setOnClickListener(this);
        selectYear.setOnClickListener(this);
        selectMonth.setOnClickListener(this);
        backFinishBtn.setOnClickListener(this);

        // Starts with chuXuCard drawn as selected, matching cardType's default of "01".
        chuXuCard.setBackgroundResource(R.drawable.change_type_left);
        chuXuCard.setOnClickListener(this);
        creditCard.setOnClickListener(this);

        topCenterTitle.setText("添加银行卡");
        topSelectBtn.setVisibility(View.GONE);
        topImageViewUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 填充用户信息
     */
    private void fillUserInfo() {
        // The name is shown in a TextView, so it cannot be edited, while the ID number is
        // prefilled but stays editable unless isNameCheck is set.
        realNameText.setText(userBean.getUserAccountBean().getName());
        personIdCardEdit.setText(userBean.getUserAccountBean().getCertId());
        if (isNameCheck) {
            personIdCardEdit.setEnabled(false);
        }
        // With isRevise false the bank fields start blank; otherwise they show the account's
        // current bank name and card number.
        if (!isRevise) {
            bankCardIdEdit.setText("");
            bankNameText.setText("");
        } else {
            bankNameText.setText(userBean.getUserAccountBean().getBankName());
            bankCardIdEdit.setText(userBean.getUserAccountBean().getBankNo());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backFinishBtn) {
            finish();
        } else if (id == R.id.chuXuCard) {
            // Switching type clears the bank card, bank name, phone and code fields, then hides
            // the expiry and security-code rows so that validateFields requires only five fields.
            clearInputs();
            cardType = "01";
            cardValidityLine.setVisibility(View.GONE);
            cardValidityLayout.setVisibility(View.GONE);
            safetyCodeLine.setVisibility(View.GONE);
            safetyCodeLayout.setVisibility(View.GONE);
            chuXuCard.setBackgroundResource(R.drawable.change_type_left);
            chuXuCard.setTextColor(getResources().getColor(R.color.white));
            creditCard.setTextColor(getResources().getColor(R.color.text_gray));
            creditCard.setBackgroundResource(R.drawable.change_type_right_off);
        } else if (id == R.id.creditCard) {
            // Showing the expiry and security-code rows makes validateFields also require month,
            // year and security code.
            clearInputs();
            cardType = "02";
            cardValidityLine.setVisibility(View.VISIBLE);
            cardValidityLayout.setVisibility(View.VISIBLE);
            safetyCodeLine.setVisibility(View.VISIBLE);
            safetyCodeLayout.setVisibility(View.VISIBLE);
            chuXuCard.setBackgroundResource(R.drawable.change_type_left_off);
            creditCard.setBackgroundResource(R.drawable.change_type_right);
            chuXuCard.setTextColor(getResources().getColor(R.color.text_gray));
            creditCard.setTextColor(getResources().getColor(R.color.white));
        } else if (id == R.id.selectMonth) {
            // The "月" or "年" string goes to the popup and comes back in onDatePicked, where it
            // chooses which text view is filled.
            showDatePicker("月");
        } else if (id == R.id.selectYear) {
            showDatePicker("年");
        } else if (id == R.id.btnYanZhengMa) {
            // The code is only requested once a phone number is entered; otherwise a prompt is
            // passed to CommonUtil.openUrl.
            if (TextUtils.isEmpty(userMobileId.getText().toString().trim())) {
                CommonUtil.openUrl(this, "请输入预留手机号");
            } else {
                requestVerificationCode();
            }
        } else if (id == R.id.bankName) {
            showBankPopWindow(bankNameText, container);
        } else if (id == R.id.completeBinding) {
            String personId = personIdCardEdit.getText().toString().trim();
            String bankCardId = bankCardIdEdit.getText().toString().trim();
            String bankCardName = bankNameText.getText().toString().trim();
            String userPhoneId = userMobileId.getText().toString().trim();
            String verCode = verificationCode.getText().toString().trim();
            String month = monthText.getText().toString().trim();
            String year = yearText.getText().toString().trim();
            String safetyCode = safetyCodeText.getText().toString().trim();
            // An uppercase X in the ID is sent lowercase, e.g. an ID ending "123X" becomes "123x",
            // and both validation and submission see the lowered form.
            if (personId.contains("X")) {
                personId = personId.replace("X", "x");
            }
            // && short-circuits, so validateIdCard runs and shows its own message only when all
            // required fields are filled.
            if (validateFields(personId, bankCardId, bankCardName, userPhoneId, verCode, month, year, safetyCode) && validateIdCard(personId, bankCardId, bankCardName, userPhoneId, verCode, month, year, safetyCode)) {
                // A dialog that is still set means a submission is pending, so a repeated tap is
                // ignored until a callback clears progressDialog.
                if (progressDialog == null) {
                    progressDialog = CommonUtil.showLoading(mContext);
                    submitBinding(personId, bankCardId, bankCardName, userPhoneId, verCode, month, year, safetyCode);
                }
            }
        }
    }

    /**
     * 清除输入框内容
     */
    private void clearInputs() {
        // The ID number, expiry month and year, and security code are kept.
        bankCardIdEdit.setText("");
        bankNameText.setText("");
        userMobileId.setText("");
        verificationCode.setText("");
    }

    /**
     * 提交绑定信息
     */
    private void submitBinding(String personId, String bankCardId, String bankCardName, String userPhoneId, String verCode, String month, String year, String safetyCode) {
        // Expiry is sent as the month followed by the last two digits of the year, e.g. month "08"
        // and year "2027" give "0827". A year shorter than two characters would throw here; the
        // year text starts as "2015", the picker's first entry, even for a debit card.
        String cardValidity = month + year.substring(2);
        // Direct pay submits through BetService with the tag "bindAndNowPay" and the bet from
        // numberBasket. Otherwise WithdrawService gets bindAndPayNoTag, the user number and the
        // amount as a string, e.g. 100 becomes "100".
        if (isDirectionPay) {
            directionPayService.submitBetGift("bindAndNowPay", betAndGiftPojo, chargeAmount,
                    bankCardName, cardType, bankCardId, userBean.getUserAccountBean().getName(), safetyCode,
                    cardValidity, userPhoneId, personId, verCode, "", "");
        } else {
            unionpayLargePayService.submitWithdrawFull(bindAndPayNoTag, userBean.getUserno(),
                    bankCardName, cardType, bankCardId, userBean.getUserAccountBean().getName(), safetyCode,
                    cardValidity, userPhoneId, personId, verCode, chargeAmount + "");
        }
    }

    /**
     * 显示日期选择器
     *
     * @param type 年或月
     */
    private void showDatePicker(String type) {
        // A tap while the picker is already open does nothing, so popups do not stack.
        if (!selectCardDateWiindow.isPopupShowing()) {
            selectCardDateWiindow.showDatePopup(container, mContext, type);
        }
    }

    /**
     * 校验输入字段
     */
    private boolean validateFields(String personId, String bankCardId, String bankCardName, String userPhoneId, String verCode, String month, String year, String safetyCode) {
        // The expiry row's visibility, set by the card-type tabs, decides which fields are
        // required: five when it is hidden, eight when it is shown.
        if (cardValidityLayout.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(personId) || TextUtils.isEmpty(bankCardId) || TextUtils.isEmpty(bankCardName) || TextUtils.isEmpty(userPhoneId) || TextUtils.isEmpty(verCode)) {
                CommonUtil.openUrl(this, "请完善您的所有信息");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(personId) || TextUtils.isEmpty(bankCardId) || TextUtils.isEmpty(bankCardName) || TextUtils.isEmpty(userPhoneId) || TextUtils.isEmpty(verCode) || TextUtils.isEmpty(month) || TextUtils.isEmpty(year) || TextUtils.isEmpty(safetyCode)) {
                CommonUtil.openUrl(this, "请完善您的所有信息");
                return false;
            }
        }
        return true;
    }

    /**
     * 校验身份证
     */
    private boolean validateIdCard(String personId, String bankCardId, String bankCardName, String userPhoneId, String verCode, String month, String year, String safetyCode) {
        // Checks run in order, and the first failure shows one toast and returns false.
        // checkIdCard returns "YES" for a valid number, and any other value is shown as the
        // message itself.
        if (TextUtils.isEmpty(personId)) {
            ToastUtil.showToastMessage(this, R.string.person_idcard_isempty_warning);
        } else if (personId.length() != 18) {
            ToastUtil.showToastMessage(this, R.string.person_idcard_illegal_length);
        } else if (!"YES".equals(ValidationUtils.checkIdCard(personId))) {
            ToastUtil.showToastMessage(this, ValidationUtils.checkIdCard(personId));
        } else if (bankCardId.length() >= 14 && bankCardId.length() <= 20) {
            return true;
        } else {
            ToastUtil.showToastMessage(this, "卡号有误");
        }
        return false;
    }

    /**
     * 显示银行选择弹窗
     */
    private void showBankPopWindow(TextView bankNameText, View showView) {
        try {
            // Ignored while the popup is open. The current bank name text is passed to show, and
            // the BindBankCardTextSetter callback is given the same text view.
            if (!bindBankPopWindow.isShowing()) {
                String bankName = bankNameText.getText().toString();
                bindBankPopWindow.show(showView, bankName);
                bindBankPopWindow.setCallback(new BindBankCardTextSetter(this,bankNameText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 完成绑定并返回结果
     */
    private void finishWithResult() {
        // RESULT_OK tells the calling screen the binding went through; it is only reached from
        // errorCode_SUCCESS for the two submission tags.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 请求验证码
     */
    public void requestVerificationCode() {
        // The button is disabled before the request so it cannot be sent twice, and
        // errorCode_ERROR makes it clickable again if this request fails. The loading dialog is
        // assigned here without the null check that completeBinding uses.
        btnYanZhengMa.setClickable(false);
        progressDialog = CommonUtil.showLoading(mContext);
        unionpayLargePayService.checkWithdraw(codeRequestNoTag, userBean.getUserno(), userMobileId.getText().toString().trim());
    }

    /**
     * 处理日期选择结果
     *
     * @param type 年或月
     */
    public void onDatePicked(String type, String date) {
        // The type strings must match those sent by showDatePicker; an unknown type sets neither
        // field but still closes the popup.
        if ("年".equals(type)) {
            yearText.setText(date);
        } else if ("月".equals(type)) {
            monthText.setText(date);
        }
        selectCardDateWiindow.dismissPopup();
    }

    @Override
    public void onUpdateDownCountTime(long time, String threadTag) {
        // Only updates for countDownTag are forwarded. A time of -1 marks the end, e.g. -1 gives
        // MSG_COUNTDOWN_FINISHED, while 42 gives MSG_COUNTDOWN_TICK with obj 42.
        if (this.countDownTag.equals(threadTag)) {
            Message message = this.handler.obtainMessage();
            message.obj = Long.valueOf(time);
            if (time == -1L) {
                message.what = MSG_COUNTDOWN_FINISHED;
            } else {
                message.what = MSG_COUNTDOWN_TICK;
            }
            message.sendToTarget();
        }
    }

    @Override
    public void onWithdrawFailure(ReturnBean returnBean, String tag) {

    }

    @Override
    public void onWithdrawSuccess(ReturnBean returnBean, String tag) {

    }

    @Override
    public void onWithdrawCheck(ReturnBean returnBean, String tag) {
        // The result of the SMS code request is forwarded with its tag, so errorCode_SUCCESS can
        // match it against codeRequestNoTag.
        this.resultHandler.sendSingle(returnBean, tag, "single");
    }

    @Override
    public void onWithdrawSubmitFailure(ReturnBean returnBean, String tag) {
        this.resultHandler.sendSingle(returnBean, tag, "single");
    }

    @Override
    public void onWithdrawSubmit(ReturnBean returnBean, String tag) {

    }

    @Override
    public void onWithdrawPay(ReturnBean returnBean, String tag) {

    }

    @Override
    public void errorCallBack(String errorCode, String message, String extra, String tag) {
        // The error handler receives the pending dialog, this activity as its callback, and the
        // error with its tag. progressDialog is then cleared so another submission can start.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(errorCode, message, extra, tag);
        progressDialog = null;
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String tag) {
        // The dialog is dismissed and cleared before the tag branches, so every success unblocks
        // further requests.
        qmcErrorHandler.setProgressDialog(progressDialog);
        CommonUtil.dismissLoading(progressDialog);
        progressDialog = null;
        // A successful code request starts a 60-second countdown under countDownTag, whose updates
        // arrive in onUpdateDownCountTime.
        if (this.codeRequestNoTag.equals(tag)) {
            this.commonService.startCountdown(60L, this.countDownTag);
        } else if (bindAndPayNoTag.equals(tag)) {
            // Both submission paths show the server message and close with RESULT_OK; the bean is
            // cast to ReturnBean for these tags.
            ReturnBean returnBean = (ReturnBean) bean;
            CommonUtil.openUrl(this, returnBean.getMessage());
            finishWithResult();
        } else if ("bindAndNowPay".equals(tag)) {
            ReturnBean returnBean = (ReturnBean) bean;
            CommonUtil.openUrl(this, returnBean.getMessage());
            finishWithResult();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String tag) {

    }

    @Override
    public void errorCode_ERROR(String errorCode, String message, String extra, String tag) {
        // Only a failed code request is handled: the code button and its line get their default
        // color and label back, and the button becomes clickable again.
        if (this.codeRequestNoTag.equals(tag)) {
            this.btnYanZhengMa.setTextColor(getResources().getColor(R.color.common_btn_shot_def));
            this.yanZhengMaLine.setTextColor(getResources().getColor(R.color.common_btn_shot_def));
            this.btnYanZhengMa.setText("获取验证码");
            this.btnYanZhengMa.setClickable(true);
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped using countDownTag, the tag it was started with.
        // Listeners are removed so the services no longer call back into this destroyed activity.
        this.commonService.stopRunFlagByThreadId(countDownTag);
        this.commonService.removeListener(this);
        this.unionpayLargePayService.clearErrorListener();
        this.unionpayLargePayService.removeListener(this);
        this.directionPayService.clearErrorListener();
        this.directionPayService.removeListener(this);
    }

    @Override
    public void onBetFailure(ReturnBean returnBean, String tag) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page resume and pause are reported to MobclickAgent for usage statistics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBetSuccess(ReturnBean returnBean, String tag) {
        // Direct-pay results, tagged "bindAndNowPay", are forwarded to resultHandler with their
        // tag.
        this.resultHandler.sendSingle(returnBean, tag, "single");
    }


}
