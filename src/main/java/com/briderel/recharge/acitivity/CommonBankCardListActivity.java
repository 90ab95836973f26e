/*
 * Shows the user's bound bank cards and drives three actions on them: paying with a chosen card,
 * unbinding a card, and opening the add-card screen. onCreate binds the views, registers the
 * activity with the gift, pay and bet services, and reads the payment context from the launching
 * Intent, including amount, flags, coupon, channel and a JSON card list. It then fills the list
 * and asks the system service for a description text. Service replies come back through
 * errorCode_SUCCESS and are told apart by their command string. orderId and transactionId are
 * shared state, filled by pay replies or child screens and handed back to the caller when the
 * screen closes.
 */
package com.briderel.recharge.acitivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.QmcListView;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BankCardListBean;
import com.briderel.model.BaseBean;
import com.briderel.model.EcoQuickPayResultBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.recharge.R;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.listener.BetListener;
import app.listener.GiftListener;
import app.listener.PayListener;
import app.pay.flow.PaymentController;
import app.request.BetService;
import app.request.GiftService;
import app.request.PayService;
import app.toast.ToastUtil;
import callback.ErrorCallback;
import callback.ReloadListener;
import recharge.adapters.BoundCardAdapter;
import storage.PreferenceStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonBankCardListActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, ReloadListener, ErrorCallback, BetListener,
		GiftListener, PayListener {

	@BindView(R.id.backFinishBtn)
	protected Button backFinishBtn;
	@BindView(R.id.topSelectBtn)
	protected TextView topSelectBtn;
	@BindView(R.id.topImageViewUp)
	protected ImageView topImageViewUp;
	@BindView(R.id.topTitleText)
	protected TextView topTitleText;
	@BindView(R.id.topCenterLayout)
	protected RelativeLayout topCenterLayout;
	@BindView(R.id.topCenterTitle)
	protected TextView topCenterTitle;
	@BindView(R.id.addNewBankCard)
	protected RelativeLayout addNewBankCard;
	@BindView(R.id.bankCardListView)
	protected QmcListView cardInfoListView;
	@BindView(R.id.chargeDescription)
	protected TextView chargeDescription;
	@BindView(R.id.parentLayout)
	protected RelativeLayout parentLayout;

	@Inject
	private Context mContext = this;
	@Inject
	protected FeedbackHandler qmcErrorHandler;
	private UserBean userBean;
	@Inject
	private QmcSystemService qmcSystemService;
	@Inject
	private RechargeTypeManager rechargeTypeManger;
	@Inject
	private BetSlipState numberBasket;
	@Inject
	PreferenceStore shellRW;
	@Inject
	ConfirmPopup commonPopWindow;
	@Inject
	private PayService rechargeService;
	@Inject
	private GiftService ecoQuickPayService;
	@Inject
	private BetService directionPayService;
	@Inject
	private UserUtils userUtils;
	/**
	 * Also acts as a busy flag. payWithCard only starts a request while this is null, and the
	 * success and error callbacks reset it to null so that another payment can be started.
	 */
	private ProgressDialog progressDialog = null;
	protected SuccessHandler resultHandler = new SuccessHandler(this);
	private BoundCardAdapter cardAdapter;
	private String tag = "BankCardListActivity";
	private String selectedCardId;
	private int chargeAmount;
	private boolean directionPay = false;
	private boolean nameCheck = false;
	ConfirmPayPwdDialog confirmPayDialog = null;
	private boolean valreDex = false;
	private String goldExchangeAmount = "";
	private BetAndGiftPojo betAndGiftPojo;
	/**
	 * Doubles as the command name of the description request, which is how errorCode_SUCCESS
	 * recognises its reply.
	 */
	private String descriptionKey = "ecoQuickPayDec";
	/**
	 * Used as the recharge type, as the command passed when submitting pay and bet requests, and
	 * as the command matched in errorCode_SUCCESS.
	 */
	private final String ecoQuickPayType = "ecoQuickPay";
	/**
	 * Filled from pay replies or from child-activity results, and returned to the caller on back,
	 * finish or a forwarded result.
	 */
	String transactionId = "";
	String orderId = "";
	private String couponId = "";
	private String rechargeChannel = "";
	private boolean continueCart = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception during setup is only logged, so the steps after the failing one are
		// skipped and the screen stays partly initialised.
		try {
			setContentView(R.layout.bank_card_common_list_activity);
			ButterKnife.bind(this);
			initViews();
			bindServices();
			readIntentExtras();
			// Must run after readIntentExtras, because the adapter is given bankCardList, which
			// that method parses.
			setupList();
			loadDescription();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindServices() {
		ecoQuickPayService.addListener(this);
		ecoQuickPayService.setErrorListener(this);
		rechargeService.addListener(this);
		rechargeService.setErrorListener(this);
		directionPayService.addListener(this);
		directionPayService.setErrorListener(this);
	}

	/**
	 * 初始化，绑定组件
	 */
	private void initViews() {
		topTitleText.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topCenterTitle.setText("我的银行卡");
		topSelectBtn.setVisibility(View.GONE);
		topImageViewUp.setVisibility(View.GONE);
		// Built once here and reused for every unbind confirmation.
		confirmPayDialog = new ConfirmPayPwdDialog(this);
		confirmPayDialog.showTitle("确认解绑", "确定");
		backFinishBtn.setOnClickListener(this);
		addNewBankCard.setOnClickListener(this);
	}

	private void readIntentExtras() {
		chargeAmount = getIntent().getIntExtra("chargeAmount", 0);
		directionPay = getIntent().getBooleanExtra("isDirectionPay", false);
		nameCheck = getIntent().getBooleanExtra("isNameCheck", false);
		valreDex = getIntent().getBooleanExtra("valreDex", false);
		goldExchangeAmount = getIntent().getStringExtra("goldExchangeAmount");
		couponId = getIntent().getStringExtra("couponId");
		rechargeChannel = getIntent().getStringExtra("rechargeChannel");
		String cardListData = getIntent().getStringExtra("cardListData");
		// If parsing throws, the exception is logged and bankCardList keeps its previous value,
		// which is null on first creation.
		try {
			bankCardList = JsonUtils.parseArray(cardListData, BankCardListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The bet payload and the continueCart flag are only read for direction pay. orderId is
		// only taken from the Intent when an existing cart is being continued.
		if (directionPay) {
			betAndGiftPojo = numberBasket.getBetAndGift();
			continueCart = getIntent().getBooleanExtra("continueCart", false);
			if (continueCart) {
				orderId = getIntent().getStringExtra("orderId");
			}
		}
	}

	private void loadDescription() {
		qmcSystemService.addListener(this);
		// The reply arrives in errorCode_SUCCESS with a command equal to descriptionKey.
		qmcSystemService.startAccountCheck("ecoQuickPayDes", descriptionKey);
	}

	private void setupList() {
		userBean = userUtils.getCurrentUser();
		cardAdapter = new BoundCardAdapter(mContext);
		cardAdapter.setCardList(bankCardList);
		cardInfoListView.setAdapter(cardAdapter);
		cardInfoListView.setOnItemClickListener(new CommonBankCardItemClickListener(this));
		cardInfoListView.setOnItemLongClickListener(new CommonBankCardItemLongClickListener(this));
	}

	/**
	 * Nothing in this class writes selectedPosition. refreshCardList removes the card at this
	 * index after an unbind succeeds, so it must point at the card being unbound before that reply
	 * arrives.
	 */
	List<BankCardListBean> bankCardList;
	int selectedPosition;

	/**
	 * Shows the shared popup anchored on parentLayout. The OK text and the callback are set after
	 * show.
	 */
	void showConfirmPopup(String topStr, String promptStr, String okString, boolean twoButton) {
		commonPopWindow.setTwoButtonMode(twoButton);
		commonPopWindow.setTopAndPromptString(topStr, promptStr);
		commonPopWindow.show(parentLayout);
		commonPopWindow.setOkText(okString);
		commonPopWindow.setCallback(new CommonBankCardDialogListener(this));
	}

	/**
	 * Users with a safe question set go to BindPayPwdActivity with the betBindPayPassword flag.
	 * All other users go to BindPayInfoActivity first.
	 */
	final void openPayPasswordSetup() {
		if (!TextUtils.isEmpty(userUtils.getCurrentUser().getUserAccountBean().getSafeQuestion())) {
			Intent intent = new Intent(this, BindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		} else {
			startActivity(new Intent(mContext, BindPayInfoActivity.class));
		}
	}

	/**
	 * The callback is given the card, so the password entered in the dialog can be applied to that
	 * specific card.
	 */
	void showUnbindConfirm(BankCardListBean bankCard) {
		confirmPayDialog.show();
		confirmPayDialog.showMessage(buildUnbindMessage(bankCard));
		confirmPayDialog.setCallback( new CommonBankCardPayListener(this,bankCard));
	}

	final void unbindCard(BankCardListBean bankCard, String payPassword) {
		// Sent under the command "UnBindRequest". Its success reply makes errorCode_SUCCESS call
		// refreshCardList.
		ecoQuickPayService.fetchGiftWithExtra("UnBindRequest", userBean.getUserno(), ecoQuickPayType, bankCard.getBankCardNo(), payPassword);
	}

	private String buildUnbindMessage(BankCardListBean bankCard) {
		String message = "";
		try {
			// Shows the bank name and the last four characters of the card number. For example, a
			// number ending in 6789 gives "(尾号:6789)". If the number is null or shorter than four
			// characters, the exception is caught and an empty message is returned.
			message = bankCard.getBankName() + "(尾号:" + bankCard.getBankCardNo().substring(bankCard.getBankCardNo().length() - 4) + ")确认解除吗？";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

	/**
	 * A non-null progressDialog means a request is already in flight, so repeated taps are
	 * ignored. Direction pay that continues a cart submits against the stored orderId, direction
	 * pay without a cart submits a new bet, and any other case is a plain recharge. All three use
	 * ecoQuickPayType as the command.
	 */
	final void payWithCard(String cardID, String mobileId, String bankCardNo) {
		if (progressDialog == null) {
			progressDialog = CommonUtil.showLoading(mContext);
			if (directionPay) {
				if (continueCart) {
					directionPayService.submitBetWithOrder(orderId, betAndGiftPojo, rechargeTypeManger, buildRechargeData(chargeAmount, mobileId, cardID, bankCardNo),
							ecoQuickPayType);
				} else {
					directionPayService.submitBet(betAndGiftPojo, rechargeTypeManger, buildRechargeData(chargeAmount, mobileId, cardID, bankCardNo),
							ecoQuickPayType);
				}
			} else {
				rechargeService.submitPay(rechargeTypeManger, buildRechargeData(chargeAmount, mobileId, cardID, bankCardNo), ecoQuickPayType);
			}
		}
	}

	/**
	 * The cardID argument is stored as the card number and bankCardNo as the bank name.
	 * goldExchangeAmount fills both the gold charge amount and the direction charge amount. The
	 * int amount becomes a string, so 100 becomes "100".
	 */
	private RechargeDataBean buildRechargeData(int chargeAmount, String mobileId, String cardID, String bankCardNo) {
		RechargeDataBean rechargeDataBean = new RechargeDataBean();
		rechargeDataBean.setRechargeType(ecoQuickPayType);
		rechargeDataBean.setUserNo(userBean.getUserno());
		rechargeDataBean.setAmount(chargeAmount + "");
		rechargeDataBean.setIsValreDex(valreDex);
		rechargeDataBean.setGoldChargeAmt(goldExchangeAmount);
		rechargeDataBean.setName(userBean.getUserAccountBean().getName());
		rechargeDataBean.setCertId(userBean.getUserAccountBean().getCertId());
		rechargeDataBean.setMobileId(mobileId);
		rechargeDataBean.setCardNo(cardID);
		rechargeDataBean.setBankName(bankCardNo);
		rechargeDataBean.setDirectionChargeAmount(goldExchangeAmount);
		rechargeDataBean.setCouponId(couponId);
		rechargeDataBean.setRechargeChannel(rechargeChannel);
		return rechargeDataBean;
	}

	public void setSelectedCardId(String cardId) {
		selectedCardId = cardId;
	}

	@Override
	public void onClick(View v) {
		try {
			int i = v.getId();
			if (i == R.id.backFinishBtn) {
				// Ids are returned only when both are non-empty. Otherwise the screen finishes
				// without setting a result, so the caller sees RESULT_CANCELED.
				if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(transactionId)) {
					Intent intent = new Intent();
					intent.putExtra("orderId", orderId);
					intent.putExtra("transactionId", transactionId);
					setResult(RESULT_OK, intent);
				}
				finish();

			} else if (i == R.id.addNewBankCard) {
				openAddBankCard();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openAddBankCard() {
		// More than four cards, meaning five or more, blocks adding another one. A null list is
		// allowed through.
		if (bankCardList != null && bankCardList.size() > 4) {
			ToastUtil.showToast(this, "最多可绑定5张银行卡！");
			return;
		}
		Intent intent = new Intent();
		intent.setClass(mContext, CommonBindBankCardAndPayActivity.class);
		intent.putExtra("chargeAmount", chargeAmount);
		intent.putExtra("valreDex", valreDex);
		intent.putExtra("goldExchangeAmount", goldExchangeAmount);
		intent.putExtra("isDirectionPay", directionPay);
		intent.putExtra("isNameCheck", nameCheck);
		intent.putExtra("couponId", couponId);
		intent.putExtra("rechargeChannel", rechargeChannel);
		intent.putExtra("isRevise", false);
		// orderId and continueCart are only forwarded when an existing cart is being continued.
		if (continueCart) {
			intent.putExtra("orderId", orderId);
			intent.putExtra("continueCart", continueCart);
		}
		startActivityForResult(intent, 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1000 is the add-card screen and 1001 is the pay result page. Non-OK results
		// are ignored.
		if (resultCode == RESULT_OK && (requestCode == 1000 || requestCode == 1001)) {
			String canPayAgain = "";
			if (data != null) {
				transactionId = data.getStringExtra("transactionId");
				orderId = data.getStringExtra("orderId");
				canPayAgain = data.getStringExtra("canPayAgain");
			}
			// If data is null, canPayAgain stays empty and the previously held ids are returned. A
			// non-empty canPayAgain during direction pay is forwarded to the caller together with
			// the ids.
			if (!TextUtils.isEmpty(canPayAgain) && directionPay) {
				Intent intent = new Intent();
				intent.putExtra("transactionId", transactionId);
				intent.putExtra("orderId", orderId);
				intent.putExtra("canPayAgain", canPayAgain);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				finishWithResult();
			}
		}
	}

	private void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("transactionId", transactionId);
		intent.putExtra("orderId", orderId);
		setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	public void errorCallBack(String errCode, String command, String errInfo, String msg) {
		// progressDialog is passed to the error handler and then cleared here, so payWithCard
		// accepts a new request.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(errCode, command, errInfo, msg);
		progressDialog = null;
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBean, String command) {

	}

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String command) {
		// The busy state is cleared before the command is examined, so it is reset on every reply
		// path.
		CommonUtil.dismissLoading(progressDialog);
		progressDialog = null;
		if (ecoQuickPayType.equals(command)) {
			if (baseBean instanceof ReturnBean) {
				String canPayAgain = ((ReturnBean) baseBean).getCanPayAgain();
				if (!TextUtils.isEmpty(canPayAgain) && directionPay) {
					// "2" and "3" each show an information popup and stop. Any other value falls
					// through and proceeds to launch the payment.
					if (canPayAgain.equals("2")) {
						showCommonPopup("提示", getResources().getString(R.string.direction_order_success_info), false, "我知道了", "", "order_success",
								canPayAgain);
						return;
					} else if (canPayAgain.equals("3")) {
						showCommonPopup("提示", getResources().getString(R.string.direction_order_failure_info), false, "我知道了", "", "order_failure",
								canPayAgain);
						return;
					}
				}
				String result = ((ReturnBean) baseBean).getResult();
				// The reply's result JSON carries the payment request under resJson and the
				// transaction id under transactionId. The order id is read from the bean itself.
				String upPayRequest = JsonUtils.extractString("resJson", result);
				transactionId = JsonUtils.extractString("transactionId", result);
				orderId = ((ReturnBean) baseBean).getOrderId();
				LogUtils.logInvocation("TGA", "transactionId:" + transactionId + "; orderId:" + orderId);
				openUpPay(upPayRequest);
			}
		} else if ("UnBindRequest".equals(command)) {
			refreshCardList();
		} else if (descriptionKey.equals(command)) {
			// The description reply is cast to ReturnBean. An empty value leaves the current
			// description text in place.
			String content = JsonUtils.extractString("value", ((ReturnBean) baseBean).getResult());
			if (!TextUtils.isEmpty(content)) {
				chargeDescription.setText(content);
			}
		}
	}

	private void refreshCardList() {
		try {
			// The reused dialog is closed and its password cleared so the next unbind starts
			// empty.
			confirmPayDialog.dismiss();
			confirmPayDialog.clearPassword();
			// An out-of-range selectedPosition or a null list throws here. The exception is caught
			// and logged, and the list is left unchanged.
			bankCardList.remove(selectedPosition);
			cardAdapter.setCardList(bankCardList);
			cardAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the payment request string and this app's package name to PaymentController. The
	 * outcome is handled by CommonBankCardPayCallback, which is given this activity.
	 */
	public void openUpPay(String upPayRequest) {
		final Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("Environment", "01");
		paramMap.put("upPay.Req", upPayRequest);
		paramMap.put("thePackageName", getPackageName());
		PaymentController.show(this, paramMap, new CommonBankCardPayCallback(this));
	}

	void openResultPage(EcoQuickPayResultBean payResultBean) {
		Intent intent = new Intent(this, EcoQuickPayResultActivity.class);
		intent.putExtra("amount", payResultBean.getAmount());
		intent.putExtra("payTime", payResultBean.getPayTime());
		intent.putExtra("orderId", payResultBean.getMerchOrderId());
		// Request code 1001 brings the result page's outcome back to onActivityResult, which
		// finishes this screen with the ids.
		startActivityForResult(intent, 1001);
	}

	@Override
	public void errorCode_ERROR(String errCode, String command, String errInfo, String msg) {

	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	protected void onDestroy() {
		// Unregisters from all four services that bindServices and loadDescription registered
		// with.
		super.onDestroy();
		directionPayService.clearErrorListener();
		directionPayService.removeListener(this);
		rechargeService.removeListener(this);
		rechargeService.clearErrorListener();
		ecoQuickPayService.removeListener(this);
		ecoQuickPayService.clearErrorListener();
		qmcSystemService.removeListener(this);
	}

	@Override
	public void onBetFailure(ReturnBean bean, String command) {
		// Bet results, gift and pay failures, and reload results are all passed to resultHandler
		// in "single" mode.
		resultHandler.sendSingle(bean, command, "single");
	}

	@Override
	public void onBetSuccess(ReturnBean bean, String command) {
		resultHandler.sendSingle(bean, command, "single");
	}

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
	public void onBackPressed() {

		// Back first closes the popup if it is showing. Otherwise it returns the ids under the
		// same both-non-empty rule as the back button.
		if (commonPopWindow != null && commonPopWindow.isShowing()) {
			commonPopWindow.dismiss();
		} else {
			if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(transactionId)) {
				Intent intent = new Intent();
				intent.putExtra("orderId", orderId);
				intent.putExtra("transactionId", transactionId);
				setResult(RESULT_OK, intent);
			}
			super.onBackPressed();
		}
	}

	@Override
	public void onReloadStart() {

	}

	@Override
	public void onReloadResult(ReturnBean bean, String command) {
		resultHandler.sendSingle(bean, command, "single");
	}

	@Override
	public void onGiftFailure(ReturnBean bean, String command) {
		resultHandler.sendSingle(bean, command, "single");
	}

	@Override
	public void onGiftSuccess(ReturnBean bean, String command) {
	}

	@Override
	public void onPayFailure(ReturnBean bean, String command) {
		resultHandler.sendSingle(bean, command, "single");
	}

	@Override
	public void onPayDone(ReturnBean bean) {
	}

	/**
	 * Any popup already showing is dismissed before being reconfigured. The callback receives the
	 * analytics value and the recharge type, which is the canPayAgain code at the call sites in
	 * this class.
	 */
	private void showCommonPopup(String topStr, String popStr, boolean twoButton, String okStr, String cancelStr, String analyticsValue,
			String rechargeType) {
		if (commonPopWindow != null) {
			if (commonPopWindow.isShowing()) {
				commonPopWindow.dismiss();
			}
			commonPopWindow.setTwoButtonMode(twoButton);
			commonPopWindow.setTopAndPromptString(topStr, popStr);
			commonPopWindow.show(parentLayout);
			commonPopWindow.setOkText(okStr);
			commonPopWindow.setCancelText(cancelStr);
			commonPopWindow.watchLayoutWidth();
			commonPopWindow.setCallback(new CommonBankCardResultDialogListener(this,analyticsValue,rechargeType));
		}
	}
}
