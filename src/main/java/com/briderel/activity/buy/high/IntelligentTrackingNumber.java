/*
 * Drives a multi-issue chase betting screen: it takes the pending bet from the shared
 * BetSlipState, offers a fixed 10-issue chase, a fixed 20-issue chase or a custom plan, and for
 * each issue works out the smallest bet multiple that meets a profit-rate or minimum-profit
 * target. onCreate registers this activity as listener on three services and requests the current
 * batch code; their answers are handed to SuccessHandler or uiHandler and end in
 * onTrackDataLoaded, which runs generatePlan and fills the tab's list. Per-tab state sits in the
 * parallel arrays adapters, trackListViews and trackDataLists indexed by currentTab, and on the
 * plan tab the visibility of readjustmentPlanLayout tells whether the inputs or the generated list
 * is showing. Paying runs submitBet, requestUserInfo, onUserInfoLoaded and proceedToOrder, which
 * opens order confirmation or recharge, while canSubmit blocks a second submission.
 * releaseResources, called on destroy and after a successful bet, unregisters the listeners.
 */
package com.briderel.activity.buy.high;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.OrderConfirmActivity;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.gold.GoldOrderForCashActivity;
import com.briderel.activity.setting.PlayDescriptionActivity;
import com.briderel.adapter.TrackNumberAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.SlidingView;
import com.briderel.component.tablayout.TabLayoutConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.BettingDataService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackNumberBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import callback.BatchBettingListener;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import http.LotteryApi;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 智能追号选择界面
 */
public class IntelligentTrackingNumber extends QmcBaseActivity implements View.OnClickListener, ResultCallback, BettingUpdateListener, BatchBettingListener, PersonalInfoListener, ErrorCallback {
	/**
	 * What uiHandler receives when errorCallBack gets the exception code "1002"; it is kept apart
	 * from the countdown codes 1 to 3 so the handler can tell the two kinds of message apart.
	 */
	private static final int MSG_SHOW_ERROR = 4;

	/**
	 * Holds the stop-after-win checkbox; updateCouponView hides it for one coupon type, and
	 * updateTabState hides it while the plan inputs are showing.
	 */
	@InjectView(R.id.stopLayout)
	private RelativeLayout stopLayout;
	private ImageView 		 minusMultipleBtn;
	TextView multipleEdit;
	private ImageView 		 addMultipleBtn;
	private ImageView 		 minusIssueBtn;
	EditText issueEdit;
	private ImageView 		 addIssueBtn;
	private ImageView 		 lowestProfitRateBtn;
	private ImageView 		 lowestTotalProfitBtn;
	EditText customProfitEdit;
	EditText customProfitRateEdit;
	LinearLayout readjustmentPlanLayout;
	private TextView unitView;
	/**
	 * The shared bet request read from numberBasket in onCreate; fillBetRequest writes the chase
	 * fields into it, and openBetSuccess sets it to null once the bet has gone through.
	 */
	private BetAndGiftPojo betRequest;
	private String hasPayPwd;
	@InjectView(R.id.slidingViewLayout)
	protected LinearLayout slidingViewLayout;
	/**
	 * The last state passed to updateLotteryCountDown; -1, 0 and any other value become three
	 * different uiHandler messages.
	 */
	int countdownState;
	/**
	 * One or two prize values from the "prix" extra; with two values every yield is shown as a
	 * range from the first to the second, otherwise only element 0 is used.
	 */
	private String[] prizes;
	/**
	 * Cumulative input of the last issue in the current list, set by updateSummary; the limit
	 * checks, the bet amount and the dialogs parse it as a whole number, so it has to be numeric
	 * before any of them run.
	 */
	private String accumulatedAmount;
	/**
	 * Passed unchanged into the bet request as its bet code by fillBetRequest.
	 */
	private String originalFendaRia;
	private boolean isContinueBuy;
	/**
	 * Only element 0 is read: when it is zero or less, the first-prize profit check is skipped in
	 * every search, and parseYieldValue takes the last value of a range instead of the first.
	 */
	private String[] profitArray;
	/**
	 * Filled by updateLotteryCountDown; while it is empty, refreshTrackList asks for the countdown
	 * again instead of loading plan data.
	 */
	protected  String batchCode;// 倒计时靠这个变量。
	@Inject
	private ConfirmPopup commonPopWindow;
	@Inject
	private LotteryApi httpCommonInterfance;
	/**
	 * Countdown message codes: OVER goes with state -1, ZERO with state 0 and TICK with any other
	 * state.
	 */
	protected static final int MSG_COUNTDOWN_OVER = 1;
	protected static final int MSG_COUNTDOWN_ZERO = 2;
	protected static final int MSG_COUNTDOWN_TICK = 3;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageUp;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;
	@InjectView(R.id.settingBtn)
	private Button settingBtn;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	@Inject
	private LotteryManager lotteryManager;
	@Inject
	private BetService 	lotteryService;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@Inject
	private BetSlipState numberBasket;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;
	@InjectView(R.id.stopZhuihaoHelpLayout)
	private ImageView stopChaseHelpBtn;
	@Inject
	LotteryHelper publicMethod;
	@InjectView(R.id.returnBtn)
	private TextView returnBtn;
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	protected FeedbackHandler qmcErrorHandler;
	@InjectView(R.id.checkBetNumber)
	private TextView checkBetNumber;
	@InjectView(R.id.timeLayout)
    private TextView timeText ;
	@Inject
	private PreferenceStore shellRW;
	@InjectView(R.id.yingLiDescribeText)
	private TextView profitDescribeText;
	@Inject
	private BettingDataService trackNumService ;
	@InjectView(R.id.imageTopTexture)
	private ImageView topTextureImage;
	@Inject
	private UserBean userBean;
	@Inject
	private PersonalInfoService userCenterService;
	@Inject
	UserUtils userUtils;
	@InjectView(R.id.parentLayout)
	RelativeLayout parentLayout;
	@InjectView(R.id.betBtn)
	TextView betBtn;
	@InjectView(R.id.stopChasingCheckBox)
	private CheckBox stopChasingCheckBox;
	@InjectView(R.id.betZhuShu)
	private TextView betCountText;
	@InjectView(R.id.betAmount)
	private TextView betAmountText;
	/**
	 * Balance and payment-password dialog, built in initTitleBar and shown by showBalanceDialog.
	 */
	ConfirmPayPwdDialog balanceDialog = null;
	/**
	 * Constructed with this activity during field initialisation; its tabs and pages are set up
	 * later in setupSlidingTabs.
	 */
	SlidingView slidingView = new SlidingView(this);
	/**
	 * Titles are in tab index order: 0 is the 10-issue chase, 1 the 20-issue chase and 2 the
	 * custom plan, and the same indexes address the three parallel arrays below.
	 */
	private String[] tabTitles = {"追10期","追20期","调整方案"};
	private int[] tabBackgrounds = new int[]{com.briderel.R.drawable.sliding_title_left,com.briderel.R.drawable.sliding_title_midle,com.briderel.R.drawable.sliding_title_right};
	private List<View> pageViews = new ArrayList<View>();
	private LayoutInflater inflater = null;
	Context context = this;
	/**
	 * Indexed by tab; each trackDataLists slot stays null until the first successful load for that
	 * tab, so readers check for null before calling size.
	 */
	private TrackNumberAdapter[] adapters = new TrackNumberAdapter[3];
	ListView[] trackListViews = new ListView[3];
	private List[] trackDataLists = new ArrayList[3];
	/**
	 * Set true only by updateTabState(2); while true the return button and the bet button act on
	 * the plan page instead of leaving or paying straight away.
	 */
	private boolean inPlanView = false;
	/**
	 * Number of issues on the plan tab; the plus and minus buttons keep it between 1 and 99999.
	 */
	public int issueCount = 10;
    /**
     * Tag for countdown requests; updateLotteryCountDown ignores answers carrying any other tag,
     * and releaseResources stops the countdown by this tag.
     */
    private String batchCodeRequestTag = "batchcodeRequestCode";
	String lotNo = "";
	protected ProgressDialog progressDialog = null;// 数据加载中。。。
	private ProgressDialog betProgressDialog = null;// 数据加载中。。。
	protected SuccessHandler lotteryHelper = new SuccessHandler(this);
	boolean isFirstLoad = true;
	/**
	 * Issue count for the fixed tabs, set to "10" or "20" by updateTabState and read from the
	 * issue field by syncInputsAndRefresh; it also becomes the request's batch number.
	 */
	private String chaseIssueCount = "10";             //追号期数
	/**
	 * Target profit rate in percent for the fixed tabs; updateTabFlags copies the plan tab's rate
	 * here after a plan is built.
	 */
	private String profitRateValue = "30";             //利润率
	/**
	 * Empty means the targets are profit rates; a value switches summaries and searches to an
	 * absolute minimum profit.
	 */
	private String totalProfitValue = "";              //全程最低盈利
	/**
	 * Starting multiple for the searches; the multiple buttons keep it between 1 and 99999.
	 */
	int multiple = 1;
	private int readjustMultiple = 1;
	/**
	 * Combined with the tab index, for example "codeListRequestCode1", so a list answer is only
	 * used when it matches the tab that is current.
	 */
	private String codeListRequestTag = "codeListRequestCode";
	private String zhuShuCount = "";
	int currentTab = 0;
	/**
	 * Per-tab flags; after a custom plan is shown, all are set again except the plan tab's.
	 */
	boolean[] tabNeedsRefresh = new boolean[]{true,true,true};
	private String activityTag = "IntelligentTrackingNumber";
	private boolean isTotalProfitMode = false; //调项方案中是否是全程最低利润
	boolean[] tabFirstLoad = {true,true,true};
	/**
	 * Cleared by any search step that fails and set back to true at the end of every load;
	 * submitBet refuses to go on while it is false.
	 */
	boolean isValid = true;
    private String customTotalProfit = "";
	private String customProfitRate = "";
	/**
	 * Set by showWarningDialog; while it is true, updateTabFlags keeps the stored targets and the
	 * refresh flags as they are.
	 */
	boolean hasWarning = false;
	String encPassword = "";
	/**
	 * Amount below which no password is asked; loadFreeThreshold replaces it with the stored
	 * setting before each submit.
	 */
	private long freeAmountThreshold = 600;
	String[] planTypes = new String[]{"Z10_qi","Z20_qi","Tz_fangan"};
	String userNo = "";
	boolean isFlagF = false;
	boolean isValreDex = false;
	private String unit = "元";
	/**
	 * Per-issue and total input limits used by validateAmountLimits, checkPlanLimits and the
	 * searches; readIntent raises both tenfold when isValreDex is set.
	 */
	private int singleMaxAmount = 200000;
	private int totalMaxAmount = 500000;
	private String userInfoTag = "IntelligentTrackingNumberUserInfo";
	boolean isUnusedFlagL = false;
    boolean isUnusedFlagM = false;
	/**
	 * Guards against sending the same submission twice: cleared before the user-info request and
	 * the bet request, and set again by proceedToOrder and by errorCallBack for those two tags.
	 */
	boolean canSubmit = true;

	/**
	 * Receives the countdown and error messages built in updateLotteryCountDown and errorCallBack,
	 * so they are handled on the main thread.
	 */
	private Handler uiHandler = new TrackingMessageHandler(this);

	// ============================================================
	//                         生命周期
	// ============================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intelligent_track_number_layout);
		try {
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The bet must be in place first: lotNo and the coupon check in updateCouponView both
			// read it.
			betRequest = numberBasket.getBetAndGift();
			// Each service gets this activity as result and error listener; releaseResources
			// removes the same registrations.
			lotteryService.addListener((BettingUpdateListener) this);
			lotteryService.setErrorListener(this);
			trackNumService.addListener((BatchBettingListener) this);
			trackNumService.setErrorListener(this);
			userCenterService.addListener((PersonalInfoListener) this);
			userCenterService.setErrorListener(this);
			lotNo = betRequest.getLotno();

			// Must run before initTitleBar and initPages, which read isValreDex, lotNo and the
			// limits set here.
			readIntent();

			initTitleBar();
			initPages();
			// Starts the chain that loads the first tab: the countdown answer brings the batch
			// code that the plan request needs.
			requestLotteryCountdown();
			qmcActivityManager.pushActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取Intent参数
	 */
	private void readIntent() {
		Intent intent = getIntent();
		// The bet count arrives as a string and is parsed as an integer by every calculation;
		// prizes and profitArray must be present for the yield searches.
		zhuShuCount = intent.getStringExtra("zhuShu");
		prizes = intent.getStringArrayExtra("prix");
		profitArray = intent.getStringArrayExtra("profitArray");
		originalFendaRia = intent.getStringExtra("originalFendaRia");
		isContinueBuy = intent.getBooleanExtra("isContinueBuy",false);
		isValreDex = intent.getBooleanExtra("valreDex",false);
		// With isValreDex set, amounts are shown in 金豆, both starting multiples become 10, and the
		// per-issue and total limits are multiplied by ten.
		if (isValreDex) {
			unit = "金豆";
			multiple = 10;
			readjustMultiple = 10;
			singleMaxAmount = 2000000;
			totalMaxAmount = 5000000;
		}
	}

	/**
	 * 初始化标题栏和底部按钮
	 */
	private void initTitleBar() {
		// Created here and reused by showBalanceDialog.
		balanceDialog = new ConfirmPayPwdDialog(this);
		topImageUp.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.GONE);
		topTextureImage.setVisibility(View.GONE);
		settingBtn.setVisibility(View.VISIBLE);
		settingBtn.setBackgroundResource(com.briderel.R.drawable.buy_lottery_help);

		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);
		topCenterTitle.setText("智能追号");
		settingBtn.setOnClickListener(this);
		backFinishBtn.setOnClickListener(this);
		stopChaseHelpBtn.setOnClickListener(this);
		returnBtn.setOnClickListener(this);
		checkBetNumber.setOnClickListener(this);
		betBtn.setOnClickListener(this);
		// Runs last so the coupon check sees the bet request read in onCreate.
		updateCouponView();
	}

	/**
	 * 根据是否为抵用券来控制停止追号布局的显隐
	 */
	private void updateCouponView() {
		// For this coupon type the stop-after-win option is hidden and unchecked, so
		// fillBetRequest sends track type "0".
		if ("1013".equals(betRequest.getCouponType())) {
			stopLayout.setVisibility(View.GONE);
			stopChasingCheckBox.setChecked(false);
		} else {
			stopLayout.setVisibility(View.VISIBLE);
		}
}

	/**
	 * 初始化三个Tab页
	 */
	private void initPages() {
		// The call order fixes which slot each page takes in pageViews, and that list's order has
		// to match the tab titles.
		addChaseListPage(0);
		addChaseListPage(1);
		addPlanPage(2);
		setupSlidingTabs();
	}

	/**
	 * 添加追号列表页（追10期/追20期）
	 */
	private void addChaseListPage(int index) {
		// A fixed chase page: its list is shown at once and its adapter also receives the
		// isValreDex flag.
		View view = inflater.inflate(R.layout.track_number_view_layout1, null);
		trackListViews[index] = (ListView) view.findViewById(R.id.trackNumList);
		adapters[index] = new TrackNumberAdapter(context, lotNo);
		adapters[index].setParentView(parentLayout);
		adapters[index].setValreDex(isValreDex);
		trackListViews[index].setAdapter(adapters[index]);
		pageViews.add(view);
	}

	/**
	 * 添加调整方案页
	 */
	void addPlanPage(int index) {
		View view = inflater.inflate(R.layout.track_number_view_layout, null);
		trackListViews[index] = (ListView) view.findViewById(R.id.trackNumList);
		minusMultipleBtn = (ImageView) view.findViewById(R.id.minusBeiShuBtn);
		multipleEdit = (TextView) view.findViewById(R.id.beiShuChangeEdit);
		addMultipleBtn = (ImageView) view.findViewById(R.id.addBeiShuBtn);
		customProfitEdit = (EditText) view.findViewById(R.id.customProfit);
		customProfitRateEdit = (EditText) view.findViewById(R.id.customProfitRate);
		minusIssueBtn = (ImageView) view.findViewById(R.id.minusQiShuBtn);
		issueEdit = (EditText) view.findViewById(R.id.qiShuChangeEdit);
		addIssueBtn = (ImageView) view.findViewById(R.id.addQiShuBtn);
		lowestProfitRateBtn = (ImageView) view.findViewById(R.id.lowestProfitRate);
		lowestTotalProfitBtn = (ImageView) view.findViewById(R.id.lowestTotalProfit);
		unitView = (TextView) view.findViewById(R.id.unitView);
		readjustmentPlanLayout = (LinearLayout) view.findViewById(R.id.readjustmentPlanLayout);

		// The plan page starts with the input layout showing and its list hidden; that visibility
		// is the mode switch checked by updateTabState, handleBackAction, onBetClicked and
		// onTrackDataLoaded.
		adapters[index] = new TrackNumberAdapter(context, lotNo);
		adapters[index].setParentView(parentLayout);
		trackListViews[index].setAdapter(adapters[index]);
		readjustmentPlanLayout.setVisibility(View.VISIBLE);
		trackListViews[index].setVisibility(View.GONE);
		bindPlanListeners();
		pageViews.add(view);
		if (isValreDex) {
			unitView.setText("金豆");
		}
	}

	/**
	 * 绑定方案页控件监听器
	 */
	private void bindPlanListeners() {
		minusMultipleBtn.setOnClickListener(this);
		addMultipleBtn.setOnClickListener(this);
		minusIssueBtn.setOnClickListener(this);
		addIssueBtn.setOnClickListener(this);
		lowestProfitRateBtn.setOnClickListener(this);
		lowestTotalProfitBtn.setOnClickListener(this);
		bindMultipleInput();
		bindIssueInput();
		bindRateWatcher();
		bindAmountWatcher();
	}

	/**
	 * 绑定利润率输入框监听器
	 */
	private void bindRateWatcher() {
		customProfitRateEdit.addTextChangedListener(new TimesInputWatcher(this));
	}

	/**
	 * 绑定金额输入框监听器
	 */
	private void bindAmountWatcher() {
		if (isValreDex) {
			// The default is set before the watcher is attached, so writing it does not trigger
			// the watcher.
			customProfitEdit.setText("300");
		}
		customProfitEdit.addTextChangedListener(new MultiplesInputWatcher(this));
	}

	/**
	 * 绑定倍数输入框的确认点击监听
	 */
	private void bindMultipleInput() {
		if (isValreDex) {
			// The multiple text is read after the isValreDex default has been applied, so the
			// click listener gets "10" in that mode.
			multipleEdit.setText("10");
		}
		String text = multipleEdit.getText().toString();
		multipleEdit.setOnClickListener(new ConfirmClickListener(this,text));
	}

	/**
	 * 绑定期数输入框焦点和文本变化监听
	 */
	private void bindIssueInput() {
		issueEdit.setOnFocusChangeListener(new TrackingNumberFocusListener(this));
		issueEdit.addTextChangedListener(new TrackingNumberTextWatcher(this));
	}

	/**
	 * 设置Tab切换
	 */
	private void setupSlidingTabs() {
		slidingView.setTitleBackgrounds(tabBackgrounds);
		slidingView.initTabs(tabTitles, pageViews, slidingViewLayout, 14,
				new int[]{
						context.getResources().getColor(com.briderel.R.color.jc_xi_data_text),
						context.getResources().getColor(com.briderel.R.color.slidingView_title_color)
				},
				20, true);
		setTabListener();
		slidingView.setTitleHeight(40f);
		slidingView.setTitleBackground(com.briderel.R.color.transparent);
		slidingView.setTitleItemBackground(com.briderel.R.drawable.common_button_normal);
		slidingView.setTitleMargins(45, 45);
		// The cursor is one tab wide: screen width divided by the three pages.
		slidingView.setCursor(publicMethod.getScreenWidth() / pageViews.size(), 0, com.briderel.R.drawable.comm_corsor);
		slidingView.setTabMode(TabLayoutConfig.FIXED);
	}

	/**
	 * 设置滑动页面切换监听
	 */
	private void setTabListener() {
		slidingView.setOnPageChangeListener(new TrackingPageChangeListener(this));
	}

	/**
	 * 切换Tab后更新底部按钮显示
	 */
	void updateTabState(int index) {
		betAmountText.setVisibility(View.VISIBLE);
		betCountText.setVisibility(View.VISIBLE);
		stopLayout.setVisibility(View.VISIBLE);
		// On the plan tab, a hidden input layout means a generated list is showing, so the buttons
		// become "reset" and pay; otherwise they become cancel and "generate plan", and the totals
		// are hidden.
		if (index == 2) {
			returnBtn.setVisibility(View.VISIBLE);
			if (readjustmentPlanLayout.getVisibility() == View.GONE) {
				returnBtn.setText("重新设置");
				betBtn.setText((isValreDex ? "金豆" : "") +  "付款");
				stopLayout.setVisibility(View.VISIBLE);
				returnBtn.setBackgroundResource(R.drawable.common_btn_clear_new);
				returnBtn.setTextColor(getResources().getColor(com.briderel.R.color.jclq_bet_bg));
			} else {
				returnBtn.setText("取消");
				betBtn.setText("生成方案");
				betAmountText.setVisibility(View.GONE);
				betCountText.setVisibility(View.GONE);
				stopLayout.setVisibility(View.GONE);
				returnBtn.setBackgroundResource(R.drawable.common_btn_clear_new);
				returnBtn.setTextColor(getResources().getColor(com.briderel.R.color.jclq_bet_bg));
			}
			inPlanView = true;
		} else if (index == 1) {
			// Switching to a fixed tab resets chaseIssueCount to that tab's length, which the next
			// plan request and the bet request use.
			chaseIssueCount = "20";
			returnBtn.setVisibility(View.GONE);
			betBtn.setText((isValreDex ? "金豆" : "") +  "付款");
			inPlanView = false;
		} else if (index == 0){
			chaseIssueCount = "10";
			returnBtn.setVisibility(View.GONE);
			betBtn.setText((isValreDex ? "金豆" : "") +  "付款");
			inPlanView = false;
		}
		// Runs after the block above, so for the hidden coupon type the stop layout is hidden
		// again even though every branch made it visible.
		updateCouponView();
	}

	/**
	 * 从编辑框读取参数并重新加载追号数据
	 */
	private void syncInputsAndRefresh() {
		// An empty field falls back to its hint, so an untouched field uses the default that the
		// hint shows.
		chaseIssueCount = TextUtils.isEmpty(issueEdit.getText().toString().trim()) ? issueEdit.getHint().toString().trim() : issueEdit.getText().toString().trim();
		customProfitRate = TextUtils.isEmpty(customProfitRateEdit.getText().toString().trim()) ? customProfitRateEdit.getHint().toString().trim() : customProfitRateEdit.getText().toString().trim();
		customTotalProfit = TextUtils.isEmpty(customProfitEdit.getText().toString().trim()) ? customProfitEdit.getHint().toString().trim() : customProfitEdit.getText().toString().trim();
		// Passes true so the refresh also happens on the plan tab, where refreshTrackList would
		// otherwise do nothing.
		refreshTrackList(true);
	}

	/**
	 * 显示清空方案确认对话框
	 */
	private void showClearPlanDialog() {
		showConfirmDialog("清空方案", "是否放弃当前方案", true, "确定", "取消");
	}

	/**
	 * 追号数据加载成功后的处理
	 */
	private void onTrackDataLoaded(List<BaseBean> list, int index) {
		// Hiding the plan inputs before generatePlan changes the multiple argument below from
		// readjustMultiple to multiple.
		if (index == 2) {
			readjustmentPlanLayout.setVisibility(View.GONE);
		}
		// Each load starts a new list, so a failed search leaves this tab with an empty list
		// instead of the previous plan.
		trackDataLists[index] = new ArrayList();
		// The plan tab uses issueCount and the custom targets; the fixed tabs use chaseIssueCount
		// with profitRateValue and totalProfitValue. The returned text is empty when the plan was
		// built.
		String planError = generatePlan(
				trackDataLists[index],
				(List) list,
				index == 2 ? "" + issueCount : chaseIssueCount,
				zhuShuCount, lotNo,
				index == 2 ? customProfitRate : profitRateValue,
				index == 2 ? customTotalProfit : totalProfitValue,
				(readjustmentPlanLayout.getVisibility() == View.GONE) ? multiple + "" : readjustMultiple + "",
				prizes
		);
		// Runs whether or not the plan was built, so the list shows even when it is empty.
		trackListViews[index].setVisibility(View.VISIBLE);
		resetMultiFocus();
		adapters[index].setTrackList(trackDataLists[index]);
		adapters[index].notifyDataSetChanged();
		updateSummary();
		updateTabState(index);
		updateTabFlags();
		// When the plan was built the summary shows the chosen target; otherwise generatePlan has
		// already put up the warning and this line replaces the summary text.
		if (TextUtils.isEmpty(planError)) {
			updateMinProfitText();
		} else {
			showGenerateFailure();
		}
		isValid = true;
	}

	/**
	 * Clears the multiple-edit focus flag on every row of the current tab's list, so a new list
	 * starts without a focused multiple.
	 */
	private void resetMultiFocus() {
		for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
			TrackNumberBean trackNumberBean = (TrackNumberBean)trackDataLists[currentTab].get(i);
			trackNumberBean.setMultiFoce(false);
		}
	}

	/**
	 * 更新Tab刷新标志
	 */
	private void updateTabFlags() {
		// After a failed plan the stored targets and the refresh flags are left as they are.
		if (!hasWarning) {
			if (trackDataLists[2] != null && trackDataLists[2].size() > 0) {
				// Once the plan tab has a list, the plan's starting multiple follows the main
				// multiple.
				readjustMultiple = multiple;
			}
			if (currentTab == 2) {
				profitRateValue = customProfitRate;
				if (!isTotalProfitMode) {
					totalProfitValue = "";
				} else {
					totalProfitValue = customTotalProfit;
				}
			}
			// Showing a custom plan marks both fixed tabs for refresh and the plan tab as fresh;
			// any other load only marks its own tab fresh.
			if (currentTab == 2 && readjustmentPlanLayout.getVisibility() == View.GONE) {
				for (int i = 0; i < tabNeedsRefresh.length; i++) {
					tabNeedsRefresh[i] = true;
				}
				tabNeedsRefresh[2] = false;
			} else {
				tabNeedsRefresh[currentTab] = false;
			}
		}
	}

	/**
	 * 更新底部投注金额和期数摘要
	 */
	final void updateSummary() {
		// Skipped while the plan inputs are showing, because the totals are hidden then.
		if (currentTab != 2 || readjustmentPlanLayout.getVisibility() != View.VISIBLE) {
			if (trackDataLists[currentTab] != null && trackDataLists[currentTab].size() != 0) {
				// The last row's cumulative input is the whole chase amount; for example rows of
				// 4, 12 and 24 give "共24元".
				accumulatedAmount = ((TrackNumberBean) trackDataLists[currentTab].get(trackDataLists[currentTab].size() - 1)).getAccumulatedInput();
				betAmountText.setText("共" + accumulatedAmount + unit);
				betCountText.setText("追"
						+ (currentTab == 2 ? issueCount : chaseIssueCount)
						+ "期"
				);
			} else {
				clearBetSummary();
			}
		}
	}

	/**
	 * 更新方案摘要文本
	 */
	final void updatePlanSummary() {
		try {
			int minValue = 0;
			// Finds the lowest yield over all rows; the first row seeds the minimum, so an empty
			// list leaves it at 0.
			for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
				if (i == 0) {
					minValue = Integer.valueOf(getYieldValue(i));
				} else {
					if (getYieldValue(i) < minValue) {
						minValue = getYieldValue(i);
					}
				}
			}

			profitDescribeText.setText("方案：" + "追"
					+ (currentTab == 2 ? issueCount : chaseIssueCount)
					+ (TextUtils.isEmpty(totalProfitValue) ? "期 全程最低盈利率" : "期 全程最低盈利") + minValue
					+ (TextUtils.isEmpty(totalProfitValue) ? "%" : unit));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取收益值
	 */
	private int getYieldValue(int position) {
		TrackNumberBean  trackNumberBean = (TrackNumberBean)trackDataLists[currentTab].get(position);
		int yieldValue;
		// Rate mode strips the trailing percent sign, for example "25%" gives 25; profit mode
		// parses the cumulative yield as it is.
		if (TextUtils.isEmpty(totalProfitValue)) {
			String value = parseYieldValue(trackNumberBean.getYieldRate());
			yieldValue = Integer.valueOf(value.substring(0,value.length() - 1));
		} else {
			yieldValue = Integer.valueOf(parseYieldValue(trackNumberBean.getAccumulatedYield()));
		}
		return yieldValue;
	}

	/**
	 * 从HTML文本中解析收益值
	 */
	private String parseYieldValue(String yieldText) {
		// Rows hold colored HTML. Angle brackets turn into separators so values can be cut out:
		// for example "<font a>10%</font><br><font b>至</font><br><font c>40%</font>" yields "10%"
		// from segment 1, or "40%" from the last segment when profitArray[0] is zero or less. Text
		// without a "<" comes back unchanged.
		if (yieldText.contains("<")) {
			yieldText = yieldText.replace("<", ",").replace(">", ";");
			if (Integer.valueOf(profitArray[0]) <= 0) {
				String[] split = yieldText.split(";");
				yieldText = split[split.length - 1].split(",")[0];
			} else {
				yieldText = yieldText.split(";")[1].split(",")[0];
			}
		}
		return yieldText;
	}

	/**
	 * 显示确认提示对话框
	 */
	private void showConfirmDialog(String firstTitle, String secondTitle, boolean isShowCloseImage, String confirmButtonTitle, String cancelButtonTitle) {
		// The popup is shared by every dialog on this screen, so any open one is closed before it
		// is filled again.
		if (commonPopWindow.isShowing()) {
			commonPopWindow.dismiss();
		}
		commonPopWindow.setTwoButtonMode(isShowCloseImage);
		commonPopWindow.setTopAndPromptString(firstTitle, secondTitle);
		commonPopWindow.show(parentLayout);
		commonPopWindow.setOkText(confirmButtonTitle);
		commonPopWindow.setCancelText(cancelButtonTitle);
		// The listener is told whether two buttons were shown, so it can tell the clear-plan
		// question apart from single-button notices.
		commonPopWindow.setCallback(new ConfirmDialogListener(this, isShowCloseImage));
	}

	/**
	 * 显示方案生成失败提示
	 */
	private void showGenerateFailure() {
		profitDescribeText.setText("方案：不满足生成条件，请重新设置。");
	}

	/**
	 * 显示警告提示对话框
	 */
	private void showAlertDialog(String firstTitle, String secondTitle,
			boolean isShowCloseImage, String confirmButtonTitle, String cancelButtonTitle) {
		if (commonPopWindow.isShowing()){
			commonPopWindow.dismiss();
		}
		commonPopWindow.setTwoButtonMode(isShowCloseImage);
		commonPopWindow.setTopAndPromptString(firstTitle, secondTitle);
		commonPopWindow.show(parentLayout);
		commonPopWindow.setOkText(confirmButtonTitle);
		commonPopWindow.setCancelText(cancelButtonTitle);
		// Same setup as showConfirmDialog but with the alert listener, which handles the choice
		// between continuing and changing the plan.
		commonPopWindow.setCallback(new TrackingAlertDialogListener(this, isShowCloseImage));
	}

	/**
	 * 打开智能追号说明页面
	 */
	private void openExplainPage() {
		Intent intent = new Intent(this, PlayDescriptionActivity.class);
		intent.putExtra("fileName", "track_number_explain.html");
		intent.putExtra("title", "智能追号说明");
		startActivity(intent);
	}

	/**
	 * 处理返回操作，根据当前页面状态执行不同行为
	 */
	private void handleBackAction() {
		// On the plan tab: a shown list asks before dropping the plan; no list at all goes back to
		// the first tab; otherwise the inputs are hidden again and the existing list returns.
		if (inPlanView) {
			if (trackListViews[2].getVisibility() == View.VISIBLE) {
				showClearPlanDialog();
				EventTracker.onEvent(this, "Cx_shez");
			} else if (trackDataLists[currentTab] == null || trackDataLists[currentTab].size() <= 0) {
				slidingView.setCurrentPage(0);
				slidingView.setCurrentPage(0);
				updateTabState(0);
				// When leaving for the first tab in rate mode, the minimum-profit target is
				// dropped so the fixed tabs search by rate again.
				if (!isTotalProfitMode) {
					totalProfitValue = "";
				}
				EventTracker.onEvent(this, "No_bssfa");
			} else {
				// Brings back the list that was generated before the user returned to the inputs.
				readjustmentPlanLayout.setVisibility(View.GONE);
				trackListViews[currentTab].setVisibility(View.VISIBLE);
				updateTabState(2);
			}
		} else {
			finish();
		}
	}

	/**
	 * 显示我的选号弹窗
	 */
	private void showSelectedNumbers() {
		showConfirmDialog("我的选号", buildSelectedCodeText(), false, "确定", "取消");
	}

	/**
	 * 构建选号文本用于显示
	 */
	private String buildSelectedCodeText() {
		List<AddView.CodeInfo> codeinfos = numberBasket.getAddView().getCodeInfos();
		String codeinfosText = "";
		// Each selected entry adds two lines: the formatted numbers, then the play method and its
		// bet count.
		for (int i = 0; i < codeinfos.size(); i++) {
			AddView.CodeInfo codeInfo = codeinfos.get(i);
			codeinfosText += codeInfo.getTextCode(lotNo, codeInfo.getTouZhuType());
			codeinfosText += "\n";
			codeinfosText += codeInfo.getPlayMethod() + " " + codeInfo.getZhuShu() + "注  ";
			codeinfosText += "\n";
		}
		return codeinfosText;
	}

	/**
	 * 底部投注按钮点击处理
	 */
	private void onBetClicked() {
		if (inPlanView) {
			if (readjustmentPlanLayout.getVisibility() == View.GONE) {
				// Paying from a generated plan waits while progressDialog is set, meaning a load
				// or user-info request is still running.
				if (progressDialog == null) {
					submitBet();
				}
			} else {
				// With the inputs showing, the bet button builds the plan instead of paying.
				syncInputsAndRefresh();
				EventTracker.onEvent(this, "OK_ssfa");
			}
		} else {
			submitBet();
		}
	}

	/**
	 * 检查当前追号方案盈利是否为正
	 */
	private boolean isAllProfitPositive() {
		for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
			TrackNumberBean trackNumberBean = (TrackNumberBean)trackDataLists[currentTab].get(i);
			// A "-" anywhere in a row's stored cumulative yield counts as a loss; one such row
			// makes the whole plan fail.
			if (trackNumberBean.getAccumulatedYield().contains("-")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 读取小额免密配置阈值
	 */
	private void loadFreeThreshold() {
		try {
			if (isValreDex) {
				// Each mode has its own stored key and default; a value that does not parse leaves
				// the earlier threshold in place, because the exception is caught.
				if (shellRW.getString("freeSecret", "currentGoldFreeSetting", "5000") != null) {
					freeAmountThreshold = Long.valueOf(shellRW.getString("freeSecret", "currentGoldFreeSetting", "5000"));
				}
			} else {
				if (shellRW.getString("freeSecret", "currentFreeSetting", "50") != null) {
					freeAmountThreshold = Long.valueOf(shellRW.getString("freeSecret", "currentFreeSetting", "50"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 执行投注提交
	 */
	final void submitBet() {
		// The coupon limit is checked before anything else, then the amount limits, the isValid
		// flag and the presence of a list.
		if (publicMethod.checkCouponMaxLimit(context, betRequest, accumulatedAmount, chaseIssueCount)) {
			loadFreeThreshold();
			hasPayPwd = shellRW.getString("addInfo", "hasPayPwd", "");
			userNo = shellRW.getString("addInfo", "userno", "");

			if (validateAmountLimits() && isValid && trackDataLists[currentTab] != null) {
				if (isAllProfitPositive()) {
					if (!userUtils.isLogin()) {
						Intent intent = new Intent(context, NewUserLoginByPhoneCodeActivity.class);
						// Login result code 1001 is handled in onActivityResult, which goes on to
						// the user-info request.
						startActivityForResult(intent, 1001);  //1001登陆请求码
					} else {
						// Only the first tap goes through; canSubmit stays false until
						// proceedToOrder or an error sets it back.
						if (!canSubmit) {
							return;
						} else {
							canSubmit = false;
						}
						requestUserInfo(userNo);
					}
					EventTracker.onEvent(this, "Gv_money");
				} else {
					// A plan with a loss in it needs the user's choice through the alert listener
					// before going on.
					showAlertDialog("盈利出现负值", "您的追号方案中盈利出现负值，可能亏损，建议您修改方案", true, "继续投注", "修改方案");
				}
			}
		}
	}

	/**
	 * 显示余额确认弹窗
	 */
	private void showBalanceDialog() {
		try {
			String balance = "";
			userBean = userUtils.getUserBean();
			if (isValreDex) {
				balance = userBean.getUserAccountBean().getGoldBalance();
			} else {
				balance = userBean.getUserAccountBean().getBalance();
			}
			balanceDialog.onAmountTyped(isValreDex? "金豆余额：" : "账户余额：");
			balanceDialog.show();
			betBtn.setVisibility(View.GONE);
			// An empty balance is shown as "--" followed by the unit.
			balanceDialog.showAmount(getTotalAmount() + unit, buildLotteryTitle(), TextUtils.isEmpty(balance) ? "--" + unit : balance + unit,"");
			balanceDialog.setCallback(new RechargeCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取彩种名称及当前期号用于弹窗标题
	 */
	private String buildLotteryTitle() {
		if (betRequest == null) {
			return "";
		} else {
			// The title joins the lottery name with the bet's current batch code, for example a
			// name followed by " 12345期".
			return lotteryManager.getLotteryNameWithFallback(lotNo, false) + " " + betRequest.getBatchcode() + "期";
		}
	}

	/**
	 * 拉取用户最新信息
	 */
	void requestUserInfo(String userNo) {
		// Storing the dialog in progressDialog also keeps onBetClicked from submitting again until
		// the answer arrives.
		progressDialog = CommonUtil.showProgressDialog(context);
		userCenterService.requestPersonalInfo(userNo, userInfoTag);
	}

	@Override
	public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
		// The result goes to the SuccessHandler built over this activity; the userInfoTag branch
		// of errorCode_SUCCESS handles it.
		lotteryHelper.sendSingle(returnBean, requestTag, "single");// 更新用户中心信息
	}

	/**
	 * 用户信息加载成功后的处理
	 */
	private void onUserInfoLoaded(ReturnBean returnBean) {
		try {
			userBean = userUtils.getUserBean();
			if (userBean != null) {
				// The fresh account data replaces the cached account and is saved before the
				// balance check in proceedToOrder reads it.
				UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
				userBean.setUserAccountBean(userAccountBean);
				userUtils.saveUserBean(userBean);
				proceedToOrder();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 余额加载后判断余额并进入下一步
	 */
	private void proceedToOrder() {
		try {
			// Fills the request without a password before the balance check, so the order screen
			// gets a complete bet.
			fillBetRequest(false);
			String balance = isValreDex ? userBean.getUserAccountBean().getGoldBalance() : userBean.getUserAccountBean().getBalance();
			// A lottery-money purchase skips the balance check; otherwise too little balance leads
			// to recharge.
			if(betRequest.isLotteryMoneyBuy()){
				startOrderConfirm();
			}else if (publicMethod.checkArgumentEnough(betRequest, balance, accumulatedAmount)) {
				startOrderConfirm();
			} else {
				openRecharge();
			}
			// Allows a new submission once this attempt has reached the next screen.
			canSubmit = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 跳转到订单确认页
	 */
	private void startOrderConfirm() {
		try {
			// The filled request is stored back in the shared basket, where the confirmation
			// screen can read it.
			numberBasket.setBetAndGift(betRequest);
			Intent intent = new Intent();
			intent.setClass(this, OrderConfirmActivity.class);
			intent.putExtra("isTurnZhuiHao", isMultiChase());
			intent.putExtra("isIntelligence", true);
			intent.putExtra("turnDirection", "puTongBet");
			intent.putExtra("valreDex", isValreDex);
			intent.putExtra("isContinueBuy", isContinueBuy);
			// Request code 1002 is shared with recharge and gold exchange, so every one of these
			// flows comes back to the same branch of onActivityResult.
			startActivityForResult(intent, 1002);// 1002订单确认请求码
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断投注金额是否低于免输密码阈值
	 */
	private boolean isBelowFreeThreshold() {
		// For example a total of 40 against the default threshold of 50 counts as below it.
		return getTotalAmount() < freeAmountThreshold;
	}

	/**
	 * 获取累计投注金额
	 */
	private long getTotalAmount() {
		// An empty amount counts as zero instead of failing to parse.
		return TextUtils.isEmpty(accumulatedAmount) ? 0 : Long.valueOf(accumulatedAmount);
	}

	/**
	 * 显示回调确认弹窗
	 */
	void showCallbackDialog(String firstTitle, String secondTitle, String callback,
			String confirmButtontitle, boolean isShowCloseImage) {
		commonPopWindow.setTwoButtonMode(isShowCloseImage);
		commonPopWindow.setTopAndPromptString(firstTitle, secondTitle);
		commonPopWindow.show(parentLayout);
		commonPopWindow.setOkText(confirmButtontitle);
		// The callback text is handed to the bind-password listener, which chooses what to do on
		// confirm.
		commonPopWindow.setCallback(new TrackingBindPasswordListener(this, callback));
	}

	/**
	 * 打开绑定支付密码页面
	 */
	final void openBindPayActivity() {
		// Users who already have a security question go straight to setting a payment password;
		// the others first bind their pay information.
		if(!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())){
			Intent intent = new Intent(this, BindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		}else{
			startActivity(new Intent(context, BindPayInfoActivity.class));
		}
	}

	/**
	 * 处理登录页和订单确认页的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled; a cancelled login or order leaves the screen as it
		// is.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1001) {
				userNo = userUtils.getUserBean().getUserno();
				// After login the flow goes on to the user-info request with the new user number.
				requestUserInfo(userNo);
			} else if (requestCode == 1002) {
				if (data != null) {
					boolean isIntelligence = data.getBooleanExtra("isIntelligence", false);
					String batchCode = data.getStringExtra("batchCode");
					// When the order screen reports an intelligent chase, the plan is reloaded for
					// the returned batch instead of closing.
					if (isIntelligence) {
						requestPlanBatch(batchCode);
						return;
					}
				}
				// Any other success closes this screen with RESULT_OK.
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}

	/**
	 * 准备好投注请求并提交
	 */
	void prepareAndSubmit(boolean isBelowThreshold) {
		// The flag decides whether the stored encPassword goes into the request.
		fillBetRequest(isBelowThreshold);
		requestBetSubmit();
	}

	/**
	 * 提交多期投注请求
	 */
	public void requestBetSubmit() {
        // Submits only if no other submission is pending and the request has not already been used
        // and cleared.
        if (canSubmit && betRequest != null) {
			betProgressDialog = CommonUtil.showProgressDialog(context);
			canSubmit = false;
			trackNumService.submitBetting(betRequest,isValreDex,activityTag);
        }
	}

	/**
	 * 校验累计金额和单期金额限制
	 */
	final boolean validateAmountLimits() {
		// An empty or missing list fails without a message.
		if (trackDataLists[currentTab] == null || trackDataLists[currentTab].size() == 0) {
			return false;
		}
		// The total is checked first; after that each issue's input is checked against the
		// per-issue limit, and the first one over it shows a notice and stops.
		if (Long.valueOf(accumulatedAmount) <= totalMaxAmount) {
			for(int i = 0; i < trackDataLists[currentTab].size();++i){
				TrackNumberBean trackNumberBean = (TrackNumberBean) trackDataLists[currentTab].get(i);
				// Issue inputs may be stored as colored HTML, so the number is pulled out by
				// parseYieldValue first.
				int singleAmount = Integer.valueOf(parseYieldValue(trackNumberBean.getCurrentIssueInput()));
				if(singleAmount > singleMaxAmount){
					showConfirmDialog("温馨提示", getResources().getString(isValreDex  ? com.briderel.R.string.gold_track_amount1_overrun : com.briderel.R.string.track_amount1_overrun), false, "知道了", "取消");
					return false;
				}
			}
			return true;
		} else {
			showConfirmDialog("温馨提示", getResources().getString(isValreDex ? com.briderel.R.string.gold_track_amount_overrun : com.briderel.R.string.track_amount_overrun), false, "知道了", "取消");
			return false;
		}
	}

	/**
	 * 填充追号投注请求参数
	 */
	public void fillBetRequest(boolean isBelowThreshold) {
		betRequest.setIsSellWays("1");
		betRequest.setLotno(lotNo);
		// Amounts go to the server multiplied by 100; for example a total of 120 becomes "12000".
		betRequest.setAmount(""+(Long.valueOf(accumulatedAmount) * 100));
		betRequest.setSessionid(shellRW.getString("addInfo", "sessionid", ""));
		betRequest.setPhonenum(shellRW.getString("addInfo", "phonenum", ""));
		betRequest.setUserno(shellRW.getString("addInfo", "userno", ""));
		betRequest.setBettype("bet");
		betRequest.setDescription("");
		// A single-issue plan sends its own multiple; a longer chase sends an empty multiple and
		// puts each issue's multiple in the info string instead.
		if (trackDataLists[currentTab].size() == 1) {
			TrackNumberBean trackNumberBean = (TrackNumberBean)trackDataLists[currentTab].get(0);
			betRequest.setLotmulti(trackNumberBean.getLotMulti());
		}else{
			betRequest.setLotmulti("");
		}
		betRequest.setBatchnum(chaseIssueCount);
		betRequest.setBet_code(originalFendaRia);
		betRequest.setOneBeiMoney(calcOneBetMoney());
		betRequest.setZhushu(zhuShuCount);
		betRequest.setAmt(2);
		betRequest.setBatchcode(batchCode);
		betRequest.setInfo(buildBetInfo());
		// A checked box sends track type "1", an unchecked one "0".
		if (stopChasingCheckBox.isChecked()) {
			betRequest.setTrackType("1");
		} else {
			betRequest.setTrackType("0");
		}
		if (isBelowThreshold) {
			betRequest.setEncPassword(encPassword);
		}
		// More than one issue marks the request as a chase; chaseIssueCount has to be numeric
		// here.
		if(Integer.valueOf(chaseIssueCount) > 1) {
			betRequest.setIsChase("1");
		} else {
			betRequest.setIsChase("0");
		}
	}

	/**
	 * 计算单注投入金额
	 */
	private String calcOneBetMoney() {
		long oneBetMoneyDouble = 0;
		for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
			TrackNumberBean trackNumberBean = (TrackNumberBean)trackDataLists[currentTab].get(i);
			// Adds each issue's input divided by its multiple, which gives the base cost per
			// multiple; for example inputs 4 and 8 with multiples 1 and 2 give 4 + 4 = 8, sent as
			// "800".
			int lotMulti = Integer.valueOf(trackNumberBean.getLotMulti());
			oneBetMoneyDouble += Integer.valueOf(parseYieldValue(trackNumberBean.getCurrentIssueInput())) / lotMulti;
		}
		return (oneBetMoneyDouble * 100) + "";
	}

	/**
	 * 构建追号信息字符串
	 */
	private String buildBetInfo() {
		String info = "";
		for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
			TrackNumberBean trackNumberBean = (TrackNumberBean)trackDataLists[currentTab].get(i);
			// Each issue becomes batch code, input times 100 and multiple joined by "_", with "!"
			// between issues; for example "B1_400_1!B2_800_2".
			info += trackNumberBean.getBatchCode() + "_" + Integer.valueOf(parseYieldValue(trackNumberBean.getCurrentIssueInput())) * 100 + "_" + trackNumberBean.getLotMulti();
			if (i != trackDataLists[currentTab].size() - 1) {
				info += "!";
			}
		}
		return info;
	}

	/**
	 * 处理数据刷新回调
	 */
	public void onDataRefresh(int positon, int datasize) {
		// Recalculates the current tab's yields after a row changes, then redraws the list and
		// both summaries.
		try {
			if (trackDataLists[currentTab] != null && trackDataLists[currentTab].size() != 0) {
				calcYieldForList(trackDataLists[currentTab]);
				adapters[currentTab].setTrackList(trackDataLists[currentTab]);
				adapters[currentTab].notifyDataSetChanged();
				updateSummary();
				updatePlanSummary();
				if (tabFirstLoad[currentTab]) {
					tabFirstLoad[currentTab] = false;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			finish();
			break;
		case R.id.stopZhuihaoHelpLayout:
			showConfirmDialog("中奖后停止追号", getResources().getString(com.briderel.R.string.zhineng_zhuihao_stop_help), false, "确定", "取消");
			break;
		case R.id.betBtn:
			// Guards the pay button against double taps before its flow starts.
			CommonUtil.preventRepeatClick(v);
			onBetClicked();
			break;
		case R.id.settingBtn:
			openExplainPage();
			EventTracker.onEvent(this, "Hp_anniu");
			break;
		case R.id.checkBetNumber:
			showSelectedNumbers();
			EventTracker.onEvent(this, "My_xuanh");
			break;
		case R.id.returnBtn:
			CommonUtil.preventRepeatClick(v);
			handleBackAction();
			break;

		case R.id.minusBeiShuBtn:
			// The minus button stops at 1, the plus button at 99999; the text field shows the new
			// value.
			if (multiple > 1) {
				multiple--;
			} else {
				multiple = 1;
			}
			multipleEdit.setText(multiple + "");
			break;
		case R.id.addBeiShuBtn:
			if (multiple < 99999) {
				multiple++;
			} else {
				multiple = 99999;
			}
			multipleEdit.setText(multiple + "");
			break;
		case R.id.minusQiShuBtn:
			if (issueCount > 1) {
				issueCount--;
			} else {
				issueCount = 1;
			}
			issueEdit.setText(issueCount + "");
			break;
		case R.id.addQiShuBtn:
			if (issueCount < 99999) {
				issueCount++;
			} else {
				issueCount = 99999;
			}
			issueEdit.setText(issueCount + "");
			break;
		case R.id.lowestProfitRate:
			// This radio button only turns the minimum-profit mode off, and the other one only
			// turns it on, so tapping the selected button changes nothing.
			if (isTotalProfitMode) {
				isTotalProfitMode = isTotalProfitMode ? false : true;
			}
			toggleProfitMode();
			break;
		case R.id.lowestTotalProfit:
			if (!isTotalProfitMode) {
				isTotalProfitMode = isTotalProfitMode ? false : true;
			}
			toggleProfitMode();
			break;
		}
	}

	/**
	 * 切换收益模式（利润率 / 全程最低盈利）
	 */
	private void toggleProfitMode() {
		if (isTotalProfitMode) {
			lowestProfitRateBtn.setBackgroundResource(com.briderel.R.drawable.setting_shake_radio_btn_off);
			lowestTotalProfitBtn.setBackgroundResource(com.briderel.R.drawable.setting_shake_radio_btn_on);
			// Switching to minimum profit takes the amount field, or its hint when empty;
			// switching back clears it and reloads the rate from its field.
			totalProfitValue = TextUtils.isEmpty(customProfitEdit.getText().toString().trim()) ? customProfitEdit.getHint().toString().trim() : customProfitEdit.getText().toString().trim();
		} else {
			totalProfitValue = "";
			lowestProfitRateBtn.setBackgroundResource(com.briderel.R.drawable.setting_shake_radio_btn_on);
			lowestTotalProfitBtn.setBackgroundResource(com.briderel.R.drawable.setting_shake_radio_btn_off);
			profitRateValue = TextUtils.isEmpty(customProfitRateEdit.getText().toString().trim()) ? customProfitRateEdit.getHint().toString().trim() : customProfitRateEdit.getText().toString().trim();
		}
		updateMinProfitText();
	}

	/**
	 * 更新最低利润率/全程最低盈利显示
	 */
	final void updateMinProfitText() {
		// For example in rate mode on the 10-issue tab this reads "方案：追10期 全程最低盈利率30%".
		profitDescribeText.setText("方案：" + "追"
				+ (currentTab == 2 ? issueCount : chaseIssueCount)
				+ (TextUtils.isEmpty(totalProfitValue) ? "期 全程最低盈利率" : "期 全程最低盈利")
				+ (TextUtils.isEmpty(totalProfitValue) ? profitRateValue : totalProfitValue)
				+ (TextUtils.isEmpty(totalProfitValue) ? "%" : unit));
	}

	// ============================================================
	// 生命周期回调：onResume, onPause
	// ============================================================

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen asks for the current batch again, so an issue that closed
		// while away is picked up.
		requestLotteryCountdown();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

    /**
     * 显示信息弹窗
     */
    void showInfoDialog(String title, String content) {
        // Does nothing once the activity is finishing, so no popup is shown over a closing window.
        if (!isFinishing()) {
			if (commonPopWindow.isShowing()) {
				commonPopWindow.dismiss();
			}
            commonPopWindow.setTwoButtonMode(false);
            commonPopWindow.setTopAndPromptString(title, content);
            commonPopWindow.show(parentLayout);
            commonPopWindow.setTwoButtonMode(!true);
            commonPopWindow.setOkText("确认");
            commonPopWindow.setCallback(new EmptyDialogListener(this));
        }
    }

	/**
	 * 判断是否处于调整方案页且已显示方案列表
	 */
	final boolean isReadjustMode() {
		// True only when the plan tab is showing a generated list.
		return currentTab == 2 && readjustmentPlanLayout.getVisibility() == View.GONE;
	}

	/**
	 * 刷新追号列表数据
	 */
	void refreshTrackList(boolean skipPlanTab) {
		// On the plan tab a refresh only happens when asked for; without a batch code the
		// countdown is requested first.
		if (currentTab != 2 || skipPlanTab) {
			if (TextUtils.isEmpty(batchCode)) {
				requestLotteryCountdown();
			} else {
				requestPlanBatch(batchCode);
			}
		}
	}

	/**
	 * 请求追号方案批次数据
	 */
	private void requestPlanBatch(String batchCode) {
		progressDialog = CommonUtil.showProgressDialog(context);
		// The tag carries the current tab, for example "codeListRequestCode2", and chaseIssueCount
		// sets how many batches are asked for.
		trackNumService.fetchBettingData(lotNo, batchCode, chaseIssueCount, codeListRequestTag + "" + currentTab);
	}

	/**
	 * 请求彩种倒计时/最新期号数据
	 */
	final void requestLotteryCountdown() {
		// Closes any earlier dialog first, so only one progress dialog is tracked at a time.
		CommonUtil.dismissDialog(progressDialog);
		progressDialog = CommonUtil.showProgressDialog(context);
		lotteryService.startCountDown(lotNo,publicMethod.getGoldPrefKey(isValreDex),batchCodeRequestTag);
	}

	/**
	 * 3秒后执行期结束处理
	 */
	protected void delayedRefresh() {
		// Runs the end-of-issue task three seconds later on a handler made on the calling thread.
		new Handler().postDelayed(new PeriodEndRunnable(this), 3000);
	}

	/**
	 * 计算方案列表的收益率和利润
	 */
	private void calcYieldForList(List<TrackNumberBean> list) {
		for (int i = 0; i < list.size(); i++) {
			TrackNumberBean trackNumberBean = list.get(i);
			float currentYieldRecall;
			if (i == 0) {
				// The first row costs bet count times 2 times its multiple; later rows add the
				// previous row's cumulative input. For example bet count 2 with multiples 3 and 1
				// gives 12, then 12 + 4 = 16.
				currentYieldRecall = Float.valueOf(zhuShuCount) * 2 * (Float.valueOf(trackNumberBean.getLotMulti()) + i);
			} else {
				currentYieldRecall = Float.valueOf(zhuShuCount) * 2 * Float.valueOf(trackNumberBean.getLotMulti()) + Float.valueOf(list.get(i - 1).getAccumulatedInput());
			}
			// Two prizes produce "low 至 high" ranges, otherwise one value; each value is colored
			// by its sign.
			if (prizes.length == 2) {
				// Rate is (multiple × prize − cumulative cost) × 100 / cumulative cost; for
				// example multiple 3, prize 100 and cost 12 give (300 − 12) × 100 / 12 = 2400%.
				int firstProfitRate = (int)((Float.parseFloat(trackNumberBean.getLotMulti()) * Float.parseFloat("" + prizes[0]) - currentYieldRecall)  * 100 / currentYieldRecall);
				int secondProfitRate = (int)((Float.parseFloat(trackNumberBean.getLotMulti()) * Float.parseFloat("" + prizes[1]) - currentYieldRecall) * 100 / currentYieldRecall);
				trackNumberBean.setYieldRate(
						LotteryHelper.colorText(firstProfitRate + "%", getYieldColor(firstProfitRate + "%")) + "<br>"
								+ LotteryHelper.colorSizeText("至", "#999999", "12") + "<br>"
								+ LotteryHelper.colorText(secondProfitRate + "%",getYieldColor(secondProfitRate + "%"))
				);
				// The current issue's yield only subtracts this issue's own cost, while the
				// cumulative yield below subtracts everything spent so far.
				String firstCurrentYieldRecall = "" + (Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(prizes[0])
						- Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(zhuShuCount) * 2);
				String secondCurrentYieldRecall =  "" + (Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(prizes[1])
						- Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(zhuShuCount) * 2);
				trackNumberBean.setCurrentIssueYield(
						LotteryHelper.colorText(firstCurrentYieldRecall,getYieldColor(firstCurrentYieldRecall)) + "<br>"
								+ LotteryHelper.colorSizeText("至", "#999999", "12") + "<br>"
								+ LotteryHelper.colorText(secondCurrentYieldRecall, getYieldColor(secondCurrentYieldRecall))
				);
				String firstAccumulatedYield = "" + (Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(prizes[0]) - (int)currentYieldRecall);
				String secondAccumulatedYield = "" + (Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(prizes[1]) - (int)currentYieldRecall);
				trackNumberBean.setAccumulatedYield(
						LotteryHelper.colorText(firstAccumulatedYield, getYieldColor(firstAccumulatedYield)) + "<br>"
						+ LotteryHelper.colorSizeText("至", "#999999", "12") + "<br>"
						+ LotteryHelper.colorText(secondAccumulatedYield, getYieldColor(secondAccumulatedYield))
				);
			} else {
				int profitRate = (int) ((Float.parseFloat(trackNumberBean.getLotMulti()) * Float.parseFloat("" + prizes[0])
						- currentYieldRecall) * 100 / currentYieldRecall);
				trackNumberBean.setYieldRate(
						LotteryHelper.colorText(profitRate + "%",getYieldColor(profitRate + ""))
				);
				String currentYieldRecallText = "" + (Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(prizes[0])
						- Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(zhuShuCount) * 2);
				trackNumberBean.setCurrentIssueYield(
						LotteryHelper.colorText(currentYieldRecallText,getYieldColor(currentYieldRecallText))
				);
				String accumulatedYield = "" + ( Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(prizes[0]) - (int)currentYieldRecall);
				trackNumberBean.setAccumulatedYield(
						LotteryHelper.colorText(accumulatedYield, getYieldColor(accumulatedYield))
				);
			}
			trackNumberBean.setBatchCode(trackNumberBean.getBatchCode());
			trackNumberBean.setLotMulti(trackNumberBean.getLotMulti());
			// This issue's input is multiple × bet count × 2, stored as colored HTML, which is why
			// readers pass it through parseYieldValue.
			trackNumberBean.setCurrentIssueInput(LotteryHelper.colorText(""
							+ Integer.parseInt(trackNumberBean.getLotMulti()) * Integer.parseInt(zhuShuCount) * 2,"#f2384b")
			);
			// Stores the cumulative cost as a plain number, which updateSummary and the next row
			// read.
			trackNumberBean.setAccumulatedInput("" + (int) currentYieldRecall);
		}
	}

	/**
	 * 生成调整方案，返回错误信息
	 */
	private String generatePlan(List<TrackNumberBean> list, List<CurrentBatchCodeBean> batchList,
			String chaseNum, String betUnitCount, String lotno, String profitRate,
			String zuiDiLiRun, String initMultiple, String[] prix) {
		// 各期投注倍数
		String[] multiples = new String[Integer.parseInt(chaseNum)];
		// 累计投入
		String[] amounts = new String[Integer.parseInt(chaseNum)];
		// 投注期号
		String[] batchCodes = new String[Integer.parseInt(chaseNum)];

		// Fixes the first issue's multiple and cost; when that fails no later issue is tried.
		String errorMsg = searchPlanByProfit(multiples, amounts, initMultiple, betUnitCount, profitRate, zuiDiLiRun);

		if (!TextUtils.isEmpty(errorMsg)) {
			showWarningDialog(errorMsg);
		} else {
			errorMsg = "";

			// Every later issue starts its search from the previous cumulative cost; on the plan
			// tab the search follows the chosen mode, and the fixed tabs search by rate.
			for (int period = 1; period < Integer.parseInt(chaseNum); period++) {
				if (currentTab == 2) {
					if (isTotalProfitMode) {
						errorMsg = searchPlanWithMax(initMultiple,betUnitCount,amounts[period - 1],zuiDiLiRun,prix, multiples,amounts,period);
						if (!TextUtils.isEmpty(errorMsg)) {
							showWarningDialog(errorMsg);
							return errorMsg;
						}
					} else {
						// In rate mode the shared minimum-profit target is cleared, so
						// searchPlanWithMin compares against the rate.
						totalProfitValue = "";
						errorMsg = searchPlanWithMin(initMultiple,betUnitCount,amounts[period - 1],profitRate,prix, multiples, amounts, period);
						if (!TextUtils.isEmpty(errorMsg)) {
							showWarningDialog(errorMsg);
							return errorMsg;
						}
					}
				} else {
					errorMsg = searchPlanWithMin(initMultiple,betUnitCount,amounts[period - 1],profitRate,prix, multiples, amounts, period);
					if (!TextUtils.isEmpty(errorMsg)) {
						showWarningDialog(errorMsg);
						return errorMsg;
					}
				}
			}
			int chaseCount = Integer.valueOf(chaseNum);
			// One batch code is taken for each issue, so the loaded list has to hold at least
			// chaseNum entries.
			if (batchList != null) {
				for (int i = 0; i < chaseCount; i++) {
					batchCodes[i] = batchList.get(i).getBatchCode();
				}
			}
			// Rows are only built once every issue has a multiple and a cumulative amount.
			fillPlanBeans(list, chaseNum, betUnitCount, prix, amounts, multiples, batchCodes);
		}
		return errorMsg;
	}

	/**
	 * 根据收益值返回颜色
	 */
	private String getYieldColor(String lowProfitText) {
		// Text with a minus sign gets the loss color, anything else the gain color.
		return lowProfitText.contains("-") ? "#38a01c" : "#ee314b";
	}

	/**
	 * 填充方案列表Bean数据
	 */
	private void fillPlanBeans(List<TrackNumberBean> list, String chaseNum, String betUnitCount, String[] prix, String[] amounts, String[] multiples, String[] batchCodes) {
		// Builds one row per issue from the searched multiples and cumulative amounts, using the
		// same formulas as calcYieldForList.
		for (int i = 0; i < Integer.parseInt(chaseNum); i++) {
			TrackNumberBean trackNumberBean = new TrackNumberBean();
			if (prix.length == 2) {
				int firstProfitRate = (int)((Float.parseFloat(multiples[i]) * Float.parseFloat("" + prix[0]) - Float.parseFloat(amounts[i]))
						* 100 / Float.parseFloat(amounts[i]));
				int secondProfitRate = (int) ((Float.parseFloat(multiples[i]) * Float.parseFloat("" + prix[1]) - Float.parseFloat(amounts[i])) * 100
						/ Float.parseFloat(amounts[i]));
				trackNumberBean.setYieldRate(
						LotteryHelper.colorText(firstProfitRate + "%",getYieldColor("" + firstProfitRate)) + "<br>"
								+ LotteryHelper.colorSizeText("至", "#999999", "12") + "<br>"
								+ LotteryHelper.colorText(secondProfitRate + "%",getYieldColor("" + secondProfitRate))
				);
				String firstCurYield = "" + (Integer.parseInt(multiples[i]) * Integer.parseInt(prix[0]) - Integer.parseInt(multiples[i]) * Integer.parseInt(betUnitCount) * 2);
				String secondCurYield =  "" + (Integer.parseInt(multiples[i]) * Integer.parseInt(prix[1]) - Integer.parseInt(multiples[i]) * Integer.parseInt(betUnitCount) * 2);
				trackNumberBean.setCurrentIssueYield(
						LotteryHelper.colorText(firstCurYield,getYieldColor("" + firstCurYield)) + "<br>"
								+ LotteryHelper.colorSizeText("至", "#999999", "12") + "<br>"
								+ LotteryHelper.colorText(secondCurYield, getYieldColor("" + secondCurYield))
				);
				String firstCumYield = "" + (Integer.parseInt(multiples[i]) * Integer.parseInt(prix[0]) - Integer.parseInt(amounts[i]));
				String secondCumYield = "" + (Integer.parseInt(multiples[i]) * Integer.parseInt(prix[1]) - Integer.parseInt(amounts[i]));
				trackNumberBean.setAccumulatedYield(
						LotteryHelper.colorText(firstCumYield, getYieldColor("" + firstCumYield)) + "<br>"
								+ LotteryHelper.colorSizeText("至", "#999999", "12") + "<br>"
								+ LotteryHelper.colorText(secondCumYield, getYieldColor("" + secondCumYield))
				);
			} else {
				int profitRate = (int)((Float.parseFloat(multiples[i]) * Float.parseFloat("" + prix[0]) - Float.parseFloat(amounts[i]))
						* 100 / Float.parseFloat(amounts[i]));
				trackNumberBean.setYieldRate(
						LotteryHelper.colorText(profitRate + "%",getYieldColor("" + profitRate))
				);
				String curYield = "" + (Integer.parseInt(multiples[i]) * Integer.parseInt(prix[0]) - Integer.parseInt(multiples[i]) * Integer.parseInt(betUnitCount) * 2);
				trackNumberBean.setCurrentIssueYield(
						LotteryHelper.colorText(curYield,getYieldColor(curYield))
				);
				String amountYield = "" + (Integer.parseInt(multiples[i]) * Integer.parseInt(prix[0]) -  Integer.parseInt(amounts[i]));
				trackNumberBean.setAccumulatedYield(
						LotteryHelper.colorText(amountYield, getYieldColor(amountYield))
				);
			}
			trackNumberBean.setBatchCode(batchCodes[i]);
			trackNumberBean.setLotMulti(multiples[i]);
			// Unlike calcYieldForList, the issue input here is stored as plain digits.
			trackNumberBean.setCurrentIssueInput("" + Integer.parseInt(multiples[i]) * Integer.parseInt(betUnitCount) * 2);
			trackNumberBean.setAccumulatedInput("" + amounts[i]);
			list.add(trackNumberBean);
		}
	}

	/**
	 * 显示警告弹窗并清空摘要
	 */
	private void showWarningDialog(String errorMsg) {
		// Marks the failure for updateTabFlags, shows the error and clears the bottom totals.
		hasWarning = true;
		showGenerateFailure();
		showAlertDialog("温馨提示", errorMsg, false, "知道了", "取消");
		clearBetSummary();
	}

	private void clearBetSummary() {
		betAmountText.setText("");
		betCountText.setText("");
	}

	/**
	 * 按目标盈利搜索倍数方案
	 */
	private String searchPlanByProfit(String[] multiples, String[] amounts, String initMultiple,
			String betUnitCount, String profitRate, String zuiDiLiRun) {
		String errorMsg = "";
		int first = 0;
		int second = 0;

		// With one prize both bounds use it, so the two checks below coincide.
		if (prizes.length == 2) {
			first = Integer.valueOf(prizes[0]);
			second = Integer.valueOf(prizes[1]);
		} else {
			first = second = Integer.valueOf(prizes[0]);
		}

		// Tries multiples upward from initMultiple up to 99999. In rate mode the first-issue rate
		// is the same for every multiple, for example prize 10 with bet count 2 gives (10 − 4) ×
		// 100 / 4 = 150% at any multiple, so the first candidate passes or none do; in profit mode
		// the profit grows with the multiple.
		for (int i = 0; i < 100000 - Integer.parseInt(initMultiple); i++) {
			long firstPrize = (Integer.parseInt(initMultiple) + i) * first;
			long secondPrize = (Integer.parseInt(initMultiple) + i) * second;
			long curYield = Integer.parseInt(betUnitCount) * 2 * (Integer.parseInt(initMultiple) + i);

			// On the plan tab in rate mode the minimum-profit argument is ignored.
			if (currentTab == 2 && !isTotalProfitMode) {
				zuiDiLiRun = "";
			}

			if (TextUtils.isEmpty(zuiDiLiRun)) {
				boolean firstCheck = Integer.valueOf(profitArray[0]) <= 0 || (firstPrize - curYield) * 100 / curYield >= Integer.parseInt(profitRate);
				boolean secondCheck = (secondPrize - curYield) * 100 / curYield >= Integer.parseInt(profitRate);
				if (firstCheck && secondCheck) {
					multiples[0] = (Integer.parseInt(initMultiple) + i) + "";
					amounts[0] = curYield + "";
					errorMsg = checkPlanLimits(curYield,
							Integer.parseInt(initMultiple),
							Integer.parseInt(betUnitCount) * 2 * (Integer.parseInt(initMultiple) + i),
							i);
					break;
				} else {
					// Each failed candidate marks the plan invalid and keeps the message; a later
					// pass breaks out with whatever checkPlanLimits returns.
					isValid = false;
					errorMsg = getResources().getString(com.briderel.R.string.track_profit_rate_overrun);
				}
			} else {
				boolean firstCheck = Integer.valueOf(profitArray[0]) <= 0 || (firstPrize - curYield) >= Integer.parseInt(zuiDiLiRun);
				boolean secondCheck = (secondPrize - curYield) >= Integer.parseInt(zuiDiLiRun);
				if (firstCheck && secondCheck) {
					multiples[0] = (Integer.parseInt(initMultiple) + i) + "";
					amounts[0] = curYield + "";
					errorMsg = checkPlanLimits(curYield,
							Integer.parseInt(initMultiple),
							Integer.parseInt(betUnitCount) * 2 * (Integer.parseInt(initMultiple) + i),
							i);
					break;
				} else {
					isValid = false;
					errorMsg = getResources().getString(com.briderel.R.string.track_profit_overrun);
				}
			}
		}
		return errorMsg;
	}

	/**
	 * 最低利润率模式下搜索下一期倍数
	 */
	private String searchPlanWithMin(String initMultiple, String betUnitCount, String startAmount,
			String profitRate, String[] prix, String[] multiples, String[] amounts,
			int period) {
		long initValue = Long.parseLong(initMultiple);
		long betUnitCountValue = Long.parseLong(betUnitCount);
		String errorMsg = "";

		// Without a previous cumulative amount nothing can be searched, so the total-limit message
		// is returned.
		if (TextUtils.isEmpty(startAmount)) {
			isValid = false;
			errorMsg = getResources().getString(com.briderel.R.string.track_amount_overrun);
		} else {
			long amountValue = Long.parseLong(startAmount);
			// A previous cumulative amount already over the total limit stops the search at once.
			if (amountValue > totalMaxAmount) {
				errorMsg = getResources().getString(isValreDex ? com.briderel.R.string.gold_track_amount_overrun : com.briderel.R.string.track_amount_overrun);
				return errorMsg;
			}

			// Compared as a percentage when totalProfitValue is empty, otherwise as an absolute
			// profit.
			long needProfit = TextUtils.isEmpty(totalProfitValue) ? Long.parseLong(profitRate) : Long.parseLong(totalProfitValue);
			int firstPrizeNum = 0;
			int secondPrizeNum = 0;

			if (prix.length == 2) {
				firstPrizeNum = Integer.valueOf(prix[0]);
				secondPrizeNum = Integer.valueOf(prix[1]);
			} else {
				firstPrizeNum = secondPrizeNum = Integer.valueOf(prix[0]);
			}

			if (99999L - initValue >= 0) {
				for (int i = 0; i < 100000L - initValue; i++) {
					long firstPrize = (i + initValue) * firstPrizeNum;
					long secondPrize = (i + initValue) * secondPrizeNum;
					// Cost is this issue's input at the candidate multiple plus all earlier input.
					// For example a previous total of 4, bet count 2, prize 10 and target 30%:
					// multiple 1 costs 8 and gives 25%, multiple 2 costs 12 and gives 66%, so 2 is
					// chosen.
					long curYield = 2L * betUnitCountValue * (i + initValue) + amountValue;

					if (TextUtils.isEmpty(totalProfitValue)) {
						boolean firstCheck = Integer.valueOf(profitArray[0]) <= 0 || (firstPrize - curYield) * 100 / curYield >= needProfit;
						boolean secondCheck = (secondPrize - curYield) * 100 / curYield >= needProfit;
						if (firstCheck && secondCheck) {
							// For a later issue the new cumulative cost is stored; only issue 0
							// would keep the starting amount.
							String firstAmount = (period == 0) ? startAmount : curYield + "";
							multiples[period] = (i + initValue) + "";
							amounts[period] = firstAmount;
							// The first multiple that passes is kept, and its limits decide the
							// result.
							return checkPlanLimits(curYield, initValue, (i + initValue) * (2L * betUnitCountValue), i);
						} else {
							errorMsg = getResources().getString(com.briderel.R.string.track_profit_rate_overrun);
						}
					} else {
						boolean firstCheck = Integer.valueOf(profitArray[0]) <= 0 || (firstPrize - curYield) >= needProfit;
						boolean secondCheck = (secondPrize - curYield) >= needProfit;
						if (firstCheck && secondCheck) {
							String firstAmount = (period != 0) ? curYield + "" : startAmount;
							multiples[period] = (i + initValue) + "";
							amounts[period] = firstAmount;
							return checkPlanLimits(curYield,
									initValue,
									(i + initValue) * (2L * betUnitCountValue),
									i);
						} else {
							isValid = false;
							errorMsg = getResources().getString(com.briderel.R.string.track_profit_overrun);
						}
					}
				}
			} else {
				errorMsg = getResources().getString(com.briderel.R.string.track_lotmulti_overrun);
			}
		}
		return errorMsg;
	}

	/**
	 * 全程最低盈利模式下搜索下一期倍数
	 */
	private String searchPlanWithMax(String initMultiple, String betUnitCount, String startAmount,
			String totalProfit, String[] prix, String[] multiples, String[] amounts,
			int period) {
		long initValue = Long.parseLong(initMultiple);
		long betUnitCountValue = Long.parseLong(betUnitCount);
		String errorMsg = "";

		if (TextUtils.isEmpty(startAmount)) {
			errorMsg = getResources().getString(com.briderel.R.string.track_amount_overrun);
		} else {
			long amountValue = Long.parseLong(startAmount);
			if (amountValue > totalMaxAmount) {
				isValid = false;
				errorMsg = getResources().getString(isValreDex ? com.briderel.R.string.gold_track_amount_overrun : com.briderel.R.string.track_amount_overrun);
				return errorMsg;
			}

			long needProfit = Long.parseLong(totalProfit);
			int firstPrizeNum = 0;
			int secondPrizeNum = 0;

			if (prix.length == 2) {
				firstPrizeNum = Integer.valueOf(prix[0]);
				secondPrizeNum = Integer.valueOf(prix[1]);
			} else {
				firstPrizeNum = secondPrizeNum = Integer.valueOf(prix[0]);
			}

			if (99999L - initValue >= 0) {
				for (int i = 0; i < 100000L - initValue; i++) {
					long curYield = 2L * betUnitCountValue * (i + initValue) + amountValue;
					// Needs multiple × prize − cumulative cost to reach the target; for example a
					// previous total of 4, bet count 2, prize 10 and target 5: multiple 1 gives 2,
					// multiple 2 gives 8, so 2 is chosen.
					boolean firstCheck = Integer.valueOf(profitArray[0]) <= 0 || (i + initValue) * firstPrizeNum - curYield >= needProfit;
					boolean secondCheck = (i + initValue) * secondPrizeNum - curYield >= needProfit;
					if (firstCheck && secondCheck) {
						String firstAmount = (period != 0) ? curYield + "" : startAmount;
						multiples[period] = (i + initValue) + "";
						amounts[period] = firstAmount;
						return checkPlanLimits(curYield, initValue, (i + initValue) * (2L * betUnitCountValue), i);
					} else {
						isValid = false;
						errorMsg = getResources().getString(com.briderel.R.string.track_profit_overrun);
					}
				}
			} else {
				errorMsg = getResources().getString(com.briderel.R.string.track_lotmulti_overrun);
			}
		}
		return errorMsg;
	}

	/**
	 * 校验方案是否满足投注限制
	 */
	private String checkPlanLimits(long totalAmount, long threshold,
			long curYield, int offset) {
		String errorMsg = "";
		// totalAmount is the cumulative cost, curYield this issue's input, and offset plus
		// threshold the chosen multiple; the first limit exceeded decides the message, and an
		// empty result means the plan passes.
		if (curYield > singleMaxAmount) {
			isValid = false;
			errorMsg = getResources().getString(isValreDex ? com.briderel.R.string.gold_track_amount1_overrun : com.briderel.R.string.track_amount1_overrun);
		} else if (totalAmount > totalMaxAmount) {
			isValid = false;
			errorMsg = getResources().getString(isValreDex ? com.briderel.R.string.gold_track_amount_overrun : com.briderel.R.string.track_amount_overrun);
		} else if (offset + threshold > 99999) {
			isValid = false;
			errorMsg = getResources().getString(com.briderel.R.string.track_lotmulti_overrun);
		}
		return errorMsg;
	}

	/**
	 * 跳转到投注成功页面并结束当前页
	 */
	private void openBetSuccess(ReturnBean returnBean, String forwordPage) {
		Intent intent = new Intent();
		intent.putExtra("Batchcode", betRequest.getBatchcode());
		intent.putExtra("Lotno", lotNo);
		String id = JsonUtils.getValue("id", returnBean.getResult());
		intent.putExtra("orderId", id);
		intent.putExtra("isTurnZhuiHao", isMultiChase());
		intent.putExtra("turnDirection", forwordPage);
		intent.putExtra("valreDex", isValreDex);
		intent.putExtra("isMachineSelection", false);
		intent.putExtra("isContinueBuy", isContinueBuy);
		intent.putExtra("isLotteryMoneyBuy",betRequest.isLotteryMoneyBuy());
		intent.putExtra("orderMessage", JsonUtils.getValue("orderMessage", returnBean.getResult()));
		intent.setClass(context, BetSuccessActivity.class);
		startActivity(intent);
		// The request is cleared before releaseResources, so that method does not write into it.
		betRequest = null;
		setResult(Activity.RESULT_OK);
		finish();
		// Clears the selected numbers in the shared basket so the next purchase starts empty.
		resetSelectedNumbers();
		releaseResources();
	}

	/**
	 * 重置已选号码
	 */
	private void resetSelectedNumbers() {
		AddView addView = numberBasket.getAddView();
		addView.clearCodeInfos();
		numberBasket.setAddView(addView);
	}

	/**
	 * 判断是否选择了多期追号
	 */
	private boolean isMultiChase() {
		try {
			// More than one issue counts as a multi-issue chase; a missing list is caught and
			// counts as false.
			if (trackDataLists[currentTab].size() > 1) {
				return true;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 释放资源，注销监听
	 */
	private void releaseResources() {
		if (commonPopWindow.isShowing()) {
			commonPopWindow.dismiss();
		}
		if (betRequest != null) {
			betRequest.setInfo("");
		}
		// Stops the countdown by its tag and removes every listener that onCreate registered, so
		// the services stop calling back into this activity.
		lotteryService.stopRunFlagByThreadId(batchCodeRequestTag);
		lotteryService.removeListener(this);
		userCenterService.removeListener(this);
		userCenterService.clearErrorListener();
		trackNumService.removeListener((BatchBettingListener) this);
		trackNumService.clearErrorListener();
		qmcActivityManager.removeActivity(this);
	}

	/**
	 * 判断金豆是否足够支付累计金额
	 */
	final boolean isProfitEnough(String firstProfitText, String secondProfitText) {
		boolean isEnough = false;
		try {
			if (isValreDex) {
				// Only counts in isValreDex mode: the first value times 100 plus the second has to
				// cover the total, for example 1 and 20 give 120 against a total of 120.
				if (Double.valueOf(firstProfitText) * 100 + Double.valueOf(secondProfitText)
						>= Double.valueOf(accumulatedAmount) ) {
					isEnough = true;
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return isEnough;
	}


	/**
	 * 打开金豆兑换现金页面
	 */
	final void openGoldOrderForCash() {
		Intent intent = new Intent(context, GoldOrderForCashActivity.class);
		intent.putExtra("orderAmount", accumulatedAmount + unit);
		intent.putExtra("isTurnZhuiHao", true);
		// Uses request code 1002, so coming back follows the order-confirm result path.
		startActivityForResult(intent, 1002);
	}

	/**
	 * 打开充值页面
	 */
	final void openRecharge() {
		Intent intent = new Intent(context, RechargeActivity.class);
		intent.putExtra("isDirectionPay", true);
		intent.putExtra("orderAmount", accumulatedAmount + unit);
		intent.putExtra("valreDex", isValreDex);
		intent.putExtra("turnDirection", "zhuiHaoBet");
		// Also returns under 1002 and reports the chase flow as where it came from.
		startActivityForResult(intent, 1002);
	}

	@Override
	public void errorCallBack(String errorCode, String exception,
			String message, String requestTag) {
		// Any error closes the general progress dialog; errors for the bet or user-info tags also
		// allow a new submission.
		qmcErrorHandler.setProgressDialog(progressDialog);
		CommonUtil.dismissDialog(progressDialog);
		progressDialog = null;
		if (activityTag.equals(requestTag)) {
			CommonUtil.dismissDialog(betProgressDialog);
			qmcErrorHandler.setProgressDialog(betProgressDialog);
			betProgressDialog = null;
			canSubmit = true;
		}
		if (userInfoTag.equals(requestTag)) {
			canSubmit = true;
		}
		// This exception code is passed to uiHandler with its message and code in a bundle; every
		// other error goes to the shared error handler.
		if ("1002".equals(exception)) {
			Message msg = uiHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("message",message);
			bundle.putString("code",exception);
			msg.setData(bundle);
			msg.what = MSG_SHOW_ERROR;
			msg.sendToTarget();
		} else {
			qmcErrorHandler.setContext(this);
			qmcErrorHandler.sendCommand(errorCode, exception, message, requestTag);
		}
	}

	@Override
	public void updateLotteryCountDown(CurrentBatchCodeBean code,int state, String requestTag) {
		try {
			// Answers for other tags are ignored; a new batch code is stored before the message is
			// sent, so the handler reads the current value.
			if (batchCodeRequestTag.equals(requestTag)) {
				if (code != null) {
					this.batchCode = code.getBatchCode();
					countdownState = state;
					Message message = uiHandler.obtainMessage();
					if (countdownState == -1) {
						message.what = MSG_COUNTDOWN_OVER;
					} else if (countdownState == 0) {
						message.what = MSG_COUNTDOWN_ZERO;
					} else {
						message.what = MSG_COUNTDOWN_TICK;
					}
					message.sendToTarget();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String requestCode) {}

	@Override
	public void updateLotteryHistory(List<PrizeInfoBean> currentBatchCodeBean,  String batchCode, String requestTag) {}

	@Override
	public void updateBetDetail(ReturnBean returnBean,
			String requestTag) {}

	@Override
	public void updateZhuiBettingData(
			String requestTag, ReturnBean returnBean) {}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters on destroy as well, since the activity may close without a bet having been
		// made.
		releaseResources();
	}


	@Override
	public void onBatchesLoaded(List<CurrentBatchCodeBean> batchList, String betRecordList, String requestTag) {
		// The batch list goes to SuccessHandler under its request tag; the list form of
		// errorCode_SUCCESS handles it.
		lotteryHelper.sendList(batchList, requestTag, "list");
	}

	@Override
	public void errorCode_SUCCESS(BaseBean returnBean,String requestTag) {
		try {
			// A bet answer opens the success screen; a user-info answer closes its dialog and goes
			// on to the balance check.
			if(activityTag.equals(requestTag)) {
				openBetSuccess((ReturnBean) returnBean, "puTongBet");
				CommonUtil.dismissDialog(betProgressDialog);
				betProgressDialog = null;
			} else if (userInfoTag.equals(requestTag)) {
				CommonUtil.dismissDialog(progressDialog);
				onUserInfoLoaded((ReturnBean)returnBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> returnDatas,String requestTag) {
		try {
			CommonUtil.dismissDialog(progressDialog);
			progressDialog = null;
			// A list for a tab the user has left is ignored, so an old answer cannot fill the
			// wrong page.
			if ((codeListRequestTag+""+currentTab).equals(requestTag)) {
				onTrackDataLoaded(returnDatas, parseTabIndex(requestTag));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int parseTabIndex(String requestTag) {
		// Finds the tab from the digit in the tag, for example "codeListRequestCode1" gives 1; the
		// tag prefix holds no digits.
		if (requestTag.contains("0")) {
			return 0;
		} else if (requestTag.contains("1")) {
			return 1;
		} else if (requestTag.contains("2")) {
			return 2;
		}
		return 0;
	}

	@Override
	public void errorCode_ERROR(String errorCode, String exception,
			String message, String requestTag) {
		// A bet error opens recharge; a list error for the current tab clears the bottom totals.
		if (activityTag.equals(requestTag)) {
			openRecharge();
		} else if ((codeListRequestTag + "" + currentTab).equals(requestTag)) {
			clearBetSummary();
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void updateBettingData(String betResult, ReturnBean bean, String requestTag) {
		// The bet result goes to SuccessHandler under its tag and comes back through
		// errorCode_SUCCESS.
		lotteryHelper.sendSingle(bean, requestTag, "single");// 更新数据
	}

	public void setCountdownText(String text) {
		// Without a colon the text is shown plain; otherwise the part before the first colon gets
		// one color and the part after it another, with the colon itself left uncolored.
		int colonIndex = text.indexOf(":");
		if (colonIndex == -1) {
			timeText.setText(text);
		} else {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.briderel.R.color.jc_xi_data_text)), 0, colonIndex, 256);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color));
			colonIndex++;
			builder.setSpan(colorSpan, colonIndex, text.length(), 256);
			timeText.setText(builder);
		}
	}
}
