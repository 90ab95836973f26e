/*
 * Lets the user split a multi-match bet into per-combination stakes, pick how the stakes are
 * spread, and pay for the bet. onCreate reads the match list and bet slip from injected state and
 * the selection from intent extras, then a background LoadTask builds the combination beans and
 * passes them to the list adapter. Paying runs a login check, then a personal-info request, then a
 * balance check that opens order confirmation or recharge; submitBet sends the bet itself. Both
 * replies are handed to the SuccessHandler, errorCode_SUCCESS tells them apart by tag, and
 * canSubmit blocks a second request while one is pending.
 */
package com.briderel.activity.lottery.jc.zq;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.OrderConfirmActivity;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.gold.GoldOrderForCashActivity;
import com.briderel.adapter.PrizeOptimizationAdapter2;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.JCAddViewMiss;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.JCPrizeOptimizationBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.lottery.PrizeOptimizer;
import com.umeng.analytics.MobclickAgent;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import http.LotteryApi;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Registers itself as the listener for personal-info, betting and error callbacks, so every
 * network reply for this screen comes back through the methods below.
 */
public class PrizeOptimizationActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback,
		BettingUpdateListener, PersonalInfoListener, ErrorCallback {

	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;
	@InjectView(R.id.betAmountAddBtn)
	private TextView betAmountAddButton;
	@InjectView(R.id.betAmountSubBtn)
	private TextView betAmountSubButton;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageUp;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.buy_jc_older_team_listview)
	private ListView teamListView;
	@InjectView(R.id.prizeRadioGroup)
	private RadioGroup prizeRadioGroup;
	@InjectView(R.id.averageOptimization)
	private RadioButton averageRadioButton;
	@InjectView(R.id.hotOptimization)
	private RadioButton hotRadioButton;
	@InjectView(R.id.coldOptimization)
	private RadioButton coldRadioButton;
	@Inject
	private BetService lotteryService;
	@InjectView(R.id.progressLayout)
	private LinearLayout progressLayout;
	@InjectView(R.id.betAmountEdit)
	EditText betAmountEdit;
	@InjectView(R.id.prizeOptInfoText)
	private TextView prizeOptInfoText;
	@InjectView(R.id.prizeOptPayBtn)
	private TextView prizeOptPayButton;
	@InjectView(R.id.prizeOptJoinBtn)
	private TextView prizeOptJoinButton;
	@InjectView(R.id.buy_jc_prize_layout)
	public RelativeLayout prizeLayout;
	@InjectView(R.id.unitTextView)
	private TextView unitTextView;
	@Inject
	UserUtils userUtils;
	@Inject
	private ConfirmPopup commonPopWindow;
	@Inject
	private PreferenceStore shellRW;
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	private UserBean userBean;
	@Inject
	private LotteryHelper publicMethod;
	@Inject
	private PersonalInfoService userCenterService;
	@Inject
	private JCAddViewMiss mJCAddViewMiss;
	@Inject
	private BetSlipState numberBasket;
	@Inject
	private LotteryApi httpCommonInterfance;

	/**
	 * Matches taken from mJCAddViewMiss; cleared after a successful bet, and each match's selected
	 * state is reset first.
	 */
	private List<JCAgainstDataBean> againstDataList;
	private ArrayList<Integer> selectedIndexes;
	/**
	 * Bet amount from the intent, default 0; one stake costs 2 units, so the stake count is amount
	 * / 2.
	 */
	long amount = 0;
	private String lotNo = "";
	private int multiple = 1;
	private boolean isSingleMode = false;
	private boolean isOnlySingleMode = false;
	/**
	 * Set by setAmount.
	 */
	boolean amountSetManually = false;
	/**
	 * Chooses the branch in applyOptimizationType: 1 spreads stakes evenly, 2 and 3 call
	 * adjustStakesForCap with false and true; any other value leaves the beans unchanged.
	 */
	int optimizationType = 1;

	public BetAndGiftPojo betData;
	/**
	 * Starts empty, so the adapter shows nothing until LoadTask replaces this list and pushes it
	 * through setData.
	 */
	List<JCPrizeOptimizationBean> optimizationBeans = new ArrayList<JCPrizeOptimizationBean>();
	private SuccessHandler bettingHelper = new SuccessHandler(this);
	private String userNo = "";

	com.briderel.recharge.component.ConfirmPayPwdDialog balanceDialog = null;
	/**
	 * Replaced by a stored preference in loadFreeBetLimit before each payment, and compared
	 * against the order total in isBelowFreeLimit.
	 */
	private long freeBetLimit = 600;

	/**
	 * The tags tell the user-info reply apart from the bet reply in errorCode_SUCCESS and
	 * errorCallBack.
	 */
	private String userInfoRequestTag = "PrizeOptimizationActivityUserInfo";
	String betRequestTag = "PrizeOptimizationBetInfoRequestCoed";
	private String betSitesRequestTag = "PrizeOptimizationBetSitesInfoRequestCoed";


	ProgressDialog progressDialog;
	/**
	 * Set to false when a request goes out; reset by proceedWithPayment or by a user-info error,
	 * so repeated taps send only one request.
	 */
	boolean canSubmit = true;
	String encPassword = "";
	String unit = "元";

	PrizeOptimizationAdapter2 prizeAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.buy_jc_prize_optimization_layout);
			// The match list and the bet slip must be read before readIntentExtras, which reads
			// betData to pick the unit, and initViews shows that unit.
			againstDataList = mJCAddViewMiss.getBetList();

			betData = numberBasket.getBetAndGift();

			readIntentExtras();
			initViews();

			prizeAdapter = new PrizeOptimizationAdapter2(this, optimizationBeans, lotNo, true, this, betData.isValreDex());
			teamListView.setAdapter(prizeAdapter);
			// Passing true makes recalcOptimization rebuild the beans instead of only re-spreading
			// stakes.
			new LoadTask().execute(true);
			bindPrizeRadioListener();
			bindClickListeners();
			bindAmountWatcher();
			loadUserNo();

			// Runs after the listeners are bound, so disabling the hot and cold buttons also makes
			// them unclickable.
			checkOptimizationAvailable();

			userCenterService.addListener((PersonalInfoListener) this);
			userCenterService.setErrorListener(this);
			qmcActivityManager.pushActivity(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化数据
	 */
	private void initViews() {
		betAmountEdit.setText(amount + "");
		topSelectButton.setVisibility(View.GONE);
		topImageUp.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("奖金优化");
		unitTextView.setText(unit);
		updateAmountSummary(amount);
		balanceDialog = new com.briderel.recharge.component.ConfirmPayPwdDialog(PrizeOptimizationActivity.this);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		selectedIndexes = intent.getIntegerArrayListExtra("selects");
		lotNo = intent.getStringExtra("lotno");
		amount = intent.getLongExtra("amount", 0);
		// multiple only decides whether recalcOptimization spreads the intent amount over the new
		// beans.
		multiple = intent.getIntExtra("beiShu", 1);
		isSingleMode = intent.getBooleanExtra("isDanGuan", false);
		isOnlySingleMode = intent.getBooleanExtra("isOnlyDanGuan", false);
		if (betData.isValreDex()) {
			unit = "金豆";
			prizeOptPayButton.setText("金豆付款");
		} else {
			unit = "元";
		}
	}

	private void bindClickListeners() {
		betAmountSubButton.setOnClickListener(this);
		betAmountAddButton.setOnClickListener(this);
		prizeOptPayButton.setOnClickListener(this);
		prizeOptJoinButton.setOnClickListener(this);
		backFinishButton.setOnClickListener(this);
	}

	private void bindAmountWatcher() {
		betAmountEdit.addTextChangedListener(new AmountTextWatcher(this));
	}

	private void bindPrizeRadioListener() {
		prizeRadioGroup.setOnCheckedChangeListener(new PrizeOptimizationModeListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The lottery callbacks stay attached until the screen is destroyed, so a bet response
		// that arrives while paused is still delivered to this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume but removed only in onDestroy.
		this.lotteryService.addListener((BettingUpdateListener) this);
		this.lotteryService.setErrorListener(this);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onClick(View v) {

		try {
			switch (v.getId()) {
				case R.id.backFinishBtn:
					finish();
					break;
				case R.id.prizeOptPayBtn:
					// checkCouponMaxLimit gates payment against the current order total.
					if (publicMethod.checkCouponMaxLimit(this, betData, totalBetAmount() + "", betData.getBatchnum())) {
						onPayClicked();
					}
					break;
				case R.id.betAmountSubBtn:
					adjustAmount(false);
					break;
				case R.id.betAmountAddBtn:
					adjustAmount(true);
					break;
				default:
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Odd amounts snap to the nearest even value and even amounts step by 2, and the result never
	 * goes below 0: 7 goes up to 8 and down to 6, 8 goes up to 10 and down to 6, and 1 goes down
	 * to 0.
	 */
	void adjustAmount(boolean increment) {
		long currentAmount = currentAmount();
		if (increment) {
			if (currentAmount % 2 > 0) {
				currentAmount = currentAmount + 1;
			} else {
				currentAmount = currentAmount + 2;
			}
		} else {
			if (currentAmount % 2 > 0) {
				currentAmount = currentAmount >= 1 ? currentAmount - 1 : currentAmount;
			} else {
				currentAmount = currentAmount >= 2 ? currentAmount - 2 : currentAmount;
			}
		}
		// Only the text is updated here; any recalculation or summary refresh comes from the text
		// watcher.
		betAmountEdit.setText(currentAmount + "");
	}

	public void setAmount(long amount) {
		this.amountSetManually = true;
		betAmountEdit.setText(amount + "");
		updateAmountSummary(amount);
	}

	private void applyOptimizationType() {
		switch (optimizationType) {
			case 1:
				// Mode 1 passes the stake count (amount / 2) instead of the amount; modes 2 and 3
				// pass the raw amount together with the bean count.
				PrizeOptimizer.distributeStakes(currentAmount() / 2, optimizationBeans);
				break;
			case 2:
				PrizeOptimizer.adjustStakesForCap(currentAmount(), optimizationBeans.size(), optimizationBeans, false);
				break;
			case 3:
				PrizeOptimizer.adjustStakesForCap(currentAmount(), optimizationBeans.size(), optimizationBeans, true);
				break;
		}
	}

	/**
	 * Hot and cold optimization stay available only for one match in single mode, or for one
	 * selected index whose span matches the match count: index 1 plus 2 equals 3 matches and keeps
	 * them enabled, while with isOnlySingleMode the same index needs 2 matches.
	 */
	private void checkOptimizationAvailable() {
		if (isSingleMode) {
			if (againstDataList != null) {
				if (againstDataList.size() > 1) {
					disablePrizeButtons();
				}
			}
		} else {
			if (selectedIndexes != null) {
				int sum = 0;
				if (selectedIndexes.size() > 1) {
					disablePrizeButtons();
				} else {
					int start = selectedIndexes.get(0);
					sum = start + 2;
					if (isOnlySingleMode) {
						sum = start + 1;
					}
					if (sum == againstDataList.size()) {
						return;
					}
					disablePrizeButtons();
				}
			}
		}
	}

	private void disablePrizeButtons() {
		coldRadioButton.setClickable(false);
		coldRadioButton.setBackgroundResource(com.briderel.R.drawable.sliding_right_off);
		coldRadioButton.setTextColor(getResources().getColor(com.briderel.R.color.gray_little_color));
		hotRadioButton.setClickable(false);
		hotRadioButton.setBackgroundResource(com.briderel.R.drawable.sliding_middle_prize_off);
		hotRadioButton.setTextColor(getResources().getColor(com.briderel.R.color.gray_little_color));

	}

	/**
	 * An empty field gives 1, not 0. Unparsable text is only printed and also returns 1, and
	 * values outside int range fail to parse.
	 */
	public long currentAmount() {
		String amountStr = betAmountEdit.getText().toString();
		long amount = 1;
		try {
			if (!TextUtils.isEmpty(amountStr)) {
				amount = Integer.valueOf(amountStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return amount;
	}

	@Override
	public void updatePersonalInfo(ReturnBean returnbean, String tag) {
		bettingHelper.sendSingle(returnbean, tag, "single");
	}

	/**
	 * Called from LoadTask's background thread. With true it replaces optimizationBeans with
	 * freshly built beans; with false it only re-spreads stakes over the existing ones according
	 * to optimizationType.
	 */
	void recalcOptimization(boolean resetAndReattach) {
		try {
			if (resetAndReattach) {
				if (isSingleMode) {
					optimizationBeans = PrizeOptimizer.createSingleBets(againstDataList, lotNo);

				} else {
					optimizationBeans = PrizeOptimizer.createMultiBets(againstDataList, selectedIndexes, lotNo, isOnlySingleMode);
				}

				if (this.multiple > 1) {
					PrizeOptimizer.distributeStakes(amount / 2, optimizationBeans);
				}

			} else {
				applyOptimizationType();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Gives every bean the same stake count and recomputes its prize from capAmount of its
	 * selection and odds, rounded to two decimals, then redraws the list.
	 */
	void applyBetAmountToBeans(long amount) {
		for (int i = 0; i < optimizationBeans.size(); i++) {
			JCPrizeOptimizationBean bean = optimizationBeans.get(i);
			bean.setZhuShu(amount);
			bean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(LotteryHelper.capAmount(bean.getSelect(),
					bean.getOdds().doubleValue()))));
		}

		prizeAdapter.notifyDataSetChanged();

	}

	/**
	 * Shows at least one stake per bean: with 3 beans, an amount of 4 gives 4/2 = 2, which is
	 * below 3, so it shows 3 stakes for 6; an amount of 10 shows 5 stakes for 10, followed by the
	 * unit.
	 */
	void updateAmountSummary(long betAmount) {

		try {
			StringBuffer buffer = new StringBuffer();
			if (betAmount / 2 < optimizationBeans.size()) {
				buffer.append(optimizationBeans.size());
				buffer.append("注");
				buffer.append(LotteryHelper.wrapFontColor(" 共", "#f0af15"));
				buffer.append(LotteryHelper.wrapFontColor(Long.toString(optimizationBeans.size() * 2), "#f0af15"));
			} else {
				buffer.append(betAmount / 2);
				buffer.append("注");
				buffer.append(LotteryHelper.wrapFontColor(" 共", "#f0af15"));
				buffer.append(LotteryHelper.wrapFontColor(Long.toString(betAmount), "#f0af15"));
			}
			buffer.append(LotteryHelper.wrapFontColor(unit, "#f0af15"));
			prizeOptInfoText.setText(Html.fromHtml(buffer.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The total is the sum of all bean stakes times 2: stakes of 1, 2 and 3 give 12. Any exception
	 * makes it 0.
	 */
	public long totalBetAmount() {
		long amount = 0;
		try {
			for (int i = 0; i < optimizationBeans.size(); i++) {
				amount += optimizationBeans.get(i).getZhuShu();
			}
			amount = amount * 2;
		} catch (Exception e) {
			e.printStackTrace();
			amount = 0;
		}
		return amount;
	}

	/**
	 * Gold-bean mode and cash mode read different keys with defaults "5000" and "50"; a value that
	 * is not a number is only printed and leaves the previous limit in place.
	 */
	private void loadFreeBetLimit() {
		try {
			if (betData.isValreDex()) {
				if (shellRW.getString("freeSecret", "currentGoldFreeSetting", "5000") != null) {
					freeBetLimit = Long.valueOf(shellRW.getString("freeSecret", "currentGoldFreeSetting", "5000"));
				}
			} else {
				if (shellRW.getString("freeSecret", "currentFreeSetting", "50") != null) {
					freeBetLimit = Long.valueOf(shellRW.getString("freeSecret", "currentFreeSetting", "50"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onPayClicked() {
		try {
			loadFreeBetLimit();
			userNo = shellRW.getString("addInfo", "userno", "");
			shellRW.getString("addInfo", "hasPayPwd", "");
			if (!userUtils.isLogin()) {
				// Request code 1001 is handled in onActivityResult, which reloads userNo and
				// restarts the flow from requestBetInfo.
				startActivityForResult(new Intent(this, NewUserLoginByPhoneCodeActivity.class), 1001);
			} else {
				if (canSubmit) {
					canSubmit = false;
					// The payment decision happens later, when the user-info reply reaches
					// handleUserInfo.
					requestBetInfo(userNo);
					// Matches are uploaded only for cash bets that are not lottery-money buys;
					// submitBet applies the same condition.
					if (!betData.isValreDex() && !betData.isLotteryMoneyBuy()) {
						publicMethod.uploadBetMatches("jczq", buildMatchIdString());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showBalanceDialog() {
		try {
			final String balance = userBean.getUserAccountBean().getBalance();
			balanceDialog.onAmountTyped((betData.isValreDex() ? "金豆余额：" : "账户余额："));
			balanceDialog.show();
			// 设置基础属性
			balanceDialog.showAmount((totalBetAmount() + unit), "", (TextUtils.isEmpty(balance) ? "--"
					+ unit : balance + unit), "");

			balanceDialog.updateTipState(View.GONE);

			balanceDialog.setCallback(new RechargeCallback(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The loading dialog stays up until errorCode_SUCCESS dismisses it for userInfoRequestTag.
	 */
	void requestBetInfo(String userNo) {
		progressDialog = CommonUtil.showLoading(PrizeOptimizationActivity.this);
		this.userCenterService.requestPersonalInfo(userNo, userInfoRequestTag);
	}

	/**
	 * Stores the fresh account, including its balance, on the cached user bean before the balance
	 * check. If no user bean exists, nothing further happens and canSubmit stays false.
	 */
	private void handleUserInfo(ReturnBean returnBean) {
		try {
			userBean = userUtils.getUserBean();
			if (userBean != null) {
				UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(),
						UserAccountBean.class);
				userBean.setUserAccountBean(userAccountBean);
				userUtils.saveUserBean(userBean);
				proceedWithPayment();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lottery-money buys skip the balance check. Otherwise checkArgumentEnough decides between
	 * order confirmation and recharge, and canSubmit reopens in every case that does not throw.
	 */
	private void proceedWithPayment() {
		try {
			fillBetParams(false);
			final String balance = userBean.getUserAccountBean().getBalance();

			if (betData.isLotteryMoneyBuy()) {
				openOrderConfirm();
			} else if (publicMethod.checkArgumentEnough(betData, balance, totalBetAmount()
					+ "")) {
				openOrderConfirm();
			} else {
				openRecharge();
			}

			canSubmit = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openOrderConfirm() {
		try {
			// betData is put back into the basket before the next screen opens.
			numberBasket.setBetAndGift(betData);
			Intent intent = new Intent();
			intent.setClass(this, OrderConfirmActivity.class);
			intent.putExtra("isTurnZhuiHao", false);
			intent.putExtra("turnDirection", "puTongBet");
			intent.putExtra("isDirectionPay", true);
			intent.putExtra("valreDex", betData.isValreDex());
			// Request code 1000 is shared with recharge and gold cash orders; a RESULT_OK reply
			// closes this screen with RESULT_OK.
			startActivityForResult(intent, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each bean becomes lotNo + "1" + stringOff + "-" + code + "_" + stakes + "^!", and only the
	 * last "!" is trimmed: lotNo "X", off "A", code "B" and 3 stakes give "X1A-B_3^". With no
	 * beans, substring(0, -1) throws.
	 */
	private void fillBetParams(boolean hasPayPwd) {
		if (TextUtils.isEmpty(userNo)) {
			loadUserNo();
		}
		betData.setUserno(userNo);
		betData.setLotno(lotNo);
		betData.setBettype("bet");

		StringBuffer buffer = new StringBuffer();
		String continuedFendaRia = lotNo + "1";
		for (int i = 0; i < optimizationBeans.size(); i++) {
			JCPrizeOptimizationBean bean = optimizationBeans.get(i);
			buffer.append(continuedFendaRia);
			buffer.append(bean.getStringOff());
			buffer.append("-");
			buffer.append(bean.getCode());
			buffer.append("_");
			buffer.append(bean.getZhuShu());
			buffer.append("^!");
		}

		String fendaRia = buffer.substring(0, buffer.length() - 1);
		// Multiple and batch are fixed at "1" because the stakes are carried per bean in the bet
		// code.
		betData.setLotmulti("1");
		betData.setBet_code(fendaRia);
		// The total is multiplied by 100 before sending: a total of 12 becomes "1200".
		betData.setAmount(totalBetAmount() * 100 + "");
		betData.setIsSellWays("1");
		betData.setBatchnum("1");
		betData.setOneBeiMoney("200");
		betData.setPrizeOptimizeType("1");
		betData.setPredictMoney("");

		// The password is attached only when the caller asks for it.
		if (hasPayPwd) {
			betData.setEncPassword(encPassword);
		}
	}

	private void loadUserNo() {
		userNo = shellRW.getString("addInfo", "userno", "");
	}

	private boolean isBelowFreeLimit() {
		return totalBetAmount() < freeBetLimit;
	}

	private void showPopWindow(String message, String type) {
		commonPopWindow.setTwoButtonMode(true);
		commonPopWindow.setTwoButtonMode(true);
		commonPopWindow.setTopAndPromptString(message, type);
		commonPopWindow.show(prizeLayout);

		commonPopWindow.setCallback(new ConfirmDialogListener(this));

	}

	void openBindPayInfo() {
		// Users who already have a security question go to password binding with an initFlag
		// extra; everyone else goes to the full pay-info binding.
		if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
			Intent intent = new Intent(this, BindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		} else {
			startActivity(new Intent(this, BindPayInfoActivity.class));
		}
	}

	/**
	 * Does nothing while another request is pending or after a successful bet has set betData to
	 * null. The reply arrives tagged betRequestTag.
	 */
	void submitBet(boolean hasPayPwd) {
		try {
			if (canSubmit && betData != null) {
				progressDialog = CommonUtil.showLoading(PrizeOptimizationActivity.this);
				canSubmit = false;
				fillBetParams(hasPayPwd);
				lotteryService.requestBetting(betData, betData.isValreDex(), betRequestTag);
				if (!betData.isValreDex() && !betData.isLotteryMoneyBuy()) {
					publicMethod.uploadBetMatches("jczq", buildMatchIdString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String buildMatchIdString() {
		String matchIds = "";
		// IDs are day + teamId joined by commas. The duplicate check compares whole
		// comma-delimited IDs, so only an exact repeat is skipped. An empty
		// match list makes substring(0, -1) throw.
		for (JCAgainstDataBean agsData : againstDataList) {
			String matchId = agsData.getDay() + agsData.getTeamId();
			if (!("," + matchIds).contains("," + matchId + ",")) {
				matchIds += matchId;
				matchIds += ",";
			}
		}
		matchIds = matchIds.substring(0, matchIds.length() - 1);
		return matchIds;
	}

	@Override
	public void errorCallBack(String tipInfo, String current, String retFlag, String tag) {
		if (userInfoRequestTag.equals(tag)) {
			canSubmit = true;
		}
		runOnUiThread(new PlaceBetTask(this, tag, current, retFlag));

	}

	/**
	 * True only in gold-bean mode when balance * 100 + mipiCost reaches the total: balance "0.5",
	 * cost "20" and total 60 give 50 + 20 = 70, which is at least 60. A parse failure returns
	 * false.
	 */
	boolean checkGoldBalance(String balance, String mipiCost) {
		boolean isBelowLimit = false;
		try {
			if (betData.isValreDex()
					&& (Double.valueOf(balance) * 100 + Double.valueOf(mipiCost)) >= Double
					.valueOf(totalBetAmount())) {
				isBelowLimit = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isBelowLimit;
	}

	void openGoldOrderForCash() {
		Intent intent = new Intent(this, GoldOrderForCashActivity.class);
		intent.putExtra("orderAmount", totalBetAmount() + unit);
		intent.putExtra("isTurnZhuiHao", false);
		startActivityForResult(intent, 1000);
	}

	void openRecharge() {
		Intent intent = new Intent(this, RechargeActivity.class);
		double orderBalance = totalBetAmount();
		boolean isCoupon = CommonUtil.isCouponUsed(betData);
		if (isCoupon) {
			// The coupon value is subtracted and the result stays a double, so a total of 12 with
			// a coupon of 2 sends "10.0" followed by the unit.
			orderBalance = orderBalance - betData.getArgument();
			intent.putExtra("couponAmount", betData.getArgument() + unit);
		}
		intent.putExtra("orderAmount", orderBalance + unit);
		intent.putExtra("isDirectionPay", true);
		intent.putExtra("valreDex", betData.isValreDex());
		intent.putExtra("turnDirection", "puTongBet");
		startActivityForResult(intent, 1000);
	}

	@Override
	public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int responseStatus, String tag) {
	}

	@Override
	public void updateBettingData(String errorCode, ReturnBean returnbean, String tag) {
		bettingHelper.sendSingle(returnbean, tag, "single");
	}

	@Override
	public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String tag) {
	}

	@Override
	public void updateLotteryHistory(List<PrizeInfoBean> list, String tag, String description) {
	}

	@Override
	public void updateBetDetail(ReturnBean returnbean, String tag) {
	}

	@Override
	public void updateZhuiBettingData(String state, ReturnBean returnbean) {
	}

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String tag) {
		try {
			if (userInfoRequestTag.equals(tag)) {
				CommonUtil.dismissLoading(progressDialog);
				handleUserInfo((ReturnBean) baseBean);
			} else if (betRequestTag.equals(tag)) {
				// On a successful bet the loading dialog is dismissed and cleared, then the
				// selections are reset.
				CommonUtil.dismissLoading(progressDialog);
				progressDialog = null;
				if (againstDataList != null) {
					for (JCAgainstDataBean bean : againstDataList) {
						bean.clearSelectedState();
					}
					againstDataList.clear();
				}
				// showBetSuccess reads betData, so it must run before betData is set to null.
				showBetSuccess((ReturnBean) baseBean);
				betData = null;
				setResult(RESULT_OK);
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showBetSuccess(ReturnBean returnBean) {
		Intent intent = new Intent(this, BetSuccessActivity.class);
		intent.putExtra("Lotno", lotNo);
		intent.putExtra("orderId", JsonUtils.extractString("id", returnBean.getResult()));
		intent.putExtra("orderMessage",
				JsonUtils.extractString("orderMessage", returnBean.getResult()));
		intent.putExtra("turnDirection", "puTongBet");
		intent.putExtra("valreDex", betData.isValreDex());
		intent.putExtra("isLotteryMoneyBuy", betData.isLotteryMoneyBuy());
		startActivity(intent);
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> list, String tag) {
	}

	@Override
	public void errorCode_ERROR(String errorMessage, String retFlag, String requestUrl, String tag) {
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Hides the list behind the progress layout while the beans are rebuilt off the UI thread;
	 * recalcOptimization's own exceptions never reach onPostExecute.
	 */
	class LoadTask extends AsyncTask<Boolean, Object, String> {

		@Override
		protected void onPreExecute() {
			teamListView.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(Boolean... params) {
			String message = "";
			try {
				recalcOptimization(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return message;
		}

		@Override
		protected void onPostExecute(String result) {
			onLoadFinished(result);
		}

		protected void onLoadFinished(String message) {

			progressLayout.setVisibility(View.GONE);
			teamListView.setVisibility(View.VISIBLE);
			// This is where the rebuilt optimizationBeans list first reaches the adapter.
			prizeAdapter.setData(optimizationBeans);
		}
	}

	@Override
	protected void onDestroy() {
		// Undoes the registrations made in onCreate and onResume, so no replies reach a destroyed
		// screen.
		super.onDestroy();
		userCenterService.removeListener(this);
		userCenterService.clearErrorListener();
		this.lotteryService.removeListener(this);
		this.lotteryService.removeErrorCallback(this);
		qmcActivityManager.removeActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 1001) {// login
				loadUserNo();
				requestBetInfo(userNo);
			} else if (requestCode == 1000) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}
}
