/*
 * Shows live football scores in three swipeable tabs (unfinished, finished, followed) for one of
 * four lottery kinds, with a date or issue menu and a league filter. Each request is tagged with a
 * code, mostly a prefix plus lotteryId; typed service callbacks forward replies carrying expected
 * codes to resultDispatcher, and errorCode_SUCCESS routes each reply by code to handlers that
 * store batch codes, refill the current tab in dataByTab and rebuild its adapter. Followed matches
 * live in the preference store as a comma-separated string under "event" plus lotteryType. A
 * 60-second countdown ticks into a handler; onDestroy undoes onCreate's registrations.
 */
package com.briderel.activity.lottery.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.NoNetViewFactory;
import com.briderel.component.SlidingView;
import com.briderel.component.live.SelectorButton;
import com.briderel.component.refeshlistview.PullToRefreshView;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.LotteryHttpService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.football.adapters.LiveScoreAdapter;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MultiResultListener;
import http.RequestCommands;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 足球比分直播
 *
 */
public class FootBallScoresActivity extends RoboActivity implements View.OnClickListener, ResultCallback, CountDownListener, MultiResultListener, ErrorCallback {
	/**
	 * Injected context used for network checks, loading dialogs, adapters and resources; every
	 * request helper below reads it.
	 */
	@Inject
	private Context mContext;
	@Inject
	private LotteryHelper publicMethod;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;// 标准头部标题
	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;// 标准头部返回按钮

	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;//标准头部选择按钮区， 可放icon等

	@InjectView(R.id.container_all_kind)
	private RelativeLayout containerAllKind;

	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;


	@InjectView(R.id.topView)
	private RelativeLayout topView;

	//比分直播页面选择器
	@InjectView(R.id.lotterySelector)
	private SelectorButton lotterySelector;
	@InjectView(R.id.timeSelector)
	private SelectorButton timeSelector;

	@InjectView(R.id.eventSelector)
	SelectorButton eventSelector;


	@InjectView(R.id.eventSelectorLine)
	private ImageView eventSelectorLine;
	/**
	 * Static, so every instance of this screen shares one league filter; it is cleared whenever a
	 * reply brings a new league list, and refreshListAdapter(true) keeps only matches whose league
	 * name it contains.
	 */
	public static List<String> leagueFilter = new ArrayList<String>();
	@InjectView(R.id.parentView)
	private RelativeLayout parentView;

	@InjectView(R.id.guanZhuEventNumbers)
	private TextView guanZhuEventCount;

	String[] batchTypes = {"4", "3", ""};
	//根据id判断初始选择哪一个下拉菜单
	int selectedIndex;
	/**
	 * Suffix for most request codes; with the default "4", listRequestCode + lotteryId is
	 * "FootBallScoresListData4", and replies are matched by the same concatenation, so a code
	 * built differently is ignored.
	 */
	String lotteryId = "4";
	/**
	 * Date sent with the list request, taken from the selected date with every '-' removed; empty
	 * until a date is selected.
	 */
	String matchDate = "";
	/**
	 * Request codes let the shared service callbacks and errorCode_SUCCESS tell replies apart; the
	 * zc and bd list codes also get lotteryId appended.
	 */
	private String zcBatchRequestCode = "ZcBatchCodeRequestCode";
	private String zcListRequestCode = "zcListDataRequestNo";
	private String bdListRequestCode = "bdListDataRequestNo";

	//选项卡名称内容
	private String[] tabTitles = { "未完赛", "已结束", "我的关注" };
	//选项卡集合
	private List<View> tabViews = new ArrayList<View>();
	//滑动控件
	SlidingView slidingView = new SlidingView(FootBallScoresActivity.this);
	// 当前分析列表界面布局加载器
	private LayoutInflater inflater = null;
	//分析页面的主布局，与选项卡联动
	@InjectView(R.id.buyMainLayout)
	public LinearLayout buyMainLayout;

	//当前选项卡下显示的列表与提示控件，位数与上面的选项卡相匹配
	PullToRefreshView[] refreshViews = new PullToRefreshView[3];
	/**
	 * Three-slot arrays indexed by tab and filled by initPullViews; slot 2 is the followed-matches
	 * tab.
	 */
	private ListView[] listViews = new ListView[3];
	private CommonDefaultPageLayout[] emptyViews = new CommonDefaultPageLayout[3];

	//存放所有列表项，Integer代表选项卡位置
	private Map<Integer, List<JCCurrentScoreDataBean>> dataByTab = new HashMap<Integer, List<JCCurrentScoreDataBean>>();
	//选项卡下拉适配器
	LiveScoreAdapter[] adapters = new LiveScoreAdapter[3];
	//当前选项卡
	int currentTab = 0;
	//竞技列表请求
	@Inject
	private LotteryHttpService currenrScoreService;
	//倒数控制
	CountdownTimerService countdownService = new CountdownTimerService();
	/**
	 * Dialog from the latest loading call; each new request overwrites it, replies dismiss it, and
	 * errorCallBack hands it to the error handler.
	 */
	protected ProgressDialog progressDialog;
	/**
	 * Receives replies with an accepted code from the typed service callbacks below through
	 * sendSingle.
	 */
	protected SuccessHandler resultDispatcher = new SuccessHandler(this);
	@Inject
	protected FeedbackHandler qmcErrorHandler;

	private String listRequestCode = "FootBallScoresListData";

	@Inject
	private ActivityTracker qmcActivityManager;

	/**
	 * Order matters: selectedType indexes this array, batchCodes and the type strings in
	 * refreshCurrentTab, so 0 is jczq, 1 is 4001, 2 is bjdc and 3 is zcls.
	 */
	private String[] lotteryNames = {"竞彩足球", "胜负彩", "北京单场", "中超联赛"};
	/**
	 * One row of date or issue strings per lottery kind, filled from replies by splitting on ';';
	 * rows stay null until a reply arrives.
	 */
	private String[][] batchCodes = new String[lotteryNames.length][];

	private String[] eventNames = {"赛事筛选"};
	/**
	 * While true, the default index from a reply overrides selectedIndex and the zc and bd
	 * requests send an empty issue code.
	 */
	boolean firstLoad = true;
	String lotteryType = "jczq";

	@Inject
	private PreferenceStore shellRw;
	@Inject
	private UserUtils userUtils;

	/**
	 * Tag shared by startCountdown, onUpdateDownCountTime and stopRunFlagByThreadId; ticks
	 * carrying any other tag are ignored.
	 */
	String countdownTag = "CurrentScoreListService";
	int eventIndex = 0;
	private String leagues;

	String[] statusCodes = {"Zb_ing", "Zb_over", "Se_eing"};
	/**
	 * Index of the chosen lottery kind, 0 to 3; a value outside that range throws when
	 * refreshCurrentTab indexes its type array.
	 */
	int selectedType = 0;
	/**
	 * Issue code for the zc and bd requests, set from batchCodes in updateSelectedItem or
	 * updateBatchCodes.
	 */
	private String selectedEvent = "";
	/**
	 * Read from the isTurnInApp extra; when true, the back button opens the main activity before
	 * finishing.
	 */
	private boolean fromOutsideApp = false;
	private String guanZhuRequestCode = "guanZhuRequestCode";
	//是否隐藏标题栏
	private boolean hideTitle = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window features once content is
		// added. RoboGuice injects the @InjectView fields when the content view is set, so nothing
		// can touch them before this point.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.foot_ball_score_main_layout);
		//获取列表加载所用的layoutinflater
		try {
			// Needed before initViews, which inflates the three tab pages with it.
			inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			//初始化选项卡列表
			initPageData();
			//根据参数决定是否显示标题
			hideTitle=getIntent().getBooleanExtra("hideTitle", false);
			// Runs after setContentView so topView is already injected; the extra defaults to
			// false, which keeps the header.
			if(hideTitle){
				topView.setVisibility(View.GONE);
			}
			//初始化头部信息
			initTopTitle();
			//初始化列表布局
			initViews();
			//初始化赛事筛选按钮
			initSelectors();
			//从外部启动的app启动的
			fromOutsideApp = getIntent().getBooleanExtra("isTurnInApp", false);
			//注册倒数器
			countdownService.addListener(this);
			//竞技列表与请求地址关联
			currenrScoreService.addListener(this);
			// Registering this activity as listener and error listener before the first request
			// makes sure its reply reaches the callbacks below.
			currenrScoreService.setErrorListener(this);
			//发起竞技列表请求
			requestScoreList(RequestCommands.analysisJzLegacyCmd, listRequestCode + lotteryId );
			// 一开始不进行界面刷新
			countdownService.setNotifyEnabled(false);
			//启动倒数器，间隔60秒
			countdownService.startCountdown(60L, countdownTag);
			//加入队列
			qmcActivityManager.pushActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//初始化头部标题信息
	private void initTopTitle(){

		// Only the back button gets a click handler here; onClick handles no other id.
		backFinishButton.setOnClickListener(this);
		containerAllKind.setVisibility(View.GONE);

		topSelectButton.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);

		topCenterTitle.setText("足球比分直播");
	}
	//初始化选项卡
	private void initPageData() {
		//初始化选项卡列表
		for (int i = 0; i < 3; i++) {
			ArrayList<JCCurrentScoreDataBean> tempList = new ArrayList<JCCurrentScoreDataBean>();
			dataByTab.put(i, tempList);
		}
	}

	//选项卡：彩种选择，时间选择，赛事筛选
	private void initSelectors() {
		initLotterySelector();
		initTimeSelector();
		initEventSelector();
	}

	private void initLotterySelector() {
		lotterySelector.setSelectorMessage(lotteryNames);
		lotterySelector.SetOnButtonClickListener(new ScoresLeagueSelectListener(this));
	}

	//根据索引控制赛事筛选按钮的显示隐藏
	void setSelectorVisibility(int index) {
		// An index of 3 hides the event filter button and its divider line; any other value shows
		// both.
		if (index == 3) {
			eventSelector.setVisibility(View.GONE);
			eventSelectorLine.setVisibility(View.GONE);
		} else {
			eventSelector.setVisibility(View.VISIBLE);
			eventSelectorLine.setVisibility(View.VISIBLE);
		}
	}

	//发送胜负彩竞技列表请求
	private void requestZcList() {
		// With no network the current tab shows the retry view; otherwise the request carries
		// lotteryType, selectedEvent and lotteryId, and its reply comes back in
		// onScoreWithKindOrLiveTextResult under zcListRequestCode + lotteryId.
		try {
			//网络状态判定，有网则直接发起服务请求，否则提示
			if (!NetworkUtils.isNetworkAvailable(mContext)) {
				showNetworkError();
			} else {
				currenrScoreService.requestScoreWithKind(lotteryType, selectedEvent, lotteryId,
								zcListRequestCode + lotteryId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//发送北京单场竞技列表请求
	private void requestBdList() {
		// Same pattern for the bd list; its reply comes back in onScoreByCodeResult under
		// bdListRequestCode + lotteryId.
		try {
			//网络状态判定，有网则直接发起服务请求，否则提示
			if (!NetworkUtils.isNetworkAvailable(mContext)) {
				showNetworkError();
			} else {
				currenrScoreService.requestScoreByCode(selectedEvent, lotteryId,
						bdListRequestCode + lotteryId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//初始化时间选择下拉菜单
	final void initTimeSelector() {
		// Rebuilds the date or issue menu from the row of the current lottery kind, preselecting
		// selectedIndex; called again after each reply that refreshes batchCodes.
		timeSelector.setItemId(selectedIndex);
		timeSelector.setSelectorMessage(batchCodes[selectedType]);
		timeSelector.SetOnButtonClickListener(new ScoresSelectListener(this));
	}


	//更新当前选中的日期或期号
	final void updateSelectedItem() {
		try {
			// Kinds 0 and 3 are dated, so the entry loses its dashes into matchDate, e.g. "x-y"
			// becomes "xy"; kinds 1 and 2 use the entry itself as the issue code. A null row or
			// out-of-range index throws and is only printed.
			if (selectedType == 0 || selectedType == 3) {
				//竞彩足球和中超下拉，显示日期
				matchDate = batchCodes[selectedType][selectedIndex].replaceAll("-", "");
			} else if (selectedType == 1 || selectedType == 2) {
				//胜负和北京下拉，显示期号
				selectedEvent = batchCodes[selectedType][selectedIndex];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initEventSelector() {
		eventSelector.setSelectorMessage(eventNames);
		eventSelector.setBigBgLayout(true, parentView);
		eventSelector.SetOnButtonClickListener(new ScoresFilterListener(this));
	}

	/**
	 * Returns a new list; a null input gives an empty list, and with listenerUpdate false every
	 * element is copied.
	 */
	private List<JCCurrentScoreDataBean> filterByLeague(List<JCCurrentScoreDataBean> list, boolean listenerUpdate) {
		List<JCCurrentScoreDataBean> filtered = new ArrayList<JCCurrentScoreDataBean>();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				JCCurrentScoreDataBean info = list.get(i);
				if (isLeagueMatched(info, listenerUpdate)) {
					filtered.add(info);
				}
			}
		}
		return filtered;
	}

	//判断是否为筛选时要显示的赛事
	private boolean isLeagueMatched(JCCurrentScoreDataBean bean, boolean listenerUpdate) {
		// With listenerUpdate false this returns true, so nothing is filtered; with true, only
		// matches whose league name is in the static leagueFilter pass, so an empty filter hides
		// every match.
		if (!listenerUpdate) {
			return !listenerUpdate;
		} else {
			return leagueFilter.contains(bean.getLeagueName());
		}
	}

	//刷新当前选项卡的下拉列表
	void refreshListAdapter(boolean listenerUpdate) {
		// check empty
		boolean emptyTab = checkEmptyTab();
		//筛选过滤联赛
		if (!emptyTab) {
			// Filtering runs only when checkEmptyTab found data; otherwise that method has already
			// sent a request.
			List<JCCurrentScoreDataBean> filterdList = filterByLeague(
					dataByTab.get(currentTab), listenerUpdate);
			//确定当前选项卡的视图样式，返回true为空视图，false为列表样式
			boolean emptyState = showListState(filterdList);
			if (!emptyState) {
				// A fresh adapter is built on each refresh over the filtered copy, so later
				// changes to dataByTab reach the screen only when this runs again.
				adapters[currentTab] = new LiveScoreAdapter(mContext, filterdList, lotteryType, shellRw, "");
				listViews[currentTab].setAdapter(adapters[currentTab]);
				adapters[currentTab].setSession(userUtils);
			}
		}
	}

	//确定当前选项卡的视图样式
	protected boolean showListState(List<JCCurrentScoreDataBean> filterdList){
		// Returns true when the list is empty, after swapping the current tab's empty view in for
		// its list; callers then skip adapter work.
		boolean emptyState = false;
		if (filterdList.size() > 0) {
			emptyViews[currentTab].setVisibility(View.GONE);
			listViews[currentTab].setVisibility(View.VISIBLE);
		} else {
			emptyViews[currentTab].setVisibility(View.VISIBLE);
			listViews[currentTab].setVisibility(View.GONE);
			emptyState = true;
		}
		return emptyState;
	}

	//检查当前选项卡的数据是否为空，如果为空就调接口请求
	protected boolean checkEmptyTab() {
		boolean emptyTab;
		// An empty tab triggers a new request instead of showing its empty view; the reply refills
		// the tab and, when it holds matches, calls this method again.
		if (dataByTab.get(currentTab) == null	|| dataByTab.get(currentTab).size() == 0) {
			refreshCurrentTab();
			emptyTab = true;
		} else {
			emptyTab = false;
		}
		return emptyTab;
	}

	private void initViews() {
		// Pages must be inflated first, because the sliding view takes tabViews as its pages.
		initPullViews();
		initSlidingView();
	}

	//初始化选项卡
	private void initSlidingView() {
		slidingView.initTabs(tabTitles, tabViews, buyMainLayout, Gravity.CENTER, getResources().getColor(com.briderel.R.color.sliding_title_color));
		//绑定滑动点击事件
		bindSlidingListener();
		//// 滑动选项卡的高度
		slidingView.setTitleHeight(40.0F);
		// 标签之间的间隔、偏移，游标的图片
		slidingView.setCursor(publicMethod.getScreenWidth()/tabTitles.length, 0, com.briderel.R.drawable.comm_corsor);
		// 选中或未选中状态切换的背景图片
		slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
		// currentTab is still 0 here, so the first page opens.
		slidingView.setCurrentPage(currentTab);
	}

	//初始化列表页面
	private void initPullViews(){
		for (int i = 0; i < 3; i++) {
			// Each tab gets its own inflated page, so the three lists and empty views are
			// independent.
			refreshViews[i] = (PullToRefreshView) inflater.inflate(R.layout.buy_jczq_current_score_layout, null);
			listViews[i] = (ListView) refreshViews[i].findViewById(R.id.currentScorelist);
			emptyViews[i] = (CommonDefaultPageLayout) refreshViews[i].findViewById(R.id.noBetDataLayout);
			emptyViews[i].setNoBetDataLayoutShow(com.briderel.R.drawable.living_defult, mContext.getResources().getString(com.briderel.R.string.no_match));

			// Tab 2 overrides the generic no-match text with the no-followed-data text.
			if (i == 2) {
				emptyViews[i].setNoBetDataLayoutShow(com.briderel.R.drawable.living_defult, mContext.getResources().getString(com.briderel.R.string.no_care_data_show));
			}
			// Pull-to-refresh on any page goes through ScoresRefreshListener, which receives this
			// activity.
			refreshViews[i].setOnHeaderRefreshListener(new ScoresRefreshListener(this));
			tabViews.add(refreshViews[i]);
		}
	}

	//详单请求
	private void requestScoreList(String cmd,String requestCode){
		try {
			// The loading dialog is shown only when a request is actually sent.
			if (!NetworkUtils.isNetworkAvailable(mContext)) {
				showNetworkError();
			} else {
				progressDialog = CommonUtil.showLoading(mContext);
				// Uses the current matchDate; the reply arrives in onScoreListResult, which
				// accepts only listRequestCode + lotteryId or analysisCslCmd + lotteryId.
				currenrScoreService.requestImmediateScore(cmd, matchDate, lotteryId, requestCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//按照选择的竞彩足球、胜负彩、北京单场、中超，请求不同的接口地址
	private void requestByType() {
		// Used for the followed tab only; each kind has its own followed-match request, and a
		// value outside 0 to 3 sends nothing.
		if (selectedType == 0) {
			//竞彩足球发起请求
			requestCurrentScore();
		} else if (selectedType == 1) {
			//胜负彩请求
			requestMatchData();
		} else if (selectedType == 2) {
			//北京单场请求
			requestGuanZhu(RequestCommands.analysisBdCmd);
		} else if (selectedType == 3) {
			requestGuanZhuWithFilter(RequestCommands.analysisCslCmd);
		}
	}

	//竞彩足球的关注赛事请求
	private void requestCurrentScore() {
		try {
			if (!NetworkUtils.isNetworkAvailable(mContext)) {
				showNetworkError();
			} else {
				// Followed events are stored as a comma-separated string under "event" +
				// lotteryType; an empty value clears tab 2 instead of sending.
				String events = shellRw.getString("addInfo", "event" + lotteryType, "");
				if (TextUtils.isEmpty(events)) {
					showEmptyState();
				} else {
					progressDialog = CommonUtil.showLoading(mContext);
					currenrScoreService.requestClasliByEvents(events, guanZhuRequestCode);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//胜负彩的详单请求
	private void requestMatchData(){
		try {
			if (!NetworkUtils.isNetworkAvailable(mContext)) {
				showNetworkError();
			} else {
				String events = shellRw.getString("addInfo", "event"+ lotteryType,"");
				if (TextUtils.isEmpty(events)) {
					showEmptyState();
				} else {
					progressDialog = CommonUtil.showLoading(mContext);
					// Like the jczq branch but with the zc command and lotteryType as an argument;
					// the reply comes back under guanZhuRequestCode.
					currenrScoreService.requestClasliByEventsWithCommand(events, lotteryType, guanZhuRequestCode, RequestCommands.analysisZcCmd);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//除竞彩足球、胜负彩和中超单场以外的详单请求
	private void requestGuanZhu(String cmd){
		try {
			if (!NetworkUtils.isNetworkAvailable(mContext)) {
				showNetworkError();
			} else {
				String events = shellRw.getString("addInfo", "event" + lotteryType, "");
				if (TextUtils.isEmpty(events)) {
					showEmptyState();
				} else {
					progressDialog = CommonUtil.showLoading(mContext);
					// Passes an empty lottery type together with the command chosen by
					// requestByType.
					currenrScoreService.requestClasliByEventsWithCommand(events, "", guanZhuRequestCode, cmd);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//中超单独请求，需要拼接事件
	private void requestGuanZhuWithFilter(String cmd) {
		try {
			if (!NetworkUtils.isNetworkAvailable(mContext)) {
				showNetworkError();
			} else {
				String eventsSource =  shellRw.getString("addInfo", "event" + lotteryType, "");
				// Stored zcls entries are reduced to their codes by extractEventCodes, while
				// emptiness is still checked on the stored string.
				String events =  extractEventCodes(eventsSource);
				if (TextUtils.isEmpty(eventsSource)) {
					showEmptyState();
				} else {
					progressDialog = CommonUtil.showLoading(mContext);
					currenrScoreService.requestClasliByEventsWithCommand(events, "", guanZhuRequestCode, cmd);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//列表网络失败显示
	final void showNetworkError() {
		// Rebuilds the current page so only the no-network view shows: the list and empty view are
		// re-added but hidden, and the retry callback receives the network view.
		NoNetViewFactory factory = new NoNetViewFactory(mContext);
		View networkView = factory.createView(mContext);
		refreshViews[currentTab].removeAllViews();
		refreshViews[currentTab].addView(listViews[currentTab]);
		refreshViews[currentTab].addView(emptyViews[currentTab]);
		refreshViews[currentTab].addView(networkView);
		listViews[currentTab].setVisibility(View.GONE);
		emptyViews[currentTab].setVisibility(View.GONE);
		factory.setRetryCallback(new FootBallScoresRemoveViewCallback(this, networkView));
	}

	private void bindSlidingListener() {
		slidingView.setOnPageChangeListener(new LeaguePageChangeListener(this));
	}

	/**
	 * refresh current tab data
	 */
	final void refreshCurrentTab() {
		// Maps selectedType to the lottery type string (0 jczq, 1 4001, 2 bjdc, 3 zcls);
		// lotteryType must be set before any request or stored-event lookup.
		String[] types = new String[] {"jczq", "4001", "bjdc", "zcls" };
		lotteryType = types[selectedType];
		// The followed tab goes through requestByType; tabs 0 and 1 share the list requests below.
		if (currentTab == 2) {
			requestByType();
		} else {
			// 竞彩足球详单
			if (selectedType == 0) {
				//发请求
				requestScoreList(RequestCommands.analysisJzLegacyCmd, listRequestCode + lotteryId);
			} else if (selectedType == 1) {
				// 胜负彩详单
				if (firstLoad) {
					// On first load an empty issue code is sent.
					selectedEvent = "";
				}
				requestZcList();
			} else if (selectedType == 2) {
				// 北京单场详单
				if (firstLoad) {
					selectedEvent = "";
				}
				requestBdList();
			} else if (selectedType == 3) {
				// 中超单场详单
				requestScoreList(RequestCommands.analysisCslCmd,
						RequestCommands.analysisCslCmd + lotteryId);
			}
		}
	}

	private void handleScoreResult(ReturnBean returnBean) {
		// Parses the reply's result as an array of match beans and replaces the current tab's data
		// with it.
		List<JCCurrentScoreDataBean> list = JsonUtils.parseArray(
				returnBean.getResult(), JCCurrentScoreDataBean.class);
		replaceTabData(list);
	}

	//处理列表接口返回的日期
	private void handleDateResult(ReturnBean returnBean) {
		// 日期以分号分隔
		String datestr = returnBean.getDate();
		//默认选中项
		if (firstLoad) {
			// The reply's default index is 1-based, so "3" selects entry 2; a non-numeric value
			// throws NumberFormatException, caught in errorCode_SUCCESS.
			selectedIndex = Integer.valueOf(returnBean.getDefaultIndex()) - 1;
		}
		//本地分割并保存比赛的批次号
		batchCodes[selectedType] = datestr.split(";");
		//联赛名称
		leagues = returnBean.getLeagues();
		// A new league list resets the filter index and clears the shared leagueFilter before
		// handing it to the selector.
		eventSelector.setLeagues(leagues);
		eventIndex = 0;
		leagueFilter.clear();
		eventSelector.setSelectedEventIndex(eventIndex);
		eventSelector.setEventFilterList(leagueFilter);
		// Must follow the split above so the menu shows the new row.
		initTimeSelector();
		//筛选事件
		filterEventsByBatch(datestr);
	}

	private void filterEventsByBatch(String currentBatch) {
		try {
			// Dashes are stripped so batches match stored event codes, e.g. batch "a-1" becomes
			// "a1" and keeps event "xa1y".
			String[] batches = currentBatch.replaceAll("-", "").split(";");
			String sourceEvents = shellRw.getString("addInfo", "event" + lotteryType, "");
			if (TextUtils.isEmpty(sourceEvents)) {
				// With no stored events only the count badge is updated, which hides it.
				onScoreLoaded(sourceEvents,null);
			} else {
				String[] events = sourceEvents.split(",");
				String edata = "";
				// Keeps each stored event that contains at least one current batch, once thanks to
				// the break; events from batches no longer offered are dropped.
				for(int j =0;j<events.length;j++){
					for (int i = 0; i < batches.length; i++) {
						if(events[j].contains(batches[i])){
							edata = edata+ events[j] +",";
							break;
						}
					}
				}
				// If nothing is kept the key is removed; otherwise the trailing comma is cut and
				// the pruned list stored, e.g. "e1,e3," becomes "e1,e3".
				if (edata.equals("")) {
					shellRw.remove("addInfo", "event" + lotteryType);
				} else {
					edata = edata.substring(0, edata.length() - 1);
					shellRw.putString("addInfo", "event" + lotteryType, edata);
				}
				onScoreLoaded(edata, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//进行详单返回数据的解析
	public void onScoreLoaded(String eventString, List<JCCurrentScoreDataBean> scoreData) {
		try {
			updateEventCount(eventString);
			// The adapter is filtered only on the followed tab and only when match data is passed;
			// the callers in this class pass null, so they just refresh the badge.
			if (currentTab == 2 && scoreData != null) {
				//返回信息过滤
				filterByEvents(scoreData);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateEventCount(String eventString) {
		if (TextUtils.isEmpty(eventString)) {
			guanZhuEventCount.setVisibility(View.GONE);
		} else {
			guanZhuEventCount.setVisibility(View.VISIBLE);
			// The badge shows the number of comma-separated entries, e.g. "e1,e2,e3" gives 3.
			guanZhuEventCount.setText(eventString.split(",").length + "");
		}
	}

	//中超需要拼接事件，给过滤事件使用
	private String extractEventCodes(String eventString) {
		// Only zcls entries are rewritten: each must contain a '-', and the part after the first
		// one is kept, so "p-q,r-s" becomes "q,s"; other types and empty strings pass through.
		if (!TextUtils.isEmpty(eventString) && "zcls".equals(lotteryType)) {
			String[] all = eventString.split(",");
			String tmp = "";
			for (int i = 0; i < all.length; i++) {
				tmp = tmp + all[i].split("-")[1];
				if (i != all.length - 1) {
					tmp = tmp + ",";
				}
			}
			eventString = tmp;
		}
		return eventString;
	}

	//返回结果过滤
	private void filterByEvents(List<JCCurrentScoreDataBean> scoreData) {
		List<JCCurrentScoreDataBean> list = new ArrayList<JCCurrentScoreDataBean>();
		String eString = shellRw.getString("addInfo", "event" + lotteryType, "");
		String string = extractEventCodes(eString);
		String[] all = string.split(",");
		// Keeps scores whose event equals a stored code; a code stored twice adds its match twice.
		// The current tab's adapter must already exist, since its items are replaced in place.
		for (int i = 0; i < scoreData.size(); i++) {
			for (int j = 0; j < all.length; j++) {
				if (scoreData.get(i).getEvent().equals(all[j])) {
					list.add(scoreData.get(i));
				}
			}
		}
		//清空之前的
		adapters[currentTab].getItems().clear();
		//添加过滤后的
		adapters[currentTab].getItems().addAll(list);
		// An empty result switches tab 2 to its empty view.
		if (adapters[currentTab].getItems().size() == 0) {
			showEmptyState();
		}
	}

	/**
	 * Always acts on tab 2 whatever currentTab is, hiding the badge and clearing that tab's
	 * adapter when one exists.
	 */
	private void showEmptyState() {
		guanZhuEventCount.setVisibility(View.GONE);
		listViews[2].setVisibility(View.GONE);
		emptyViews[2].setVisibility(View.VISIBLE);
		if (adapters[2] != null && adapters[2].getItems() != null) {
			adapters[2].getItems().clear();
			adapters[2].notifyDataSetChanged();
		}
	}

	private void replaceTabData(List<JCCurrentScoreDataBean> list) {
		List<JCCurrentScoreDataBean> targetList = dataByTab.get(currentTab);
		// The map's list object is kept and refilled, so anything holding it sees the new content.
		targetList.clear();
		targetList.addAll(list);
		// An empty reply only shows the empty view; otherwise the adapter is rebuilt with no
		// league filter.
		if (targetList.isEmpty()) {
			showListState(targetList);
		} else {
			refreshListAdapter(false);
		}
	}

	private void finishRefresh(){
		// Ends the pull animation on the current page and stamps it with the current local time.
		refreshViews[currentTab].onHeaderRefreshComplete();
		refreshViews[currentTab].setLastUpdated(new Date().toLocaleString());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			if (fromOutsideApp) {
				LotteryHelper.startMainActivity(this);
			}
			finish();
			break;
		}
	}

	//列表接口解析返回请求码，判断返回的是什么请求
	private void handleBatchCodeResult(BaseBean baseBean) {
		ReturnBean returnBean = (ReturnBean) baseBean;
		// "0000" means success: the ';'-separated batch codes replace the current row, the
		// selection is applied, then the zc list is requested; any other code shows the server
		// message.
		if ("0000".equals(returnBean.getErrorCode())) {
			batchCodes[selectedType] = returnBean.getBatchCode().split(";");
			handleBatchSelection(returnBean);
			requestZcList();
		} else {//进行错误解析
			CommonUtil.showToast(this, returnBean.getMessage());
		}
	}

	//批次切换
	private void handleBatchSelection(ReturnBean returnBean) {
		// Skipped on the followed tab; dated kinds 0 and 3 take the date path, issue kinds 1 and 2
		// the batch path.
		if (currentTab != 2) {
			if (selectedType == 0 || selectedType == 3) {
				handleDateResult(returnBean);
			} else if (selectedType == 1 || selectedType == 2) {
				updateBatchCodes(returnBean);
			}
		}
	}

	private void handleListResult(BaseBean baseBean) {
		ReturnBean returnBean = (ReturnBean) baseBean;
		// "0000" shows the list and stores batches before the scores; "1001" stores batches, shows
		// the empty view and clears any adapter; other codes change nothing.
		if ("0000".equals(returnBean.getErrorCode())) {
			listViews[currentTab].setVisibility(View.VISIBLE);
			emptyViews[currentTab].setVisibility(View.GONE);
			handleBatchSelection(returnBean);
			handleScoreResult(returnBean);
		} else if ("1001".equals(returnBean.getErrorCode())) {
			handleBatchSelection(returnBean);
			listViews[currentTab].setVisibility(View.GONE);
			emptyViews[currentTab].setVisibility(View.VISIBLE);
			//请求错误，再刷新对应选项卡
			if (adapters[currentTab] != null && adapters[currentTab].getItems() != null) {
				adapters[currentTab].getItems().clear();
				adapters[currentTab].notifyDataSetChanged();
			}
		}
	}

	@Override
	 public void errorCode_SUCCESS(BaseBean bean,
	  String requestCode) {
		try {
			//接口请求结果返回，关闭loading框
			CommonUtil.dismissLoading(progressDialog);
			finishRefresh();
			//根据返回请求码，判断是哪种结果返回
			if (!TextUtils.isEmpty(requestCode)) {
				// Codes are compared with the current lotteryId appended, so a reply tagged under
				// another lotteryId matches no branch.
				if (requestCode.equals(listRequestCode + lotteryId)) {//竞彩足球列表请求
					handleListResult(bean);
				} else if (zcBatchRequestCode.equals(requestCode)) {
					handleBatchCodeResult(bean);
				} else if ((zcListRequestCode + lotteryId).equals(requestCode)) {
					handleListResult(bean);
					// zc and bd list replies also reset the league filter from the reply.
					updateLeagueFilter((ReturnBean) bean);
				} else if (guanZhuRequestCode.equals(requestCode)) {//详单页面刷新
					handleListResult(bean);
					// Re-reads the stored followed events only to refresh the badge.
					onScoreLoaded(shellRw.getString("addInfo","event"+lotteryType,""),null);
				} else if ((bdListRequestCode + lotteryId).equals(requestCode)) {
					// 北京单场列表
					handleListResult(bean);
					updateLeagueFilter((ReturnBean) bean);
				} else if ((RequestCommands.analysisCslCmd + lotteryId).equals(requestCode)) {
					handleListResult(bean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateLeagueFilter(ReturnBean returnBean) {
		leagues = returnBean.getLeagues();
		eventSelector.setLeagues(leagues);
		eventIndex = 0;
		leagueFilter.clear();
		eventSelector.setSelectedEventIndex(eventIndex);
		eventSelector.setEventFilterList(leagueFilter);
	}

	private void updateBatchCodes(ReturnBean returnBean) {
		// An empty selection string skips all updates; otherwise the issues are split on ';',
		// selectedIndex must fall inside them, and the chosen issue becomes selectedEvent before
		// the menu is rebuilt and stored events pruned.
		String date_select = returnBean.getBatchCodeSelect();
		if (!TextUtils.isEmpty(date_select)) {
			if (firstLoad) {
				selectedIndex = Integer.valueOf(returnBean.getDefaultIndex()) - 1;
			}
			batchCodes[selectedType] = date_select.split(";");
			selectedEvent = batchCodes[selectedType][selectedIndex];
			initTimeSelector();
			filterEventsByBatch(date_select);
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> beans, String requestCode) {
	}

	@Override
	public void errorCode_ERROR(String result, String msg,
			String requestCode, String httpCallBackInfo) {

	}

	@Override
	public Context getContext() {
		return FootBallScoresActivity.this;
	}

	@Override
	public void onUpdateDownCountTime(long downTime, String servicentTag) {
		// Each tick with this screen's tag posts an empty message to handler.
		if (!TextUtils.isEmpty(servicentTag) && countdownTag.equals(servicentTag)) {
			handler.obtainMessage().sendToTarget();
		}
	}

	private Handler handler = new RefreshHandler(this);

	@Override
	public void onScoreListResult(ReturnBean returnBean, String request) {
		// 竞技列表请求成功
		if (!TextUtils.isEmpty(request)
				&& ((listRequestCode + lotteryId).equals(request)
						|| (RequestCommands.analysisCslCmd + lotteryId).equals(request))) {
			// Only the jczq and zcls list codes are forwarded.
			resultDispatcher.sendSingle(returnBean, request, "single");
		}
	}

	@Override
	public void onImmediateScoreDetailResult(ReturnBean returnbean, String request) {
	}

	@Override
	public void onTechnicCountResult(ReturnBean returnBean, String request) {

	}

	@Override
	public void onExpectLineupResult(ReturnBean returnbean, String request) {
	}

	@Override
	public void onScoreWithKindOrLiveTextResult(ReturnBean returnBean, String request) {
		// 胜负彩列表请求
		if (!TextUtils.isEmpty(request)
				&& (zcListRequestCode + lotteryId).equals(request)) {
			resultDispatcher.sendSingle(returnBean, request, "single");
		}
	}

	@Override
	public void onIssueListOrLiveUpdateResult(ReturnBean returnbean, String request) {
		// 胜负彩批次查询返回
		if (zcBatchRequestCode.equals(request)) {
			resultDispatcher.sendSingle(returnbean, request, "single");
		}
	}

	@Override
	public void onScoresByEventsResult(ReturnBean returnBean, String request) {
		// 关注赛事请求返回
		if (guanZhuRequestCode.equals(request)) {
			resultDispatcher.sendSingle(returnBean, request, "single");
		}
	}

	@Override
	public void onClasliByEventsWithCommandResult(ReturnBean returnBean, String request) {
		// 关注赛事请求返回
		if (guanZhuRequestCode.equals(request)) {
			// Both followed-event callbacks accept the same code, since every followed-match
			// request uses guanZhuRequestCode.
			resultDispatcher.sendSingle(returnBean, request, "single");
		}
	}

	@Override
	public void onScoreByCodeResult(ReturnBean returnbean, String request) {
		// 北京单场列表请求返回
		if ((bdListRequestCode + lotteryId).equals(request)) {
			resultDispatcher.sendSingle(returnbean, request, "single");
		}
	}

	@Override
	public void errorCallBack(String result, String msg, String requestCode,
			String httpCallBackInfo) {
		// The error handler gets the current dialog and this activity as callback and context; an
		// empty string is sent in place of the request code.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setCallback(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(result, msg, "", httpCallBackInfo);
	}

	@Override
	protected void onDestroy() {
		// Unregisters from the same services used in onCreate; stopping by countdownTag ends the
		// timer started there.
		super.onDestroy();
		// 停止倒数计时
		countdownService.stopRunFlagByThreadId(countdownTag);
		// 注销倒数计时监听
		countdownService.removeListener(this);
		// 错误
		// 监听注销
		currenrScoreService.clearErrorListener();
		currenrScoreService.removeListener(this);

		// 移出页面队列
		qmcActivityManager.removeActivity(this);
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
}
