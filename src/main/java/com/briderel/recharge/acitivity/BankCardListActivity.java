/*
 * Screen that lists the user's bank cards and pays a charge amount with the selected card and a
 * payment password. onCreate registers this activity with two injected services, reads the intent
 * extras, sets up the views and requests the card list. Service results come back as tagged
 * request codes that errorCode_SUCCESS tells apart. A card-list result fills the adapter and
 * preselects the first card. A payment result opens the returned message as a URL and finishes
 * with RESULT_OK. The progressDialog field also acts as the in-flight flag: a new payment is sent
 * only while it is null.
 */
package com.briderel.recharge.acitivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import recharge.adapters.BankCardAdapter;
import callback.ErrorCallback;
import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.BetSlipState;
import com.briderel.component.QmcListView;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BankCardInfo;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.recharge.R;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.listener.BetListener;
import app.listener.WithdrawListener;
import app.request.BetService;
import app.request.WithdrawService;
import app.toast.ToastUtil;

import java.util.List;

public class BankCardListActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, ErrorCallback, BetListener, WithdrawListener {

	@Inject
	private WithdrawService unionpayLargePayService;

	@BindView(R.id.backFinishBtn)
	protected Button backFinishBtn;

	@BindView(R.id.ImmediateRecharge)
	protected Button ImmediateRecharge;

	@BindView(R.id.topImageViewUp)
	protected ImageView topImageViewUp;

	@BindView(R.id.topTitleText)
	protected TextView topTitleText;

	@BindView(R.id.topSelectBtn)
	protected TextView topSelectBtn;

	@BindView(R.id.container_all_kind)
	protected RelativeLayout container_all_kind;

	@BindView(R.id.addNewBankCard)
	protected RelativeLayout addNewBankCard;

	@BindView(R.id.goToSet)
	protected TextView goToSet;

	@BindView(R.id.forgetPassword)
	protected TextView forgetPassword;

	@BindView(R.id.payPasswordEdit)
	protected EditText payPasswordEdit;

	@BindView(R.id.cardInfoListView)
	protected QmcListView cardInfoListView;

	private BankCardAdapter cardListAdapter;

	/**
	 * Amount passed in as the "chargeAmount" extra; it defaults to 0 when the extra is absent.
	 */
	private int chargeAmount;
	/**
	 * Card id sent with the payment; it stays null until a card list arrives or setSelectedCardId
	 * is called.
	 */
	private String selectedCardId;

	@Inject
	private UserUtils userUtils;

	@Inject
	private Context mContext = this;
	/**
	 * Holds the loading dialog of the current request; errorCode_SUCCESS and errorCallBack reset
	 * it to null so another request can start.
	 */
	private ProgressDialog progressDialog = null;

	protected SuccessHandler resultHandler = new SuccessHandler(this);

	/**
	 * Request code for the card-list query, matched in errorCode_SUCCESS.
	 */
	private String requestTag = BankCardListActivity.class.getSimpleName();
	/**
	 * Request code for the non-direction payment, matched in errorCode_SUCCESS.
	 */
	private String payRequestCode = "oneClickPayRequestCode";

	@Inject
	private BetService directionPayService;
	/**
	 * Taken from the "isDirectionPay" extra; it picks submitBetGift over queryWithdraw in
	 * submitPayment.
	 */
	private boolean directionPay = false;
	private boolean nameCheck = false;
	private BetAndGiftPojo betAndGiftData;

	@Inject
	private BetSlipState numberBasket;

	@Inject
	protected FeedbackHandler qmcErrorHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any exception during setup is printed and swallowed, so the screen can stay open only
		// partly set up.
		try{
			setContentView(R.layout.bank_card_list_activity);
			// Binding must happen before initViews, which uses the bound views.
			ButterKnife.bind(this);

			// Listeners are registered before loadUserData so that the card-list response reaches
			// this activity.
			unionpayLargePayService.addListener(this);
			unionpayLargePayService.setErrorListener(this);

			directionPayService.addListener(this);
			directionPayService.setErrorListener(this);

			readIntentExtras();
			initViews();
			loadUserData();
		}catch(Exception exception){
			exception.printStackTrace();
		}

	}

	private void readIntentExtras() {
		chargeAmount = getIntent().getIntExtra("chargeAmount", 0);
		directionPay = getIntent().getBooleanExtra("isDirectionPay", false);
		nameCheck = getIntent().getBooleanExtra("isNameCheck", false);

		// The basket data is read only for direction pay, because only submitBetGift uses it.
		if (directionPay) {
			betAndGiftData = numberBasket.getBetAndGift();
		}
	}

	private void loadUserData() {
		// This dialog also blocks submitPayment until the card-list request succeeds or fails.
		progressDialog = CommonUtil.showLoading(mContext);
		unionpayLargePayService.payWithdraw(requestTag, userUtils.getUserInfo().getUserno());
	}

	private void initViews() {
		cardListAdapter = new BankCardAdapter(mContext);
		cardInfoListView.setAdapter(cardListAdapter);

		ImmediateRecharge.setOnClickListener(this);
		backFinishBtn.setOnClickListener(this);
		addNewBankCard.setOnClickListener(this);
		goToSet.setOnClickListener(this);
		forgetPassword.setOnClickListener(this);

		topSelectBtn.setVisibility(View.GONE);
		topImageViewUp.setVisibility(View.GONE);
		topTitleText.setText("充值");
	}

	/**
	 * Marks the first card as clicked and selects it. An empty list makes get(0) throw; the
	 * exception is caught and selectedCardId is left unchanged. A null list is passed on to the
	 * adapter as is.
	 */
	private void showBankCards(List<BankCardInfo> bankCardList) {
		if (bankCardList != null) {
			try {
				bankCardList.get(0).setClick(true);
				selectedCardId = bankCardList.get(0).getId();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cardListAdapter.setCardList(bankCardList);
		cardListAdapter.notifyDataSetChanged();
	}

	/**
	 * Lets code outside this class change the card that submitPayment sends.
	 */
	public void setSelectedCardId(String selectedCardId) {
		this.selectedCardId = selectedCardId;
	}

	@Override
	public void onClick(View v) {
		try {
			int viewId = v.getId();
			if (viewId == R.id.backFinishBtn) {
				BankCardListActivity.this.finish();
			} else if (viewId == R.id.ImmediateRecharge) {
				submitPayment();
			} else if (viewId == R.id.addNewBankCard) {
				openBindCard();
			} else if (viewId == R.id.goToSet) {
				openSetPayPassword();
			} else if (viewId == R.id.forgetPassword) {
				openForgetPassword();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks the card first, then the password. Both requests send the MD5 of the trimmed
	 * password, never the plain text.
	 */
	private void submitPayment() {
		String payPassword = payPasswordEdit.getText().toString().trim();
		if(TextUtils.isEmpty(selectedCardId)){
			ToastUtil.showToast(mContext,"请选择要支付的银行卡");
			return;
		}

		if(TextUtils.isEmpty(payPassword)){
			ToastUtil.showToast(mContext,"请输入支付密码");
			return;
		}

		// A non-null dialog means a request is still in progress
		if(progressDialog == null){
			progressDialog = CommonUtil.showLoading(mContext);
			if(directionPay){
				// Uses the tag "nowPay", which errorCode_SUCCESS matches to finish the screen.
				directionPayService.submitBetGift("nowPay", betAndGiftData, chargeAmount, "", "", "", "", "", "", "", "", "",
						selectedCardId, CommonUtil.md5(payPassword));

			} else{
				// The amount is sent as a string, so chargeAmount 500 becomes "500".
				unionpayLargePayService.queryWithdraw(payRequestCode, userUtils.getUserInfo().getUserno(), "" + chargeAmount, selectedCardId, CommonUtil.md5(payPassword));
			}
		}
	}

	/**
	 * Passes this screen's payment context on to the bind-card screen. Request code 1000 is
	 * checked in onActivityResult.
	 */
	private void openBindCard() {
		Intent intent = new Intent();
		intent.setClass(mContext,BindBankCardAndPayActivity.class);
		intent.putExtra("chargeAmount",chargeAmount);
		intent.putExtra("isDirectionPay",directionPay);
		intent.putExtra("isNameCheck",nameCheck);
		intent.putExtra("isRevise",false);
		startActivityForResult(intent,1000);
	}

	private void openSetPayPassword(){
		// Users with a security question go straight to setting a payment password; the others go
		// to BindPayInfoActivity first.
		if(!TextUtils.isEmpty(userUtils.getUserInfo().getUserAccountBean().getSafeQuestion())){
			Intent intent = new Intent(mContext, BindPayPwdActivity.class);
			intent.putExtra("initFlag","bindPayPassword");
			startActivity(intent);
		} else {
			startActivity(new Intent(mContext,BindPayInfoActivity.class));
		}
	}

	/**
	 * Hides the "go to set" link only when hasPayPwd is exactly "1". An empty or any other value
	 * shows it. An exception, such as missing user info, is printed and leaves the visibility as
	 * it was.
	 */
	private void refreshPayPasswordSetting(){
		try{
			if(!TextUtils.isEmpty(userUtils.getUserInfo().getUserAccountBean().getHasPayPwd()) && "1".equals(userUtils.getUserInfo().getUserAccountBean().getHasPayPwd())){
				goToSet.setVisibility(View.GONE);
			}else{
				goToSet.setVisibility(View.VISIBLE);
			}
		}catch(Exception exception){
			exception.printStackTrace();
		}

	}

	private void openForgetPassword(){
		Intent intent = new Intent();
		intent.setClass(mContext,BindQuestionActivity.class);
		intent.putExtra("isforgetpwd",true);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful card binding completes the payment flow, so this screen also returns
		// RESULT_OK and closes.
		if(resultCode == Activity.RESULT_OK && requestCode == 1000){
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public void errorCode_ERROR(String errorCode, String message, String requestCode, String requestTag) {

	}

	@Override
	public void errorCode_SUCCESS(BaseBean data, String requestCode) {
		// The loading dialog is dismissed and cleared for every tagged success, which unblocks
		// submitPayment.
		CommonUtil.dismissLoading(progressDialog);
		progressDialog = null;

		if (requestTag.equals(requestCode)) {
			// The card-list result is parsed from the string form of getResult() into BankCardInfo
			// objects.
			ReturnBean returnBean = (ReturnBean) data;
			List<BankCardInfo> bankCardList = JsonUtils.parseArray(returnBean
					.getResult().toString(), BankCardInfo.class);
			showBankCards(bankCardList);
		} else if (payRequestCode.equals(requestCode)) {
			ReturnBean returnBean = (ReturnBean) data;
			// For both payment paths the message field holds a URL that is opened before the
			// screen closes.
			CommonUtil.openUrl(this, returnBean.getMessage());
			finishWithResultOk();
		} else if("nowPay".equals(requestCode)){
			ReturnBean returnBean = (ReturnBean) data;
			CommonUtil.openUrl(this, returnBean.getMessage());
			finishWithResultOk();
		}

	}

	private void finishWithResultOk(){
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> resultList, String requestCode) {

	}

	@Override
	public void errorCallBack(String errorCode, String message, String requestCode, String requestTag) {
		// The error handler gets the current dialog. This activity then drops its own reference so
		// that a new payment can be submitted.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(errorCode, message, requestCode, requestTag);
		progressDialog = null;
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters what onCreate registered, so the services stop calling back into a destroyed
		// activity.
		unionpayLargePayService.clearErrorListener();
		unionpayLargePayService.removeListener(this);

		directionPayService.clearErrorListener();
		directionPayService.removeListener(this);
	}

	@Override
	public void onWithdrawCheck(ReturnBean returnBean, String requestCode) {

	}

	@Override
	public void onWithdrawSubmit(ReturnBean returnBean, String requestCode) {
		// Hands the service result to resultHandler, which was built with this activity.
		resultHandler.sendSingle(returnBean, requestCode, "single");
	}

	@Override
	public void onWithdrawFailure(ReturnBean dto, String requestCode) {

	}

	@Override
	public void onWithdrawSuccess(ReturnBean dto, String requestCode) {

	}

	@Override
	public void onWithdrawSubmitFailure(ReturnBean returnBean, String requestCode) {

	}

	@Override
	public void onWithdrawPay(ReturnBean returnBean, String requestCode) {
		resultHandler.sendSingle(returnBean, requestCode, "single");
	}

	@Override
	public void onBetSuccess(ReturnBean dto, String requestCode) {
		resultHandler.sendSingle(dto, requestCode, "single");
	}

	@Override
	public void onBetFailure(ReturnBean dto, String requestCode) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the link reflects a password set on the screens opened from
		// here.
		refreshPayPasswordSetting();
		// Umeng analytics session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
