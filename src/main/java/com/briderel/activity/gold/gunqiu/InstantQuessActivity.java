/*
 * An Android screen that lists in-play football matches on three swipeable tabs (hot, all and
 * followed). The user picks odds on a match and places a bet through a dialog, and a bottom bar
 * shows the account balance and a market message. onCreate builds the header and tabs, registers
 * the activity with several services, then requests tab data, user info, a countdown and market
 * info. Service callbacks hand their results to successHandler, and errorCode_SUCCESS and
 * errorCode_ERROR dispatch each result by its request-code string. State shared across these steps
 * includes currentTab, lotType, the current selection, and the followed match ids kept in
 * preferenceStore under "addInfo"/"eventgq", which finish() uploads.
 */
package com.briderel.activity.gold.gunqiu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.NoNetViewFactory;
import com.briderel.component.PinnedHeaderExpandableListView;
import com.briderel.component.SlidingView;
import com.briderel.component.guide.NoviceGuidanceView;
import com.briderel.component.gunqiu.EventFilterPopup;
import com.briderel.component.gunqiu.InstantQuessBetDialog;
import com.briderel.component.gunqiu.InstantQuessBottomLayout;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.controller.service.PromptService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.contansts.GuidePageConfig;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.BettingUpdateListener;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MarketListener;
import callback.InPlayMatchListener;
import callback.PersonalInfoListener;
import football.InstantQuessAdapter;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import roboguice.inject.InjectView;

public class InstantQuessActivity extends QmcBaseActivity implements View.OnClickListener, PinnedHeaderExpandableListView.GroupClickListener,
		ResultCallback, BettingUpdateListener, MarketListener, PersonalInfoListener, CountDownListener, ErrorCallback, InPlayMatchListener {

	/**
	 * Message codes for messageHandler. onUpdateDownCountTime posts 1 and 2 as literals, and
	 * errorCallBack posts MSG_ERROR for the "1005" error.
	 */
	private static final int	MSG_COUNTDOWN_FINISH	= 1;
	private static final int	MSG_COUNTDOWN_UPDATE	= 2;
	private static final int	MSG_ERROR				= 3;				// 加载失败

	@Inject
	private PreferenceStore preferenceStore;
	private LayoutInflater inflater;
	@InjectView(com.nibbana.classroom.R.id.commonLotteryTopLayout)
	CommonLotteryTopLayout topLayout;
	private View footerView;
	/**
	 * Read by fillBetRequest, which sends betMultiple * 100 as the amount; for example 5 becomes
	 * "500".
	 */
	int betMultiple;
	@InjectView(com.nibbana.classroom.R.id.noviceGuidanceView)
	private NoviceGuidanceView guidanceView;
	@Inject
	private GuidePageConfig guideConfig;
	/**
	 * Filled from a string-array resource in initTopLayout and passed to the header's play popup.
	 */
	private String[]			chooseTypes;
	@InjectView(com.nibbana.classroom.R.id.jcEventFilterLayout)
	RelativeLayout				filterLayout;
	@Inject
	private LotteryManager lotteryManager;
	@Inject
	private ValreDexManager valreDexManager;
	/**
	 * Index 0 is hot, 1 is all and 2 is followed; every per-tab array below uses the same index.
	 * The length also divides the screen width to size the sliding cursor.
	 */
	private final String[]		tabTitles				= { "热门", "全部", "关注" };

	// ListView相关变量：热门、全部、关注
	private PinnedHeaderExpandableListView[] listViews = new PinnedHeaderExpandableListView[3];
	private RelativeLayout[] noDataLayouts = new RelativeLayout[3];//没数据时显示的
	private TextView[] noDataTexts = new TextView[3];
	/**
	 * One adapter per tab, indexed like listViews. openBetDialog and findLiveSelection read the
	 * groups of the adapter for currentTab.
	 */
	InstantQuessAdapter[] adapters = new InstantQuessAdapter[3];

	@InjectView(com.nibbana.classroom.R.id.parentLayout)
	private FrameLayout			parentLayout;
	@InjectView(com.nibbana.classroom.R.id.instantQuessMainLayout)
	private LinearLayout		mainLayout;
	@InjectView(com.nibbana.classroom.R.id.guanZhuEventNumbers)
	private TextView			guanZhuCountView;
	@InjectView(com.nibbana.classroom.R.id.playWebView)
	private WebView				playWebView;
	@InjectView(com.nibbana.classroom.R.id.instantQuessBottomLayout)
	private InstantQuessBottomLayout bottomLayout;
	/**
	 * Injected, but initialised to this activity, which also serves as the Context for adapters,
	 * dialogs and intents.
	 */
	@Inject
	Context						context				= this;
	private InstantQuessBetDialog betDialog			= new InstantQuessBetDialog();
	private EventFilterPopup	eventFilterPopup	= new EventFilterPopup();
	@Inject
	private UserUtils userUtils;
	@Inject
	private UserBean currentUser;
	@Inject
	private LotteryHelper lotteryHelper;

	// 业务层变量===============================================================================================================
	@Inject
	private PromptService		promptService;
	@Inject
	BetService betService;
	@Inject
	private MarketService		marketService;
	@Inject
	private CountdownTimerService	countdownService;
	@Inject
	private PersonalInfoService personalInfoService;
	/**
	 * Request codes that tag each service call so that the success and error callbacks can tell
	 * the responses apart. They must stay distinct from one another and from logTag.
	 */
	private String				requestCode			= "instantQuessRequestCode";
	private String				guanZhuRequestCode	= "instantQuessGuanZhuRequestCode";
	private String				hotRequestCode		= "instantQuessHotRequestCode";
	private String				countdownKey		= "countTimeRequestCode";
	String infoRequestCode        = "InstantQuessInfoRequestCoed";//投注
	private String userInfoKey             = "InstantUserInfo";//账户
	/**
	 * Each service callback on this screen forwards its bean here with its request code instead of
	 * handling it directly.
	 */
	private SuccessHandler successHandler = new SuccessHandler(this);

	/**
	 * Cleared in requestBet and set back in onBetResult or on an error for infoRequestCode, so a
	 * second tap cannot submit while a bet is in flight.
	 */
	boolean						canBet				= true;
	ProgressDialog progressDialog      = null;
	@Inject
	private FeedbackHandler feedbackHandler;//错误处理类

	/**
	 * Set by showNoNetView. On resume, recoverFromNoNet uses it to rebuild the current tab and
	 * request the data again.
	 */
	boolean     pageErrorShown		= false;
	/**
	 * Set false in onPause. While paused, errorCallBack passes an empty message to
	 * feedbackHandler.
	 */
	private boolean				resumed				= true;

	SlidingView					slidingView			= new SlidingView(this);
	protected LinearLayout[]	tabViews			= new LinearLayout[3];
	protected List<View>		pageViews			= new ArrayList<View>();					// 页面列表

	@Inject
	private ConfirmPopup confirmPopup;
	@Inject
	private ImageTextPopup imageTextPopup;
	@Inject
	private ImagePopup imagePopup;

	/**
	 * Last parsed list from the hot or all tab. showGuideIfNeeded only runs the guide when it is
	 * non-empty.
	 */
	List<List<InstantQuessBean>>	currentGroups;														// 获取到的查询的列表数据

	/**
	 * The starting page is 1, the all tab. It indexes tabViews, listViews, noDataLayouts and
	 * adapters throughout.
	 */
	int							currentTab			= 1;
	protected int               popupIndex          = 0;											// 彩种弹出层界面的index
	String lotType;																						// 彩种
	String[] tabCodes = { "", "3020", "3021", "3022", "3024", "3028", "3027" };
	String[]					tabEventNames		= { "Gq_qbchoose", "Gq_ypchoose", "Gq_dxqchoose", "Gq_spfchoose", "Gq_dychoose", "Gq_ldjqchoose",
			"Gq_dschoose"													};
	/**
	 * Play codes reported by each tab's last response. lotType is copied from the entry of the tab
	 * that just loaded.
	 */
	String[]					lotTypes			= new String[3];

	//详情
	String                      orderRequestCode;
	String orderId;
	String batchCode;
	private String bettingTag;
	private int                 childIndex,groupIndex;
	InstantQuessBean selectedBean;
	/**
	 * Built in updateBetKey as day + teamId + lotType + tag, and given to adapters through
	 * setSelectMessage to mark the chosen odds.
	 */
	String                      betKey;            // 当前选择的key 队的id
	/**
	 * day + teamId of the match in the open bet dialog. findLiveSelection uses it to find the
	 * match again in refreshed data.
	 */
	String                      selectedKey        = "";                                            // 当前选择的key
	/**
	 * Handicap of the chosen odds, kept only for plays 3020 and 3021, where a changed handicap
	 * means the selection is gone.
	 */
	String                      handicapValue;

	private String selectedLeagueText, userNo;
	/**
	 * Comma-separated day + teamId ids of followed matches. It is loaded from preferences in
	 * onCreate and rewritten by filterFollowGroups to the ids still present.
	 */
	private String              selectedEventIds;                                                    // 所选的赛事
	private BetAndGiftPojo      betRequest         = new BetAndGiftPojo();
	private int                 pageIndex          = 1;

	private Handler messageHandler = new InstantQuessHandler(this);

	/**
	 * League names from the all tab response. An empty list means no filter in
	 * matchesLeagueFilter.
	 */
	List<String> selectedLeagues = new ArrayList<>();
	/**
	 * Last raw followed-tab data, kept so that applyLeagueFilter can refilter without a new
	 * request.
	 */
	private List<List<InstantQuessBean>> cachedGroups;
	/**
	 * True means the next load of that tab expands every group. loadTabIfNeeded clears the flag,
	 * and resetTabData and applyLeagueFilter set it again.
	 */
	boolean[]                           tabLoaded                  = { true, true, true };
	String                              selectedLeagueIds          = "";
	/**
	 * Page shown by the league filter popup when only some leagues are selected; see
	 * getFilterPage.
	 */
	int                                 defaultLeagueCount         = 0;
	private String logTag                      = "InstantQuessActivity";
	/**
	 * Whether the odds guide has been shown. It starts from a stored flag, so the guide appears at
	 * most once per stored tag.
	 */
	private boolean                     futureGuidanceInit         = false;
	/**
	 * Becomes true after the first window focus. From then on, onResume rather than focus triggers
	 * the alert check.
	 */
	private boolean                     focusInit                  = false;
	private AlertMsgBean                alertMsg                   = null;
	private boolean                     getDataSuccess             = true;
	/**
	 * Makes openLiveLink load a live page into playWebView at most once per activity.
	 */
	private boolean	liveLinkLoaded	= false;

	/**
	 * Reads the stored guide flag so that showGuideIfNeeded skips the guide already seen.
	 */
	private void initPreferences() {
		futureGuidanceInit = preferenceStore.getBoolean2("addInfo", guideConfig.gqGuideTag, false);
	}

	/**
	 * Steps run in order. inflater must exist before initViews inflates the tabs, and views and
	 * adapters must exist before the requests whose callbacks fill them. Any exception is printed
	 * and the remaining steps are skipped.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		try {
			setContentView(com.nibbana.classroom.R.layout.instant_quess_main_layout);
			inflater = LayoutInflater.from(this);
			currentUser = userUtils.getUser();
			// Followed ids are loaded before the first followed-tab response, so that
			// loadFollowTab can filter against them.
			selectedEventIds = preferenceStore.getString2("addInfo", "eventgq", "");

			initPreferences();

			initViews();

			registerListeners();

			requestData();

			refreshUserInfo();

			startCountdown();

			requestMarketInfo();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * logTag doubles as the request code, so both the market response and a market error reach
	 * showMarketMessages through errorCode_SUCCESS. "15" is passed to the service as is.
	 */
	final void requestMarketInfo() {
		marketService.loadMarketDetail(logTag, "15");
	}

	/**
	 * 初始化页面头部
	 */
	private void initTopLayout() {
		// The header gets the play types, the popup anchored to parentLayout with the initial
		// popupIndex, the "gq" lot number and the click listener. The time layout is removed.
		chooseTypes = getResources().getStringArray(com.briderel.R.array.instant_quess_choose_type);
		topLayout.setPuTongPlayMessage(chooseTypes);
		topLayout.initPopWindow(popupIndex, 1, parentLayout);
		topLayout.setLotNo("gq");
		topLayout.setLotteryManager(lotteryManager);
		topLayout.setValreDexManager(valreDexManager);
		topLayout.setDanTuoPlayMessage(null);
		topLayout.setIsLotteryMoneyBuy(false);
		topLayout.setValreDex(true);
		topLayout.removeLotteryTimeLayout();
		topLayout.addCommonTopViewClickListener(new InstantQuessTopLayoutListener(this));
	}

	/**
	 * onResume处理方法
	 */
	@Override
	protected void onResume() {
		// Listeners are registered again on every resume, and unregisterListeners runs only from
		// onDestroy. The alert check here runs only after the first focus, because
		// onWindowFocusChanged handles the first one.
		super.onResume();
		try {
			resumed = true;
			registerListeners();
			recoverFromNoNet();
			refreshUserInfo();
			if (focusInit) {
				showAlertIfNeeded();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * 页面头部滑动界面初始化===============================================================================================================
	 */
	private void initSlidingView() {
		// initTabViews must run first because it fills pageViews, which initTabs receives. The
		// cursor width is the screen width divided by 3.
		initTabViews();// 滑动内容的显示=====
		slidingView.initTabs(tabTitles, pageViews, mainLayout, 15, new int[] { getResources().getColor(com.briderel.R.color.jc_xi_data_text),
				getResources().getColor(com.briderel.R.color.slidingView_title_color) });
		slidingView.setTitleStyle(2);
		slidingView.setTitleHeight(40.0F);
		slidingView.setCursor(lotteryHelper.getScreenWidth() / tabTitles.length, 0, com.briderel.R.drawable.comm_corsor);
		slidingView.setDividerColor(com.jdpaysdk.author.R.color.gray);
		slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
		slidingView.setCurrentPage(currentTab);
		slidingView.setPageLimit(1);
		initPageChangeListener();
	}

	/**
	 * 页面切换监听初始化===============================================================================================================
	 */
	private void initPageChangeListener() {
		// Page changes are handled by InstantQuessPageChangeListener, which holds this activity.
		slidingView.setOnPageChangeListener(new InstantQuessPageChangeListener(this));
	}

	/**
	 * 滑动内容的显示初始化===============================================================================================================
	 */
	private void initTabViews() {
		// Each tab inflates its own copy of the same layout. The list, no-data views and adapter
		// are stored at the tab's index and the tab root is added to pageViews in order.
		for(int index = 0; index < tabTitles.length; index++) {
			tabViews[index] = (LinearLayout) inflater.inflate(com.nibbana.classroom.R.layout.instant_quess_sliding_main_layout, null);
			listViews[index] = (PinnedHeaderExpandableListView) tabViews[index].findViewById(com.nibbana.classroom.R.id.instantQuessListView);
			noDataLayouts[index] = (RelativeLayout) tabViews[index].findViewById(com.nibbana.classroom.R.id.noListDataLayout);
			noDataTexts[index] = (TextView) tabViews[index].findViewById(com.nibbana.classroom.R.id.noListDataText);
			adapters[index] = new InstantQuessAdapter(context, preferenceStore);
			listViews[index].setAdapter(adapters[index]);
			// This activity supplies the pinned group header for all three lists through
			// getPinnedHeader and updatePinnedHeader.
			listViews[index].setOnHeaderUpdateListener(this);
			pageViews.add(tabViews[index]);
			setNoDataText(index);
		}
	}

	/**
	 * Only for a logged-in user with a cached user object. The bar shows the cached values first,
	 * then fresh account data arrives under userInfoKey and updates it in errorCode_SUCCESS.
	 */
	final void refreshUserInfo() {
		if (userUtils.isLogin() && userUtils.getUser() != null) {
			bottomLayout.updateBottomValue(userUtils);
			personalInfoService.requestPersonalInfo(userUtils.getUser().getUserno(), userInfoKey);
		}
	}

	/**
	 * Undoes showNoNetView. The container is emptied and only the list and no-data views are put
	 * back, dropping the no-network view. Both stay hidden until requestData brings results.
	 */
	private void recoverFromNoNet() {
		if (pageErrorShown) {
			pageErrorShown = false;
			tabViews[currentTab].removeAllViews();
			tabViews[currentTab].addView(listViews[currentTab]);
			tabViews[currentTab].addView(noDataLayouts[currentTab]);
			listViews[currentTab].setVisibility(View.GONE);
			noDataLayouts[currentTab].setVisibility(View.GONE);
			requestData();
		}
	}

	/**
	 * Attaches this activity as data and error listener to each service it calls. Countdown and
	 * market services get no error listener here.
	 */
	private void registerListeners() {
		this.countdownService.addListener(this);
		promptService.addListener(this);
		promptService.setErrorListener(this);
		betService.addListener(this);
		betService.setErrorListener(this);
		personalInfoService.addListener(this);
		personalInfoService.setErrorListener(this);
		marketService.addListener(this);
	}

	// 初始化===============================================================================================================
	private void initViews() {
		// The header is built before the sliding tabs. The filter button is made visible and
		// routed to onClick.
		initTopLayout();// 初始化上部popupwindow
		initSlidingView();// 初始化标签条和内容
		filterLayout.setVisibility(View.VISIBLE);
		filterLayout.setOnClickListener(this);
		bottomLayout.updateBottomValue(userUtils);
		bottomLayout.setAnalysisEvent("Gq_zjmjbdh", "Gq_zjmjcjl");
	}

	// 倒计时==============================================================================================================
	final void startCountdown() {
		// Other running countdowns are stopped before this one starts under countdownKey. Its
		// ticks arrive in onUpdateDownCountTime.
		this.countdownService.stopAllRunFlags();
		this.countdownService.setNotifyEnabled(true);
		this.countdownService.startCountdown(5L, this.countdownKey);
	}

	// 请求数据==============================================================================================================
	final void requestData() {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			showNoNetView();
		} else {
			requestTabData();
			LogUtils.logInvocation("slidingCurrentIndex", "slidingCurrentIndex==  " + currentTab);
		}
	}

	/**
	 * Sort argument sent with the hot tab request.
	 */
	private String defaultSortType = "1";

	/**
	 * Hot or all data is requested depending on the tab; on the followed tab neither is. The
	 * followed list is requested on every call, so the follow count stays current whichever tab is
	 * showing. For example, with currentTab 1, two requests go out: requestCode with the selected
	 * league ids, then guanZhuRequestCode.
	 */
	private void requestTabData() {
		if (currentTab == 0) {
			promptService.loadPromptDetail(hotRequestCode, "", defaultSortType);
		} else if (currentTab == 1) {
			promptService.loadPromptDetail(requestCode, selectedLeagueIds, "");
		}
		promptService.loadPromptDetail(guanZhuRequestCode, "", "");
	}

	// 显示无网络时==============================================================================================================
	private void showNoNetView() {
		// The list and no-data views stay in the container under the full-size no-network view, so
		// recoverFromNoNet and the retry callback only need to drop that view.
		try {
			pageErrorShown = true;
			NoNetViewFactory noNetFactory = new NoNetViewFactory(context);
			View view = noNetFactory.createView(context);
			tabViews[currentTab].removeAllViews();
			tabViews[currentTab].addView(listViews[currentTab]);
			tabViews[currentTab].addView(noDataLayouts[currentTab]);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			tabViews[currentTab].addView(view, params);
			listViews[currentTab].setVisibility(View.GONE);
			noDataLayouts[currentTab].setVisibility(View.GONE);
			noNetFactory.setRetryCallback(new InstantQuessRemoveViewCallback(this, view));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The result is parsed as a list of groups, each a list of matches. League names are refreshed
	 * before filtering, and groups left empty by the league filter are dropped. The response's
	 * play code becomes lotType, which later bets use.
	 */
	private void onAllTabLoaded(ReturnBean bean) {
		lotTypes[1] = bean.getLotType();
		lotType = lotTypes[1];
		List<List<InstantQuessBean>> list = JsonUtils.parseNestedLists(bean.getResult(), InstantQuessBean.class);
		currentGroups = list;
		updateLeagues(bean.getLeagues());
		adapters[1].setLotNo(lotType);
		adapters[1].setSelectMessage(betKey);
		adapters[1].setGroups(filterGroupsByLeague(list));
		adapters[1].notifyDataSetChanged();
		loadTabIfNeeded(1);
		showGuideIfNeeded();
		listViews[1].setVisibility(View.VISIBLE);
		noDataLayouts[1].setVisibility(View.GONE);
		openLiveLink(list);
	}

	/**
	 * Same as the all tab, but the hot list is shown without the league filter.
	 */
	private void onHotTabLoaded(ReturnBean bean) {
		lotTypes[0] = bean.getLotType();
		lotType = lotTypes[0];
		List<List<InstantQuessBean>> list = JsonUtils.parseNestedLists(bean.getResult(), InstantQuessBean.class);
		currentGroups = list;
		adapters[0].setLotNo(lotType);
		adapters[0].setSelectMessage(betKey);
		adapters[0].setGroups(list);
		adapters[0].notifyDataSetChanged();
		loadTabIfNeeded(0);
		showGuideIfNeeded();
		listViews[0].setVisibility(View.VISIBLE);
		noDataLayouts[0].setVisibility(View.GONE);
		openLiveLink(list);
	}

	/**
	 * lotType changes only while the followed tab is showing, so a background followed refresh
	 * does not change the play code of a bet placed from another tab.
	 */
	private void onFollowTabLoaded(ReturnBean bean) {
		lotTypes[2] = bean.getLotType();
		if(currentTab == 2) {
			lotType = lotTypes[2];
		}
		cachedGroups = JsonUtils.parseNestedLists(bean.getResult(), InstantQuessBean.class);
		loadFollowTab(cachedGroups, bean.getLotType());
	}

	/**
	 * The count is the number of comma-separated parts; for example "a,b,c" shows 3.
	 */
	private void updateGuanZhuCount(String ids) {
		if(TextUtils.isEmpty(ids)) {
			guanZhuCountView.setVisibility(View.GONE);
		} else {
			guanZhuCountView.setVisibility(View.VISIBLE);
			guanZhuCountView.setText("" + ids.split(",").length);
		}
	}

	/**
	 * The tab is updated only when no league text is known or every league is selected. For
	 * example, with leagues "A,B,C" and two selected leagues, 3 != 2 and nothing changes. With no
	 * followed ids, the empty view is shown.
	 */
	private void loadFollowTab(List<List<InstantQuessBean>> groups, String lotTypeValue) {
		try {
			if(TextUtils.isEmpty(selectedLeagueText) || selectedLeagueText.split(",").length == selectedLeagues.size()) {
				String ids = selectedEventIds;
				if(TextUtils.isEmpty(ids)) {
					listViews[2].setVisibility(View.GONE);
					noDataLayouts[2].setVisibility(View.VISIBLE);
					guanZhuCountView.setVisibility(View.GONE);
				} else {
					String[] idArray = ids.split(",");
					adapters[2].setLotNo(lotTypeValue);
					adapters[2].setGroups(filterFollowGroups(groups, idArray, ids));
					adapters[2].notifyDataSetChanged();
					loadTabIfNeeded(2);
					updateFollowTabVisibility();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Keeps each match whose day + teamId equals one of the ids, and drops groups that end up
	 * empty. The matched ids are collected without duplicates in the order found. Wrapping them in
	 * commas for the check keeps "12" from matching inside "112". For example, ids {"x1","y2"}
	 * where only x1 is present give "x1", which is stored because it differs from the input, and
	 * the count shows 1. A null groups returns an empty list and leaves the ids untouched.
	 */
	private List<List<InstantQuessBean>> filterFollowGroups(List<List<InstantQuessBean>> groups, String[] ids, String selectedIds) {
		List<List<InstantQuessBean>> result = new ArrayList<List<InstantQuessBean>>();
		String resultIds = "";
		try {
			if(groups == null) {
				result = new ArrayList<List<InstantQuessBean>>();
			} else {
				for(int groupPos = 0; groupPos < groups.size(); groupPos++) {
					List<InstantQuessBean> filtered = new ArrayList<InstantQuessBean>();
					List<InstantQuessBean> group = groups.get(groupPos);
					if(group != null) {
						for(int itemPos = 0; itemPos < group.size(); itemPos++) {
							for(int idPos = 0; idPos < ids.length; idPos++) {
								InstantQuessBean bean = group.get(itemPos);
								if(ids[idPos].equals(bean.getDay() + bean.getTeamId())) {
									filtered.add(bean);
									if(TextUtils.isEmpty(resultIds)) {
										resultIds = ids[idPos];
									} else if(!("," + resultIds + ",").contains("," + ids[idPos] + ",")) {
										resultIds = resultIds + "," + ids[idPos];
									}
								}
							}
						}
						if(filtered.size() > 0) {
							result.add(filtered);
						}
					}
				}
				selectedEventIds = resultIds;
				if(!TextUtils.isEmpty(selectedIds) && !resultIds.equals(selectedIds)) {
					preferenceStore.putString("addInfo", "eventgq", resultIds);
				}
				updateGuanZhuCount(resultIds);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}

	/**
	 * The argument is split on commas and matched as day + teamId ids against cachedGroups. The
	 * count is then set from the argument itself. The flag is raised but the tab is not expanded
	 * here, so the next loadFollowTab expands it.
	 */
	public void applyLeagueFilter(String leagues) {
		try {
			tabLoaded[2] = true;
			String[] ids = leagues.split(",");
			adapters[2].setGroups(filterFollowGroups(cachedGroups, ids, leagues));
			adapters[2].notifyDataSetChanged();
			updateFollowTabVisibility();
			updateGuanZhuCount(leagues);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * An empty group list shows the no-data view; otherwise the list is shown. Nothing happens
	 * while the adapter has no group list.
	 */
	private void updateFollowTabVisibility() {
		if(adapters[2] != null && adapters[2].getGroups() != null) {
			if(adapters[2].getGroups().size() == 0) {
				adapters[2].getGroups().clear();
				adapters[2].notifyDataSetChanged();
				listViews[2].setVisibility(View.GONE);
				noDataLayouts[2].setVisibility(View.VISIBLE);
			} else {
				listViews[2].setVisibility(View.VISIBLE);
				noDataLayouts[2].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The selection is rebuilt only when the server sends non-empty league text that differs from
	 * the last one. When the same text comes back, selectedLeagues is kept as it is.
	 */
	private void updateLeagues(String leagues) {
		try {
			if(!TextUtils.isEmpty(leagues) && !leagues.equals(selectedLeagueText)) {
				selectedLeagueText = leagues;
				selectedLeagues.clear();
				String[] names = selectedLeagueText.split(",");
				for(int index = 0; index < names.length; index++) {
					selectedLeagues.add(names[index]);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Expands all groups once per load cycle, so a group the user collapsed stays collapsed on
	 * later refreshes.
	 */
	private void loadTabIfNeeded(int tab) {
		if(tabLoaded[tab]) {
			tabLoaded[tab] = false;
			expandGroups(tab);
		}
	}

	/**
	 * For example, day "D", team "T7", play "3020" and suffix "h20" give "DT73020h20".
	 */
	private void updateBetKey(String suffix) {
		betKey = selectedBean.getDay() + selectedBean.getTeamId() + lotType + suffix;
	}

	/**
	 * The handicap is kept only for 3020 and 3021. For other plays, findLiveSelection matches on
	 * selectedKey alone.
	 */
	private void updateSelectedKey(OddsBean odds) {
		try {
			selectedKey = selectedBean.getDay() + selectedBean.getTeamId();
			if("3020".equals(lotType) || "3021".equals(lotType)) {
				handicapValue = odds.getHandicap();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * 赔率选择后的回传触发的弹出框
	 */
	public void openBetDialog(int groupIndex, int childIndex, String bettingTag, OddsBean odds) {
		// Taps while the dialog is open are ignored. The selection comes from the current tab's
		// adapter at the given group and child. The tag appends the group and child indexes to
		// bettingTag; for example, "h" with 2 and 0 gives "h20".
		if(betDialog == null) {
			betDialog = new InstantQuessBetDialog();
		}
		if(betDialog.isPopupShowing()) {
			return;
		} else {
			this.groupIndex = groupIndex;
			this.childIndex = childIndex;
			this.bettingTag = bettingTag;

			selectedBean = adapters[currentTab].getGroups().get(groupIndex).get(childIndex);
			updateSelectedKey(odds);

			String tag = bettingTag + groupIndex + childIndex;
			updateBetKey(tag);

			betDialog.show(parentLayout, context);
			betDialog.setPlayCode(lotType);
			betDialog.updateData(selectedBean, bettingTag);
			betDialog.setOutsideTouchable(true);// 设置popuWindow外部区域是否可触摸
			betDialog.setListener(new InstantQuessOddsListener(this));
		}
	}

	/**
	 * Builds lotType + "01-" + batchCode + "(...)". Plays 3020, 3021 and 3023 prefix the handicap
	 * and ':', and 3026 uses the score with ':' replaced by '-' instead of first. For example,
	 * 3022 with batch B and x, y gives "302201-B(x_y)". Unknown plays, or an exception during
	 * concatenation, return "".
	 */
	String buildBetTitle(OddsBean odds, String first, String second) {
		String title = "";
		try {
			if ("3020".equals(lotType)) {
				title = lotType + "01-" + batchCode + "(" + odds.getHandicap() + ":" + first + "_" + second + ")";
			} else if ("3021".equals(lotType)) {
				title = lotType + "01-" + batchCode + "(" + odds.getHandicap() + ":" + first + "_" + second
						+ ")";
			} else if ("3022".equals(lotType)) {
				title = lotType + "01-" + batchCode + "(" + first + "_" + second + ")";
			} else if ("3023".equals(lotType)) {
				title = lotType + "01-" + batchCode + "(" + odds.getHandicap() + ":" + first + "_" + second + ")";
			} else if ("3024".equals(lotType)) {
				title = lotType + "01-" + batchCode + "(" + first + "_" + second + ")";
			} else if ("3025".equals(lotType)) {
				title = lotType + "01-" + batchCode + "(" + first + "_" + second + ")";
			} else if ("3026".equals(lotType)) {
				title = lotType + "01-" + batchCode + "(" + odds.getScore().replace(":", "-") + "_" + second + ")";
			} else if ("3027".equals(lotType)) {
				title = lotType + "01-" + batchCode + "(" + first + "_" + second + ")";
			} else if ("3028".equals(lotType)) {
				title = lotType + "01-" + batchCode + "(" + first + "_" + second + ")";	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return title;
	}

	/**
	 * Stores the bet-guide flag in the "addInfo" store the first time this runs.
	 */
	private void markBetGuideShown() {
		try {
			if(! preferenceStore.getBoolean2("addInfo", "InstantQuessBetGuid", false)) {
				preferenceStore.putBoolean("addInfo", "InstantQuessBetGuid", true);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	// 页面筛选的赛事
	private int getFilterPage() {
		// Page 0 when every league is selected, otherwise defaultLeagueCount. If
		// selectedLeagueText is null, the exception is caught and 0 is returned.
		int page = 0;
		try {
			if(selectedLeagueText.split(",").length != selectedLeagues.size()) {
				page = defaultLeagueCount;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return page;
	}

	/**
	 * Opens only when no filter popup is showing and league text has arrived. The popup gets the
	 * full text, the start page and the current selection list.
	 */
	public void openLeagueFilter() {
		if(null != eventFilterPopup && !eventFilterPopup.isPopupShowing() && !TextUtils.isEmpty(selectedLeagueText)
				&& selectedLeagues != null) {
			eventFilterPopup.setLeagueNames(selectedLeagueText);
			eventFilterPopup.setCurrentPage(getFilterPage());
			eventFilterPopup.setSelectedLeagues(selectedLeagues);
			eventFilterPopup.showFilterPopup(context, parentLayout);
			eventFilterPopup.setOutsideTouchable(true);// 设置popuWindow外部区域是否可触摸
			eventFilterPopup.setFilterListener(new InstantQuessListListener(this));
		}
	}

	/**
	 * Closes the filter popup if it is open; exceptions are printed.
	 */
	final void dismissLeagueFilter() {
		try {
			if(null != eventFilterPopup && eventFilterPopup.isPopupShowing()) {
				eventFilterPopup.dismissPopup();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Expands every group the tab's adapter reports, by position.
	 */
	void expandGroups(int tab) {
		try {
			for(int groupPos = 0; groupPos < adapters[tab].getGroupCount(); groupPos++) {
				listViews[tab].expandGroup(groupPos);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * No selected leagues means every match passes.
	 */
	private boolean matchesLeagueFilter(InstantQuessBean bean) {
		// 联赛筛选，list为空表示没有筛选项
		return selectedLeagues.size() == 0 ? true : selectedLeagues.contains(bean.getLeague());
	}

	/**
	 * Keeps matches whose league passes matchesLeagueFilter and drops groups that become empty. A
	 * null input gives an empty list.
	 */
	List<List<InstantQuessBean>> filterGroupsByLeague(List<List<InstantQuessBean>> groups) {
		List<List<InstantQuessBean>> result = new ArrayList<List<InstantQuessBean>>();
		if(groups != null) {
			for(int groupPos = 0; groupPos < groups.size(); groupPos++) {
				List<InstantQuessBean> filtered = new ArrayList<InstantQuessBean>();
				List<InstantQuessBean> group = groups.get(groupPos);
				if(group != null) {
					for(int itemPos = 0; itemPos < group.size(); itemPos++) {
						InstantQuessBean bean = group.get(itemPos);
						if(matchesLeagueFilter(bean)) {
							filtered.add(bean);
						}
					}
				}
				if(filtered.size() > 0) {
					result.add(filtered);
				}
			}
		}
		return result;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only the filter area is handled. It opens the league popup and logs an analytics event.
		try {
			switch (v.getId()) {
			case com.nibbana.classroom.R.id.jcEventFilterLayout:
				openLeagueFilter();
				StatisticsHelper.trackEventIfValid(context, "Gq_shaixuan");
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void closePage() {
		this.finish();
	}

	/**
	 * Closes at most one popup per call, the bet dialog first. It returns true when one was
	 * closed, so the back key closes popups one at a time before leaving.
	 */
	private boolean dismissPopups() {
		boolean isClose = true;
		try {
			if(betDialog != null && betDialog.isPopupShowing()) {
				betDialog.dismiss();
			} else if(null != eventFilterPopup && eventFilterPopup.isPopupShowing()) {
				eventFilterPopup.dismissPopup();
			} else {
				isClose = false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			isClose = false;
		}
		return isClose;
	}

	/**
	 * Key code 4 is the Android back key: it closes a popup or finishes the page. Every path
	 * returns false.
	 */
	@Override
	public boolean onKeyDown(int result, KeyEvent keyevent) {
		switch (result) {
		case 4:
			try {
				if(!dismissPopups()) {
					closePage();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			return false;
		}
		return false;
	}

	/**
	 * Runs the odds guide once, and only when the last loaded list has groups. The flag is set
	 * first, so a failing initGuid is not retried.
	 */
	public void showGuideIfNeeded() {
		try {
			if(currentGroups != null && currentGroups.size() > 0) {
				if(! futureGuidanceInit) {
					futureGuidanceInit = true;
					// 赔率的触发引导
					guidanceView.initGuid(parentLayout, null, preferenceStore, guideConfig.gqGuidePages, guideConfig.gqGuideTag,
							guideConfig.gqType);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scrolls the current list to the top and resets the guide, anchored at the header's help
	 * button.
	 */
	@Override
	public void onBaseEvent() {
		super.onBaseEvent();
		listViews[currentTab].setSelection(0);
		guidanceView.resetGuid(parentLayout, topLayout.getHelpBtn(), preferenceStore, guideConfig.gqGuidePages,
				guideConfig.gqType);
	}

	/**
	 * On each countdown tick while the bet dialog is open, the countdown is updated and the
	 * selection is looked up again in the current tab's data, so the dialog shows the refreshed
	 * odds.
	 */
	void updateBetCountdown(long data) {
		try {
			if(betDialog != null && betDialog.isPopupShowing()) {
				betDialog.updateCountdown(data);
				if(!TextUtils.isEmpty(selectedKey)) {
					// 判断选中的选项是否还存在
					selectedBean = findLiveSelection();
					if(selectedBean != null) {
						betDialog.updateData(selectedBean, bettingTag);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断选中的选项是否还存在
	 */
	private InstantQuessBean findLiveSelection() {
		// For 3020 and 3021, the match must have the same day + teamId and the same handicap. An
		// empty stored handicap returns null at the first match without closing the dialog. When
		// nothing matches, including an empty list, the dialog is dismissed.
		try {
			List<List<InstantQuessBean>> list = adapters[currentTab].getGroups();
			for(int groupPos = 0; groupPos < list.size(); groupPos++) {
				List<InstantQuessBean> groupItems = list.get(groupPos);
				for(int itemPos = 0; itemPos < groupItems.size(); itemPos++) {
					InstantQuessBean bean = groupItems.get(itemPos);
					String s = bean.getDay() + bean.getTeamId();
					if ("3020".equals(lotType) || "3021".equals(lotType)) {
						if (TextUtils.isEmpty(handicapValue)) {
							return null;
						}
						if (selectedKey.equals(s) && handicapValue.equals(bean.getOdds().getHandicap())) {
							return bean;
						}

					} else {
						if (selectedKey.equals(s)) {
							return bean;
						}
					}

				}

			}
			// Reached only after every match was checked without a hit, so the selection no longer
			// exists.
			betDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 投注
	 */
	public void submitBet(String code, String goldCode, boolean golgPrize) {
		// Without a login, the login page opens with request code 1001, and onActivityResult
		// resets the dialog's slide bar. With a login, the request is filled and sent.
		try {
			if(!userUtils.isLogin()) {
				startActivityForResult(new Intent(context, NewUserLoginByPhoneCodeActivity.class), 1001);
			} else {
				fillBetRequest(code, goldCode, golgPrize);
				requestBet();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A 1001 result resets the slide bar whatever the outcome. Codes 102 and 103 are handled
	 * without a check on where the page was launched.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (requestCode == 1001 && betDialog != null && betDialog.isPopupShowing()) {
				betDialog.resetSlideBar();
			}
			// Codes 102 and 103 open the exchange page or the money
			// detail page only after a successful login.
			if (resultCode == RESULT_OK && userUtils.isLogin()) {
				if (requestCode == 102) {
					Intent goldIntent = new Intent(context, ExchangeActivity.class);
					goldIntent.putExtra("valreDex", true);
					context.startActivity(goldIntent);
				} else if (requestCode == 103) {
					Intent goldIntent = new Intent(context, MoneyDetailActivity.class);
					goldIntent.putExtra("valreDex", true);
					goldIntent.putExtra("lotNo", "gq");
					context.startActivity(goldIntent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 组织投注请求的参数
	 */
	private void fillBetRequest(String code, String goldCode, boolean prize) {
		// The user number is read from preferences at bet time, not from currentUser. The
		// multiplier and period count are always "1", and the amount is betMultiple * 100. For
		// example, 3 gives "300" for both amount and one-multiple money. Prize optimisation sends
		// "2" when requested, else "".
		userNo = preferenceStore.getString2("addInfo", "userno", "");
		betRequest.setGolgChargeAmt("0");
		betRequest.setUserno(userNo);
		betRequest.setLotno(lotType);
		betRequest.setBettype("bet");
		betRequest.setLotmulti("1");
		betRequest.setBatchcode(batchCode);
		betRequest.setPredictMoney(code);

		betRequest.setBet_code(goldCode);// 投注内容

		String amt = betMultiple * 100 + "";
		betRequest.setAmount(amt);
		betRequest.setIsSellWays("1");
		betRequest.setBatchnum("1");// 投注期数
		betRequest.setOneBeiMoney(amt);
		betRequest.setAmt(betMultiple);
		betRequest.setPrizeOptimizeType(prize ? "2" : "");
	}
	/**
	 * 要求投注
	 */
	public void requestBet() {
		// Sends nothing while a bet is in flight. The loading dialog opened here is dismissed in
		// errorCode_SUCCESS, or passed to feedbackHandler on an error.
		if (canBet && betRequest != null) {
			progressDialog = CommonUtil.showLoading(context);
			canBet = false;
			betService.setErrorListener(this);
			betService.requestBetting(betRequest, true, infoRequestCode);
		}
	}


	/**
	 * The order id is taken from the result's "id" field and shown in the dialog. User info is
	 * refreshed afterwards to update the balance.
	 */
	private void onBetResult(ReturnBean bean) {
		canBet = true;
		orderId = JsonUtils.extractString("id", bean.getResult());
		betDialog.setOrderId(orderId);
		betDialog.showOrderSuccess();
		refreshUserInfo();
	}


	/**
	 * 打开订单详情界面
	 * @param returnBean
	 */
	private void openOrderDetail(ReturnBean returnBean) {
		// Passes the result, order id, play, batch and source flags to the detail page.
		Intent intent = new Intent();
		intent.setClass(context, MoneyDetailCommonActivity.class);
		intent.putExtra("ReturnBean", returnBean);
		intent.putExtra("orderId", orderId);
		intent.putExtra("lotNo", lotType);
		intent.putExtra("Batchcode", batchCode);
		intent.putExtra("turnDirection", "puTongBet"); // 投注投过来的
		intent.putExtra("valreDex", true);
		intent.putExtra("isLotteryMoneyBuy", false);
		startActivity(intent);
	}

	/**
	 * Clears the given tab and sets its tabLoaded flag. When that tab is showing, it also drops
	 * the league filter and closes any popup.
	 */
	private void resetTabData(int tab) {
		if(adapters[tab] != null && adapters[tab].getGroups() != null) {
			adapters[tab].getGroups().clear();
			adapters[tab].notifyDataSetChanged();
		}
		tabLoaded[tab] = true;
		if(tab == currentTab) {
			selectedLeagueText = "";
			selectedLeagues.clear();
			dismissPopups();
		}
		listViews[tab].setVisibility(View.GONE);
		noDataLayouts[tab].setVisibility(View.VISIBLE);
		// The followed count is hidden when the all or followed tab resets, but not the hot tab.
		if(tab != 0) {
			guanZhuCountView.setVisibility(View.GONE);
		}
	}

	/**
	 * The market text goes to the bottom bar's message view, and the market layout is shown.
	 */
	private void showMarketMessages(BaseBean baseBean) {
		lotteryHelper.showMarketMessage(baseBean, bottomLayout.getMarketMessageText());
		bottomLayout.setMarketLayoutShow();
	}

	/**
	 * In-play results are forwarded with their own request code to successHandler.
	 */
	@Override
	public void onInPlayMatchesLoaded(ReturnBean returnBean, String requestCode) {
		successHandler.sendSingle(returnBean, requestCode, "single");
	}

	@Override
	public void onMatchPlaysLoaded(ReturnBean returnBean, String requestCode) {

	}

	/**
	 * Every response first dismisses the loading dialog, then is dispatched by request code. User
	 * info is applied only while still logged in. A bean of the wrong type throws a
	 * ClassCastException, which is caught and printed.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
		try {
			CommonUtil.dismissLoading(progressDialog);
			if (hotRequestCode.equals(requestCode)) {
				onHotTabLoaded((ReturnBean) baseBean);
			} else if (this.requestCode.equals(requestCode)) {
				onAllTabLoaded((ReturnBean) baseBean);
			} else if (guanZhuRequestCode.equals(requestCode)) {
				onFollowTabLoaded((ReturnBean) baseBean);
			} else if (infoRequestCode.equals(requestCode)) {
				onBetResult((ReturnBean) baseBean);
			} else if(!TextUtils.isEmpty(requestCode) && requestCode.equals(orderRequestCode)) {
				openOrderDetail((ReturnBean) baseBean);
			} else if(userInfoKey.equals(requestCode)) {
				if(userUtils.isLogin()) {
					currentUser = userUtils.getUser();
					UserAccountBean userAccountBean = JsonUtils.parseObject(((ReturnBean) baseBean).getResult(), UserAccountBean.class);
					currentUser.setUserAccountBean(userAccountBean);
					userUtils.setUser(currentUser);
					bottomLayout.updateBottomValue(userUtils);
				}
			} else if(logTag.equals(requestCode)) {
				showMarketMessages(baseBean);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(final List<BaseBean> beaList, final String fromPageCode) {
		
	}

	/**
	 * Error "1005" is posted to messageHandler with the message, code and request code in a
	 * bundle. Other errors go to feedbackHandler with this page as context and callback. "20008",
	 * or any error while paused, is sent with an empty message.
	 */
	@Override
	public void errorCallBack(String exCode, String errDes, String errCode, final String requestCode) {
		if ("1005".equals(errDes)) {
			Message msg = messageHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("message", errCode);
			b.putString("code", errDes);
			b.putString("requestCode", requestCode);
			msg.setData(b);
			msg.what = MSG_ERROR;
			msg.sendToTarget();
		} else {
			feedbackHandler.setProgressDialog(progressDialog);
			feedbackHandler.setContext(this);
			feedbackHandler.setCallback(this);
			if("20008".equals(errDes)) {
				feedbackHandler.sendCommand(exCode, errDes, "", requestCode);
			} else {
				feedbackHandler.sendCommand(exCode, errDes, resumed ? errCode : "", requestCode);
			}
		}
	}

	/**
	 * Hot, all and followed errors clear and reset their tab. A bet error resets the slide bar and
	 * re-enables betting so the user can retry.
	 */
	@Override
	public void errorCode_ERROR(String exCode, String errDes, String errCode, final String requestCode) {
		try {
			if (this.requestCode.equals(requestCode)) {
				resetTabData(1);
			} else if (hotRequestCode.equals(requestCode)) {
				resetTabData(0);
			} else if (infoRequestCode.equals(requestCode)) {
				betDialog.resetSlideBar();
				progressDialog = null;
				canBet = true;
			} else if (guanZhuRequestCode.equals(requestCode)) {
				resetTabData(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hot and all tabs share one empty-state text; the followed tab has its own.
	 */
	private void setNoDataText(int tab) {
		String message = "";
		if(tab == 0 || tab == 1) {
			message = context.getResources().getString(com.briderel.R.string.instant_quess__no_data_show_this);
		} else {
			message = context.getResources().getString(com.briderel.R.string.instant_quess__no_guanzhu_data_this);
		}
		noDataTexts[tab].setText(message);
	}
	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Listeners are removed after the base class is destroyed, which stops later callbacks from
	 * reaching this page.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterListeners();
	}

	/**
	 * Marks the page paused for errorCallBack.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	/**
	 * Removes the service listeners and cancels pending requests so that callbacks do not reach a
	 * destroyed activity.
	 */
	private void unregisterListeners() {
		promptService.removeListener(this);
		promptService.clearErrorListener();
		betService.removeListener(this);
		betService.clearErrorListener();
		personalInfoService.removeListener(this);
		personalInfoService.clearErrorListener();
		// The countdown started for this page is stopped by its key before the listener is
		// removed.
		countdownService.stopRunFlagByThreadId(countdownKey);
		countdownService.removeListener(this);
		marketService.removeListener(this);
	}

	/**
	 * Followed ids are uploaded on every finish, including the one from the back key.
	 */
	@Override
	public void finish() {
		super.finish();
		uploadFollowedEvents();
	}

	/**
	 * 将用户关注的赛事上传到服务器
	 */
	private void uploadFollowedEvents() {
		// Runs only for a user number stored in preferences. The ids are wrapped in brackets and
		// parsed as a JSON array, so they must form valid JSON values; for example "123,456"
		// becomes [123,456] under key "9". An empty id list sends nothing.
		final String userId = preferenceStore.getString2("addInfo", "userno", "");
		if (!TextUtils.isEmpty(userId)) {
			final String addIds = preferenceStore.getString2("addInfo", "eventgq", "");
			final com.alibaba.fastjson.JSONObject selectEventsObject = new com.alibaba.fastjson.JSONObject();
			if (!TextUtils.isEmpty(addIds)) {
				selectEventsObject.put("9", JSONArray.parseArray("[" + addIds + "]"));
			}
			if (!selectEventsObject.isEmpty()) {
				promptService.loadPromptCount(userId, selectEventsObject.toJSONString());
			}
		}
	}

	/**
	 * 避免此方法多次调用
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Only the first focus shows the alert, and later alerts come from onResume.
		super.onWindowFocusChanged(hasFocus);
		if(! focusInit) {
			showAlertIfNeeded();
		}
		focusInit = true;
	}

	/**
	 * Shows the alert for key "jsjc_dz" only when none of the three popups is already showing.
	 */
	private void showAlertIfNeeded() {
		try {
			if(! isAlertShowing()) {
				lotteryHelper.showAlertIfNeeded("jsjc_dz", context, parentLayout, confirmPopup,
						imagePopup, imageTextPopup);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean isAlertShowing() {
		return confirmPopup.isShowing() || imagePopup.isShowing() || imageTextPopup.isShowing();
	}

	/**
	 * A value of -1 marks the end of the countdown (code 1); any other value is a tick (code 2).
	 * Both go to messageHandler with the value as obj.
	 */
	@Override
	public void onUpdateDownCountTime(long data, String requestCode) {
		if (countdownKey.equals(requestCode)) {
			Message msg = messageHandler.obtainMessage();
			msg.obj = data;
			if(data == -1) {
				msg.what = 1;
			} else {
				msg.what = 2;
			}
			msg.sendToTarget();
		}
	}

	/**
	 * Each call inflates a new group header view sized full width by content height.
	 */
	@Override
	public View getPinnedHeader() {
		ViewGroup groupView = (ViewGroup) getLayoutInflater().inflate(com.nibbana.classroom.R.layout.buy_instant_quess_group_item_layout, null);
		groupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return groupView;
	}

	/**
	 * The header text is built from the group's first match: its formatted day, its weekday, then
	 * the group size and a label. The arrow shows up when the group is expanded and down when it
	 * is collapsed. Empty groups leave the header unchanged.
	 */
	@Override
	public void updatePinnedHeader(View view, int groupPostion) {
		try {
			InstantQuessAdapter adapter = (InstantQuessAdapter) listViews[currentTab].getExpandableListAdapter();
			if(null != adapter) {
				List<InstantQuessBean> groupList = (List<InstantQuessBean>) adapter.getGroup(groupPostion);
				if(groupList == null || groupList.size() == 0) {
					return;
				}
				TextView groupNameText = (TextView) view.findViewById(com.nibbana.classroom.R.id.buy_jc_textview);

				ImageView titleIcon = (ImageView)view.findViewById(com.nibbana.classroom.R.id.buy_jczq_title_icon);
				if (listViews[currentTab].isGroupExpanded(groupPostion)) {
					titleIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
				} else {
					titleIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
				}
				groupNameText.setText(new StringBuffer().append(LotteryHelper.formatDate8(groupList.get(0).getDay())).append("  ")
						.append(groupList.get(0).getWeek()).append("  ").append(groupList.size()).append(context.getString(com.briderel.R.string.jc_main_btn_text))
						.toString());
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int code, String key) {

	}

	/**
	 * Only bet results for this page's infoRequestCode are forwarded.
	 */
	@Override
	public void updateBettingData(String lotNo, ReturnBean returnBean, String key) {
		if(infoRequestCode.equals(key)) {
			successHandler.sendSingle(returnBean, key, "single");
		}
	}

	@Override
	public void updateBatchCode(CurrentBatchCodeBean batchBean, String key) {

	}

	@Override
	public void updateLotteryHistory(List<PrizeInfoBean> prizeInfoBeansList, String key, String jcOrLottery) {

	}

	/**
	 * Only responses matching orderRequestCode are forwarded.
	 */
	@Override
	public void updateBetDetail(ReturnBean returnBean, String key) {
		if(!TextUtils.isEmpty(key) && key.equals(orderRequestCode)) {
			successHandler.sendSingle(returnBean, key, "single");
		}
	}

	@Override
	public void updateZhuiBettingData(String flag, ReturnBean bean) {

	}

	/**
	 * Only account info requested under userInfoKey is forwarded.
	 */
	@Override
	public void updatePersonalInfo(ReturnBean returnBean, String requestCode) {
		if(userInfoKey.equals(requestCode)) {
			successHandler.sendSingle(returnBean, requestCode, "single");
		}
	}

	@Override
	public void onMarketsLoaded(List<MarketBean> data, String requestCode) {

	}

	/**
	 * A market error is forwarded with sendSingle, the same call used for successes, so
	 * errorCode_SUCCESS passes it to showMarketMessages through logTag.
	 */
	@Override
	public void onMarketError(ReturnBean bean, String requestCode) {
		if(logTag.equals(requestCode)) {
			successHandler.sendSingle(bean, requestCode, "single");
		}
	}

	/**
	 * Scans groups in order for the first match with a non-empty live link. The labelled continue
	 * moves to the next group when one runs out, and the break stops at the first hit. The link is
	 * loaded once, and later calls return early.
	 */
	private void openLiveLink(List<List<InstantQuessBean>> list) {
		try {
			if(!liveLinkLoaded) {
				String liveLink = "";
				if(list != null && list.size() > 0) {
					groups:
					for(int groupPos = 0; groupPos < list.size(); groupPos++) {
						Iterator<InstantQuessBean> iterator = list.get(groupPos).iterator();
						do {
							if(!iterator.hasNext()) {
								continue groups;
							}
							InstantQuessBean bean = iterator.next();
							liveLink = bean.getLiveLink();
						} while(TextUtils.isEmpty(liveLink));
						break;
					}

				}
				if(!TextUtils.isEmpty(liveLink)) {
					// JavaScript is enabled for the live page, and page handling goes to
					// PlaybackWebViewClient, which holds this activity.
					playWebView.getSettings().setJavaScriptEnabled(true);
					playWebView.setWebViewClient(new PlaybackWebViewClient(this));
					playWebView.loadUrl(liveLink);
					liveLinkLoaded = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
