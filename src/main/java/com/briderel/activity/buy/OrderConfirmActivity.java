/*
 * Runs the last step before a bet is paid. It reads the shared bet slip from numberBasket, shows
 * it in orderConfirmView and looks up usable coupons. On the confirm button it either asks for a
 * pay password or submits the bet through lotteryService. Replies arrive through
 * updateBettingData, updateBetDetail and onOrderSuccess into resultHandler, or through
 * errorCallBack into qmcErrorHandler; both are given this activity as callback. Results are then
 * routed in errorCode_SUCCESS and errorCode_ERROR by request code: betRequestCode,
 * couponRequestCode or the order id. Once a bet succeeds orderId is set, so the same button then
 * queries the order or opens the chase query page.
 */
package com.briderel.activity.buy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanBetHelper;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.activity.usercenter.account.BindingPhoneActivity;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.GpcEndTimeView;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.AddCopyRecordService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CouponBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.recharge.component.bet.OrderConfirmLayout;
import com.briderel.recharge.component.bet.OrderConfirmView;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.listener.OrderListener;
import app.request.OrderService;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import storage.PreferenceStore;
import app.toast.ToastUtil;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 订单确认页面:
 * 	用于用户下单前的最后一次确认订单信息。
 */
public class OrderConfirmActivity extends BaseOrderConfirmActivity implements
		View.OnClickListener, GpcEndTimeView.TimeDialogDismissListener, ResultCallback, BettingUpdateListener, ErrorCallback, OrderListener {

	private Context context = OrderConfirmActivity.this;
	private boolean canSubmit = true, valreDex = false, intelligenceBuy;//canSubmit: 防止重复提交; valreDex: 是否金豆投注
	/**
	 * Request code for the bet submission; replies carrying it take the bet branches of
	 * errorCallBack, errorCode_SUCCESS and errorCode_ERROR.
	 */
	private String betRequestCode = "OrderConfirmRequestCoed";//投注请求code
	private SuccessHandler resultHandler = new SuccessHandler(this);
	private boolean cleanCoupon = false, turnZhuiHao = false, lotteryMoneyBuy,//lotteryMoneyBuy: 是否是活动购买
			machineSelection = false, continueBuy = false;//machineSelection:机选  ; continueBuy:继续投注
	/**
	 * Issue code sent with the bet; copied from the slip in readIntentExtras and replaced from
	 * endTimeView in prepareBetData for high-frequency and quick lotteries.
	 */
	protected String batchCode;
	private String lotno;
	private String turnDirection = "";//turnDirection: 支付完成或投注成功跳转的标识
	@InjectView(R.id.topSelectImg)
	private ImageView topSelectImg;//右上角的图标
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;//支付
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.container_all_kind)
	private RelativeLayout containerAllKind;

	@Inject
	private AddCopyRecordService jdAnalysisService;
	@Inject
	private BetSlipState numberBasket;
	@Inject
	private FeedbackHandler qmcErrorHandler;
	@Inject
	private BetService lotteryService;
	@Inject
	private OrderService couponService;
	/**
	 * Package-visible, like parentLayout, because ChaseTipTask reads both to show its delayed
	 * dialog.
	 */
	@Inject
	ConfirmPopup commonPopWindow;
	@Inject
	private LotteryHelper publicMethod;
	@Inject
	private PreferenceStore shellRW;
	@Inject
	private UserUtils userUtils;
	@Inject
	private LotteryManager lotteryManager;

	@InjectView(R.id.orderConfirmView)
	private OrderConfirmView orderConfirmView;
	@InjectView(R.id.confirmBetBtn)
	OrderConfirmLayout confirmBetBtn;
	@InjectView(R.id.parentLayout)
	RelativeLayout parentLayout;

	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;
	@InjectView(R.id.endTimeView)
	private GpcEndTimeView endTimeView;
	ProgressDialog progressDialog;

	BetAndGiftPojo betPojo;
	@Inject
	private ZixuanBetHelper currentSameBuy;
	/**
	 * Overwritten by loadFreeThreshold before each payment check; this initial 600 stays only
	 * while every load has failed.
	 */
	private long freeAmountLimit = 600;//免密支付限值

	ConfirmPayPwdDialog payDialog = null;
	private String yuanUnit = "元";
	private String couponId = "", couponMessage = "";//couponId: 优惠券id; couponMessage: 优惠券的说明
	private int couponCount;//couponCount: 可用优惠券的数量
	/**
	 * Set from the bet reply and also used as the request code of the order detail query, so that
	 * reply is recognised by comparing against it.
	 */
	private String orderId;//订单id
	private String couponRequestCode = "OrderConfirmActivityCouponRequestCode";
	/**
	 * Guards confirmBet against a second detail query; cleared when the query starts and set again
	 * when it succeeds or fails.
	 */
	private boolean canBet = true;
	private String recommendLotteryId;
	private String needAddMatchEvent = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All steps share one try, so an exception in any step skips every step after it.
		try {
			setContentView(R.layout.order_confirm_main_layout);
			// Read first because readIntentExtras copies lotteryMoneyBuy, couponId and batchCode
			// from the slip and every later step uses betPojo or lotno.
			betPojo = numberBasket.getBetAndGift();//获取实例
			lotno = betPojo.getLotno();
			registerServices();
			readIntentExtras();
			initViews();
			initBetInfo();
			startEndTimeIfChasing();//特定彩种显示投注截止时间
			// Runs after readIntentExtras and initBetInfo because it depends on couponId and
			// lotteryMoneyBuy and reads the order amount from orderConfirmView.
			initCouponState();
			resetSameBuy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readIntentExtras() {
		//初始化一些标识符
		try {
			Intent localIntent = getIntent();
			valreDex = localIntent.getBooleanExtra("valreDex", false);
			turnZhuiHao = localIntent.getBooleanExtra("isTurnZhuiHao", false);
			machineSelection = localIntent.getBooleanExtra("isMachineSelection", false);
			continueBuy = localIntent.getBooleanExtra("isContinueBuy", false);
			lotteryMoneyBuy = betPojo.isLotteryMoneyBuy();
			// getStringExtra returns null for an absent extra, so turnDirection and
			// needAddMatchEvent can be null here despite their empty initial values.
			turnDirection = localIntent.getStringExtra("turnDirection");
			needAddMatchEvent = localIntent.getStringExtra("needAddMatchEvent");
			cleanCoupon = localIntent.getBooleanExtra("isCleanCouponMessage", false);
			intelligenceBuy = localIntent.getBooleanExtra("isIntelligence", false);
			couponId = betPojo.getCouponId();
			batchCode = betPojo.getBatchcode();
			recommendLotteryId = localIntent.getStringExtra("recommendLotteryId");
			startChaseTip(localIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	private void startChaseTip(Intent intent) {
		String chaseTip = intent.getStringExtra("chaseText");
		// Any chase flag other than "0", null included, schedules the tip; the task runs 500 ms
		// later on the main thread and shows the chaseText extra.
		if (!"0".equals(betPojo.getIsChase()))
			new Handler().postDelayed(new ChaseTipTask(this, chaseTip), 500);
	}


	@Override
	protected void onResume() {
		super.onResume();
		/* 刷新当前期号的截止时间 */
		try {
			// Only these lotteries show endTimeView, so only they refresh the issue deadline each
			// time the page comes back to the foreground.
			if (isSpecialLottery())
				endTimeView.getBatchCodeTime(betPojo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initCouponState() {
		try {
			if (!lotteryMoneyBuy)
				if (!TextUtils.isEmpty(couponId)) {
					couponMessage = betPojo.getCouponMessage();
					orderConfirmView.setCounponMessageForDirection();
					orderConfirmView.setCounponMessage(couponCount, betPojo.getCouponMessage());
				} else {
					// Without a coupon, cleanCoupon makes onDestroy reset the basket, and the
					// available coupons are fetched from couponService.
					cleanCoupon = true;
					requestCoupons();//请求可用优惠券信息
					orderConfirmView.setCouponLayoutClick();//添加优惠券布局点击事件
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resetSameBuy() {
		currentSameBuy.setComplete(false);
	}

	@Override
	public String getOrderSummary() {
		return couponId;
	}

	private void registerServices() {
		lotteryService.addListener((BettingUpdateListener) this);
		lotteryService.setErrorListener(this);
		couponService.addListener((OrderListener) this);
	}

	private void startEndTimeIfChasing() {
		if (isSpecialLottery())
			showEndTime();
	}

	private boolean isSpecialLottery() {
		// High-frequency and quick lotteries get endTimeView, take their batch code from it, and
		// are never event-reported.
		return LotteryTypeUtil.isHighFrequency(lotno) || LotteryTypeUtil.isQuickLottery(lotno);
	}

	private void requestCoupons() {
		try {
			// The amount is sent in cents, truncated by the cast: 12.5 becomes 1250, and 12.345
			// becomes 1234.
			int amount = (int) (orderConfirmView.getOrderAmount() * 100);
			couponService.addListener(this);
			// couponRequestCode tags the reply so onOrderSuccess and errorCallBack can tell it
			// from bet replies.
			couponService.fetchOrder(LotteryTypeUtil.getCouponLotno(lotno), amount + "", userUtils.getUserBean().getUserno(), betPojo.getBet_code(), betPojo.getIsChase(), couponRequestCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showEndTime() {
		// With this activity as dismiss listener, closing the countdown dialog ends in
		// onTimeDialogDismiss.
		endTimeView.addEndtimeDismiss(this);
		endTimeView.setVisibility(View.VISIBLE);
		endTimeView.addIsIntelligenceTag(intelligenceBuy);
		endTimeView.setmBetAndGiftPojo(betPojo);
		endTimeView.initOutObject(publicMethod, lotteryService);
	}


	private void initBetInfo() {
		orderConfirmView.initBetInforLayout(betPojo, lotteryManager, userUtils, valreDex, commonPopWindow, true);
	}

	private void initViews() {
		payDialog = new ConfirmPayPwdDialog(this);
		//初始化顶部的布局
		containerAllKind.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("支付");
		topSelectBtn.setVisibility(View.GONE);

		topSelectImg.setVisibility(View.GONE);
		topSelectImg.setOnClickListener(this);
		confirmBetBtn.setOnClickListener(this);
		backFinishBtn.setOnClickListener(this);
	}

	/**
	 * Returns 0.0 when the view cannot supply an amount, which the payment checks then treat as
	 * below any positive limit.
	 */
	private double getOrderAmount() {
		double amount = 0.0;
		try {
			amount = orderConfirmView.getOrderAmount();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return amount;
	}

	final void goBindPayPassword() {
		if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
			Intent intent = new Intent(this, BindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		} else {
			startActivity(new Intent(context, BindPayInfoActivity.class));
		}
	}

	private void showPopup(String title, String msg, String type, String ok, boolean twoButton, boolean watchWidth) {
		commonPopWindow.setTwoButtonMode(twoButton);
		commonPopWindow.setTopAndPromptString(title, msg);
		commonPopWindow.show(parentLayout);
		commonPopWindow.setOkText(ok);
		if (watchWidth)
			commonPopWindow.watchLayoutWidth();
		commonPopWindow.setCallback(new BindPswDialogListener(this, type));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open popup first; with no popup showing it finishes the page.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			try {
				if (commonPopWindow != null && commonPopWindow.isShowing()) {
					commonPopWindow.dismiss();
				} else {
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		try {
			switch (view.getId()) {
			case R.id.backFinishBtn:
				finish();
				break;
			// orderId stays empty until a bet succeeds, so the first press pays and later presses
			// go to confirmBet.
			case R.id.confirmBetBtn: {
				if (!TextUtils.isEmpty(orderId)) {
					confirmBet();
				} else {
					checkAndSubmit();
				}
				break;
			}
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The free limit is reloaded before every check because it depends on valreDex and on
	 * stored settings. An order at or above the limit needs a bound pay password (stored flag
	 * "1"), and then goes through the password dialog. Below the limit the bet is submitted at
	 * once.
	 */
	private void checkAndSubmit() {
		try {
			loadFreeThreshold();
			if (!"1".equals(shellRW.getString("addInfo", "hasPayPwd", ""))
					&& getOrderAmount() >= freeAmountLimit) {
				// Only a stored "1" counts as a bound password; with the default limit of 50, an
				// order of 80 without it stops here, while 30 goes straight to submitBet.
				showPopup("提示", "为保证您账户的安全性，请先绑定支付密码。", "bindpsw", "确认", true, false);
			} else if (isBelowThreshold()) {
				submitBet();
			} else {
				// Reached only at or above the limit with a bound password, e.g. 80 against 50.
				showPayDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Written as a negated >=, so an amount exactly at the limit is not below it: 50 against 50
	 * needs the password dialog.
	 */
	private boolean isBelowThreshold() {
		return  !(getOrderAmount() >= freeAmountLimit);
	}

	private void showPayDialog() {
		try {
			UserBean userBean = userUtils.getUserBean();
			String balance;
			// Gold-bean bets show the gold balance, others the cash balance; an empty balance is
			// shown as 0.00元.
			if (valreDex) {
				balance = userBean.getUserAccountBean().getGoldBalance();
			} else {
				balance = userBean.getUserAccountBean().getBalance();
			}
			payDialog.onAmountTyped(valreDex ? "金豆余额：" : "账户余额：");
			payDialog.show();
			payDialog.showAmount(getOrderAmount()+yuanUnit, betPojo.getBatchcode(),
					TextUtils.isEmpty(balance)?"0.00"+yuanUnit:balance+yuanUnit,
					"");
			payDialog.setCallback(new PasswordInputListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void submitBet() {
		// canSubmit blocks repeat submissions until errorCode_ERROR resets it; after a success it
		// stays false because the button has switched to confirmBet.
		if (canSubmit && betPojo != null) {
			canSubmit = false;
			confirmBetBtn.clearState();
			//初始化参数
			prepareBetData();
			progressDialog = CommonUtil.showLoading(context);
			lotteryService.addListener(this);
			// The reply returns through updateBettingData or errorCallBack tagged with
			// betRequestCode.
			lotteryService.requestBetting(betPojo, valreDex, betRequestCode);
			// Reported as soon as the request is sent, not when it succeeds.
			reportBet();
		}
	}

	private void prepareBetData() {
		// For countdown lotteries the issue shown by endTimeView is used instead of the one from
		// the slip.
		if (isSpecialLottery())
			batchCode = endTimeView.getBatchCode();
		betPojo.setBatchcode(batchCode);
		betPojo.setCouponId(couponId);//优惠券id
		betPojo.setCouponMessage(couponMessage);//优惠券说明;
		// A coupon on a chase order (isChase "1") forces track type "0".
		if (!TextUtils.isEmpty(couponId) && "1".equals(betPojo.getIsChase())) {
			betPojo.setTrackType("0");
		}
	}

	private void reportBet() {
		try {
			// Reporting is skipped when there are no event ids, for countdown lotteries and lotno
			// "5006", for gold-bean and activity-money bets, and when lotno maps to no type code.
			if (TextUtils.isEmpty(needAddMatchEvent))
				return;
			if (LotteryTypeUtil.isHighFrequency(lotno) || LotteryTypeUtil.isQuickLottery(lotno)
					|| "5006".equals(lotno))
				return;
			String code = getLotteryTypeCode();
			if (!TextUtils.isEmpty(code) && !betPojo.isValreDex() && !betPojo.isLotteryMoneyBuy()) {
				publicMethod.addEventIds(code, needAddMatchEvent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getLotteryTypeCode() {
		// Returns "jczq", "bjdc" or "4001" by lottery type, and an empty code for any other
		// lottery, which turns reporting off.
		return LotteryTypeUtil.isJczq(lotno) ? "jczq" :
				LotteryTypeUtil.isBjdc(lotno) ? "bjdc" :
						LotteryTypeUtil.isJczh(lotno) ? "4001" : "";
	}

	private void loadFreeThreshold() {
		try {
			// Gold-bean bets use the gold setting (default "5000"), others the cash setting
			// (default "50"); a non-numeric stored value makes Long.valueOf throw and leaves the
			// previous limit in place.
			if (valreDex) {
				if (shellRW.getString("freeSecret", "currentGoldFreeSetting", "5000") != null)
					freeAmountLimit = Long.valueOf(shellRW.getString("freeSecret", "currentGoldFreeSetting", "5000"));
			} else {
				if (shellRW.getString("freeSecret", "currentFreeSetting", "50") != null)
					freeAmountLimit = Long.valueOf(shellRW.getString("freeSecret", "currentFreeSetting", "50"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startConfirmAnimation() {
		// The button stays disabled while it animates; its repeat events go to an
		// OrderConfirmLayoutListener holding this activity.
		confirmBetBtn.setEnabled(false);
		confirmBetBtn.setConfirmAnimation();
		confirmBetBtn.setAnimationRepeatListener(new OrderConfirmLayoutListener(this));
	}

	//订单已提交: 跳转追号查询或查询订单详情
	final void confirmBet() {
		try {
			if (turnZhuiHao) {
				Intent intent = new Intent(context, ZhuihaoQueryActivity.class);
				intent.putExtra("valreDex", valreDex);
				startActivity(intent);
				removeAddView();
				setResult(RESULT_OK);
				finish();
				unregisterServices();
			} else {
				// canBet stops a second query while one is pending; openMoneyDetail or the error
				// branch of errorCode_ERROR sets it back.
				if (!canBet) {
					return;
				}
				canBet = false;
				progressDialog = CommonUtil.showLoading(context);
				// Only "puTongBet" sends the detail query, tagged with orderId so updateBetDetail
				// can match its reply.
				if ("puTongBet".equals(turnDirection)) {
					lotteryService.addListener(this);
					lotteryService.requestBetDetail(orderId, valreDex,
							lotteryMoneyBuy, orderId);
				}
			}
			submitJdAnalysis();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void submitJdAnalysis() {
		// The slip is re-read from numberBasket and its copy flag cleared before the request, so a
		// later call does not send the record again; the cent amount uses integer division, so
		// "250" gives 2.
		betPojo = numberBasket.getBetAndGift();
		if (betPojo.isFromJd()) {
			try {
				betPojo.setIsFromJd(false);
				int amount = Integer.valueOf(betPojo.getAmount()) / 100;
				jdAnalysisService.requestAddCopyRecord(betPojo.getUserno(), amount + "", orderId,
						LotteryTypeUtil.isJclq(lotno) ? "jclq" : "jczq", betPojo.getBet_code(), recommendLotteryId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void openBetSuccess(ReturnBean result) {
		Intent intent = new Intent();
		intent.putExtra("Batchcode", betPojo.getBatchcode());
		intent.putExtra("Lotno", betPojo.getLotno());
		intent.putExtra("orderId", JsonUtils.extractString("id", result.getResult()));
		intent.putExtra("isTurnZhuiHao", turnZhuiHao);
		intent.putExtra("turnDirection", turnDirection);
		intent.putExtra("valreDex", valreDex);
		intent.putExtra("isMachineSelection", machineSelection);
		intent.putExtra("isContinueBuy", continueBuy);
		intent.putExtra("isLotteryMoneyBuy", betPojo.isLotteryMoneyBuy());
		intent.putExtra("orderMessage", JsonUtils.extractString("orderMessage", result.getResult()));
		intent.setClass(context, BetSuccessActivity.class);
		startActivity(intent);
		removeAddView();
		betPojo = null;
		setResult(RESULT_OK);
		finish();
		unregisterServices();
	}

	private void removeAddView() {
		try {
			AddView temp = numberBasket.getAddView();
			temp.clearCodeInfos();
			numberBasket.setAddView(temp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void goRecharge() {
		// Request code 1000 lets onActivityResult close this page when recharge returns RESULT_OK.
		Intent rechargeIntent = new Intent(this, RechargeActivity.class);
		String orderAmount = betPojo.getAmount();

		String turnDirection;
		// A slip covering more than one issue is sent as a chase bet and carries no coupon data.
		if (Integer.valueOf(betPojo.getBatchnum()) > 1) {
			turnDirection = "zhuiHaoBet";
			rechargeIntent.putExtra("isDirectionPay", true);
			rechargeIntent.putExtra("turnDirection", turnDirection);
		} else {
			turnDirection = "puTongBet";
			rechargeIntent.putExtra("couponAmount", betPojo.getArgument() + yuanUnit);//优惠券金额
			rechargeIntent.putExtra("isDirectionPay", true);
			rechargeIntent.putExtra("turnDirection", turnDirection);
			if (CommonUtil.hasCouponDeduction(betPojo))
				try {
					// The amount is in cents: "1000" with a 2.0 coupon gives 10 - 2.0, sent as
					// "8.0元"; without a deduction the raw value from getAmount is sent unchanged.
					orderAmount = Integer.valueOf(orderAmount) / 100 - betPojo.getArgument() + yuanUnit;
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

		rechargeIntent.putExtra("orderAmount", orderAmount);
		rechargeIntent.putExtra("valreDex", valreDex);
		startActivityForResult(rechargeIntent, 1000);
	}

	private void openMoneyDetail(ReturnBean usercenterMoneyDetail) {
		Intent intent = new Intent();
		intent.setClass(context, MoneyDetailCommonActivity.class);
		intent.putExtra("ReturnBean", usercenterMoneyDetail);
		intent.putExtra("orderId", orderId);
		intent.putExtra("lotNo", lotno);
		intent.putExtra("Batchcode", batchCode);
		intent.putExtra("turnDirection", turnDirection);
		intent.putExtra("valreDex", valreDex);
		intent.putExtra("isMachineSelection", machineSelection);
		intent.putExtra("isLotteryMoneyBuy", lotteryMoneyBuy);
		startActivity(intent);
		// Ends the flow: the basket, channel and flags are reset, and listeners are removed after
		// finish so no later reply reaches this page.
		canBet = true;
		finishBetFlow();
		removeAddView();
		setResult(RESULT_OK);
		finish();
		unregisterServices();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (resultCode == RESULT_OK) {
				// 1000 is the recharge request from goRecharge; 1001 results carry a chosen coupon
				// and are ignored without data.
				if (requestCode == 1000) {
					removeAddView();
					finish();
				} else if (requestCode == 1001 && data != null) {
					handleCouponResult(data);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void handleCouponResult(Intent data) {
		try {
			couponId = data.getStringExtra("cidCoupon");
			couponMessage = data.getStringExtra("textCoupon");
			String awards = data.getStringExtra("awards");
			String chaseTip = data.getStringExtra("chaseText");
			betPojo.setCouponId(couponId);
			betPojo.setCouponMessage(couponMessage);
			// awards is in cents: "500" sets a face value of 5.0, and an empty value sets 0.
			betPojo.setArgument(TextUtils.isEmpty(awards) ? 0 : Double.valueOf(awards) / 100);//优惠券面值
			orderConfirmView.setCounponMessage(couponCount, couponMessage);
			orderConfirmView.setCashBetInfo();
			// As in startChaseTip, any chase flag other than "0" shows the chase tip, here at
			// once.
			if (!"0".equals(betPojo.getIsChase()))
				CommonUtil.showConfirmDialog(parentLayout, commonPopWindow, "温馨提示", chaseTip, "我已了解", false, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterServices();
		endTimeView.removeListener();
		// cleanCoupon is true when no coupon came with the slip or the intent asked for it, and
		// then the basket is reset on exit.
		if (cleanCoupon)
			clearBasket();
	}

	private void unregisterServices() {
		lotteryService.removeListener(this);
		couponService.removeListener(this);
		lotteryService.clearErrorListener();
	}

	private void parseCouponCount(ReturnBean returnBean) {
		try {
			couponCount = JsonUtils.parseArray(returnBean.getResult(), CouponBean.class).size();
			orderConfirmView.setCounponMessage(couponCount, betPojo.getCouponMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void finishBetFlow() {
		// Runs after a successful order query: resets the basket, clears the slip's channel and
		// sets the stored H5 refresh and activity-purchase flags.
		clearBasket();
		clearChannel();
		refreshH5Flag();
		markLotteryBuy();
	}

	private void clearBasket() {
		numberBasket.resetBetState();
	}

	private void clearChannel() {
		BetAndGiftPojo betPojo = numberBasket.getBetAndGift();
		if (betPojo != null)
			betPojo.setChannelStr("");
	}

	private void refreshH5Flag() {
		BetAndGiftPojo betPojo = numberBasket.getBetAndGift();
		if ("1001".equals(lotno) && valreDex && !betPojo.isGoldBuy())
			shellRW.putBoolean("addInfo", "h5refreshflag", true);
	}

	private void markLotteryBuy() {
		if (lotteryMoneyBuy) {
			shellRW.putBoolean("addInfo", "actionLotteryBuy", true);
		}
	}

	private void startBindPhone(String errorCode) {
		if ("1003".equals(errorCode)) {
			startActivity(new Intent(this, BindingPhoneActivity.class));
		}
	}

	@Override
	public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int leaveTime, String type) {
	}

	@Override
	public void updateBettingData(String lotno, ReturnBean result, String requestCode) {
		// Replies from lotteryService carrying other request codes are ignored here.
		if (betRequestCode.equals(requestCode)) {
			resultHandler.sendSingle(result, requestCode, "single");
		}
	}

	@Override
	public void updateBatchCode(CurrentBatchCodeBean currCodeBean, String lotno) {

	}

	@Override
	public void updateLotteryHistory(List<PrizeInfoBean> resultList, String lotno, String errorCode) {
	}

	@Override
	public void updateBetDetail(ReturnBean result, String requestCode) {
		if (!TextUtils.isEmpty(requestCode) && requestCode.equals(orderId)) {
			resultHandler.sendSingle(result, requestCode, "single");
		}
	}


	@Override
	public void updateZhuiBettingData(String oid, ReturnBean result) {
	}


	@Override
	public void errorCallBack(String url, String error_code,
							  String error_message, String requestCode) {
		// Dialog, context and callback are set on every error, pointing the handler at this page
		// and its current loading dialog.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.setCallback(this);
		// Coupon lookup errors, and code 1002 on activity-money purchases, are passed without the
		// server message; bet errors pass a true flag; any other error goes through unchanged.
		if (couponRequestCode.equals(requestCode) || ("1002".equals(error_code) && betPojo.isLotteryMoneyBuy())) {
			qmcErrorHandler.sendCommand(url, error_code, "", requestCode);
		} else if (betRequestCode.equals(requestCode)) {
			qmcErrorHandler.sendCommandWithFlag(url, error_code, error_message, requestCode, true);
		} else {
			qmcErrorHandler.sendCommand(url, error_code, error_message, requestCode);
		}
	}

	
	
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
		try {
			CommonUtil.dismissLoading(progressDialog);
			if (betRequestCode.equals(requestCode)) {
				// The order id from the reply switches the confirm button to its query role.
				orderId = JsonUtils.extractString("id", ((ReturnBean) baseBean).getResult());
				startConfirmAnimation();
			} else if (couponRequestCode.equals(requestCode)) {
				parseCouponCount((ReturnBean) baseBean);
			} else if (orderId.equals(requestCode)) {
				openMoneyDetail((ReturnBean) baseBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestCode) {

	}

	
	@Override
	public void errorCode_ERROR(String url, String error_code,
			String error_message, String requestCode) {

		try {
			// A failed bet makes submission possible again; then 1005 does nothing more, 1003
			// opens phone binding, 1002 either warns about activity money or opens recharge, and
			// any other code shows a retry state on the button.
			if (betRequestCode.equals(requestCode)) {
				CommonUtil.dismissLoading(progressDialog);
				progressDialog = null;
				canSubmit = true;

				if ("1005".equals(error_code)) {
					//1005: 不做处理
				} else if ("1003".equals(error_code)) {
					ToastUtil.showToastMessage(this, error_message);
					startBindPhone(error_code);
				}  else if ("1002".equals(error_code)) {
					if (betPojo.isLotteryMoneyBuy()) {
						ToastUtil.showToastMessage(this, "活动金额不足");
					} else {
						ToastUtil.showToastMessage(this, error_message);
						goRecharge();
					}
				} else {
					ToastUtil.showToastMessage(this, error_message);
					confirmBetBtn.setEnabled(true);
					confirmBetBtn.setConfirmTextInfo("付款失败  再次尝试");
					confirmBetBtn.setBetErrorState();
				}
			} else if (!TextUtils.isEmpty(orderId) && orderId.equals(requestCode)) {
				canBet = true;
				confirmBetBtn.setEnabled(true);
				confirmBetBtn.clearState();
				confirmBetBtn.setConfirmTextInfo("查询订单");
				ToastUtil.showToastMessage(this, error_message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onOrderSuccess(ReturnBean getBean, String requestCode) {
		if (couponRequestCode.equals(requestCode)) {
			resultHandler.sendSingle(getBean, requestCode, "single");
		}
	}

	/**
	 * 倒计时对话框关闭回调
	 * */
	@Override
	public void onTimeDialogDismiss(boolean intelligence) {
		// Both the dialog's flag and the isIntelligence extra must hold for the batch code to be
		// sent back; either way the page closes with RESULT_OK.
		if (intelligence && intelligenceBuy) {
			Intent data = new Intent();
			data.putExtra("batchCode", betPojo.getBatchcode());
			data.putExtra("isIntelligence", intelligenceBuy);
			setResult(RESULT_OK, data);
		} else {
			setResult(RESULT_OK);
		}
		finish();
	}
}
