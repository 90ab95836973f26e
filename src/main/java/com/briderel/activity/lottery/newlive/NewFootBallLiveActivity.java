/*
 * Shows live football scores in four lottery tabs plus a fifth tab of followed matches, fetched
 * through an injected LotteryHttpService. onCreate binds views, picks the starting tab from the
 * intent's lotNo, builds four score pages and one followed page inside a SlidingView, then
 * requests both the current scores and the followed list. Replies whose tag equals scoreListTag or
 * careListTag go to scorePresenter, and errorCode_SUCCESS routes them by the same tags. The
 * followed list or a per-tab adapter is then filled. lotteryIndex (0–3 score tabs, 4 followed
 * tab), dateIndex, selectedDate and the "addInfo" preference entries "event" plus a lottery code
 * are shared by most methods.
 */
package com.briderel.activity.lottery.newlive;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.setting.PushSettingActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.BrowserPopupWindow;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.PinnedHeaderExpandableListView;
import com.briderel.component.SlidingView;
import com.briderel.component.live.SelectorButton;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.component.refeshlistview.PullToRefreshView;
import com.briderel.component.viewpager.SelectWindow;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.LotteryHttpService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.livescore.LiveScoreAdapter;
import app.livescore.ScoreListAdapter;
import app.toast.LivingPushDialog;
import app.toast.ToastUtil;

import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MultiResultListener;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.activity.RoboActivity;

public class NewFootBallLiveActivity extends RoboActivity implements
		View.OnClickListener, PinnedHeaderExpandableListView.GroupClickListener, ResultCallback, CountDownListener,
        MultiResultListener, ErrorCallback

{

	/******************************************** UI控件 ********************************************/
	@BindView(R.id.backFinishBtn) Button backFinishBtn;
	@BindView(R.id.topView) RelativeLayout topView;
	@BindView(R.id.topSelectImg) ImageView topSelectImg;
	@BindView(R.id.topSelectBtn) TextView topSelectBtn;
	@BindView(R.id.topCenterTitle) TextView topCenterTitle;
	@BindView(R.id.topCenterLayout) RelativeLayout topCenterLayout;
	@BindView(R.id.parentView) LinearLayout parentView;
	@BindView(R.id.container_all_kind) RelativeLayout container_all_kind;
	@BindView(R.id.containerLayout) LinearLayout containerLayout;
	@BindView(R.id.guanZhuEventNumbers) TextView guanZhuEventNumbers;
	@BindView(R.id.zqRefreshBtn) ImageView zqRefreshBtn;
	@BindView(R.id.playWebView) WebView playWebView;
	/**
	 * Each four-slot array below is indexed by lotteryIndex 0–3, matching the order of lottIds,
	 * lotNames and the first four tabTitles.
	 */
	LinearLayout[] topHeaderViews = new LinearLayout[4];
	private RelativeLayout[] filterLayouts = new RelativeLayout[4];
	private RelativeLayout[] yesterdayButtons = new RelativeLayout[4];
	private RelativeLayout[] nextDayButtons = new RelativeLayout[4];
	private RelativeLayout[] timeSelectors = new RelativeLayout[4];
	TextView[] dateTexts = new TextView[4];
	PullRefreshLoadListView[] liveScoreLists = new PullRefreshLoadListView[4];
	CommonDefaultPageLayout noCareDataLayout;
	CommonDefaultPageLayout[] noBetDataLayouts = new CommonDefaultPageLayout[4];
	private PullToRefreshView careRefreshView;
	PinnedHeaderExpandableListView careList;
	private LiveScoreAdapter careAdapter;

	/******************************************** 视图及常量 ****************************************/

	//日期选择视图的标记
	String timeSelectTag = "timeSelect";
	//联赛选择视图的标记
	private String matchSelectTag = "matchSelect";
	/**
	 * Rebuilt by buildScoreListTag on every score request, so only the reply to the latest request
	 * matches it in onScoreListResult and errorCode_SUCCESS.
	 */
	private String scoreListTag = "FootBallScoresListData";
	String careListTag = "myCareScoresListData";
	//请求时显示的进度条
	protected ProgressDialog loadingDialog;
	protected LayoutInflater inflater;
	/**
	 * Receives the score and followed-list replies that pass the tag checks in onScoreListResult
	 * and onScoresByEventsResult.
	 */
	protected SuccessHandler scorePresenter = new SuccessHandler(this);
	private Context context = this;
	/** 获取当前的服务 */
	@Inject
	private LotteryHttpService currenrScoreService;
	@Inject
	private SelectWindow dataSelectWindow;
	@Inject
	private SelectWindow matchSelectWindow;
	@Inject
	private BrowserPopupWindow externalPopupWindow;
	@Inject
	private LotteryHelper publicMethod;
	/** 存储接口 */
	@Inject
	private PreferenceStore shellRw;
	/**用户信息*/
	@Inject
	private UserUtils userUtils;

	private LivingPushDialog scoreRequest;
	@Inject
	protected FeedbackHandler qmcErrorHandler;
	/**
	 * Tag passed to refreshTimer.startCountdown; onUpdateDownCountTime ignores ticks from any
	 * other service name.
	 */
	String countdownTag = "CurrentScoreListService";
	CountdownTimerService refreshTimer = new CountdownTimerService();
	@Inject
	private ActivityTracker qmcActivityManager;
	private List<View> pageViews = new ArrayList<View>();
	SlidingView slidingView = new SlidingView(this);
	/**
	 * Holds the unfiltered match list for each score tab (keys 0–3, filled in initScoreMap);
	 * refreshScoreAdapter filters it before handing it to the adapter.
	 */
	private Map<Integer,List<JCCurrentScoreDataBean>> scoresByLottery = new HashMap<Integer,List<JCCurrentScoreDataBean>>();
	private ScoreListAdapter[] scoreAdapters = new ScoreListAdapter[4];
	/**关注比赛的分组*/
	private List<List<JCCurrentScoreDataBean>> scoreGroups;

	/******************************************** 彩种控制参数 **************************************/
	String lotNo = "jczq";
	/**
	 * Server-side lottery id sent with score requests; applyLotteryIndex copies it from
	 * lottIds[lotteryIndex], so lotNo "bjdc" gives index 1 and lottId "5".
	 */
	String lottId = "6";
	/**
	 * 0–3 select a score tab and 4 selects the followed-matches tab, which is the fifth page added
	 * to pageViews.
	 */
	int lotteryIndex = 0;
	/**
	 * Position in dateLists[lotteryIndex]; a single value shared by all tabs, bounded in
	 * switchDate and seeded once from the server's default index.
	 */
	int dateIndex = 0;
	private int lotteryType = 0;
	private String leagues;
	/**
	 * Taken from the reply's current or delay field; refreshScoreAdapter uses it as the list
	 * position to jump to when no scroll position was saved.
	 */
	private int countDownSeconds = 0;
	int eventIndex = 0;
	private int defaultIndex;
	/**
	 * Stays true until the first successful score reply, so the server's default date index is
	 * applied only once.
	 */
	boolean firstLoad = true;
	private boolean hideTitle = false;
	private String periodUnit = "天";

	/******************************************** 日期 **********************************************/
	private String[] tabTitles = new String[] { "竞足", "北单", "胜负彩", "中超", "关注" };
	/**
	 * The lottery ids here and the codes in lotNames line up by index with the four score tabs.
	 */
	String[] lottIds = new String[] { "6", "5", "1", "8"};
	String[] lotNames = new String[]{"jczq", "bjdc", "4001", "zcls"};
	/**
	 * One date or period list per score tab, split from the reply's ";"-separated date string;
	 * null until that tab's first reply arrives.
	 */
	String[][] dateLists = new String[4][];
	private String selectedDate = "";
	private String selectedPeriod = "";
	private boolean careLoaded = true;

	/******************************************** scroll 参数 ***************************************/
	int[] scrollPositions = new int[] { 0, 0, 0, 0 }; // 各彩种列表滚动位置
	/**
	 * Paired with scrollPositions; both are read only when refreshPending is set for that tab, to
	 * restore the list after a reload.
	 */
	int[] scrollOffsets = new int[] { 0, 0, 0, 0 }; // 各彩种列表滚动偏移
	//WebView是否已加载
	private boolean webLoaded = false;
	//存储刷新参数
	boolean[] refreshPending = new boolean[] { true, true, true, true };
	/**
	 * Set by setFilterVisible: false for tab 0, true for tabs 1–3.
	 */
	boolean[] loadingFlags = new boolean[4];
	private boolean firstCareLoad = true;
	/**
	 * Receives one empty message per countdown tick from onUpdateDownCountTime.
	 */
	private Handler scoreHandler = new FootBallLiveHandler(this);

	/******************************************** 事件 **********************************************/
	/** 筛选选中的联赛 */
	public static List<String> selectedLeagues = new ArrayList<String>();
	/**
	 * Filter popup whose league list is replaced by each score reply and whose selection is stored
	 * in the static selectedLeagues.
	 */
	SelectorButton filterButton;
	/******************************************** 彩种映射表 ****************************************/

	/** 将彩种英文名映射成index*/
	private Map<String, Integer> lotteryIndexMap = new HashMap<String, Integer>() {
		{
			// The four tab codes map to their own indices; the remaining codes all fall back to
			// tab 0.
			put("jczq", 0);
			put("bjdc", 1);
			put("4001", 2);
			put("zcls", 3);

			put("gyj", 0);
			put("3012", 0);
			put("3013", 0);

			put("jclq", 0);
			put("gq", 0);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife.bind must run after setContentView and before initialize, because every step
		// of initialize touches the bound views.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.football_live_main_layout_new);

		inflater = LayoutInflater.from(context);
		ButterKnife.bind(this);
		initialize();

	}

	/**
	 * 初始化
	 */
	private void initialize() {
		// Order matters: the intent extras fix lotteryIndex before the sliding view opens that
		// page, and applyLotteryIndex sets lottId before loadData sends the first request.
		initScoreMap();
		readIntentExtras();
		initTopBar();
		applyLotteryIndex();
		loadData();
	}

	/**
	 * 初始化比分列表容器
	 */
	private void initScoreMap() {
		// Gives each score tab an empty list so applyScoreList and refreshScoreAdapter can clear
		// and fill it without null checks.
		for (int i = 0; i < 4; i++) {
			ArrayList<JCCurrentScoreDataBean> arrayList = new ArrayList<JCCurrentScoreDataBean>();
			scoresByLottery.put(i, arrayList);
		}
	}

	/**
	 * 读取Intent传入参数
	 */
	private void readIntentExtras() {
		// The lotNo extra is looked up in lotteryIndexMap to choose the starting tab; an empty or
		// absent extra keeps tab 0.
		hideTitle = getIntent().getBooleanExtra("hideTitle", false);
		String lotNoExtra = getIntent().getStringExtra("lotNo");
		if (!TextUtils.isEmpty(lotNoExtra)) {
			lotNo = lotNoExtra;
			lotteryIndex = lotteryIndexMap.get(lotNo);
		}
		if (hideTitle) {
			topView.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化界面：顶部栏、滑动标题、各列表视图、关注列表、筛选按钮、点击监听
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initTopBar() {
		// The filter image replaces the text button on the top bar. The live views and the
		// followed view must be built before initSlidingView, because it takes pageViews in the
		// order they were added.
		container_all_kind.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.GONE);
		topSelectImg.setVisibility(View.VISIBLE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("足球比分直播");
		Drawable drawable = context.getResources().getDrawable(com.briderel.R.drawable.jc_event_filter);
		topSelectImg.setImageDrawable(drawable);
		initLiveViews();
		initCareView();
		initSlidingView();
		initFilterButton();
		bindClickListeners();
	}

	/**
	 * 根据彩种名称映射彩种类型
	 */
	private void applyLotteryIndex() {
		// lotteryType comes straight from the map, while lottId is only overwritten for a score
		// tab; the whole body sits in a try, so an unmapped lotNo leaves the earlier values in
		// place.
		try {
			lotteryType = lotteryIndexMap.get(lotNo);
			if (lotteryIndex != 4) {
				//取出当前彩种对应的lottId
				lottId = lottIds[lotteryIndex];
			}
			topSelectImg.setVisibility(View.VISIBLE);
			//初始化设置matchSelectWindow的数值
			if(matchSelectWindow != null){
				matchSelectWindow.setSelection(lotteryIndex, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载初始数据：服务、API请求
	 */
	private void loadData() {
		// Listeners are registered before the two requests so their replies reach this activity;
		// the first score request shows a loading dialog and the followed request does not.
		currenrScoreService.addListener((MultiResultListener) this);
		currenrScoreService.setErrorListener(this);
		requestScores(buildScoreListTag(), false, true, false);
		requestScoresWithEvents(careListTag, false, false);
		qmcActivityManager.pushActivity(this);
	}

	/**
	 * 滑动标题
	 */
	private void initSlidingView() {
		// Each tab title gets an equal share of the screen width for the cursor, so five titles
		// each take one fifth; the page opened first is the tab chosen from the intent.
		slidingView.initTabs(tabTitles, pageViews,
				containerLayout, 15,
				getResources().getColor(com.briderel.R.color.slidingView_title_color));
		setSlidingViewListener();
		slidingView.setTitleHeight(40.0F);
		slidingView.setCursor(publicMethod.getScreenWidth() / tabTitles.length, 0, com.briderel.R.drawable.comm_corsor);
		slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
		slidingView.setCurrentPage(lotteryIndex);
	}

	/**
	 * 设置滑动控件监听
	 */
	private void setSlidingViewListener() {
		slidingView.setOnPageChangeListener(new SlidingPageChangeListener(this));
	}

	/**
	 * 初始化直播视图
	 */
	private void initLiveViews() {
		// Each score page is inflated from the same layout and gets its own adapter built from
		// lotNames[i] and lottIds[i]; its views are stored at index i. It is then added to
		// pageViews ahead of the followed page.
		View[] scoreViews = new View[4];
		for (int i = 0; i < 4; i++) {
			scoreViews[i] = inflater.inflate(R.layout.football_live_item_live_score, null);
			liveScoreLists[i] = (PullRefreshLoadListView) scoreViews[i].findViewById(R.id.liveScoreList);
			topHeaderViews[i] = (LinearLayout) scoreViews[i].findViewById(R.id.topHeaderView);
			yesterdayButtons[i] = (RelativeLayout)scoreViews[i].findViewById(R.id.yesterdayBtn);
			nextDayButtons[i] = (RelativeLayout)scoreViews[i].findViewById(R.id.nextDayBtn);
			timeSelectors[i] = (RelativeLayout)scoreViews[i].findViewById(R.id.timeSelector);
			dateTexts[i] = (TextView)scoreViews[i].findViewById(R.id.currentDate);
			filterLayouts[i] = (RelativeLayout)scoreViews[i].findViewById(R.id.filterLayout);
			noBetDataLayouts[i] = (CommonDefaultPageLayout) scoreViews[i].findViewById(R.id.noBetDataLayout);

			scoreAdapters[i] = new ScoreListAdapter(context, lotNames[i], shellRw,
					lottIds[i], parentView, externalPopupWindow);
			liveScoreLists[i].setAdapter(scoreAdapters[i]);
			setFilterVisible(i);
			setListListeners(i);
			setItemClickListeners(i);

			pageViews.add(scoreViews[i]);
		}
	}

	/**
	 * 设置加载标记及筛选栏的显示（中超不显示筛选）
	 */
	private void setFilterVisible(int index) {
		// Tab 3 shows no league filter bar; the other three show it.
		if (index == 0) {
			loadingFlags[0] = false;
		} else {
			loadingFlags[index] = true;
		}
		if (index == 3) {
			filterLayouts[index].setVisibility(View.GONE);
		} else {
			filterLayouts[index].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置列表监听：上拉刷新、下拉加载、滚动监听
	 */
	private void setListListeners(final int index) {
		// Pull-to-refresh is on and load-more is off, so each list is only reloaded, never paged.
		liveScoreLists[index].setPullRefreshEnable(true);
		liveScoreLists[index].setPullLoadEnable(false);
		liveScoreLists[index].setXListViewListener(new pullLoad(this));
		liveScoreLists[index].setOnScrollListener(new ScrollListener(this, index));
	}

	/**
	 * 设置列表内item点击
	 */
	private void setItemClickListeners(int index) {
		yesterdayButtons[index].setOnClickListener(this);
		nextDayButtons[index].setOnClickListener(this);
		timeSelectors[index].setOnClickListener(this);
		filterLayouts[index].setOnClickListener(this);
	}

	/**
	 * 初始化关注视图
	 */
	private void initCareView() {
		// Added to pageViews after the four score pages, which makes it page 4, the index that
		// every lotteryIndex == 4 check refers to.
		careRefreshView = (PullToRefreshView) inflater.inflate(R.layout.football_live_item_live_care, null);
		careList = (PinnedHeaderExpandableListView) careRefreshView.findViewById(R.id.myCareList);
		noCareDataLayout = (CommonDefaultPageLayout) careRefreshView.findViewById(R.id.noCareDataLayout);
		careRefreshView.setOnHeaderRefreshListener(new pullRefresh(this));
		careAdapter = new LiveScoreAdapter(context, shellRw, parentView,externalPopupWindow);
		careList.setAdapter(careAdapter);
		careList.setOnHeaderUpdateListener(this);
		careRefreshView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		pageViews.add(careRefreshView);
	}

	/**
	 * 足球比分从服务器获取的数据
	 * @param lotteryName 请求网络时的区分tag
	 * @param isNeedReLogin 是否清空日期
	 * @param loadDialog 是否显示对话框
	 * @param isZcls 是否为中超请求
	 */
	final void requestScores(String lotteryName, boolean isNeedReLogin, boolean loadDialog, boolean isZcls) {
		// Every branch is wrapped so a failure only prints a stack trace. With isNeedReLogin the
		// date is cleared so the server picks its own; otherwise selectedDate is rebuilt from
		// dateLists[lotteryIndex][dateIndex]. The loading dialog is attached to the parent
		// activity.
		try {
			if (NetworkUtils.isNetworkAvailable(context)) {
				if (isNeedReLogin) {
					selectedDate = "";
				} else {
					updateSelectedDate();
				}
				if (loadDialog) {
					this.loadingDialog = CommonUtil.showLoadingDialog(getParent());
				}
				currenrScoreService.requestScoreList(selectedDate, lottId, lotteryName, isZcls);
				LogUtils.debug("requestNo1", "requestNo"+lotteryName);
			} else {
				showNoNetwork();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the four comma-separated followed-event strings, drops one leading comma from each and
	 * joins them as query parameters. For example, a stored ",11,12" for jczq gives
	 * "&jcLottery=11,12&bdLottery=&sfcLottery=&zcLottery=" when the others are empty.
	 */
	void requestScoresWithEvents(String careLotteryName, boolean needReLogin, boolean isNeedLoadingDialog){
		try{

			if(NetworkUtils.isNetworkAvailable(context)){

				StringBuffer sb = new StringBuffer();

				String jcEvents = shellRw.getString("addInfo",  "eventjczq", "");
				jcEvents = stripLeadingComma(jcEvents);
				String bjdcEvents = shellRw.getString("addInfo",  "eventbjdc", "");
				bjdcEvents = stripLeadingComma(bjdcEvents);
				String sfcEvents = shellRw.getString("addInfo",  "event4001", "");
				sfcEvents = stripLeadingComma(sfcEvents);
				String zcEvents = shellRw.getString("addInfo",  "eventzcls", "");
				zcEvents = stripLeadingComma(zcEvents);

				sb.append("&jcLottery=" + jcEvents)
						.append("&bdLottery=" + bjdcEvents)
						.append("&sfcLottery=" + sfcEvents)
						.append("&zcLottery=" + zcEvents);

				if (isNeedLoadingDialog) {
					this.loadingDialog = CommonUtil.showLoadingDialog(getParent());
				}
				currenrScoreService.requestYcScoreListByEvents(sb.toString(), careLotteryName);
			}else{
				showNoNetwork();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Removes at most one leading comma: ",11,12" becomes "11,12". A null input throws inside the
	 * try and the catch returns "".
	 */
	private String stripLeadingComma(String str) {
		try{
			if(str.length() > 0 && str.startsWith(",")){
				str = str.substring(1, str.length());
			}
		}catch (Exception e){
			e.printStackTrace();
			str = "";
		}
		return str;
	}

	/**
	 * On the followed tab the empty-page layout replaces the grouped list; on a score tab it
	 * replaces the date header and list. Either layout gets a click listener for retrying.
	 */
	private void showNoNetwork(){
		if (lotteryIndex == 4 ){
			firstCareLoad = true;
			noCareDataLayout.setVisibility(View.VISIBLE);
			careList.setVisibility(View.GONE);
			noCareDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.no_wifi_img, context
					.getResources().getString(com.briderel.R.string.no_net_text_tips));
			noCareDataLayout.setOnClickListener(new NoWiFiClick(this));
		}else  {
			noBetDataLayouts[lotteryIndex].setVisibility(View.VISIBLE);
			topHeaderViews[lotteryIndex].setVisibility(View.GONE);
			liveScoreLists[lotteryIndex].setVisibility(View.GONE);
			noBetDataLayouts[lotteryIndex].setNoBetDataLayoutShow(com.briderel.R.drawable.no_wifi_img, context
					.getResources().getString(com.briderel.R.string.no_net_text_tips));
			noBetDataLayouts[lotteryIndex].setOnClickListener(new ScoresNoWiFiClick(this));
		}
	}

	/**
	 * showEmpty also clears the visible adapter through clearAdapter. The non-empty score branch
	 * shows the date header again, which showNoNetwork hides.
	 */
	private void updateEmptyState(boolean showEmpty){
		if (lotteryIndex == 4 ){
			if (showEmpty) {
				firstCareLoad = true;
				clearAdapter(true);
				careList.setVisibility(View.GONE);
				noCareDataLayout.setVisibility(View.VISIBLE);
				noCareDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.living_defult, context
						.getResources().getString(com.briderel.R.string.no_care_data_show));
				noCareDataLayout.setFocusable(false);
			} else {
				careList.setVisibility(View.VISIBLE);
				noCareDataLayout.setVisibility(View.GONE);
			}
		}else{
			if (showEmpty) {
				clearAdapter(true);
				liveScoreLists[lotteryIndex].setVisibility(View.GONE);
				noBetDataLayouts[lotteryIndex].setVisibility(View.VISIBLE);
				noBetDataLayouts[lotteryIndex].setNoBetDataLayoutShow(com.briderel.R.drawable.living_defult, context
						.getResources().getString(com.briderel.R.string.no_match));
				noCareDataLayout.setFocusable(false);
			} else {
				topHeaderViews[lotteryIndex].setVisibility(View.VISIBLE);
				liveScoreLists[lotteryIndex].setVisibility(View.VISIBLE);
				noBetDataLayouts[lotteryIndex].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Empties only the adapter of the current tab and notifies it, so the list redraws with no
	 * rows.
	 */
	private void clearAdapter(boolean clear) {
		if (clear) {
			if (lotteryIndex == 4) {
				if(careAdapter != null && careAdapter.getGroups() != null){
					careAdapter.getGroups().clear();
					careAdapter.notifyDataSetChanged();
				}
			}else {
				if(scoreAdapters[lotteryIndex] != null && scoreAdapters[lotteryIndex].getMatches() != null){
					scoreAdapters[lotteryIndex].getMatches().clear();
					scoreAdapters[lotteryIndex].notifyDataSetChanged();
				}
			}
		}
	}
	/**
	 * Shares the static selectedLeagues list with the popup, so picks made there are the ones
	 * matchesLeagueFilter reads.
	 */
	private void initFilterButton(){
		filterButton = new SelectorButton(this);
		filterButton.setBigBgLayout(true, parentView);
		filterButton.setEventFilterList(selectedLeagues);
		filterButton.SetOnButtonClickListener(new FilterSelectListener(this));
	}

	/**
	 * 设置控件点击
	 */
	private void bindClickListeners() {
		backFinishBtn.setOnClickListener(this);
		topSelectImg.setOnClickListener(this);
		zqRefreshBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The filter bar, date buttons and date selector of every score page share this handler,
		// so only the id is checked and the current lotteryIndex picks which page is affected.
		switch (v.getId()) {
		case R.id.backFinishBtn:
			finish();
			break;
		case R.id.topSelectImg: //筛选
			showFilterDialog();
			break;
		case R.id.filterLayout: //筛选
			showFilterDialog();
			break;
		case R.id.timeSelector://日期选择
			showDateSelector(topHeaderViews[lotteryIndex], dateLists[lotteryIndex], timeSelectTag);
			break;
		case R.id.yesterdayBtn: //上一天
			// For tabs 0–2 the previous-day button moves dateIndex forward and the next-day button
			// moves it back; tab 3 uses the opposite direction.
			if(lotteryIndex == 3){
				switchDate(false);
			}else{
				switchDate(true);
			}
			break;
		case R.id.nextDayBtn: //下一天
			if(lotteryIndex == 3){
				switchDate(true);
			}else{
				switchDate(false);
			}
			break;
		case R.id.zqRefreshBtn: //刷新按钮
			refresh();
			break;
		}
	}

	/**
	 * 切换日期
	 */
	private void switchDate(boolean next) {
		// Does nothing on the followed tab or before the tab's date list exists. A step inside the
		// list resets the saved scroll position, updates the label and selectedDate, marks the tab
		// for scroll restore and requests that date.
		try {
			if (lotteryIndex != 4) {
				if (dateLists[lotteryIndex] == null || dateLists[lotteryIndex][dateIndex] == null) {
					return;
				}
				if (next) {
					dateIndex = dateIndex + 1;
				} else {
					dateIndex = dateIndex - 1;
				}
				// With three dates, moving from index 2 to 3 fails this bound, so the else branch
				// below puts dateIndex back to 2 and shows a toast instead of requesting.
				if (dateIndex >= 0 && dateIndex <= dateLists[lotteryIndex].length - 1) {
					scrollPositions[lotteryIndex] = 0;
					if(lotteryIndex == 1 || lotteryIndex == 2){
						//北单，胜负彩需要把date值显示成 ...期
						dateTexts[lotteryIndex].setText(dateLists[lotteryIndex][dateIndex]+"期");
					} else {
						dateTexts[lotteryIndex].setText(dateLists[lotteryIndex][dateIndex]);
					}
					selectedDate = dateLists[lotteryIndex][dateIndex];

					refreshPending[lotteryIndex] = true;
					if(lotteryIndex == 3){
						requestScores(buildScoreListTag(), false, true, true);
					}else{
						requestScores(buildScoreListTag(), false, true, false);
					}
				} else if(dateIndex < 0) {

					// Undoes the step below zero. The toast word is chosen from periodUnit, and
					// its wording depends on whether this is tab 3.
					dateIndex = dateIndex + 1;
					if(lotteryIndex == 3){
						ToastUtil.showToast(context, "暂无上一" + periodUnit + "数据", Toast.LENGTH_SHORT);
					}else{
						ToastUtil.showToast(context, "暂无下一" + periodUnit + "数据", Toast.LENGTH_SHORT);
					}
				} else {

					dateIndex = dateIndex - 1;
					if(lotteryIndex == 3){
						ToastUtil.showToast(context, "暂无下一" + periodUnit + "数据", Toast.LENGTH_SHORT);
					}else{
						ToastUtil.showToast(context, "暂无上一" + periodUnit + "数据", Toast.LENGTH_SHORT);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The spin animation starts even when offline. A score-tab refresh marks the tab for scroll
	 * restore and requests without a loading dialog.
	 */
	private void refresh() {
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.rotate_btn);
		zqRefreshBtn.startAnimation(animation);

		if (NetworkUtils.isNetworkAvailable(context)) {
			if (lotteryIndex == 4 ){
				requestScoresWithEvents(careListTag, false, false);
			} else {
				refreshPending[lotteryIndex] = true;
				if(lotteryIndex == 3){
					requestScores(buildScoreListTag(), false, false, true);
				}else{
					requestScores(buildScoreListTag(), false, false, false);
				}
			}
		} else {
			ToastUtil.showMessage(context, "网络已断开");
		}

	}

	/**
	 * The league window is closed first, so only one popup shows at a time.
	 */
	private void showDateSelector(View parent, String[] dateList, final String tag){
		try {
			matchSelectWindow.dismiss();
			// For the date picker the list must already exist; for any other tag the window is
			// shown even with a null list. The picker opens on the current dateIndex.
			if (dateList != null || !timeSelectTag.equals(tag)) {
				dataSelectWindow.setContext(context);
				dataSelectWindow.setTitle(tag);
				dataSelectWindow.show(parentView, parent, dateList);
				dataSelectWindow.setSelectedIndex(dateIndex);
				dataSelectWindow.setItemSelectListener(new SelectedItemCallback(this, tag));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only tab 2 updates selectedPeriod; a missing date list clears it.
	 */
	private void updateSelectedPeriod(){
		try {
			if (lotteryIndex == 2) {
				if (dateLists[lotteryIndex] == null) {
					selectedPeriod = "";
				} else {
					selectedPeriod = dateLists[lotteryIndex][dateIndex];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tab 0 steps by day, tab 3 by round and tabs 1–2 by period; on the followed tab the previous
	 * unit is kept.
	 */
	final void updatePeriodUnit(){
		if(lotteryIndex != 4){
			if(lotteryIndex == 0){
				periodUnit = "天";
			}else if(lotteryIndex == 3){
				periodUnit = "轮";
			}else{
				periodUnit = "期";
			}
		}
	}

	/**
	 * Tabs 0 and 3 send the date with dashes removed, while tabs 1 and 2 send the list entry as
	 * is. A missing list sends an empty date.
	 */
	private void updateSelectedDate() {
		try {
			if (lotteryIndex != 4) {
				if (dateLists[lotteryIndex] == null) {
					selectedDate = "";
					return;
				}
				//竞彩足球、中超的日期去掉横线
				if(lotteryIndex == 0 || lotteryIndex == 3){
					selectedDate = dateLists[lotteryIndex][dateIndex].replaceAll("-", "");
				} else {
					selectedDate = dateLists[lotteryIndex][dateIndex];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Called as an argument before requestScores runs, so the tag reflects selectedDate as it was
     * set just before the call. Example: lottId "6" with an empty date gives
     * "FootBallScoresListData6".
     */
    final String buildScoreListTag() {
        scoreListTag = "FootBallScoresListData" + buildLotteryDateKey();
        return scoreListTag;
    }
    /**
     * Also normalises selectedDate as a side effect: dashes are removed for tabs 0 and 3, and tabs
     * 1–2 re-read the list entry at dateIndex. The followed tab yields an empty key.
     */
    private String buildLotteryDateKey() {
        try {
            if (lotteryIndex == 4) {
                return "";
            }
                if (TextUtils.isEmpty(selectedDate)) {
                    selectedDate = "";
                } else {
                    if (dateLists[lotteryIndex] == null) {
                        selectedDate = "";
                    } else if(lotteryIndex == 0 || lotteryIndex == 3){//竞彩足球、中超的日期去掉横线
						selectedDate = selectedDate.replaceAll("-", "");
                    }else{
						selectedDate = dateLists[lotteryIndex][dateIndex];
                    }
                }
        } catch (Exception e) {
			e.printStackTrace();
        }
        return lottId + selectedDate;
    }
	/**
	 * 通知NewMatchScoresActivity当前彩种
	 */
	void notifyParentTabChanged(int index_0into1) {
		// Only acts when this activity is hosted inside a NewMatchScoresActivity; otherwise the
		// call does nothing.
		Activity activity = getParent();
		if (activity instanceof NewMatchScoresActivity) {
			((NewMatchScoresActivity) activity).updateTopButtons(index_0into1);
		}
	}

	/********************************************事件处理*************************************************************/

	/**
	 * 筛选弹窗
	 */
	public void showFilterDialog() {
			// Returns on the followed tab, and also before the first score reply, because leagues
			// is only set from a reply. The date picker and league window are closed before the
			// filter popup opens.
			if(lotteryIndex == 4) return;
			if (TextUtils.isEmpty(leagues)) return;
			dataSelectWindow.dismiss();
			matchSelectWindow.dismiss();
			filterButton.setLeagues(leagues);//设置联赛
			filterButton.setMiddleBigLayout();
			EventTracker.trackEvent(context, "Zb_shaix");
	}

	/**
	 * 若用户未登录，则跳转登录界面，若已登录跳转推送设置
	 */
	private void openLoginOrSettings(){
		// Request code 10001 is the one onActivityResult checks to continue to push settings after
		// a successful login.
		Intent intent = new Intent();
		if (!userUtils.isLogin()) {
			intent.setClass(context, NewUserLoginByPhoneCodeActivity.class);
			startActivityForResult(intent, 10001);
		} else {
			intent.setClass(context, PushSettingActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 只保留与给定场次（分号分割）匹配的关注比赛
	 */
	private void removeEventsForMatches(String event) {
		try {
			// Keeps each stored id for the current lotNo that contains any of the ";"-separated
			// tokens, with dashes removed. For example, stored "101,202,303" and events "10;30"
			// keep "101,303". When none match, the preference entry is removed.
			String[] events = event.replaceAll("-", "").split(";");
			String eventAll = shellRw.getString("addInfo",  "event" + lotNo, "");
			if (TextUtils.isEmpty(eventAll)) {
				onCareUpdate(collectEventIds(), null);
				return;
			}
			String[] eventAlls = eventAll.split(",");
			String result = "";
			for (int i = 0; i < eventAlls.length; i++) {
				for (int j = 0; j < events.length; j++) {
					if (eventAlls[i].contains(events[j])) {
						result = result + eventAlls[i] + ",";
						break;
					}
				}
			}
			if (result.equals("")) {
				shellRw.remove("addInfo",  "event"
						+ lotNo);
			} else {
				result = result.substring(0, result.length() - 1);
				shellRw.putString("addInfo",  "event"
						+ lotNo, result);
			}
			onCareUpdate(collectEventIds(), null);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins the four stored lists, each with one leading comma removed and a comma appended, then
	 * drops the final comma. For example, jczq "11,12" and bjdc "13" with the others empty give
	 * "11,12,13".
	 */
	public String collectEventIds() {
		String eventJczq = shellRw.getString("addInfo", "eventjczq", "");
		eventJczq = TextUtils.isEmpty(eventJczq) ? "" : stripLeadingComma(eventJczq) + ",";

		String eventBjdc = shellRw.getString("addInfo",  "eventbjdc", "");
		eventBjdc = TextUtils.isEmpty(eventBjdc) ? "" : stripLeadingComma(eventBjdc) + ",";

		String eventZU4001 = shellRw.getString("addInfo",  "event4001", "");
		eventZU4001 = TextUtils.isEmpty(eventZU4001) ? "" : stripLeadingComma(eventZU4001) + ",";

		String eventZulcls = shellRw.getString("addInfo",  "eventzcls", "");
		eventZulcls = TextUtils.isEmpty(eventZulcls) ? "" : stripLeadingComma(eventZulcls) + ",";

		String eventAll = eventJczq + eventBjdc + eventZU4001 + eventZulcls;
		if (eventAll.length() > 1) {
			eventAll = eventAll.substring(0, eventAll.length() - 1);
		}
		return eventAll;
	}

	/**
	 * All four preference entries are blanked first, so a lottery absent from the reply ends up
	 * with no followed ids.
	 */
	private void saveEventCache() {
		try {
			shellRw.putString("addInfo",  "eventjczq", "");
			shellRw.putString("addInfo",  "eventbjdc", "");
			shellRw.putString("addInfo",  "event4001", "");
			shellRw.putString("addInfo",  "eventzcls", "");
			for (int i = 0; i < scoreGroups.size(); i++) {
				List<JCCurrentScoreDataBean> cacheStringGroups = scoreGroups.get(i);
				String eventIdsResult = "";
				for (int j = 0; j < cacheStringGroups.size(); j++) {
					if (cacheStringGroups != null && cacheStringGroups.size() > 0) {
						List<JCCurrentScoreDataBean> scoresdata = cacheStringGroups;
						// Each id is prepended, so a group with events A, B, C is stored as
						// "C,B,A" once the trailing comma is cut.
						eventIdsResult = scoresdata.get(j).getEvent() + "," + eventIdsResult;
					}
				}
				if (!TextUtils.isEmpty(eventIdsResult)) {
					eventIdsResult = eventIdsResult
							.substring(0, eventIdsResult.length() - 1);
				}
				// The preference key comes from the lottery id of the group's first match, so
				// every match in a group is written under one lottery code.
				String lotName = cacheStringGroups.get(0).getLottid();
				lotName = lotteryCodeFromId(lotName);
				shellRw.putString("addInfo",  "event" + lotName, eventIdsResult);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps "6", "5" and "1" to their codes; every other id, including "8", maps to "zcls".
	 */
	private String lotteryCodeFromId(String lotteryId) {
		return "6".equals(lotteryId)?"jczq":"5".equals(lotteryId)?"bjdc":
                "1".equals(lotteryId)?"4001":"zcls";
	}

	/**
	 * The counter badge is always updated. The group filter only runs when groups are given and
	 * the followed tab is open.
	 */
	public void onCareUpdate(String eventIds, List<List<JCCurrentScoreDataBean>> groups) {
		try {
			updateCareCountView(eventIds);
			if (groups == null) return;
			if (lotteryIndex == 4) {
				//按本地存储的关注场次过滤分组
				filterCareGroups(groups);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps a match only when its event equals an entry in the stored list for its lottery id.
	 * Groups left with no matches are dropped.
	 */
	private void filterCareGroups(List<List<JCCurrentScoreDataBean>> groups){
		List<List<JCCurrentScoreDataBean>> careData = new ArrayList<List<JCCurrentScoreDataBean>>();
		for (int i = 0; i < groups.size(); i++) {
			List<JCCurrentScoreDataBean> data = new ArrayList<JCCurrentScoreDataBean>();
			for (int j = 0; j < groups.get(i).size(); j++) {
				String[] eventAll = new String[groups.get(i).size()];
				if ("6".equals(groups.get(i).get(j).getLottid())) {
					eventAll = shellRw.getString("addInfo", "eventjczq", "").split(",");
				} else if ("5".equals(groups.get(i).get(j).getLottid())) {
					eventAll = shellRw.getString("addInfo",  "eventbjdc", "").split(",");
				} else if ("1".equals(groups.get(i).get(j).getLottid())) {
					eventAll = shellRw.getString("addInfo",  "event4001", "").split(",");
				} else {
					eventAll = shellRw.getString("addInfo",  "eventzcls", "").split(",");
				}
				for (int k = 0; k < eventAll.length; k++) {
					if (groups.get(i).get(j).getEvent().equals(eventAll[k])) {
						data.add(groups.get(i).get(j));
					}
				}
			}
			if (data.size() != 0) {
				careData.add(data);
			}
		}
		// The adapter's list is replaced in place. Only the empty case triggers a redraw here,
		// through clearCareList.
		careAdapter.getGroups().clear();
		careAdapter.getGroups().addAll(careData);
		if (careAdapter.getGroups().size() == 0) {
			clearCareList();
		}
	}

	private void clearCareList(){
		//关注场次=0时，设置分组的noCareDataLayout的显示
		updateEmptyState(true);
		if(careAdapter != null && careAdapter.getGroups() != null){
			careAdapter.getGroups().clear();
			careAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The badge shows how many comma-separated ids there are: "11,12,13" shows 3. It is hidden
	 * when there are no ids or no network.
	 */
	private void updateCareCountView(String eventIds){
		if (TextUtils.isEmpty(eventIds) || !NetworkUtils.isNetworkAvailable(context)) {
			guanZhuEventNumbers.setVisibility(View.GONE);
		} else {
			guanZhuEventNumbers.setVisibility(View.VISIBLE);
			String[] events = eventIds.split(",");
			int eventCount = events.length;
			guanZhuEventNumbers.setText(eventCount + "");
		}
	}

	/**
	 * Only for lotNo "zcls": each entry is split on "-" and its second part is kept, so
	 * "a-12,b-34" becomes "12,34". Other codes pass through unchanged.
	 */
	private String extractMatchIds(String eventAll){
		if (!TextUtils.isEmpty(eventAll)) {
			if ("zcls".equals(lotNo)) {
				String[] newEventAll = eventAll.split(",");
				String matchIds = "";
				for (int i = 0; i < newEventAll.length; i++) {
					String[] newAll = newEventAll[i].split("-");
					matchIds = matchIds + newAll[1];
					if (i != newEventAll.length - 1) {
						matchIds = matchIds + ",";
					}
				}
				eventAll = matchIds;
			}
		}
		return eventAll;
	}

	public int getLotteryIndex(){
		return lotteryIndex;
	}

	/**
	 * Ticks are forwarded to scoreHandler as empty messages; the tag check ignores countdowns
	 * started elsewhere.
	 */
	@Override
	public void onUpdateDownCountTime(long downCountTime, String service) {
		if (!TextUtils.isEmpty(service)) {
			if (countdownTag.equals(service)) {
				scoreHandler.obtainMessage().sendToTarget();
			}
		}
	}

	/**************************************网络回调************************************************************/
	@Override
	public void onScoreListResult(ReturnBean returnBean, String requestNo) {
		LogUtils.debug("requestNo2", "requestNo"+requestNo);
		// Replies to superseded score requests carry an older tag and are dropped here.
		if (!TextUtils.isEmpty(requestNo)) {
			if (scoreListTag.equals(requestNo)) {
				scorePresenter.sendSingle(returnBean, requestNo, "single");
			}
		}
	}

	@Override
	public void onImmediateScoreDetailResult(ReturnBean returnBean, String requestNo) {

	}

	@Override
	public void onTechnicCountResult(ReturnBean returnBean, String requestNo) {

	}

	@Override
	public void onExpectLineupResult(ReturnBean returnBean, String requestNo) {

	}

	@Override
	public void onScoreWithKindOrLiveTextResult(ReturnBean returnBean, String requestNo) {

	}

	@Override
	public void onIssueListOrLiveUpdateResult(ReturnBean returnBean, String requestNo) {

	}

	@Override
	public void onScoresByEventsResult(ReturnBean returnBean, String requestNo) {
		LogUtils.debug("requestNo = ", requestNo);
		// careListTag never changes, so every followed-list reply is passed on.
		if (careListTag.equals(requestNo)) {
			scorePresenter.sendSingle(returnBean, requestNo, "single");
		}
	}

	@Override
	public void onClasliByEventsWithCommandResult(ReturnBean returnBean, String requestNo) {

	}

	@Override
	public void onScoreByCodeResult(ReturnBean returnBean, String requestNo) {

	}

	@Override
	public void errorCallBack(String requestNo, String errorCode, String errorMsg, String result) {

	}

	@Override
	public void errorCode_SUCCESS(BaseBean resultData, String requestNo) {
		// The loading dialog is closed before routing, whichever tag the reply carries.
		CommonUtil.dismissDialog(loadingDialog);
		loadingDialog = null;
		if (!TextUtils.isEmpty(requestNo)) {
			LogUtils.debug("requestNo4", "requestNo" + scoreListTag + lottId + selectedDate);
			// A score reply is ignored while the followed tab is showing. stopAll is called on the
			// list before the reply is handled.
			if (requestNo.equals(scoreListTag)) {
				if (lotteryIndex != 4) {
					liveScoreLists[lotteryIndex].stopAll();
					handleScoreResponse(resultData);
				}
			} else if (requestNo.equals(careListTag)) {
				careRefreshView.onHeaderRefreshComplete();
				handleCareResponse(resultData);
			}
		}
	}

	/**
	 * Inflated fresh each time the list asks for its pinned header; updatePinnedHeader fills it.
	 */
	@Override
	public View getPinnedHeader() {
		// 分组关注View
		View view = getLayoutInflater().inflate(
				R.layout.my_focus_group_item_layout, null);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);

		return view;
	}

	@Override
	public void updatePinnedHeader(View header, int groupPosition) {
		try {
			// The header title is built from the group's first match lottery id plus the group
			// size; the arrow icon follows whether the group is expanded.
			if (lotteryIndex == 4) {
				LiveScoreAdapter adapter = (LiveScoreAdapter) careList.getExpandableListAdapter();
				if (adapter == null) return;
				List<JCCurrentScoreDataBean> scoreBeans = (List<JCCurrentScoreDataBean>) adapter.getGroup(groupPosition);
				if (scoreBeans == null || scoreBeans.size() == 0)
					return;
				TextView matchWithEventIds = (TextView) header.findViewById(R.id.buy_jc_textview);
				ImageView imgView = (ImageView) header.findViewById(R.id.buy_jczq_title_icon);
				if (careList.isGroupExpanded(groupPosition)) {//展开状态
					imgView.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
				} else {
					imgView.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
				}
				StringBuffer sb = new StringBuffer();
				String data = scoreBeans.get(0).getLottid();
				String lotteryTitle = "6".equals(data)?"竞足 ":"5".equals(data)?"北单 "
                        :"1".equals(data)?"胜负彩 ":"中超 ";

				matchWithEventIds.setText(sb.append(lotteryTitle)
						.append("共关注").append(scoreBeans.size()).append("场")
						.toString());
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 处理请求关注的返回, 竞足、北单、胜负彩存储的数据并显示在关注界面
	 */
	private void handleCareResponse(BaseBean resultData) {
		try {
			// "0000" means followed matches were returned and "1001" means none; any other code
			// changes nothing.
			boolean jcResponse = "0000".equals(((ReturnBean) resultData).getErrorCode());
			boolean careResponse = "1001".equals(((ReturnBean) resultData).getErrorCode());
			if (jcResponse) {
				firstCareLoad = true;
				if(lotteryIndex == 4){
					updateEmptyState(false);
				}
				// Parsed groups are written back to preferences by saveEventCache, so the stored
				// ids match exactly what the server returned.
				scoreGroups = JsonUtils.parseNestedList(((ReturnBean) resultData).getResult(), JCCurrentScoreDataBean.class);
				saveEventCache();
				onCareUpdate(collectEventIds(), null);
				if (careAdapter == null) {
					careAdapter = new LiveScoreAdapter(context, shellRw, parentView, externalPopupWindow);
					careAdapter.setGroups(scoreGroups);
					careList.setAdapter(careAdapter);
				} else{
					careAdapter.setGroups(scoreGroups);
					careAdapter.notifyDataSetChanged();
				}
				careAdapter.setUserSession(userUtils);

				// The groups are only expanded when firstCareLoad is set, which a successful reply
				// does just above, so expansion follows each successful load.
				onDataLoadedExpand();
			} else if(careResponse){
				if(lotteryIndex == 4){
					updateEmptyState(true);
					saveEventCache();
					onCareUpdate(collectEventIds(), null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 处理请求比分数据的返回
	 */
	private void handleScoreResponse(BaseBean resultData) {
		try {
			// "0000" fills the tab and "1001" shows the empty page; both still update the date
			// list and leagues through handleCurrentScoreResult.
			boolean jcSuccess = "0000".equals(((ReturnBean) resultData).getErrorCode());
			boolean jcLoading = "1001".equals(((ReturnBean) resultData).getErrorCode());
			if (jcSuccess) {
				// The empty page is hidden before the data arrives. The date list is applied
				// before the scores, so the league filter is reset before the list is rebuilt.
				updateEmptyState(false);
				handleCurrentScoreResult((ReturnBean) resultData);
				applyCurrentScores((ReturnBean) resultData);
				// After the first success the server's default date index is no longer applied;
				// later replies keep the user's dateIndex.
				firstLoad = false;
				careLoaded = true;
			} else if (jcLoading) {
				updateEmptyState(true);
				careLoaded = false;
				handleCurrentScoreResult((ReturnBean) resultData);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void applyCurrentScores(ReturnBean resultData){
		List<JCCurrentScoreDataBean> infos = JsonUtils.parseList(resultData.getResult(), JCCurrentScoreDataBean.class);
		LogUtils.debug("Tag=","Current="+resultData.getCurrent() + ";Delay=" + resultData.getDelay()+"Leagues="+resultData.getLeagues());
		// current takes priority over delay, and 0 is used when both are empty. A non-numeric
		// value throws, and the try in handleScoreResponse catches it.
		if (!TextUtils.isEmpty(resultData.getCurrent())) {
			countDownSeconds = Integer.valueOf(resultData.getCurrent());
		} else if(!TextUtils.isEmpty(resultData.getDelay())){
			countDownSeconds = Integer.valueOf(resultData.getDelay());
		} else {
			countDownSeconds = 0;
		}
		applyScoreList(infos);
	}

	private void applyScoreList(List<JCCurrentScoreDataBean> infos){
		if (lotteryIndex != 4) {
			// Replaces this tab's unfiltered list, rebuilds the adapter from it and tries to start
			// the web player.
			List<JCCurrentScoreDataBean> all = scoresByLottery.get(Integer.valueOf(lotteryIndex));
			all.clear();
			all.addAll(infos);
			refreshScoreAdapter(false);
			loadWebPlayer(infos);
		}
	}

	void refreshScoreAdapter(boolean isFromDate){
		if (lotteryIndex != 4) {
			List<JCCurrentScoreDataBean> all = scoresByLottery.get(lotteryIndex);
			// isFromDate is false on a fresh reply, so every match is shown. It is true only when
			// the league filter should apply.
			List<JCCurrentScoreDataBean> infos = filterByLeague(all, isFromDate);
			// The adapter is created here only if none exists; both branches set the same matches,
			// lottery code and lottery id.
			if(scoreAdapters[lotteryIndex] == null){
				scoreAdapters[lotteryIndex] = new ScoreListAdapter(context, lotNo, shellRw, lottId, parentView, externalPopupWindow);
				scoreAdapters[lotteryIndex].setMatches(infos);
				scoreAdapters[lotteryIndex].setLotteryId(lotNo);
				scoreAdapters[lotteryIndex].setLotteryType(lottId);
				liveScoreLists[lotteryIndex].setAdapter(scoreAdapters[lotteryIndex]);
			}else{
				scoreAdapters[lotteryIndex].setMatches(infos);
				scoreAdapters[lotteryIndex].setLotteryId(lotNo);
				scoreAdapters[lotteryIndex].setLotteryType(lottId);
				scoreAdapters[lotteryIndex].notifyDataSetChanged();
			}
			//判断登录信息
			scoreAdapters[lotteryIndex].setLoginChecker(userUtils);
			// The saved scroll state is restored only when refreshPending is set for this tab.
			if(refreshPending[lotteryIndex]){
				if (scrollPositions[lotteryIndex] == 0) {
					// With no saved position the list jumps to countDownSeconds + 1: a current
					// value of "3" selects row 4.
					liveScoreLists[lotteryIndex].setSelection(countDownSeconds + 1);
				} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					liveScoreLists[lotteryIndex].setSelectionFromTop(scrollPositions[lotteryIndex], scrollOffsets[lotteryIndex]);
				} else {
					liveScoreLists[lotteryIndex].setSelection(scrollPositions[lotteryIndex]);
					liveScoreLists[lotteryIndex].smoothScrollBy(-scrollOffsets[lotteryIndex], 0);
				}
			}
		}
	}

	private List<JCCurrentScoreDataBean> filterByLeague(List<JCCurrentScoreDataBean> all, boolean isFromDate){
		List<JCCurrentScoreDataBean> infos = new ArrayList<JCCurrentScoreDataBean>();
		// A null input gives an empty list rather than an error.
		if(all == null)return infos;
		for(int i = 0; i < all.size(); i++){
			JCCurrentScoreDataBean match = all.get(i);
			if (!matchesLeagueFilter(match, isFromDate)) continue;
			infos.add(match);
		}
		return infos;
	}

	private boolean matchesLeagueFilter(JCCurrentScoreDataBean match, boolean isFromDate){

		// With isFromDate false every match passes. Otherwise only matches whose league name is in
		// the static selectedLeagues pass.
		return isFromDate ? selectedLeagues.contains(match.getLeagueName()) : true;
	}

	private void handleCurrentScoreResult(ReturnBean returnBean) {
		if(lotteryIndex != 4){
			applyMatchDates(returnBean);
		}
	}

	private void applyMatchDates(ReturnBean returnBean){

		try {
			String date = returnBean.getDate();
			// Every reply resets the league filter: the new league list goes to the popup, the
			// selection index returns to 0 and the shared selection list is emptied.
			leagues = returnBean.getLeagues();
			filterButton.setLeagues(leagues);
			eventIndex = 0;
			selectedLeagues.clear();
			filterButton.setSelectedEventIndex(eventIndex);
			filterButton.setEventFilterList(selectedLeagues);
			// Only before the first success. A non-numeric default index is caught here and leaves
			// dateIndex unchanged.
			if (firstLoad && !TextUtils.isEmpty(returnBean.getDefaultIndex())){
				try {
					defaultIndex = Integer.valueOf(returnBean.getDefaultIndex());
					dateIndex = defaultIndex;
				} catch (Exception e){
					e.printStackTrace();
				}
			}

			// "a;b;c" becomes three entries. If dateIndex falls outside the new list, the read
			// throws and the outer catch leaves the date label and selectedPeriod unchanged.
			dateLists[lotteryIndex] = date.split(";");

			if(lotteryIndex == 1 || lotteryIndex == 2){
				//北单，胜负彩需要把date值显示成 ...期
				dateTexts[lotteryIndex].setText(dateLists[lotteryIndex][dateIndex]+"期");
			} else {
				dateTexts[lotteryIndex].setText(dateLists[lotteryIndex][dateIndex]);
			}
			selectedPeriod = dateLists[lotteryIndex][dateIndex];
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	private void onDataLoadedExpand(){
		// The flag is cleared on the first call, so later calls leave the expanded state to the
		// user until a reply sets it again.
		if(firstCareLoad){
			firstCareLoad = false;
			expandAllGroups();
		}
	}

	private void expandAllGroups() {
		try {
			for (int i = 0; i < careAdapter.getGroupCount(); i++) {
				careList.expandGroup(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both the listener and the error listener added in loadData are removed, so the service
		// stops calling back into a destroyed activity.
		currenrScoreService.clearErrorListener();
		currenrScoreService.removeListener(this);
		qmcActivityManager.removeActivity(this);
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> resultDatas, String activityIdentify) {

	}

	@Override
	public void errorCode_ERROR(String requestNo, String errorCode, String msg, String result) {

	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void finish() {
		// The upload runs after super.finish, using whatever jczq ids are stored at that moment.
		super.finish();
		//上传关注的竞足比赛
		saveUnfinishedEvents();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the followed tab reloads it silently, without a loading dialog.
		if(lotteryIndex == 4){
			requestScoresWithEvents(careListTag,false,false);
		}
		//启动定时刷新（间隔为刷新时间）
		refreshTimer.addListener((CountDownListener)this);
		// A 60-second countdown tagged countdownTag is started on each resume; onPause removes the
		// listener and stops it.
		refreshTimer.setNotifyEnabled(false);
		refreshTimer.startCountdown(60L, countdownTag);
		onCareUpdate(collectEventIds(), null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The listener is removed before the run flags are stopped, so no tick reaches a paused
		// activity.
		refreshTimer.removeListener(this);
		refreshTimer.stopAllRunFlags();
	}

	/**
	 * 上传关注的竞足比赛
	 */
	public void saveUnfinishedEvents(){
		try {
			// Only runs when a user number is stored. Only the jczq ids are sent, as a JSON array
			// under key "6".
			String userNo = shellRw.getString("addInfo", "userno", "");
			if(!TextUtils.isEmpty(userNo)){
				JSONObject jsonObject = new JSONObject();
				String JcEventAll = shellRw.getString("addInfo","eventjczq", "");
				if (!TextUtils.isEmpty(JcEventAll)) {
					// A stored "11,12" becomes "[11,12]" and then {"6":[11,12]}; text that is not
					// valid JSON throws and is caught below.
					JcEventAll = "[" + JcEventAll + "]";
					JSONArray jcEventIds = JSONArray.parseArray(JcEventAll);
					jsonObject.put("6", jcEventIds);
				}
				if (!jsonObject.isEmpty()) {
					currenrScoreService.uploadMatchInfo(userNo, jsonObject.toJSONString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful login from request 10001 goes on to open push settings.
		if (resultCode != RESULT_OK) {
		} else {
			if (requestCode == 10001) {
				startActivity(new Intent(this, PushSettingActivity.class));
			}
		}
	}
	/**************************************比分详情：WebView************************************************************/
	/**
	 * 加载比分详情web
	 */
	private void loadWebPlayer(List<JCCurrentScoreDataBean> daliyBdcBeans){
		//只加载一次
		try {
			// Only the first match of the list is used. webLoaded is set only after a URL is
			// loaded, so replies that produce no URL let a later reply try again.
			if(!webLoaded){
				String url = "";
				if(daliyBdcBeans != null && daliyBdcBeans.size() > 0){
					JCCurrentScoreDataBean match = daliyBdcBeans.get(0);

					// A match with a progressed time always gets a URL. Otherwise finished,
					// cancelled, postponed, abandoned or suspended matches get none.
					if(!TextUtils.isEmpty(match.getProgressedTime())){
						url = LotteryHelper.buildLiveUrl(lotNo, match.getEvent(), match.getRadarId(), this);
					} else {
						boolean isAfter = AppConfig.STATE_FINISHED.equals(match.getState());
						boolean cancel = AppConfig.STATE_CANCELLED.equals(match.getState());
						boolean postpone = AppConfig.STATE_POSTPONED.equals(match.getState());
						boolean abandon = AppConfig.STATE_ABANDONED.equals(match.getState());
						boolean suspend = AppConfig.STATE_SUSPENDED.equals(match.getState());
						if(isAfter || cancel || postpone ||abandon || suspend){
							url = "";
						}else{
							url = LotteryHelper.buildLiveUrl(lotNo, match.getEvent(), match.getRadarId(), this);
						}
					}
				}
				// JavaScript is turned on and the page client is attached before the URL is
				// loaded.
				if(!TextUtils.isEmpty(url)){
					playWebView.getSettings().setJavaScriptEnabled(true);
					playWebView.setWebViewClient(new playViewClient(this));
					playWebView.loadUrl(url);
					webLoaded = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
