/*
 * Shows the logged-in user's account records as a paged list inside swipeable tab pages, with a
 * balance or total line on each page. onCreate reads the extras and builds the pages. Without a
 * login it starts the login screen and carries on in onActivityResult; with a login it requests
 * the personal info and the first page of records. Every query goes through loadAccountDetails,
 * which sets requestTag. The service callbacks drop any reply whose tag differs and pass matching
 * ones to messageHandler with the tab index in arg1. pageNo, totalPages, totalAmount, queryType
 * and queryCategory are single fields shared by all tabs.
 */
package com.briderel.activity.usercenter.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.error.ResultCallback;
import app.error.SuccessHandler;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.adapter.AccountDetailAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.LotteryTimeSelectorWindow;
import com.briderel.component.SlidingView;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.TrackBetService;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BaseBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import callback.BetTrackListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import storage.PreferenceStore;
import app.toast.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Account detail screen with one tab page per record category: three tabs (account, recharge,
 * withdrawal) in cash mode, or two (account, exchange) when the "valreDex" extra is true. All
 * per-tab arrays have three slots and are indexed by the tab position.
 */
public class PersonAccountDetailActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, BetTrackListener,
		PersonalInfoListener, ErrorCallback {

	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	@Inject
	private LotteryHelper publicMethod;
	@InjectView(R.id.topImageViewUp)
	private ImageView topUpImage;
	@InjectView(R.id.topTitleText)
	private TextView titleText;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView centerTitleText;
	@InjectView(R.id.personAccountDetailLayout)
	private LinearLayout accountDetailLayout;
	@InjectView(R.id.topSelectBtn)
	TextView topSelectButton;
	@Inject
	private LotteryTimeSelectorWindow lotteryTimeSelectorWindow;
	@InjectView(R.id.container_topbar)
	private RelativeLayout topBarContainer;
	@Inject
	private TrackBetService moneyTradeService;
	@InjectView(R.id.titleLayout)
	private RelativeLayout titleLayout;
	@InjectView(R.id.parentLayout)
	private LinearLayout parentLayout;
	Context context = this;
	/**
	 * The default of 2 maps to queryType "1" in resolveQueryType, which matches the initial value
	 * of queryType.
	 */
	int timeSelectorIndex = 2;
	@Inject
	private LotteryManager lotteryManager;
	private TextView goldenShopText;

	private SlidingView slidingView = new SlidingView(this);
	/**
	 * Slot 2 of this and the other three-slot arrays stays null in gold mode, because setupTabs
	 * only initialises pages 0 and 1 there.
	 */
	AccountDetailAdapter[] adapters = new AccountDetailAdapter[3];
	private static final int FIRST_TAB_INDEX = 0;
	private static final int SECOND_TAB_INDEX = 1;
	TextView[] moneyValueTexts = new TextView[3];
	CommonDefaultPageLayout[] noDataLayouts = new CommonDefaultPageLayout[3];
	private TextView[] unMoveMoneyTexts = new TextView[3];
	private ImageView[] balanceDescribeViews = new ImageView[3];
	@Inject
	private PersonalInfoService userCenterService;
	@Inject
	private UserUtils userUtils;
	public ProgressDialog progressDialog = null;
	@Inject
	private PreferenceStore shellRW;
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	private ConfirmPopup commonPopWindow;
	/**
	 * Selects the adapter and list view that clearCurrentList and finishListLoading act on;
	 * requestTag also embeds it.
	 */
	int currentTabIndex = 0;
	/**
	 * One-based page number sent with every query; refreshData, reloadForTab and setTimeSelection
	 * reset it to 1.
	 */
	int pageNo = 1;
	private int pageSize = 10;
	int totalPages = 0;
	private String queryType = "1";
	private String queryCategory = "";
	private String totalAmount = "";
	/**
	 * When true, showAccountList adds the reply to the existing rows instead of replacing them; it
	 * is reset to false after each reply is shown.
	 */
	boolean isAppending = false;

	/**
	 * Indexed by tab position: slot 0 labels the balance on the account page, and the others label
	 * the totals.
	 */
	private String[] moneyKindNames = {"余额", "合计", "合计"};
	private String[] goldKindNames = {"余额", "合计", "合计"};
	private int[] textColors = {com.briderel.R.color.person_account_income_text_color,
			com.briderel.R.color.person_account_income_text_color, com.briderel.R.color.common_item_text_red_color};
	private int[] goldTextColors = {com.briderel.R.color.person_account_income_text_color,
			com.briderel.R.color.person_account_income_text_color, com.briderel.R.color.common_item_text_red_color};

	PullRefreshLoadListView[] listViews = new PullRefreshLoadListView[3];
	protected boolean goldMode = false;
	@Inject
	private UserBean userBean;
	String unitText = "元";
	boolean isRefreshing = false;
	/**
	 * loadNextPage clears each of these two flags after using it, so another page only advances or
	 * loads after something sets them true again.
	 */
	boolean shouldIncrementPage = false;
	boolean shouldLoadNext = true;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_account_detail_main);

		try {
			// Must run first, because getCurrencyUnit and initViews both depend on goldMode, and
			// setupTabs uses slidingIndex.
			this.readIntentExtras();
			unitText = lotteryManager.getCurrencyUnit(goldMode);
			userBean = userUtils.getUser();
			this.initViews();
			// Without a login no query is sent here; onActivityResult loads the data only for
			// RESULT_OK with request code 1001, so a cancelled login leaves the pages empty.
			if (!userUtils.isLoggedIn()) {
				Intent loginIntent = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
				startActivityForResult(loginIntent, 1001);
			} else {
				// The reply arrives through updatePersonalInfo tagged with userInfoTag and
				// refreshes the balance on tab 0.
				userCenterService.addListener((PersonalInfoListener) this);
				userCenterService.requestPersonalInfo(userBean.getUserno(), userInfoTag);
				this.initData();
			}
			qmcActivityManager.pushActivity(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		this.goldMode = intent.getBooleanExtra("valreDex", false);
		this.tabHostIndex = intent.getStringExtra("tabHostIndex");
		this.slidingIndex = intent.getIntExtra("slindingIndex", 0);
	}

	private void initData() {
		// The dialog shown here is dismissed at once by loadAccountDetails, which shows its own.
		progressDialog = CommonUtil.showProgressDialog(context);
		moneyTradeService.addListener((BetTrackListener) this);
		this.loadAccountDetails();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from the trade service so replies stop reaching this screen once it is gone.
		moneyTradeService.removeListener(this);
		moneyTradeService.clearErrorListener();
		qmcActivityManager.removeActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
			userBean = userUtils.getUser();
			initData();
		}
	}

	private void initViews() {
		backButton.setOnClickListener(this);
		topSelectButton.setOnClickListener(this);
		topUpImage.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		centerTitleText.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);

		// The "hideTitle" extra hides the whole title bar.
		if (getIntent().getBooleanExtra("hideTitle", false)) {
			titleLayout.setVisibility(View.GONE);
		}

		String[] titles;
		if (goldMode) {
			titles = new String[] {"账户", "兑换"};
			centerTitleText.setText("金豆账户明细");
		} else {
			titles = new String[] {"账户", "充值", "提现"};
			centerTitleText.setText("现金账户明细");
		}

		setupTabs(titles);
	}

	/**
	 * Three pages are always inflated, but in gold mode the third is neither initialised nor
	 * added, so the page count equals titles.length. The cursor width is the screen width divided
	 * by that count, for example 1080 / 3 = 360 pixels per tab in cash mode.
	 */
	private void setupTabs(String[] titles) {
		List<View> viewsList = new ArrayList<View>();
		LayoutInflater mInflater = LayoutInflater.from(context);
		View accountView = mInflater.inflate(R.layout.person_account_detail, null);
		View rechargeView = mInflater.inflate(R.layout.person_account_detail, null);
		View withdrawView = mInflater.inflate(R.layout.person_account_detail, null);
		initTabPage(accountView, FIRST_TAB_INDEX);
		if (goldMode) {
			initTabPage(rechargeView, SECOND_TAB_INDEX);
			viewsList.add(accountView);
			viewsList.add(rechargeView);
		} else {
			initTabPage(rechargeView, SECOND_TAB_INDEX);
			initTabPage(withdrawView, 2);
			viewsList.add(accountView);
			viewsList.add(rechargeView);
			viewsList.add(withdrawView);
		}
		slidingView.initTabs(titles, viewsList, accountDetailLayout, 15, new int[]{getResources().getColor(com.briderel.R.color.jc_xi_data_text),
				getResources().getColor(com.briderel.R.color.slidingView_title_color)});
		slidingView.setTitleHeight(40.0F);
		slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, com.briderel.R.drawable.comm_corsor);
		slidingView.setDividerColor(com.jdpaysdk.author.R.color.gray);
		slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
		slidingView.setOffset(0);
		//设置当前显示的tabIndex
		slidingView.setCurrentPage(slidingIndex);
		this.bindSlidingListeners();
	}

	private void bindSlidingListeners() {
		slidingView.setOnPageChangeListener(new PersonAccountDetailPageChangeListener(this));
		slidingView.setOnPageSelectedListener(new PersonAccountDetailPageSelectedListener(this));
	}

	/**
	 * Builds requestTag as the tab index, "_" and tabHostIndex; for example tab 1 with
	 * tabHostIndex "2" gives "1_2". Only the latest tag is accepted by the callbacks, so replies
	 * to an earlier query are ignored after a new one starts.
	 */
	final void loadAccountDetails() {
		CommonUtil.dismissProgressDialog(progressDialog);
		progressDialog = CommonUtil.showProgressDialog(context);
		requestTag = currentTabIndex + "_" + tabHostIndex;
		// Must run before the query, because it sets the queryType that is sent.
		this.resolveQueryType();
		// addListener is called again on every load, and also in initData.
		moneyTradeService.addListener(this);
		moneyTradeService.queryAccountDetail(userBean.getUserno(), pageNo + "", pageSize + "", queryType, this.queryCategory, requestTag, goldMode);
	}

	/**
	 * currentTabIndex is not changed here; requestTag in loadAccountDetails uses whatever value it
	 * already holds.
	 */
	final void reloadForTab(int tabIndex) {
		pageNo = 1;
		this.applyQueryCategory(tabIndex);
		this.loadAccountDetails();
	}

	/**
	 * Fills slot tabIndex of every per-tab array from this page's views. goldenShopText is
	 * overwritten on each call and ends up holding the last page's view, but each gold page's view
	 * gets the click listener.
	 */
	private void initTabPage(View tabView, int tabIndex) {
		TextView moneyKindText = (TextView) tabView.findViewById(R.id.textMoneyKind);

		moneyValueTexts[tabIndex] = (TextView) tabView.findViewById(R.id.textMoneyValue);
		noDataLayouts[tabIndex] = (CommonDefaultPageLayout) tabView.findViewById(R.id.noListDataLayout);
		noDataLayouts[tabIndex].setNoBetDataLayoutShow(com.briderel.R.drawable.record_buy_defult, context.getResources().getString(
				com.briderel.R.string.account_detail_defult_text));
		goldenShopText = (TextView) tabView.findViewById(R.id.goldenShop);
		unMoveMoneyTexts[tabIndex] = (TextView) tabView.findViewById(R.id.unMoveMoneyValue);
		balanceDescribeViews[tabIndex] = (ImageView) tabView.findViewById(R.id.balanceDescribeView);

		if (goldMode) {
			moneyKindText.setText(goldKindNames[tabIndex]);
			goldenShopText.setOnClickListener(this);
		} else {
			moneyKindText.setText(moneyKindNames[tabIndex]);
		}
		// Runs before any reply arrives, so totals start at 0.00 because totalAmount is still
		// empty.
		this.updateBalanceText(tabIndex);

		listViews[tabIndex] = (PullRefreshLoadListView) tabView.findViewById(R.id.cashQueryListView);
		adapters[tabIndex] = new AccountDetailAdapter(context, goldMode, lotteryManager);
		listViews[tabIndex].setAdapter(adapters[tabIndex]);
		listViews[tabIndex].setPullLoadEnable(true);
		// Taps on list rows do nothing.
		listViews[tabIndex].setOnItemClickListener(new EmptyItemClickListener());
		listViews[tabIndex].setXListViewListener(new PersonAccountDetailRefreshListener(this));
	}

	class EmptyItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	}

	/**
	 * Reloads the current tab from page 1 and replaces its rows instead of appending.
	 */
	public void refreshData() {
		isRefreshing = true;
		isAppending = false;
		pageNo = 1;
		this.loadAccountDetails();
	}

	/**
	 * Tab 0 shows the balance and its non-withdrawable or non-exchangeable part; the other tabs
	 * show totalAmount. For example, a cash balance of "12.50" and a NoDrawBalance of "2.00" in 元
	 * give "12.50元" and "(含彩金2.00元)". Empty values show "0.00".
	 */
	final void updateBalanceText(int tabIndex) {
		balanceDescribeViews[tabIndex].setVisibility(View.GONE);
		unMoveMoneyTexts[tabIndex].setVisibility(View.GONE);
		if (tabIndex == 0) {
			DecimalFormat df = new DecimalFormat("0.00");
			UserAccountBean userAccountBean = userBean.getUserAccountBean();
			if (userAccountBean != null) {
				String userCashValue = "0";
				String userUncashedValue = "0";
				if (goldMode) {
					userCashValue = userAccountBean.getGoldBalance();
				} else {
					userCashValue = userAccountBean.getBalance();
				}
				if (goldMode) {
					userUncashedValue = userAccountBean.getGoldUnExchange();
				} else {
					userUncashedValue = userAccountBean.getNoDrawBalance();
				}
				// Balances are shown as returned, without reformatting, unlike the totals in
				// updateTotalText.
				moneyValueTexts[tabIndex].setText((TextUtils.isEmpty(userCashValue) ? df.format(0) : userCashValue) + unitText);
				unMoveMoneyTexts[tabIndex]
						.setText("(含" + (goldMode ? "不可兑换" : "彩金") + (TextUtils.isEmpty(userUncashedValue) ? df.format(0) : userUncashedValue) + unitText + ")");
			} else {
				moneyValueTexts[tabIndex].setText(df.format(0) + unitText);
			}
			unMoveMoneyTexts[tabIndex].setVisibility(View.VISIBLE);
			balanceDescribeViews[tabIndex].setVisibility(View.VISIBLE);
			balanceDescribeViews[tabIndex].setOnClickListener(this);
		} else if (tabIndex == 1) {
			this.updateTotalText(tabIndex);
		} else {
			this.updateTotalText(tabIndex);
		}
	}

	/**
	 * Cash totals are divided by 100 and gold totals are not. For example, "12345" shows as
	 * "123.45" in cash mode and "12345.00" in gold mode. A non-numeric value makes parseDouble
	 * throw NumberFormatException.
	 */
	private void updateTotalText(int tabIndex) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (!TextUtils.isEmpty(totalAmount)) {
			if (goldMode) {
				moneyValueTexts[tabIndex].setText(df.format(Double.parseDouble(totalAmount)) + unitText);
			} else {
				moneyValueTexts[tabIndex].setText(df.format(Double.parseDouble(totalAmount) / 100) + unitText);
			}
		} else {
			moneyValueTexts[tabIndex].setText(df.format(0) + unitText);
		}
	}

	/**
	 * Parses the JSON result into a fresh UserAccountBean, stores it on the user and saves the
	 * user, so other screens reading userUtils see the new balance.
	 */
	private void handleAccountResult(ReturnBean result) {
		UserAccountBean userAccountBean;
		userAccountBean = JsonUtils.fromJson(result.getResult(), UserAccountBean.class);
		userBean.setUserAccountBean(userAccountBean);
		userUtils.saveUser(userBean);
		//更新用户中心金豆/彩金余额数字
		this.updateBalanceText(FIRST_TAB_INDEX);
	}

	private String userInfoTag = "PersonAccountDetailActivityUserInfo";
	private SuccessHandler personalInfoPresenter = new SuccessHandler(this);

	@Override
	public void updatePersonalInfo(ReturnBean result, String tag) {
		// Hands the reply to personalInfoPresenter; errorCode_SUCCESS below acts only when the tag
		// is userInfoTag.
		personalInfoPresenter.sendSingle(result, tag, "single");
	}

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String tag) {
		try {

			if (userInfoTag.equals(tag))
				this.handleAccountResult((ReturnBean) baseBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> list, String tag) {
	}

	@Override
	public void errorCode_ERROR(String errorCode, String errorMessage, String error, String tag) {


	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.backFinishBtn:
				finish();
				break;

			case R.id.topSelectBtn:
				showTimeSelector();
				break;
			case R.id.balanceDescribeView:
				// Shows a tip dialog when this screen belongs to the parent's first tab; otherwise
				// it opens the help page.
				if(AccountQueryActivity.firstTabId.equals(this.tabHostIndex)){
					publicMethod.showWorldCupDialog(commonPopWindow, parentLayout, true, "温馨提示",
							getResources().getString(com.briderel.R.string.account_query_money_account_tip), "确认");
				}else{
					this.openActionUrl();
				}

				break;
			case R.id.goldenShop:
				Intent intent = new Intent(context, ActionDetailActivity.class);
				intent.putExtra("linkUrl", AppConfig.goldenBeanUrl);
				intent.putExtra("actionTitle", "金豆商城");
				startActivity(intent);
				break;

		}
	}

	private void openActionUrl() {
		Intent intent = new Intent();
		intent.setClass(context, ActionDetailActivity.class);
		// Appends the channel stored in preferences under "addInfo" and the app version to the
		// help URL.
		String url = AppConfig.goldHelpUrl + "&channel=" + shellRW.getString2("addInfo", "channel", "") + "&version="
				+ AppConfig.appVersion;
		intent.putExtra("linkUrl", url);
		startActivity(intent);
	}

	// 时间段选择
	private void showTimeSelector() {
		List<String> times = Arrays.asList(getResources().getStringArray(com.briderel.R.array.person_center_time_selector));
		lotteryTimeSelectorWindow.setSelectedIndex(this.timeSelectorIndex);
		lotteryTimeSelectorWindow.showTimeSelector(context, topSelectButton, times);
		lotteryTimeSelectorWindow.setSelectCallback(new PersonAccountDetailQueryListener(this));
	}

	public void setTimeSelection(int index) {
		// The index stored here is used only when there is no AccountQueryActivity parent;
		// resolveQueryType prefers the parent's index.
		this.timeSelectorIndex = index;
		// 清空当前列表数据后重新加载
		this.clearCurrentList();
		pageNo = 1;
		this.loadAccountDetails();
	}

	final void clearCurrentList() {
		try {
			// The null check covers slot 2 in gold mode, which is never filled.
			if (adapters[this.currentTabIndex] != null) {
				adapters[this.currentTabIndex].getDataList().clear();
				adapters[this.currentTabIndex].notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The time range is read from the parent AccountQueryActivity when this screen is embedded in
	 * one. With no such parent the index chosen in this screen's selector is used. An index outside 0
	 * to 3 keeps the previous queryType.
	 */
	private void resolveQueryType() {
		// A parent AccountQueryActivity's time selection overrides this screen's own selection.
		Activity parentActivity = getParent();
		int timeSelectorIndex = this.timeSelectorIndex;
		if (parentActivity instanceof AccountQueryActivity) {
			timeSelectorIndex = ((AccountQueryActivity) parentActivity).getTimeSelectorIndex();
		}
		// Index 0 maps to "5", 1 to "4", 2 to "1" and 3 to "3"; any other index leaves queryType
		// unchanged.
		switch (timeSelectorIndex) {
			case 0:
				queryType = "5";
				break;
			case 1:
				queryType = "4";
				break;
			case 2:
				queryType = "1";
				break;
			case 3:
				queryType = "3";
				break;
			default:
				break;
		}
	}

	/**
	 * Tab 0 queries all categories with an empty code. Tabs 1 and 2 use a code that depends on
	 * goldMode. Each tab case also records an analytics event.
	 */
	private void applyQueryCategory(int tabPos) {
		switch (tabPos) {
			case 0:
				queryCategory = "";
				EventTracker.onEvent(context, "specific_account");
				break;
			case 1:
				if (goldMode) {
					queryCategory = "23";// 金豆兑换
				} else {
					queryCategory = "2";
				}

				EventTracker.onEvent(context, "specific_recharge");
				break;
			case 2:
				if (goldMode) {
					queryCategory = "21";
				} else {
					queryCategory = "5";
				}

				EventTracker.onEvent(context, "specific_withdrawal");
				break;

			default:
				queryCategory = "";
				break;
		}
	}

	/**
	 * Replaces the rows unless a page is being appended, and tells the adapter which tab layout to
	 * use through setDisplayMode.
	 */
	void showAccountList(List<AccountDetailQureyBean> list, int tabIndex) {
		isRefreshing = false;
		if (!isAppending) {
			adapters[tabIndex].getDataList().clear();
		}
		CommonUtil.dismissProgressDialog(progressDialog);
		adapters[tabIndex].appendItems(list);
		adapters[tabIndex].setDisplayMode(tabIndex);
		adapters[tabIndex].notifyDataSetChanged();
		isAppending = false;
	}

	/**
	 * Stops both the pull-to-refresh and load-more indicators on the current tab and stamps the
	 * refresh time.
	 */
	final void finishListLoading() {
		listViews[this.currentTabIndex].stopRefresh();
		listViews[this.currentTabIndex].stopLoadMore();
		listViews[this.currentTabIndex].setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
	}

	/**
	 * For example, pageNo 2 with totalPages 3 advances to page 3 and appends it if both flags are
	 * set. pageNo 3 with totalPages 3 only stops the indicators, and shows the last-page toast if
	 * shouldLoadNext is still true.
	 */
	final void loadNextPage() {
		if (pageNo < totalPages) {
			isAppending = true;
			if (shouldIncrementPage) {
				shouldIncrementPage = false;
				pageNo++;
			}
			if (shouldLoadNext) {
				shouldLoadNext = false;
				this.loadAccountDetails();
			}
		} else {
			this.finishListLoading();
			if (shouldLoadNext) {
				ToastUtil.showToast(context, "已至尾页");
			}
		}
	}

	@Override
	public void onBetRecordsLoaded(List<BetQueryBean> list, ReturnBean result, String tag) {

	}


	@Override
	public void onTrackRecordsLoaded(List<TrackQueryBean> list, ReturnBean result, String tag) {

	}

	@Override
	public void onAccountDetailsLoaded(List<AccountDetailQureyBean> list, ReturnBean result, String tag) {
		try {

			//只处理当前页面的消息
			if (!TextUtils.isEmpty(requestTag) && requestTag.equals(tag)) {
				// totalPages and totalAmount are stored before the message is sent, so they are
				// already set when messageHandler runs. A non-numeric page count throws here, and
				// the reply is dropped by the catch.
				totalPages = Integer.valueOf(result.getTotalPage());
				totalAmount = result.getTotalAmt();
				Message msg = this.messageHandler.obtainMessage();
				msg.obj = list;
				// Recovers the tab index from the text before "_" in the tag, so the list is shown
				// on the tab that made the request.
				msg.arg1 = Integer.valueOf(tag.split("_")[0]);
				msg.what = 0;
				msg.sendToTarget();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBetListLoaded(ReturnBean result, String tag) {

	}

	private String requestTag = "";

	private Handler messageHandler = new PersonAccountDetailHandler(this);

	@Override
	public void errorCallBack(String type, String errorCode, String message, String tag) {

		try {
			//只处理当前页面的消息
			if (!TextUtils.isEmpty(requestTag) && requestTag.equals(tag)) {
				// Failures reach messageHandler as what 1, with the message and the code in the
				// bundle and the tab index in arg1.
				Message msg = this.messageHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("message", message);
				bundle.putString("code", errorCode);
				msg.setData(bundle);
				msg.arg1 = Integer.valueOf(tag.split("_")[0]);
				msg.what = 1;
				msg.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onTrackDetailsLoaded(List<TrackListDetailBean> list, ReturnBean result, String tag) {

	}

	@Override
	public void onAccountLoaded(ReturnBean result, String tag) {

	}

	@Override
	public void onTrackLoaded(ReturnBean result, String tag) {

	}

	@Override
	public void onBetDetailsLoaded(List<BetQueryBean> list, ReturnBean result, String tag) {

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

	private int slidingIndex = 0; //默认显示的是第一个，如：现金明细中的账户
	private String tabHostIndex = "";
	String[] zhmxXjCodes = {"zhmx_xjzh", "zhmx _xjcz", "zhmx _xjtx"};
	String[] zhmxJdCodes = {"zhmx _jdzh", "zhmx _jdd"};

}
