/*
 * Collects a user's real name, ID number, bank name and card number, submits them, and then
 * continues the payment flow that opened this screen. Pressing the complete button validates the
 * input and submits through the withdraw service under requestTag. errorCode_SUCCESS dispatches on
 * the tag: a success for requestTag leads to requestUserInfo, and the user-info success leads to
 * onUserInfoFetched. That method branches on payType into a recharge, a large-amount payment task,
 * an immediate RESULT_OK, or the bind-card activity. progressDialog doubles as the "request in
 * flight" marker that every callback resets.
 */
package com.briderel.activity.usercenter.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.briderel.application.BetSlipState;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.recharge.acitivity.BindBankCardAndPayActivity;
import com.briderel.recharge.acitivity.CommonBindBankCardAndPayActivity;
import com.briderel.recharge.component.CommonBankPopup;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.listener.BetListener;
import app.listener.PayListener;
import app.listener.WithdrawListener;
import app.request.BetService;
import app.request.PayService;
import app.request.WithdrawService;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import payment.PaymentRequestBuilder;
import app.toast.ToastUtil;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 
 * 实名认证页面
 * 
 */
public class VerifiedRealNameActivity extends QmcBaseActivity implements
		View.OnClickListener, ResultCallback, PersonalInfoListener, ErrorCallback,
		BetListener, PayListener,WithdrawListener {
	
	@Inject
	private Context mContext = this;

	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;

	@InjectView(R.id.realNameEdit)
    EditText realNameEdit;
	
	@InjectView(R.id.personIdCardEdit)
    EditText personIdCardEdit;
	
	@InjectView(R.id.bankNameText)
	private TextView bankNameText;
	
	@InjectView(R.id.bankIdCardEdit)
    EditText bankIdCardEdit;
	
	@InjectView(R.id.completeBinding)
	private Button completeBindingButton;
	
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	
	@InjectView(R.id.bankName)
	private RelativeLayout bankNameLayout;
	
	@InjectView(R.id.container)
	private LinearLayout contentContainer;
	
	@Inject
	private CommonBankPopup bindBankPopWindow;
	
	@Inject
    private BetService directionPayService;    
    
    @InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;
    
    @InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
    
    @InjectView(R.id.container_all_kind)
	private RelativeLayout allKindContainer;
    
    @Inject
    private PayService rechargeService;
    
	@Inject
	private RechargeTypeManager rechargeTypeManger;
	
	@Inject
    private LotteryHelper publicMethod;
    
    @Inject
	private BetSlipState numberBasket;
    
    /**
     * When true, onUserInfoFetched ends with RESULT_OK instead of opening the bind-card screen,
     * unless payType is llPay or ucfPay.
     */
    private boolean isDynamic;
    
    @Inject
    private UserUtils userUtils;
    
    @Inject
    private PersonalInfoService userCenterService;
    
    @Inject
    private WithdrawService unionpayLargePayService;
    
    /**
     * Chooses between a bet submission with direct payment and a plain recharge, both in
     * startRecharge and in the background pay request.
     */
    private boolean isDirectionPay = false;
    
    /**
     * Tag for the withdraw submission. errorCode_SUCCESS compares the tag against the same literal
     * text, so the two must stay equal.
     */
    private String requestTag = "VerifiedRealNameActivity";
    
    /**
     * Built with this activity as its callback target. Results from several services are passed to
     * it through sendSingle.
     */
    protected  SuccessHandler resultHandler=new SuccessHandler(this);
    @Inject
	protected FeedbackHandler qmcErrorHandler;
    
    private UserBean user;
    
    private BetAndGiftPojo betAndGift;
    
    /**
     * Non-null while a request is running. onClick submits only when it is null, and the success
     * and error callbacks set it back to null.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Read from the intent and drives the branching in onUserInfoFetched, startBindBankActivity
     * and onActivityResult. A missing extra makes it null, and every string comparison here puts
     * the literal first, so null simply matches no branch.
     */
    private String payType = "";
    
    boolean isBankCardChecked = false;
    
    boolean isCertChecked = false;
    
    boolean isNameChecked = false;
    
    private boolean isValreDex = false;
    private String goldExchangeAmount = "";
    private String transactionId = "";
    private String orderId = "";
    
    @Inject
  	private PaymentRequestBuilder httpCommonInterfance;
    
    private String couponId = "";
    private String rechargeChannel = "";
	
	/**
	 * Tag for the personal-info request. It is kept distinct from requestTag so errorCode_SUCCESS
	 * can tell the two successes apart.
	 */
	private String userInfoTag = "VerifiedRealNameActivityUserInfo";
	/**
	 * Amount to charge, taken from the intent and defaulting to 0. It is sent as a decimal string
	 * in buildRechargeData.
	 */
	private int chargeAmount;
	
	@InjectView(R.id.imgClearRealName1)
	ImageView clearRealNameImage;
	@InjectView(R.id.imgClearCertId1)
	ImageView clearCertIdImage;
	@InjectView(R.id.imgClearBankNum1)
	ImageView clearBankNumImage;
	/**
	 * Forwarded to the next screen only on the ecoQuickPay path.
	 */
	boolean continueCart = false;
	 
	 /**
	  * Listeners are registered and user is loaded before fillUserInfo, which dereferences user.
	  * An exception anywhere in this sequence is printed and leaves the screen only partly set up.
	  */
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        try {
	            setContentView(R.layout.verified_real_name);
	            unionpayLargePayService.addListener(this);
	            unionpayLargePayService.setErrorListener(this);
	            rechargeService.addListener(this);
	            rechargeService.setErrorListener(this);
	            directionPayService.addListener(this);
	            directionPayService.setErrorListener(this);
	            userCenterService.addListener(this);
	            userCenterService.setErrorListener(this);
		        user = userUtils.getUser();
		        
		        betAndGift = numberBasket.getBetAndGift();
		        
	            loadIntentExtras();
		        fillUserInfo();
	            bindListeners();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	 
	 /**
	  * Missing string extras come back as null, missing booleans as false, and chargeAmount as 0.
	  */
	 private void loadIntentExtras()
	 {
		//充值金额
	        chargeAmount = getIntent().getIntExtra("chargeAmount", 0);
	        isDirectionPay = getIntent().getBooleanExtra("isDirectionPay", false);
	        payType = getIntent().getStringExtra("payType");
	        
	        goldExchangeAmount = getIntent().getStringExtra("goldExchangeAmount");
	        isValreDex = getIntent().getBooleanExtra("valreDex", false);
	        couponId = getIntent().getStringExtra("couponId");
            rechargeChannel = getIntent().getStringExtra("rechargeChannel");
            isDynamic = getIntent().getBooleanExtra("isDynamic", false);
            continueCart = getIntent().getBooleanExtra("continueCart", false);
            orderId = getIntent().getStringExtra("orderId");
	 }
	 
	 /**
	  * Sets up the header, then attaches a text watcher and a focus listener to each of the three
	  * input fields.
	  */
	 private void bindListeners()
	 {
		 backFinishButton.setOnClickListener(this);
	     completeBindingButton.setOnClickListener(this);
	     bankNameLayout.setOnClickListener(this);
	     topSelectButton.setVisibility(View.GONE);
		 allKindContainer.setVisibility(View.GONE);
		 topCenterLayout.setVisibility(View.VISIBLE);
		 topCenterTitle.setText("实名认证");
		 
		 clearRealNameImage.setOnClickListener(this);
		 clearCertIdImage.setOnClickListener(this);
		 clearBankNumImage.setOnClickListener(this);
		 realNameEdit.addTextChangedListener(new VerifiedRealNameTextWatcher(this));
		 realNameEdit.setOnFocusChangeListener(new VerifiedRealNameFocusListener(this));
		 personIdCardEdit.addTextChangedListener(new VerifiedRealNameSecondTextWatcher(this));
		 personIdCardEdit.setOnFocusChangeListener(new VerifiedRealNameSecondFocusListener(this));
		 bankIdCardEdit.addTextChangedListener(new VerifiedRealNameThirdTextWatcher(this));
		 bankIdCardEdit.setOnFocusChangeListener(new VerifiedRealNameThirdFocusListener(this));
	 }
	 
	/**
	 * Prefills only the values that are non-empty. It needs user and its account bean to be
	 * non-null.
	 */
	private void fillUserInfo(){
		if (!TextUtils.isEmpty(user.getUserAccountBean().getName())) {
			realNameEdit.setText(user.getUserAccountBean().getName());
		}
		if (!TextUtils.isEmpty(user.getUserAccountBean().getCertId())) {
			personIdCardEdit.setText(user.getUserAccountBean().getCertId());
		}
		if (!TextUtils.isEmpty(user.getUserAccountBean().getBankName())) {
			bankNameText.setText(user.getUserAccountBean().getBankName());
		}
		if (!TextUtils.isEmpty(user.getUserAccountBean().getBankNo())) {
			bankIdCardEdit.setText(user.getUserAccountBean().getBankNo());
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
            CommonUtil.hideKeyboard(v);
			finish();
			break;
		case R.id.bankName:
			CommonUtil.hideKeyboard(v);
			showBankPopWindow(bankNameText, contentContainer);
			break;
		case R.id.completeBinding:
			// Values are trimmed, so surrounding spaces neither fail validation nor get submitted.
			String realName = realNameEdit.getText().toString().trim();
			String certId = personIdCardEdit.getText().toString().trim();
			String bankName = bankNameText.getText().toString().trim();
			String bankNo = bankIdCardEdit.getText().toString().trim();

			// An uppercase X in the ID number is lowercased before validation and submission, so
			// an ID ending in "X" is sent ending in "x".
			if (certId.contains("X")) {
				certId = certId.replace("X", "x");
			}

			if (validateInput(bankName, bankNo, realName, certId)) {
				// Skips the submission while a previous one is still loading, which blocks a
				// double tap from sending twice.
				if (progressDialog == null) {
					progressDialog = CommonUtil.showLoading(mContext);
					unionpayLargePayService.submitWithdraw(requestTag,
							user.getUserno(), bankName, bankNo, realName,
							certId);	
				}
			}
			break;
		case R.id.imgClearRealName1:
			realNameEdit.setText("");
			break;
		case R.id.imgClearCertId1:
			personIdCardEdit.setText("");
			break;
		case R.id.imgClearBankNum1:
			bankIdCardEdit.setText("");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns true only when every check passes. The first failing check shows its own toast and
	 * stops there. Any blank field gives the general "complete all info" toast first. The name
	 * must pass the real-name and Chinese checks and fall within 4 to 40 as measured by
	 * ValidationUtils. The ID must be exactly 18 characters, and checkIdCard must return "YES";
	 * otherwise its returned text is shown as the message.
	 */
	private boolean validateInput(String bankName, String bankNo, String realName, String certId)
	{
		boolean isValidate = false;
    	if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(certId) || TextUtils.isEmpty(bankNo) || TextUtils.isEmpty(bankName)) {
    		ToastUtil.showToastMessage(mContext, "请完善您的所有信息");
    	} else {
    			if (TextUtils.isEmpty(realName)) {
    				ToastUtil.showToastMessage(mContext, com.briderel.R.string.person_realname_isempty_warning);
    			}else if(!ValidationUtils.isValidRealName(realName)){
    				ToastUtil.showToastMessage(mContext, com.briderel.R.string.person_realname_isnoright_warning);
    			}else if (!ValidationUtils.isChinese(realName)) {
    				ToastUtil.showToastMessage(mContext, com.briderel.R.string.person_realname_not_chinese);
    			} else if (!ValidationUtils.isLengthInRange(realName,4,40)) {
    				ToastUtil.showToastMessage(mContext, com.briderel.R.string.person_realname_illegal_length);
    			}else if(TextUtils.isEmpty(certId)){
    				ToastUtil.showToastMessage(mContext, com.briderel.R.string.person_idcard_isempty_warning);
    			}else if(certId.length()!=18){
    				ToastUtil.showToastMessage(mContext, com.briderel.R.string.person_idcard_illegal_length);
    			}else if(!"YES".equals(ValidationUtils.checkIdCard(certId))){
    				ToastUtil.showToastMessage(mContext, ValidationUtils.checkIdCard(certId));
    			}  else if (bankNo.length() < 14 || bankNo.length() > 20) {
    				ToastUtil.showToastMessage(mContext, "卡号有误");
    	    	} else {
    	    		isValidate = true;
    			}
    		}
    	return isValidate;
	}
	
	/**
	 * Opens the bank picker only if it is not already showing. It passes the current bank name as
	 * the preselected choice and writes the pick back into bankNameText through the callback.
	 */
	private void showBankPopWindow(TextView bankNameText, View parentLayout) {
        if (!bindBankPopWindow.isShowing()) {
            String bankChoice = bankNameText.getText().toString();
            bindBankPopWindow.show(parentLayout, bankChoice);
            bindBankPopWindow.setCallback(new VerifiedRealNameTextSetter(this, bankNameText));
        }
    }
	
	 /**
	  * ecoQuickPay goes to the common bind-card screen and also carries continueCart and orderId.
	  * Every other payType goes to the standard bind-card screen. Both receive the same payment
	  * extras.
	  */
	 private void startBindBankActivity()
	 {
		 
		 Intent intent = new Intent();
		 RechargeTypeManager typeManager = rechargeTypeManger;
		 if("ecoQuickPay".equals(payType))
		 {
			 intent.setClass(mContext, CommonBindBankCardAndPayActivity.class);
			 intent.putExtra("continueCart", continueCart);
			 intent.putExtra("orderId", orderId);
		 }
		 else
		 {
			 intent.setClass(mContext, BindBankCardAndPayActivity.class);
		 }
	     
	     intent.putExtra("valreDex", isValreDex);
         intent.putExtra("goldExchangeAmount", goldExchangeAmount);
         intent.putExtra("chargeAmount", chargeAmount);
         intent.putExtra("isDirectionPay", isDirectionPay);
         intent.putExtra("payType", payType);
         intent.putExtra("couponId", couponId);
         intent.putExtra("rechargeChannel", rechargeChannel);

	     // Request code 1003 is one of the codes onActivityResult accepts as finished.
	     startActivityForResult(intent, 1003);
	 }
	 
	 /**
	  * A success for codes 1003, 1004 or 1005 closes this screen with RESULT_OK. For ecoQuickPay
	  * it also relays the transaction details.
	  */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		    super.onActivityResult(requestCode, resultCode, data);
		    try{
			    
			    if(resultCode == RESULT_OK)
			    {
			    	if(requestCode == 1003 || requestCode == 1004 || requestCode == 1005)
			    	{
		    		    RechargeTypeManager typeManager = rechargeTypeManger; 
				    	// If data is null, the transactionId and orderId already held are relayed,
				    	// and canPayAgain is included only when non-empty.
				    	if("ecoQuickPay".equals(payType)) {
			    	    	//易联快付 - 普通
			    			String canPayAgain = "";
			    	    	if (data != null) {
			    	    		transactionId = data.getStringExtra("transactionId"); 
								orderId = data.getStringExtra("orderId");
								canPayAgain = data.getStringExtra("canPayAgain");
							}
			    	    	
			    			Intent intent = new Intent();
			    			intent.putExtra("transactionId", transactionId);
			                intent.putExtra("orderId", orderId);
			                if (!TextUtils.isEmpty(canPayAgain)) {
			                	intent.putExtra("canPayAgain", canPayAgain);
							}
			    			setResult(RESULT_OK, intent);
			    		} else {
			    			setResult(RESULT_OK);
			    		}
			    		finish();
			    	}
			    }
			    else
			    {
				 
				    // On any non-OK result, ecoQuickPay stays on this screen so the user can
				    // retry, while other pay types close it.
				    RechargeTypeManager typeManager = rechargeTypeManger;
				    if ("ecoQuickPay".equals(payType)) {
					} else {
		        		finish();
		        	}
			    }
			   
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
	 }
	 
	 /**
	  * Does nothing when user is null, and in that case no loading dialog is shown either.
	  */
	 private void requestUserInfo() {
	        if (user != null) {
	        	progressDialog = CommonUtil.showLoading(VerifiedRealNameActivity.this);
	            userCenterService.requestPersonalInfo(user.getUserno(), userInfoTag);
	        }

	    }
	  
	  @Override
	  public void updatePersonalInfo(ReturnBean dataBean, String tag) {
	        resultHandler.sendSingle(dataBean, tag, "single");
	    }
	 
	  	/**
	  	 * Replaces the stored account bean with the fresh server copy and saves it. This way later
	  	 * request builders read the newly verified name and ID.
	  	 */
	  	private void onUserInfoFetched(ReturnBean dataBean)
		{
			UserAccountBean userAccountBean = JsonUtils.parseObject(dataBean.getResult(),UserAccountBean.class);
		    user.setUserAccountBean(userAccountBean);
		    userUtils.saveUser(user);
			RechargeTypeManager typeManager = rechargeTypeManger;
	        if(("llPay".equals(payType)))
	        {
	        	startRecharge();
	        }
	        else if("ucfPay".equals(payType))
	        {
	        	//大额支付
	        	startUcfPay();
	        }
	        else
	        {
	        	// These flows need no further step here, so the screen returns RESULT_OK at once.
	        	// Any remaining payType opens the bind-card screen.
	        	if(isDynamic || "payeco".equals(payType) || "jdSdkPay".equals(payType) || "upmp".equals(payType)) {
		        	setResult(RESULT_OK);
		        	finish();	        	
		        } else {
		        	startBindBankActivity();
		        }
	        }
	        
		}
	  	
	  	/**
	  	 * 
	  	 * 大额支付
	  	 */
	  	private void startUcfPay()
	  	{
	  		// The empty-string array satisfies the task signature. requestPayInBackground does not
	  		// read its contents.
	  		new RechargeRequestTask().execute(new String[]{""});
	  	}
	 
	    /**
	     * Builds the large-amount payment request on a worker thread and handles the parsed result
	     * on the main thread.
	     */
	    class RechargeRequestTask extends AsyncTask {

	        @Override
	        protected ReturnBean doInBackground(Object... params) {
	            return requestPayInBackground((String[]) params);
	        }

	        @Override
	        protected void onPostExecute(Object result) {
	            handlePayResult((ReturnBean) result);
	        }

	        protected ReturnBean requestPayInBackground(String... params) {

	            ReturnBean dataBean = null;
	            String json = null;
	            // Returns null when the request builder or user is missing. handlePayResult then
	            // only dismisses the loading dialog.
	            if (httpCommonInterfance != null && user != null) {

	            	if(isDirectionPay)
	    		    {
	            		json = httpCommonInterfance.buildDirectPayRequest(betAndGift, rechargeTypeManger,buildRechargeData(chargeAmount,"",""));
	    		    }
	            	else
	            	{
	            		json = httpCommonInterfance.buildRechargeRequest(rechargeTypeManger, buildRechargeData(chargeAmount,"",""));
	            	}
	            	dataBean = JsonUtils.parseObject(json, ReturnBean.class);

	            }

	            return dataBean;

	        }

	        protected void handlePayResult(ReturnBean dataBean) {
	            super.onPostExecute(dataBean);
	            CommonUtil.dismissLoading(progressDialog);
	            progressDialog = null;
	            if (dataBean != null) {
	            	
	            	// "0000" opens the payment web page. Any other code shows the server's message
	            	// as a toast.
	            	if("0000".equals(dataBean.getErrorCode()))
		            {
		            	CommonUtil.openPayH5(VerifiedRealNameActivity.this, dataBean,"银行卡大额支付","ucfPay");
		            }
		            else 
		            {
		            	ToastUtil.showToastMessage(mContext,dataBean.getMessage());
		            }

	            }
	        }
	    }
	 
	 /**
	  * Reloads user first, so the request uses the account data saved by onUserInfoFetched. The
	  * tag is payType plus "verified"; for example, "llPay" becomes "llPayverified", which
	  * errorCode_SUCCESS matches to open the payment page.
	  */
	 private void startRecharge()
	 {

		 user = userUtils.getUser();
	        if (user != null) {
	        	if (isDirectionPay) {
	                directionPayService.submitBet(betAndGift, rechargeTypeManger,
	                		buildRechargeData(chargeAmount,"",AppConfig.WEIBO_URL), payType + "verified");
	            } else {
	                rechargeService.submitPay(rechargeTypeManger,
	                		 buildRechargeData(chargeAmount,"",AppConfig.WEIBO_URL), payType + "verified");
	            }
	        }
	 }
	 
	    /**
	     * Assembles the payment payload from the intent extras and the user's account bean, which
	     * must be non-null. The amount 500 becomes "500", and goldExchangeAmount fills both the
	     * gold and direction-charge amounts.
	     */
	    private RechargeDataBean buildRechargeData(int chargeAmount, String supportList, String weiboUrl) {
	    	
	    	RechargeDataBean rechargeDataBean = new RechargeDataBean();
	    	rechargeDataBean.setRechargeType(payType);
	    	rechargeDataBean.setUserNo(user.getUserno());
	    	rechargeDataBean.setAmount(chargeAmount+"");
	    	rechargeDataBean.setIsValreDex(isValreDex);
	    	rechargeDataBean.setGoldChargeAmt(goldExchangeAmount);
	    	rechargeDataBean.setSupportList(supportList);
	    	rechargeDataBean.setName(user.getUserAccountBean().getName());
	    	rechargeDataBean.setCertId(user.getUserAccountBean().getCertId());
	    	rechargeDataBean.setUrl(weiboUrl);
	    	rechargeDataBean.setMobileId(user.getUserAccountBean().getMobileId());
	    	rechargeDataBean.setDirectionChargeAmount(goldExchangeAmount);
	    	rechargeDataBean.setCouponId(couponId);
	    	rechargeDataBean.setRechargeChannel(rechargeChannel);
	    	
	        return rechargeDataBean;
	    }
	 
	 /**
	  * Called from onDestroy to detach this activity from the injected services.
	  */
	 private void unregisterListeners() {
		 unionpayLargePayService.clearErrorListener();
		 unionpayLargePayService.removeListener(this);
		 rechargeService.removeListener(this);
		 directionPayService.removeListener(this);
		 userCenterService.removeListener(this);
		 userCenterService.clearErrorListener();
		 
	}

	@Override
	public void onWithdrawFailure(ReturnBean dataBean, String tag) {
		
	}

	/**
	 * Passes the withdraw result to resultHandler, so the requestTag branch of errorCode_SUCCESS
	 * can continue with the user-info request.
	 */
	@Override
	public void onWithdrawSuccess(ReturnBean dataBean, String tag) {
		resultHandler.sendSingle(dataBean, tag, "single");
	}

	@Override
	public void onWithdrawCheck(ReturnBean dataBean, String tag) {
		
	}

	@Override
	public void onWithdrawSubmitFailure(ReturnBean dataBean, String tag) {
		
	}

	@Override
	public void onWithdrawSubmit(ReturnBean dataBean, String tag) {
		
	}

	@Override
	public void onWithdrawPay(ReturnBean dataBean, String tag) {
		
	}

	/**
	 * Hands the current dialog to the error handler and then drops the reference, so the complete
	 * button can submit again.
	 */
	@Override
	public void errorCallBack(String errorCode, String errorMsg, String tag, String errorInfo) {
		 	qmcErrorHandler.setProgressDialog(progressDialog);
	        qmcErrorHandler.setContext(this);
		 	qmcErrorHandler.sendCommand(errorCode, errorMsg, tag, errorInfo);
	       progressDialog=null;
	        
	}

	/**
	 * Dismisses the loading dialog before dispatching, because each branch may start a new request
	 * with its own dialog.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean dataBean, String tag) {
		
		CommonUtil.dismissLoading(progressDialog);
		progressDialog = null;
		
		if(userInfoTag.equals(tag))
		{
			onUserInfoFetched((ReturnBean)dataBean);
		}
		else if("VerifiedRealNameActivity".equals(tag))
		{
			requestUserInfo();
		}
		else
		{
			StringBuilder builder = new StringBuilder();
	        RechargeTypeManager typeManager = rechargeTypeManger;
	        // This branch acts only on a llPay recharge success. Results with other tags are
	        // ignored here.
	        if(builder.append("llPay").append("verified").toString().equals(tag))
	        {
	        		CommonUtil.openPayH5(VerifiedRealNameActivity.this, dataBean,"银行卡一键支付","llPay");
	        }
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> dataBean, String tag) {
		
	}

	@Override
	public void errorCode_ERROR(String errorCode, String errorMsg, String tag, String errorInfo) {
		
	}

	@Override
	public Context getContext() {
		return mContext;
	}
	
	/**
	 * The analytics session is resumed here and paused in onPause.
	 */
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
    protected void onDestroy() {
        super.onDestroy();
        unregisterListeners();
        
    }

	/**
	 * Pay and bet failures also go through resultHandler with their own tags.
	 */
	@Override
	public void onPayFailure(ReturnBean result, String tag) {
		resultHandler.sendSingle(result, tag, "single");
	}
	
	@Override
	public void onPayDone(ReturnBean result) {
		
	}
	
	@Override
	public void onBetFailure(ReturnBean result, String tag) {
		resultHandler.sendSingle(result, tag, "single");
	}

	@Override
	public void onBetSuccess(ReturnBean result, String tag) {}
	
}
