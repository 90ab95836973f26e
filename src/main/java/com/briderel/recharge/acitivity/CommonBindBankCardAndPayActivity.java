/*
 * Lets the user bind a bank card and pay with it in one step, either as a plain recharge or, when
 * the isDirectionPay extra is set, together with a pending bet. onCreate registers this activity
 * as listener and error listener on both services, reads the intent extras and prefills the user's
 * name and ID number. The completeBinding click validates the form, shows a loading dialog and
 * submits through one of the services with the request tag bindEcoQuickPay. A successful response
 * supplies the payment request message and transactionId, which requestUpPay passes to
 * PaymentController. The payment callback opens EcoQuickPayResultActivity, and a RESULT_OK from it
 * returns transactionId and orderId to the caller. The progressDialog field is shared by the
 * submit path and both callback paths, and it blocks a second submit while a request is running.
 */
package com.briderel.recharge.acitivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.briderel.component.ConfirmPopup;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.EcoQuickPayResultBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.recharge.R;
import com.briderel.recharge.component.CommonBankPopup;
import com.briderel.recharge.component.SelectDatePopup;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import app.request.BetService;
import app.request.PayService;
import app.pay.flow.PaymentController;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;
import app.listener.BetListener;
import app.listener.PayListener;
import callback.CountDownListener;
import callback.ErrorCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定银行卡交易界面
 *
 */
public class CommonBindBankCardAndPayActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, CountDownListener, ErrorCallback, BetListener, PayListener {
    /**
     * Message codes for the countdown handler. END is used when onUpdateDownCountTime receives -1,
     * and TICK is used for every other value.
     */
    private final static int MSG_COUNT_END = 1;
    private final static int MSG_COUNT_TICK = 2;
    /**
     * 返回按钮
     */
	@BindView(R.id.backFinishBtn)
    protected Button backFinishBtn;

    @BindView(R.id.bankName)
	protected RelativeLayout bankName;//银行名称
    @BindView(R.id.chuXuCard)
	protected TextView chuXuCard;//储蓄卡
    @BindView(R.id.creditCard)
	protected TextView creditCard;//信用卡
    @BindView(R.id.completeBinding)
	protected Button completeBinding;//完成绑定
    @BindView(R.id.img_clear_bankNo)
	protected ImageView imgClearBankNo;//清除银行卡号
    @BindView(R.id.img_clear_phoneNo)
	protected ImageView imgClearPhoneNo;//清除预留手机号
    @BindView(R.id.btnYanZhengMa)
	protected TextView btnYanZhengMa;//获取验证码
    /**
     * Besides holding the expiry fields, this layout's visibility is the switch
     * checkAllFieldsFilled reads: once the credit tab makes it visible, the expiry fields and
     * security code become required.
     */
    @BindView(R.id.cardValidityLayout)
	protected LinearLayout cardValidityLayout;//有效期
    @BindView(R.id.cardTypeList)
	protected RelativeLayout cardTypeList;//卡种
    @BindView(R.id.safetyCodeLayout)
	protected RelativeLayout safetyCodeLayout;//安全码
    @BindView(R.id.selectYear)
	protected LinearLayout selectYear;//选择年
    @BindView(R.id.selectMonth)
	protected LinearLayout selectMonth;//选择月
    @BindView(R.id.yearText)
	protected TextView yearText;//(卡片有效期)年
    @BindView(R.id.monthText)
	protected TextView monthText;//(卡片有效期)月
    @BindView(R.id.realNameText)
	protected TextView realNameText;//用户名称
    @BindView(R.id.etPersonIdCard)
	protected EditText personIdCardEdit;//用户身份证号
    @BindView(R.id.etBankCard)
	protected EditText bankCardIdEdit;//银行卡号
    @BindView(R.id.bankNameText)
	protected TextView bankNameText;//银行名称
    @BindView(R.id.etPhoneNo)
	protected EditText userMobileId;//用户手机号
    @BindView(R.id.verificationCode)
	protected EditText verificationCode;//短信验证码
    @BindView(R.id.safetyCodeText)
	protected EditText safetyCodeText;//安全码
    @BindView(R.id.yanZhengMaLine)
	protected TextView yanZhengMaLine;
    @BindView(R.id.verificationCodeLayout)
	protected RelativeLayout verificationCodeLayout;//短信验证码布局
    @BindView(R.id.verificationCodeLine)
	protected ImageView verificationCodeLine;
    @BindView(R.id.cardValidityLine)
	protected ImageView cardValidityLine;
    @BindView(R.id.safetyCodeLine)
	protected ImageView safetyCodeLine;
    @BindView(R.id.line_two)
	protected ImageView line_two;
    @BindView(R.id.topTitleText)
    protected TextView topTitleText;
    @BindView(R.id.topSelect_btn)
	protected TextView topSelectBtn;
    @BindView(R.id.up_image)
	protected ImageView topImageViewUp;
	@BindView(R.id.container)
    protected LinearLayout container;

    /**
     * Used for the plain recharge path. The activity registers on it in onCreate and unregisters
     * in onDestroy.
     */
    @Inject
    private PayService rechargeService;
    /**
     * Used in place of rechargeService when directionPay is true, so that the card recharge data
     * is submitted together with the bet.
     */
    @Inject
    private BetService directionPayService;
    @Inject
    private SelectDatePopup selectCardDateWiindow;//选择月/年
    @Inject
    private CommonBankPopup bindBankPopWindow;//选择银行名称
    /**
     * Supplies the BetAndGiftPojo that loadIntentExtras reads, and only on the direct-pay path.
     */
    @Inject
    private BetSlipState numberBasket;
    @Inject
    private RechargeTypeManager rechargeTypeManger;
    @Inject
    private UserUtils userUtils;
    @Inject
    ConfirmPopup commonPopWindow;

    /**
     * Comes from the chargeAmount extra and defaults to 0. buildRechargeData sends it as a decimal
     * string.
     */
    private int chargeAmount;

    /**
     * Filled from the bindEcoQuickPay response. While it is empty, finishWithOptionalResult
     * finishes without setting a result.
     */
    String transactionId = "";
    /**
     * On the direct-pay path this is first read from the intent, and it is overwritten by the
     * orderId in a successful bind response.
     */
    String orderId = "";

    /**
     * onUpdateDownCountTime accepts only countdown events whose flag equals this tag.
     * errorCode_ERROR matches codeRequestTag, the next field, to reset the code button.
     */
    private String countDownTag = "countDowm";
    private String codeRequestTag = "codeRequestNo";
    private String bindAndPayTag = "bindAndPayNo";
    /**
     * Also marks a request in flight: completeBinding submits only while this is null, and both
     * the success and error callbacks set it back to null.
     */
    private ProgressDialog progressDialog = null;

    @Inject
    private Context mContext = this;

    private UserBean user;

    /**
     * Built with this activity as its argument. onBetSuccess, onBetFailure and onPayFailure all
     * pass their results to it with the tag single.
     */
    protected SuccessHandler resultHandler = new SuccessHandler(this);

    @Inject
    protected FeedbackHandler qmcErrorHandler;

    /**
     * Set to 01 by the debit tab and to 02 by the credit tab. It starts as 01 to match the debit
     * tab that bindClickListeners highlights.
     */
    private String cardType = "01";//01储蓄卡，02信用卡

    /**
     * Selects the BetService submit path. It also decides whether leaving this screen can return
     * transaction data to the caller.
     */
    private boolean directionPay = false;
    private boolean nameCheck = false;
    private boolean revise = true;
    boolean isCardBindingPending = false;
    boolean isAgreementChecked = false;
    private boolean valreDex = false;
    private String goldExchangeAmount = "";
    private BetAndGiftPojo betAndGiftPojo;
    private String couponId = "";
    private String rechargeChannel = "";

    private boolean continueCart = false;
    /**
     * Receives the countdown messages that onUpdateDownCountTime posts, so the countdown updates
     * are handled on this handler's thread.
     */
    private Handler handler = new CommonBindBankCardCountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs inside one try block. An exception in layout binding, listener
        // registration or prefilling is only printed, and the screen stays set up only as far as
        // it got.
        try {
            setContentView(R.layout.bind_bank_card_and_pay_layout);
            ButterKnife.bind(this);
            // Registration must happen before any click can start a request, so that its responses
            // reach errorCode_SUCCESS and errorCallBack.
            rechargeService.addListener(this);
            rechargeService.setErrorListener(this);

            directionPayService.addListener(this);
            directionPayService.setErrorListener(this);

            // The user must be loaded before fillUserInfo and buildRechargeData, which both
            // dereference it.
            this.user = userUtils.getCurrentUser();
            //初始化
            loadIntentExtras();
            bindClickListeners();
            fillUserInfo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadIntentExtras() {
        try {
            // A missing string extra gives null here and replaces the empty-string defaults from
            // the field declarations. The bet basket, continueCart and orderId are read only when
            // directionPay is true.
            chargeAmount = getIntent().getIntExtra("chargeAmount",0);
            directionPay = getIntent().getBooleanExtra("isDirectionPay", false);
            valreDex = getIntent().getBooleanExtra("valreDex", false);
            goldExchangeAmount = getIntent().getStringExtra("goldExchangeAmount");
            nameCheck = getIntent().getBooleanExtra("isNameCheck", false);
            revise = getIntent().getBooleanExtra("isRevise", true);
            couponId = getIntent().getStringExtra("couponId");
            rechargeChannel = getIntent().getStringExtra("rechargeChannel");
            if(directionPay){
                betAndGiftPojo = numberBasket.getBetAndGift();
                continueCart = getIntent().getBooleanExtra("continueCart", false);
                orderId = getIntent().getStringExtra("orderId");
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void bindClickListeners() {
        completeBinding.setOnClickListener(this);
        bankName.setOnClickListener(this);
        btnYanZhengMa.setOnClickListener(this);
        selectYear.setOnClickListener(this);
        selectMonth.setOnClickListener(this);
        backFinishBtn.setOnClickListener(this);
        imgClearBankNo.setOnClickListener(this);
        imgClearPhoneNo.setOnClickListener(this);
        // Sets the initial screen state. The debit tab is shown as selected, and the SMS code row
        // and card type list are hidden before the field watchers are attached.
        chuXuCard.setBackgroundResource(R.drawable.change_type_left);
        chuXuCard.setOnClickListener(this);
        creditCard.setOnClickListener(this);

        topTitleText.setText("添加银行卡");
        topSelectBtn.setVisibility(View.GONE);
        topImageViewUp.setVisibility(View.GONE);

        verificationCodeLayout.setVisibility(View.GONE);
        verificationCodeLine.setVisibility(View.GONE);
        cardTypeList.setVisibility(View.GONE);
        line_two.setVisibility(View.GONE);

        // The watcher and focus listener get this activity so they can update its views as the
        // card number and phone number change.
        bankCardIdEdit.addTextChangedListener(new BindBankCardIdTextWatcher(this));
        bankCardIdEdit.setOnFocusChangeListener(new BindBankCardIdFocusListener(this));

        userMobileId.addTextChangedListener(new BindBankCardPhoneTextWatcher(this));
        userMobileId.setOnFocusChangeListener(new BindBankCardPhoneFocusListener(this));
    }

    private void fillUserInfo() {
        // Name and ID number always come from the account, and the ID field is locked. When the
        // account's name-check flag is "1", the card fields start blank; otherwise they are
        // prefilled with the stored bank name and card number.
        realNameText.setText(user.getUserAccountBean().getName());
        personIdCardEdit.setText(user.getUserAccountBean().getCertId());
        personIdCardEdit.setEnabled(false);

        if("1".equals(user.getUserAccountBean().getIsNameCheck())){
            bankCardIdEdit.setText("");
            bankNameText.setText("");
        }else{
            bankNameText.setText(user.getUserAccountBean().getBankName());
            bankCardIdEdit.setText(user.getUserAccountBean().getBankNo());
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first closes the confirm popup if it is showing and does nothing else.
        // Otherwise it leaves the screen the same way as the back button. Returning false in every
        // case reports the key event as unhandled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                	if (commonPopWindow != null && commonPopWindow.isShowing()) {
                			commonPopWindow.dismiss();
                			break;
                    }
                    //  直接购彩如果有返回值，直接返回主页面。不直接购彩不变。
                    finishWithOptionalResult();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }

        return false;
    }

    private void finishWithOptionalResult() {
        // A result is set only on the direct-pay path once a transactionId exists. For example,
        // backing out of a direct payment before any successful response leaves transactionId as
        // "", so the caller gets no result data.
        if(directionPay && !TextUtils.isEmpty(transactionId)){
            Intent data = new Intent();
            data.putExtra("transactionId", transactionId);
            data.putExtra("orderId", orderId);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn://返回
                finishWithOptionalResult();
                break;

            case R.id.chuXuCard://储蓄卡
                // Clearing the card fields first means a number typed under one card type is not
                // submitted under the other.
                clearBankInputs();

                cardType = "01";
                cardValidityLine.setVisibility(View.GONE);
                cardValidityLayout.setVisibility(View.GONE);
                safetyCodeLine.setVisibility(View.GONE);
                safetyCodeLayout.setVisibility(View.GONE);
                chuXuCard.setBackgroundResource(R.drawable.change_type_left);
                chuXuCard.setTextColor(getResources().getColor(R.color.white));
                creditCard.setTextColor(getResources().getColor(R.color.text_gray));
                creditCard.setBackgroundResource(R.drawable.change_type_right_off);
                break;

            case R.id.creditCard://信用卡
                clearBankInputs();

                cardType = "02";
                // Showing the validity layout is what adds the expiry fields and security code to
                // the required set in checkAllFieldsFilled.
                cardValidityLine.setVisibility(View.VISIBLE);
                cardValidityLayout.setVisibility(View.VISIBLE);
                safetyCodeLine.setVisibility(View.VISIBLE);
                safetyCodeLayout.setVisibility(View.VISIBLE);
                chuXuCard.setBackgroundResource(R.drawable.change_type_left_off);
                creditCard.setBackgroundResource(R.drawable.change_type_right);

                chuXuCard.setTextColor(getResources().getColor(R.color.text_gray));
                creditCard.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.selectMonth://选择月
                showDatePicker("月");
                break;

            case R.id.selectYear://选择年
                showDatePicker("年");
                break;

            case R.id.bankName://选择银行名称
                CommonUtil.hideKeyboard(v);
                showBankNamePopup(bankNameText,container);
                break;

            case R.id.completeBinding://完成绑定
                String certId = personIdCardEdit.getText().toString().trim();
                String bankNo = bankCardIdEdit.getText().toString().trim();
                String bankName = bankNameText.getText().toString().trim();
                String userMobileNo = userMobileId.getText().toString().trim();
                // Every value is trimmed, so input made only of spaces counts as empty in the
                // checks below.
                String verificationCodeNo = verificationCode.getText().toString().trim();//验证码是非必填字段
                String yearInfo = monthText.getText().toString().trim();
                String monthInfo = yearText.getText().toString().trim();
                String cvnInfo = safetyCodeText.getText().toString().trim();

                // An uppercase X check character is lowercased before validation. The request
                // itself takes the ID number from the user account, not from this local value.
                if(certId.contains("X")){
                    certId = certId.replace("X","x");
                }

                // Both checks must pass. The completeness check runs first, so an empty field
                // shows the general prompt rather than a field-specific toast.
                if(checkAllFieldsFilled(certId, bankNo, bankName, userMobileNo, yearInfo, monthInfo, cvnInfo) && validateBindInput(certId, bankNo, userMobileNo)){
                    // While a dialog exists a request is already in flight, so repeated taps do
                    // not submit twice.
                    if(progressDialog == null){
                        progressDialog = CommonUtil.showLoading(mContext);
                        startBindAndPay(bankNo, bankName, userMobileNo);
                    }
                }
                break;

            case R.id.imgClearPhoneNo://清除预留手机号
                userMobileId.setText("");
                break;

            case R.id.imgClearBankNo://清除银行卡号
            	bankCardIdEdit.setText("");
            	break;
        }
    }

    //切换卡后清空手机号、银行卡卡号、银行名称和验证码
    private void clearBankInputs(){
        bankCardIdEdit.setText("");
        bankNameText.setText("");
        userMobileId.setText("");
        verificationCode.setText("");
    }

    private void startBindAndPay(String bankNo, String bankName, String userMobileNo) {
        // Chooses one of three submit calls. Each one builds the same RechargeDataBean and uses
        // the tag bindEcoQuickPay, which errorCode_SUCCESS matches. continueCart picks the variant
        // that carries the existing orderId.
        if(directionPay){
            if(continueCart){
                // 带订单号的直接购彩接口
                directionPayService.submitBetWithOrder(orderId, betAndGiftPojo, rechargeTypeManger, buildRechargeData(chargeAmount, userMobileNo, bankNo, bankName), "bindEcoQuickPay");
            } else {
            directionPayService.submitBet(betAndGiftPojo,  rechargeTypeManger, buildRechargeData(chargeAmount, userMobileNo, bankNo, bankName), "bindEcoQuickPay");
            }
        }else {
            rechargeService.submitPay(rechargeTypeManger, buildRechargeData(chargeAmount, userMobileNo, bankNo, bankName), "bindEcoQuickPay");
        }
    }

    /**
     * 构造全民彩充值接口数据
     */
    private RechargeDataBean buildRechargeData(int amt, String userMobileNoStr, String bankNoStr, String bankNameStr) {
        // The name and ID number come from the account, not from the screen. goldExchangeAmount is
        // set both as the gold charge amount and as the direction charge amount. An amount of 100
        // is sent as "100".
        RechargeDataBean rechargeData = new RechargeDataBean();
        rechargeData.setRechargeType("ecoQuickPay");
        rechargeData.setUserNo(user.getUserno());
        rechargeData.setAmount(amt + "");
        rechargeData.setIsValreDex(this.valreDex);
        rechargeData.setGoldChargeAmt(goldExchangeAmount);
        rechargeData.setName(user.getUserAccountBean().getName());
        rechargeData.setCertId(user.getUserAccountBean().getCertId());
        rechargeData.setMobileId(userMobileNoStr);
        rechargeData.setCardNo(bankNoStr);
        rechargeData.setBankName(bankNameStr);
        rechargeData.setDirectionChargeAmount(goldExchangeAmount);
        rechargeData.setCouponId(couponId);
        rechargeData.setRechargeChannel(rechargeChannel);
        return rechargeData;
    }

	// 显示月和年选择器
    private void showDatePicker(String viewText) {
        // Opening the date popup only when none is showing avoids stacking popups. viewText tells
        // the popup whether to offer months or years.
        if (!selectCardDateWiindow.isPopupShowing()) {
            selectCardDateWiindow.showDatePopup(container, mContext, viewText);
        }
	}

	//用户所有注册信息必须完善
	private boolean checkAllFieldsFilled(String certId, String bankNo, String bankName, String userMobileNo, String yearInfo, String monthInfo, String cvnInfo) {
        // The required set depends on whether the validity layout is visible. With the debit tab
        // it is GONE, so only the ID, card number, bank name and mobile are needed; with the
        // credit tab the two expiry values and the security code are needed too. Any gap shows one
        // prompt through CommonUtil.openUrl and returns false.
        boolean isPhoneFilled = cardValidityLayout.getVisibility() == View.GONE ? false : true;
        if (isPhoneFilled ? TextUtils.isEmpty(certId) || TextUtils.isEmpty(bankNo)
                || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(userMobileNo) || TextUtils.isEmpty(yearInfo)
                || TextUtils.isEmpty(monthInfo) || TextUtils.isEmpty(cvnInfo) : TextUtils.isEmpty(certId) || TextUtils.isEmpty(bankNo)
                || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(userMobileNo)) {
            CommonUtil.openUrl(this, "请完善您的所有信息");
            return false;
        }
        return true;
    }

	private boolean validateBindInput(String certId, String bankNo, String userMobileNo) {
		// The checks run in order, and the first failure shows a toast and returns false. They
		// are: empty ID, ID length not 18, checkIdCard not returning "YES" (its returned text is
		// shown), card number length outside 14 to 20, and an invalid mobile number. For example,
		// a 16-digit card passes the length check and a 13-digit card fails it.
		boolean flag = false;
		 if (TextUtils.isEmpty(certId)) {//身份证号不为空
        	ToastUtil.showToast(mContext, R.string.person_idcard_isempty_warning);
        } else if (certId.length() != 18) {//身份证号长度
        	ToastUtil.showToast(mContext, R.string.person_idcard_illegal_length);
		} else if (!"YES".equals(ValidationUtils.checkIdCard(certId))) {
			ToastUtil.showToast(mContext, ValidationUtils.checkIdCard(certId));
		} else if (bankNo.length() < 14 || bankNo.length() > 20) {//卡号
			ToastUtil.showToast(mContext, "卡号有误");
		} else if (!ValidationUtils.isValidMobile(userMobileNo)) {
			ToastUtil.showToast(mContext, "手机号码不合法");
		} else{
			flag = true;
		}
		 return flag;
	}

	// 显示选择银行名称
    private void showBankNamePopup(TextView textView, View contentView) {
        try {

            // The popup opens only if it is not already showing, and it preselects the current
            // bank name. The callback registered after show writes the chosen name back into
            // textView.
            if (!bindBankPopWindow.isShowing()) {
                String bankName = textView.getText().toString();
                bindBankPopWindow.show(contentView, bankName);
                bindBankPopWindow.setCallback(new CommonBindBankCardTextSetter(this ,textView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike finishWithOptionalResult, this always returns RESULT_OK with the current
     * transactionId and orderId.
     */
    private void finishWithResult(){
        Intent data = new Intent();
        data.putExtra("transactionId", transactionId);
        data.putExtra("orderId", orderId);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// 1001 is the request code openResultPage uses. A RESULT_OK from the payment result
			// page therefore closes this screen and passes the transaction data back.
			if (requestCode == 1001) {
                finishWithResult();
			}
		}
	}

    @Override
    public void onUpdateDownCountTime(long countTime, String countDownFlag) {
        // Events are turned into handler messages carrying the remaining time. A countTime of -1
        // becomes MSG_COUNT_END; for example, 30 becomes MSG_COUNT_TICK with obj set to 30.
        if (countDownTag.equals(countDownFlag)) {
            Message msg = handler.obtainMessage();
            msg.obj = countTime;
            if (countTime == -1) {
                msg.what = MSG_COUNT_END;
            } else {
                msg.what = MSG_COUNT_TICK;
            }
            msg.sendToTarget();
        }
    }

    //错误回调
    @Override
    public void errorCallBack(String inURLString, String errorType, String errorCode, String requestTag) {
        // The current dialog goes to the error handler before the field is cleared. Clearing the
        // field afterwards lets the user submit again.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(inURLString, errorType, errorCode, requestTag);

        progressDialog = null;
    }

    //响应成功返回码处理
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
        // The loading dialog is dismissed and released for every success tag, before the tag is
        // checked.
        CommonUtil.dismissLoading(progressDialog);
        progressDialog = null;

        if ("bindEcoQuickPay".equals(requestCode)) {
           if(baseBean instanceof ReturnBean){
        	   ReturnBean returnBean = (ReturnBean) baseBean;
                String canPayAgain = returnBean.getCanPayAgain();

                // A canPayAgain of "2" or "3" shows the order success or failure popup and stops
                // here. An empty value or any other value continues on to payment.
                if(!TextUtils.isEmpty(canPayAgain)){
                    if(canPayAgain.equals("2")){
                        String commonPopupTagstr = "order_success";
                        showCommonPopup("提示", getResources().getString(R.string.direction_order_success_info),
                                false, "我知道了", "", commonPopupTagstr,canPayAgain);
                        return;
                    } else if(canPayAgain.equals("3")){
                        String commonPopupTagstr = "order_failure";
                        showCommonPopup("提示", getResources().getString(R.string.direction_order_failure_info),
                                false, "我知道了", "", commonPopupTagstr,canPayAgain);
                        return;
                    }
                }

                // The result text carries both resJson and transactionId. transactionId is stored
                // before payment starts, so a later back press or the result page can return it.
                String bindAndPayXmlStr = returnBean.getResult();
                String resJson = JsonUtils.extractString("resJson",bindAndPayXmlStr);
                transactionId = JsonUtils.extractString("transactionId", bindAndPayXmlStr);//充值流水号（订单号）
                orderId = returnBean.getOrderId();
                LogUtils.logInvocation("TGA", "transactionId:"+ transactionId +"; orderId:"+ orderId);
                requestUpPay( resJson);
            }
        } else if ("bindAndNowPay".equals(requestCode)) {// 绑定银行卡并成功支付之后的回调
            // The response for this tag is cast straight to ReturnBean. Its message is shown, and
            // then the screen finishes with a result.
            ReturnBean returnBean = (ReturnBean) baseBean;
            CommonUtil.openUrl(this, returnBean.getMessage());
            finishWithResult();
        }
    }

    /**
     * Responses that arrive as a list are not handled on this screen.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestCode) {

    }

    //响应错误返回码处理
    @Override
    public void errorCode_ERROR(String inURLString, String errorType, String errorCode, String requestTag) {
        // Only a failed verification code request resets the code button to its default colour,
        // text and clickable state. Failures for other tags are ignored here.
        if (codeRequestTag.equals(requestTag)) {
            btnYanZhengMa.setTextColor(getResources().getColor(R.color.common_btn_shot_def));
            yanZhengMaLine.setTextColor(getResources().getColor(R.color.common_btn_shot_def));
            btnYanZhengMa.setText("获取验证码");
            btnYanZhengMa.setClickable(true);
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops both services from calling back into this activity after it is
        // destroyed.
        super.onDestroy();
        rechargeService.clearErrorListener();
        rechargeService.removeListener(this);
        directionPayService.clearErrorListener();
        directionPayService.removeListener(this);
    }

    @Override
    public void onBetFailure(ReturnBean returnBean, String s) {
        // A failed bet is handled the same way as a successful one. The handler receives the bean
        // and the message with the tag single.
        resultHandler.sendSingle(returnBean, s, "single");
    }

    @Override
    public void onBetSuccess(ReturnBean returnBean, String s) {
        resultHandler.sendSingle(returnBean, s, "single");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so that the analytics library can measure this screen's
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 请求银联实现支付
     */
    @SuppressWarnings("unchecked")
    public void requestUpPay(String thePayRequest) {
    	// The map passed to PaymentController holds the fixed environment value, the resJson
    	// request message and this app's package name. CommonBindBankCardPayCallback receives the
    	// payment outcome.
    	Map<String, Object> tpMap = new HashMap<String, Object>();
		tpMap.put("Environment", "01"); // 设置银联支付环境
		tpMap.put("upPay.Req", thePayRequest); // 银联统一支付接口请求报文

        tpMap.put("thePackageName", getPackageName());

    	PaymentController.show(this,  tpMap,
    			new CommonBindBankCardPayCallback(this));
    }

    /**
     * 跳转支付结果页面
     *
     * @param resultBean 支付结果
     */
    public void getPayResultOrderId(EcoQuickPayResultBean resultBean) {
        // Public entry point that the payment flow uses to reach the result page.
        openResultPage(resultBean);
    }

    private void openResultPage(EcoQuickPayResultBean resultBean) {
    	// The result page shows the amount and the pay time. Its orderId extra is the merchant
    	// order id from the payment result, and it is launched with request code 1001, which
    	// onActivityResult checks.
    	Intent intent = new Intent(this, EcoQuickPayResultActivity.class);
    	intent.putExtra("amount", resultBean.getAmount());
    	intent.putExtra("payTime", resultBean.getPayTime());
    	intent.putExtra("orderId", resultBean.getMerchOrderId());//此处需要：流水号
    	startActivityForResult(intent, 1001);
    }


    /**
     * A completed pay call needs no action here, because the payment continues through
     * requestUpPay.
     */
    @Override
    public void onPayDone(ReturnBean returnBean) {

    }

    @Override
    public void onPayFailure(ReturnBean returnBean, String s) {
        // Pay failures are handled the same way as bet results, with the tag single.
        resultHandler.sendSingle(returnBean, s, "single");
    }

    private void showCommonPopup(String topTitleStr, String promptStr, boolean twoButton,
                                 String okBtnStr, String cancelBtnStr, final String tag, final String canPayAgain) {
        // Does nothing if the popup was not injected. A popup already on screen is dismissed
        // first, then the new one is shown, and the button texts are applied after show. The
        // listener receives the tag and canPayAgain, so it can tell an order success from an order
        // failure.
        if (commonPopWindow != null) {
            if (commonPopWindow.isShowing()) {
                commonPopWindow.dismiss();
            }
            commonPopWindow.setTwoButtonMode(twoButton);
            commonPopWindow.setTopAndPromptString(topTitleStr, promptStr);
            commonPopWindow.show(container);
            commonPopWindow.setOkText(okBtnStr);
            commonPopWindow.setCancelText(cancelBtnStr);
            commonPopWindow.watchLayoutWidth();
            commonPopWindow.setCallback(new CommonBindBankCardResultDialogListener(this, tag, canPayAgain));
        }
    }

}
