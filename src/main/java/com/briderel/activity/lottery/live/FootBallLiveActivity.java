/*
 * Shows live football scores in two tabs: one day's or one issue's matches for the chosen lottery
 * type, and the matches the user follows. onCreate binds the views, registers this activity with
 * the injected score service and a countdown service, asks for the first list and starts a
 * 60-second countdown whose ticks are posted to countdownHandler. Score responses are accepted
 * only when their request number matches the current key; they are handed to successHandler, and
 * errorCode_SUCCESS sends them to handleScoreResponse or handleCareResponse, which fill
 * scoreDataMap and the per-tab adapters. Most methods share tabIndex, lotIndex, dateIndex,
 * dateValue and scoresListKey, and the static selectedLeagues list is shared with SelectorButton
 * as the league filter. Followed events live in preferences under "addInfo" with the key "event"
 * plus lotNo, and finish() uploads them.
 */
package com.briderel.activity.lottery.live;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.setting.PushSettingActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.live.SelectorButton;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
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
import app.toast.LivingPushDialog;
import app.toast.ToastUtil;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.football.adapters.LiveScoreAdapter;
import callback.CountDownListener;
import callback.MultiResultListener;
import callback.ErrorCallback;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 足球即时比分
 */
public class FootBallLiveActivity extends RoboActivity implements
        View.OnClickListener, ResultCallback, CountDownListener, MultiResultListener, ErrorCallback {
	/*公用的元素*/
	String timeSelectTag = "timeSelect";
	/**
	 * Both tags are passed to the select windows as titles; showDataSelectWindow compares against
	 * timeSelectTag to decide whether a missing date list blocks the window.
	 */
	String matchSelectTag = "matchSelect";
	
	/**
	 * onScoreListResult and onScoresByEventsResult hand matching responses to this handler through
	 * sendSingle.
	 */
	protected SuccessHandler successHandler = new SuccessHandler(this);
    Context context = this;
    
    /**
     * Created by loadScores or loadCareScores only when isAddLoading is true; errorCode_SUCCESS
     * dismisses it and nulls it, and errorCallBack passes it to the error handler.
     */
    protected ProgressDialog loadingDialog;
    
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    
    @Inject
    private ActivityTracker qmcActivityManager;
    
    @InjectView(R.id.playWebView)
    private WebView webView;
    
    /*主要头部*/
    @InjectView(R.id.topView)
    private RelativeLayout topView;
    
    @InjectView(R.id.parentView)
    private RelativeLayout parentView;
    
    /**
     * Date or issue picker; showMatchSelectWindow dismisses it before opening the lottery picker,
     * and the reverse also holds.
     */
    @Inject
    private SelectWindow dataSelectWindow;
    
    @Inject
    private SelectWindow matchSelectWindow;
    
    @InjectView(R.id.zqRefreshBtn)
    private ImageView refreshBtn;
    
    @InjectView(R.id.topHeaderView)
    LinearLayout topHeaderView;
    
    @InjectView(R.id.liveDataTabHost)
    private TabHost liveDataTabHost;
    
    /**
     * Tab content ids by tab index: 0 for today's scores, 1 for followed matches, in the same
     * order as tabTitles in initTabs.
     */
    protected int[] tabContainerIds = {
        	R.id.currentDataLayout,
        	R.id.careDataLayout
        };
    
    @InjectView(R.id.liveScoreList)
    PullRefreshLoadListView liveScoreList;
    
    @InjectView(R.id.myCareList)
    PullRefreshLoadListView myCareList;

    @InjectView(R.id.currentDataLayout)
    private LinearLayout currentDataLayout;
    
    @InjectView(R.id.careDataLayout)
    private LinearLayout careDataLayout;
    
    @Inject
    private LotteryHelper publicMethod;
    
    CountdownTimerService countdownService = new CountdownTimerService();
    
    /**
     * Key 0 holds the raw match list of the score tab, key 1 that of the followed tab;
     * initScoreLists creates both before any read, so get(0) and get(1) are not null.
     */
    private Map<Integer, List<JCCurrentScoreDataBean>> scoreDataMap = new HashMap<>();
    
    /**
     * Indexed by tabIndex; slot 0 is created by refreshMatchList and slot 1 by handleCareResponse
     * on the first successful response, so both stay null until then.
     */
    private LiveScoreAdapter[] adapters = new LiveScoreAdapter[3];
    
    String lotNo = "jczq";
    
    int tabIndex = 0; //0为今日比分，1为我的关注
    /**
     * Position in dateLists[lotIndex]; changeDate keeps it inside the list, and applyMatchInfo may
     * set it from the server's default index on the first load.
     */
    int dateIndex = 0;
    /**
     * Index into lotNames, lotNos, lotCodes and dateLists, resolved from lotNo through lotIndexMap
     * in initLotSelection.
     */
    int lotIndex = 0;
    /**
     * Row the server marks as current or delayed; refreshMatchList selects currentIndex+1 when no
     * scroll position is saved.
     */
    int currentIndex = 0;
    
    private int selectedEventIndex = 0;
    
    /**
     * Stays true until the first successful score response; only while it is true does
     * applyMatchInfo take the server's default date index.
     */
    boolean firstLoad = true;
    
    private boolean hideTitle = false;
    
    /**
     * "天" for date-based lists and "期" for issue-based ones; set in updateTitles and used in the
     * toasts of changeDate.
     */
    private String dateUnit = "天";
    
    /**
     * lotNames, lotNos and lotCodes are parallel by lotIndex: for example, index 1 gives the name
     * 胜负彩, lotNo "4001" and code "1".
     */
    private String[] lotNames = new String[]{"竞彩足球","胜负彩","北京单场"};
    String[] lotNos = new String[]{"jczq","4001","bjdc"};
    String[] lotCodes = new String[]{"6","1","5"};
    /**
     * One slot per lottery index, null until applyMatchInfo fills it by splitting the server's
     * date string on ";".
     */
    private String[][] dateLists = new String[4][];
 
    /**
     * Rebuilt by getScoresKey as this prefix plus lotCode plus dateValue; it holds the key of the
     * newest score request, so responses to older requests are dropped.
     */
    private String scoresListKey = "FootBallScoresListData";
    /**
     * The followed-list request key is this value plus lotCode, for example
     * "myCareScoresListData6" for jczq.
     */
    String myCareListKey = "myCareScoresListData";
    
    /**
     * Id given to startCountdown; onUpdateDownCountTime reacts only to ticks carrying it, and
     * onDestroy stops the countdown by it.
     */
    String countdownKey = "CurrentScoreListService";

    @InjectView(R.id.noBetDataLayout)
    CommonDefaultPageLayout noBetDataLayout;
    
    @InjectView(R.id.noCareDataLayout)
    CommonDefaultPageLayout noCareDataLayout;
    
    TextView matchTabLine,careTabLine;
	private TextView matchTabTitle, careTabTitle;
	
	private LinearLayout matchSelectorLayout;
	private TextView careCountText;
    
    SelectorButton selectorButton;
    
    @Inject
    private PreferenceStore shellRw;
    
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
	
    @InjectView(R.id.topSelectImg)
    ImageView topSelectImg;
    
    @Inject
    private UserUtils userUtils;
    
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;
    
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;

    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    
    @InjectView(R.id.timeSelector)
    private RelativeLayout timeSelector;
    
    @InjectView(R.id.yesterdayBtn)
    private TextView yesterdayBtn;
    
    @InjectView(R.id.nextDayBtn)
    private TextView nextDayBtn;
    
    @InjectView(R.id.currentDate)
    TextView currentDate;
    
    String lotCode = "6";
    
    /**
     * Date or issue sent with score requests; it is emptied when the date list has not loaded yet
     * or when loadScores runs with forceRefresh.
     */
    private String dateValue = "";
    private String lastDate = "";
    
    /**
     * Set false by a "1001" response; while false, onTopSelectClick does not open the league
     * filter.
     */
    private boolean hasData = true;
    
    /**
     * When scrollPosition is 0, refreshMatchList jumps to the current match; otherwise it restores
     * this position and offset. changeDate resets it to 0 so a new date starts at its current
     * match.
     */
    int scrollPosition = 0,scrollOffset = 0;
    
    protected LayoutInflater inflater;
    
    /**
     * Set only after a radar URL is actually loaded, so loadRadarPage loads at most one page per
     * activity and retries on later responses while no URL could be built.
     */
    private boolean webLoaded = false;
    
    private PullRefreshLoadListView[] listViews;
    
    /**
     * Maps lotNo to lotIndex. An unknown lotNo from the intent yields null; unboxing it throws
     * inside initLotSelection, which catches it, and lotIndex and lotCode keep their defaults of 0
     * and "6".
     */
    private Map<String,Integer> lotIndexMap = new HashMap<String,Integer>(){
    	{
			put("jczq", 0);
			put("4001", 1);
			put("bjdc", 2);
    	}
    };
    
    /**
     * Gets one empty message per countdown tick from onUpdateDownCountTime.
     */
    private Handler countdownHandler = new LiveRefreshHandler(this);
    
    private LivingPushDialog dialogHelper;
    
    /**
     * Static, so every instance and the SelectorButton share one league filter list;
     * applyMatchInfo clears it on each match-data response.
     */
    public static List<String> selectedLeagues = new ArrayList<String>();
    	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RoboGuice fills the @InjectView fields once the content view is set, so this must come
        // before every step below that touches a view.
        setContentView(R.layout.football_live_main_layout);
    	inflater = LayoutInflater.from(context);
        initScoreLists();
        // readIntent must run before initLotSelection, because it may replace lotNo from the
        // intent.
        readIntent();
        // initViews builds the tabs that create matchTabTitle and matchSelectorLayout, which
        // initLotSelection and bindListeners then use.
        initViews();
        initLotSelection();
        initListViews();
        
        // Registers this activity with the score service twice, once cast to MultiResultListener
        // and once uncast.
        currenrScoreService.addListener((MultiResultListener)this);
        currenrScoreService.addListener(this);
        
        countdownService.addListener(this);
        // On the first call dateValue is empty and dateLists is null, so with lotCode "6" the key
        // is "FootBallScoresListData6" and the request carries no date.
        loadScores(getScoresKey(),false,true);
        countdownService.setNotifyEnabled(false);
        // Countdown of 60 with notifications off, keyed by countdownKey; each tick reaches
        // onUpdateDownCountTime.
        countdownService.startCountdown(60L, countdownKey);
        qmcActivityManager.pushActivity(this);
    }
    
    /**
     * Resolves lotIndex and lotCode from lotNo, shows the lottery name on tab 0 and preselects it
     * in the lottery picker; any exception stops the remaining steps.
     */
    private void initLotSelection(){
    	try {
    		lotIndex = lotIndexMap.get(lotNo);
    		lotCode = lotCodes[lotIndex];
			// Asks a MatchScoresActivity parent to hide its bottom bar; no effect when there is no
			// such parent.
			setParentLoading(false);
	    	topSelectImg.setVisibility(View.VISIBLE);
			matchTabTitle.setText(lotNames[lotIndex]);
			if (matchSelectWindow != null) {
				matchSelectWindow.setSelection(lotIndex, 0);;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	private void initScoreLists() {
		// One empty list for each tab key, 0 and 1.
		for(int i = 0 ; i < 2 ; i ++){
			List<JCCurrentScoreDataBean> list = new ArrayList<JCCurrentScoreDataBean>();
			scoreDataMap.put(i, list);
		}
	}
	
	/**
	 * Both lists can be refreshed by pulling down, load-more stays off, and each gets its own
	 * RefreshLoadHandler.
	 */
	private void initListViews(){
		listViews = new PullRefreshLoadListView[]{liveScoreList,myCareList};
		
		for(int i = 0 ; i < 2 ; i ++){
			PullRefreshLoadListView listView = listViews[i];
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(false);
			listView.setXListViewListener(new RefreshLoadHandler(this));
			// The refresh time is set on each list in turn.
			listView.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
		}
	}
    
    private void readIntent(){
    	// The "hideTitle" extra hides the whole top bar; the "lotNo" extra replaces the default
    	// "jczq" only when it is non-empty.
    	hideTitle  = getIntent().getBooleanExtra("hideTitle", false);
		String newLotNo = getIntent().getStringExtra("lotNo");
		if(!TextUtils.isEmpty(newLotNo)){
			lotNo = newLotNo;
		}
		if(hideTitle){
			topView.setVisibility(View.GONE);
		}
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initViews() {
        containerAllKind.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
    	topSelectImg.setVisibility(View.VISIBLE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("足球比分直播");
        topSelectImg.setImageDrawable(context.getResources().getDrawable(com.briderel.R.drawable.jc_event_filter));
        initTabs();
        initSelectorButton() ;
        bindListeners();
    }
    
    /**
     * Requests the score list for dateValue and lotCode under requestKey, which the caller
     * computes before this body can change dateValue. With no network it shows the offline page
     * instead. forceRefresh empties the current tab's adapter and blanks dateValue; otherwise
     * dateValue is derived again from dateLists and dateIndex.
     */
    void loadScores(String requestKey,boolean forceRefresh,boolean isAddLoading) {
    	try {
    		if(!NetworkUtils.isNetworkAvailable(context)){
    			showNoNetwork();
    		}else{
    			clearAdapter(forceRefresh);
		    	if(!forceRefresh){
		    		syncCurrentDate();
		    	}else{
		    		dateValue = "";
		    	}
		    	if(isAddLoading){
		    		loadingDialog = CommonUtil.showLoading(context);
		    	}
			    // The response returns through onScoreListResult with requestKey as its request
			    // number.
			    currenrScoreService.requestScoreList(dateValue, lotCode, requestKey, false);
			    LogUtils.logInvocation("requestNo1", "requestNo" + requestKey);
    		}
		}catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	/**
	 * Requests scores for the followed event ids stored under "event" plus lotNo, after
	 * normalizeDateList. The result is used only if requestKey equals myCareListKey plus lotCode,
	 * which is what refreshScores passes.
	 */
	void loadCareScores(String requestKey,boolean forceRefresh,boolean isAddLoading) {
		try{
			if(!NetworkUtils.isNetworkAvailable(context)){
				showNoNetwork();
			}else{
	    		String event = shellRw.getString2("addInfo", "event" + lotNo, "");
	    		event = normalizeDateList(event);
				if(isAddLoading){
		    		loadingDialog = CommonUtil.showLoading(context);
		    	}
	    		currenrScoreService.requestYcScoreListByEvents(event, requestKey);
			}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
    
    private void showNoNetwork(){
    	// Tab 0 also hides its header row, which only the non-empty branch of showEmptyState shows
    	// again; the placeholder gets a ReloadClickListener.
    	if(tabIndex == 0){
    		topHeaderView.setVisibility(View.GONE);
    		liveScoreList.setVisibility(View.GONE);
    		noBetDataLayout.setVisibility(View.VISIBLE);
    		noBetDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.no_wifi_img, context.getResources().getString(com.briderel.R.string.no_net_text_tips));
    		noBetDataLayout.setOnClickListener(new ReloadClickListener(this));
    	}else{
    		myCareList.setVisibility(View.GONE);
    		noCareDataLayout.setVisibility(View.VISIBLE);
    		noCareDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.no_wifi_img, context.getResources().getString(com.briderel.R.string.no_net_text_tips));
    		// The followed tab's placeholder gets an OtherTabClickListener instead.
    		noCareDataLayout.setOnClickListener(new OtherTabClickListener(this));
    	}
    }
    
	/**
	 * For the current tab, isEmpty empties the adapter and shows the placeholder with the matching
	 * text, while false shows the list and hides the placeholder.
	 */
	void showEmptyState(boolean isEmpty){
		if(tabIndex == 0){
			if(isEmpty){
				clearAdapter(true);
				liveScoreList.setVisibility(View.GONE);
				noBetDataLayout.setVisibility(View.VISIBLE);
				noBetDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.living_defult, context.getResources().getString(com.briderel.R.string.no_match));
				noCareDataLayout.setFocusable(false);
			}else{
				topHeaderView.setVisibility(View.VISIBLE);
				liveScoreList.setVisibility(View.VISIBLE);
				noBetDataLayout.setVisibility(View.GONE);
			}
		}else{
			if(isEmpty){
				clearAdapter(true);
				myCareList.setVisibility(View.GONE);
				noCareDataLayout.setVisibility(View.VISIBLE);
				noCareDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.living_defult, context.getResources().getString(com.briderel.R.string.no_care_data_show));
				noCareDataLayout.setFocusable(false);
			}else{
				myCareList.setVisibility(View.VISIBLE);
				noCareDataLayout.setVisibility(View.GONE);
			}
		}
	}
	
    /**
     * Acts only when forceRefresh is true, emptying the current tab adapter's items in place and
     * redrawing.
     */
    private void clearAdapter(boolean forceRefresh){
    	if(forceRefresh){
    		if(adapters[tabIndex] != null){
    			adapters[tabIndex].getItems().clear();
    			adapters[tabIndex].notifyDataSetChanged();
    		}
    	}
    }
 
	private void initSelectorButton() {
		// The button is given the static selectedLeagues list, so its filter choices and
		// refreshMatchList read the same list.
		selectorButton = new SelectorButton(this);
		selectorButton.setBigBgLayout(true,parentView);
        selectorButton.setEventFilterList(selectedLeagues);
        selectorButton.SetOnButtonClickListener(new EventFilterSelectListener(this));
	}

	/**
	 * Every click goes to onClick; only the score list gets a scroll listener, a
	 * UserScrollRecorder.
	 */
	private void bindListeners(){
		backFinishBtn.setOnClickListener(this);
		topSelectImg.setOnClickListener(this);
		yesterdayBtn.setOnClickListener(this);
		nextDayBtn.setOnClickListener(this);
		timeSelector.setOnClickListener(this);
		matchSelectorLayout.setOnClickListener(this);
		refreshBtn.setOnClickListener(this);
		liveScoreList.setOnScrollListener(new UserScrollRecorder(this));
	}

    private void initTabs(){
        liveDataTabHost.setup();
        String[] tabTitles = {"竞彩足球", "我的关注"};
        for(int i = 0 ; i < tabTitles.length ; i ++){
        	String title = tabTitles[i];
        	int layoutResId = tabContainerIds[i];
        	addTab(i,title,layoutResId);
        }
        liveDataTabHost.setOnTabChangedListener(new TabChangeHandler(this));
    }
    
	/**
	 * Passes the title to the parent only when the activity runs inside a MatchScoresActivity;
	 * otherwise it does nothing.
	 */
	void setParentTitle(String title){
		Activity parentActivity  = getParent();
		if(parentActivity instanceof MatchScoresActivity){
			((MatchScoresActivity)parentActivity).onTabChanged(title);
		}
	}
	
	/**
	 * Inflates a custom tab indicator. Tab 0 keeps its selector layout, underline and title and
	 * shows the drop icon; tab 1 keeps its title and the count badge. Each tab is tagged "tab"
	 * plus its index.
	 */
	private void addTab(int index,String title,int layoutResId) {
		LinearLayout tabItemView = (LinearLayout) inflater.inflate(R.layout.football_live_tab_view, null);
		ImageView dropIcon = (ImageView) tabItemView.findViewById(R.id.dropIcon);
		
		if(index == 0){
			matchSelectorLayout = (LinearLayout) tabItemView.findViewById(R.id.matchSelector);
			matchTabLine = (TextView) tabItemView.findViewById(R.id.below_line);
			matchTabTitle = (TextView) tabItemView.findViewById(R.id.titleView);
			dropIcon.setVisibility(View.VISIBLE);
			matchTabLine.setVisibility(View.VISIBLE);
			matchTabTitle.setText(title);
		}else if (index == 1){
			careTabLine = (TextView) tabItemView.findViewById(R.id.below_line);
			careTabTitle = (TextView) tabItemView.findViewById(R.id.titleView);
			careCountText = (TextView) tabItemView.findViewById(R.id.guanZhuEventNumbers);
			dropIcon.setVisibility(View.GONE);
			careTabTitle.setText(title);
		}
		

        TabHost.TabSpec spec =  liveDataTabHost.newTabSpec("tab"+index).
                setIndicator(tabItemView).
                setContent(layoutResId);
        liveDataTabHost.addTab(spec);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backFinishBtn:
			finish();
			break;
		case R.id.topSelectImg:
			onTopSelectClick();
			break;
		case R.id.timeSelector:
			// dateLists[lotIndex] may still be null here; showDataSelectWindow then skips the date
			// picker.
			showDataSelectWindow(topHeaderView, dateLists[lotIndex],timeSelectTag);
			break;
		case R.id.yesterdayBtn:
			changeDate(true);
			break;
			
		case R.id.nextDayBtn:
			changeDate(false);
			break;
		case R.id.zqRefreshBtn:
			refreshScores();
			break;
		case R.id.matchSelector:
			// On the followed tab the lottery selector only switches back to tab 0 instead of
			// opening the picker.
			if(tabIndex == 0){
				showMatchSelectWindow(matchSelectorLayout, lotNames,matchSelectTag);
			}else{
				liveDataTabHost.setCurrentTab(0);
			}
			break;
		}
	}
	
	/**
	 * isAdd, from the yesterday button, raises dateIndex and lowers it otherwise. Out of range,
	 * the step is undone with a toast: for a three-entry list at index 2, isAdd gives 3, which is
	 * reverted to 2 with "暂无上一天数据". It returns early while no list is loaded.
	 */
	private void changeDate(boolean isAdd){
		try {
			if(dateLists[lotIndex] == null || dateLists[lotIndex][dateIndex]==null){
				return;
			}
			if(isAdd){
				dateIndex++;
			}else{
				dateIndex--;
			}
			
			if(dateIndex >=0 && dateIndex <= (dateLists[lotIndex].length-1)){
				scrollPosition = 0;
				currentDate.setText(dateLists[lotIndex][dateIndex]);
				dateValue = dateLists[lotIndex][dateIndex];
				// dateValue was just set, so getScoresKey, evaluated first, builds the key for the
				// new entry; for lotIndex 0 it strips the dashes, matching what syncCurrentDate
				// then sends.
				loadScores(getScoresKey(),false,true);
			}else{
				if(dateIndex < 0){
					dateIndex++;
					ToastUtil.displayToast(context,"暂无下一"+dateUnit+"数据",0);
				}else{
					dateIndex--;
					ToastUtil.displayToast(context,"暂无上一"+dateUnit+"数据",0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The refresh icon spins even when offline. Tab 0 reloads the same date without a dialog, and
	 * tab 1 reloads the followed list under the key onScoresByEventsResult expects.
	 */
	private void refreshScores() {
		Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_btn);
		refreshBtn.startAnimation(loadAnimation);
		if(!NetworkUtils.isNetworkAvailable(context)){
			ToastUtil.showToast(context, "网络已断开");
		}else{
			if(tabIndex ==0 ){
				loadScores(getScoresKey(),false,false);
			}else{
				loadCareScores(myCareListKey+lotCode,false,false);
			}
		} 
	}
	
    /**
     * Closes the date picker first so only one window is open, then hands selections to a
     * PageSelectListener tagged with the title.
     */
    private void showMatchSelectWindow(View target,String[] list,String title){
    	try {
			dataSelectWindow.dismiss();
			matchSelectWindow.setContext(context);
			matchSelectWindow.setTitle(title);
			matchSelectWindow.show(parentView, target, list);
			matchSelectWindow.setItemSelectListener(new PageSelectListener(this,title));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showDataSelectWindow(View target,String[] list,String title) {
		try {
			matchSelectWindow.dismiss();
			// Shows the window when a list exists or when it is not the date picker, then
			// preselects the current dateIndex.
			if(list != null || !timeSelectTag.equals(title)){
				dataSelectWindow.setContext(context);
				dataSelectWindow.setTitle(title);
				dataSelectWindow.show(parentView, target, list);
				dataSelectWindow.setSelectedIndex(dateIndex);
				dataSelectWindow.setItemSelectListener(new TitleSelectListener(this,title));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Updates lastDate only for lotIndex 2 (北京单场): it becomes the current entry, or empty while no
     * list is loaded.
     */
    final void syncLastDate(){
        try {
			if(lotIndex == 2){
				if(dateLists[lotIndex] == null){
					lastDate = "";
				}else{
					lastDate = dateLists[lotIndex][dateIndex];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    /**
     * lotIndex 0 or 3 gets day labels and unit "天"; every other index gets issue labels and unit
     * "期". It also hides the count badge.
     */
    final void updateTitles() {
        careCountText.setVisibility(View.GONE);
    	matchTabTitle.setText(lotNames[lotIndex]);
    	if(lotIndex == 0 || lotIndex == 3){
    		yesterdayBtn.setText("上一天");
    		nextDayBtn.setText("下一天");
    		currentDate.setText("日期");
    		dateUnit = "天";
    	}else{
    		currentDate.setText("期号");
    		yesterdayBtn.setText("上一期");
    		nextDayBtn.setText("下一期");
    		dateUnit = "期";
    	}
    }
    
    private void syncCurrentDate(){
		try {
			// Empty while the list is not loaded. Date-based lotteries (index 0 or 3) send the
			// entry without dashes; the others send the entry as it is.
			if(dateLists[lotIndex] == null){
				dateValue = "";
			}else{
				if(lotIndex == 0 || lotIndex == 3){
					dateValue = dateLists[lotIndex][dateIndex].replaceAll("-", "");
				}else{
					dateValue = dateLists[lotIndex][dateIndex];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Also stores the key in scoresListKey, so calling this changes which incoming response
     * onScoreListResult and errorCode_SUCCESS will accept.
     */
    final String getScoresKey(){
    	// For example, lotCode "6" with an empty dateValue gives "FootBallScoresListData6".
    	scoresListKey = "FootBallScoresListData" + getDateKey();
    	return scoresListKey;
    }
    
    /**
     * Also normalises dateValue as a side effect: empty stays empty, it is emptied while no list
     * is loaded, lotIndex 0 or 3 loses its dashes, and other lotteries take the current list
     * entry. It returns lotCode plus the result.
     */
    private String getDateKey(){
    	try {
    		if(TextUtils.isEmpty(dateValue)){
    			dateValue = "";
    		}else if(dateLists[lotIndex] == null){
				dateValue = ""; 
    		}else{
    			if(lotIndex == 0 || lotIndex == 3){
					dateValue = dateValue.replaceAll("-", "");
				}else{
					dateValue = dateLists[lotIndex][dateIndex];
				}
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return lotCode + dateValue;
    }
    
    /**
     * Forwards to setBottomBarVisible only when the parent is a MatchScoresActivity.
     */
    private void setParentLoading(boolean isShowLoading){
    	Activity parentActivity  = getParent();
    	if(parentActivity instanceof MatchScoresActivity){
    		((MatchScoresActivity)parentActivity).setBottomBarVisible(isShowLoading);
    	}
    }
    
	/**
	 * On tab 0 it opens the league filter only once data and a league string exist, closing both
	 * pickers first and logging the event. On tab 1 it opens push settings.
	 */
	public void onTopSelectClick() {
		if(tabIndex == 0){
			if(tabIndex != 1){
				if(!hasData || TextUtils.isEmpty(leagues)){
					return ;
				}
				dataSelectWindow.dismiss();
	    		matchSelectWindow.dismiss();
	    		selectorButton.setLeagues(leagues);
	    		selectorButton.setMiddleBigLayout();
	    		EventTracker.trackEvent(context, "Zb_shaix");
			}
		}else if(tabIndex == 1){
			openPushSettings();
		}
	}
	
	private void openPushSettings(){
		Intent intent  = new Intent();
  		// A user who is not logged in first goes to login with request code 0x2711;
  		// onActivityResult opens push settings after a RESULT_OK return.
  		if(!userUtils.isLoggedIn()){
			intent.setClass(context, NewUserLoginByPhoneCodeActivity.class);
			startActivityForResult(intent,0x2711);
  		}else{
			intent.setClass(context, PushSettingActivity.class);
			startActivity(intent);
  		}
	}
	
	
	/**
	 * 初始化时查询本地已经存储的对阵
	 */
	private void filterStoredEvents(String leagues) {
		try {
			// Dates lose their dashes and are split on ";". A stored event is kept if it contains
			// any date: with stored "x1,y2" and dates "1", only "x1" remains. The kept list is
			// written back, or the key is removed when nothing is left.
			leagues = leagues.replaceAll("-", "");
			
			String[] selectedDates = leagues.split(";");
			String storedLeagues = shellRw.getString2("addInfo", "event" + lotNo,"");

			if(TextUtils.isEmpty(storedLeagues)){
				// Nothing is stored, so only the count badge is updated (hidden).
				onEventsLoaded(storedLeagues,null);
			}else{
				String[] storedArray = storedLeagues.split(",");
				
				String newEvent = "";
				for (int i = 0; i < storedArray.length; i++) {
					for (int j = 0; j < selectedDates.length; j++) {
						if (storedArray[i].contains(selectedDates[j])) {
							newEvent += storedArray[i] + ",";
							break;
						}
					}
				}
				if (newEvent.equals("")) {
					shellRw.remove("addInfo", "event" + lotNo);
				} else {
					newEvent = newEvent.substring(0, newEvent.length() - 1); // 去掉结尾逗号
					shellRw.putString("addInfo", "event" + lotNo, newEvent);
				}
				onEventsLoaded(newEvent,null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
 
	/**
	 * 事件结果处理
	 */
	public void onEventsLoaded(String userEventList,List<JCCurrentScoreDataBean> shellList) {
		// The badge is always updated; the list filter runs only on tab 1 and only when a list is
		// passed, which filterStoredEvents never does.
		try {
			//关注为空时隐藏数字，否则显示关注个数
			updateEventCount(userEventList);
			if(tabIndex == 1 && shellList != null ){
				applyEventFilter(shellList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Keeps the matches whose event equals one of the stored ids; a duplicated id adds the same
	 * match twice. It writes into the current tab's adapter without redrawing unless the result is
	 * empty, in which case clearCareList redraws.
	 */
	private void applyEventFilter(List<JCCurrentScoreDataBean> shellList) {
		List<JCCurrentScoreDataBean> userList = new ArrayList<JCCurrentScoreDataBean>();
		String addInfo = shellRw.getString2("addInfo", "event" + lotNo, "");
		String normalizedEvent = normalizeDateList(addInfo);
		String[] eArray = normalizedEvent.split(",");
		for (int i = 0; i < shellList.size(); i++) {
			for (int j = 0; j < eArray.length; j++) {
				if (shellList.get(i).getEvent().equals(eArray[j])) {
					userList.add(shellList.get(i));
				}
			}
		}
		adapters[tabIndex].getItems().clear();
		adapters[tabIndex].getItems().addAll(userList);
		
		if(adapters[tabIndex].getItems().size() == 0 ){
			clearCareList();
		}
	}
	
	/**
	 * Hides the badge, shows the empty placeholder of the current tab and empties adapter 1.
	 */
	private void clearCareList(){
		careCountText.setVisibility(View.GONE);
		showEmptyState(true);
		if(adapters[1] != null && adapters[1].getItems() != null ){
			adapters[1].getItems().clear();
			adapters[1].notifyDataSetChanged();
		}
	}
	
	private void updateEventCount(String userEventList){
		if(TextUtils.isEmpty(userEventList)){
			careCountText.setVisibility(View.GONE);
		}else{
			careCountText.setVisibility(View.VISIBLE);
			// The badge counts comma-separated entries: "a,b,c" shows 3.
			careCountText.setText(""+userEventList.split(",").length);
		}
	}
	
	private String normalizeDateList(String leagues){
		// Applies only when lotNo is "zcls": each entry "p-q" becomes "q", so "p-q,r-s" becomes
		// "q,s". An entry without "-" throws, and the callers catch it.
		if (!TextUtils.isEmpty(leagues) && "zcls".equals(lotNo)) {
			String[] dates = leagues.split(",");
			String fixed = "";
			for (int i = 0; i < dates.length; i++) {
				String[] d = dates[i].split("-");
				fixed += d[1];
				if (i != dates.length - 1) {
					fixed += ",";
				}
			}
			leagues = fixed;
		}
		return leagues;
	}

	public int getLotIndex() {
		return lotIndex;
	}

	@Override
	public void onUpdateDownCountTime(long remainTime, String requestNo) {
		// Ticks from other countdowns are ignored; remainTime is not used.
		if(!TextUtils.isEmpty(requestNo) && countdownKey.equals(requestNo)){
			countdownHandler.obtainMessage().sendToTarget();
		}
	}

	@Override
	public void onScoreListResult(ReturnBean returnBean, String requestNo) {
		LogUtils.logInvocation("requestNo2", "requestNo"+requestNo);
		// A response whose key no longer matches scoresListKey, such as one for a date the user
		// has already left, is dropped.
		if(!TextUtils.isEmpty(requestNo) && scoresListKey.equals(requestNo)){
			successHandler.sendSingle(returnBean, requestNo, "single");
		}
	}

	/**
	 * Results of these request types are not used by this screen.
	 */
	@Override
	public void onImmediateScoreDetailResult(ReturnBean returnBean, String requestNo) {}

	@Override
	public void onTechnicCountResult(ReturnBean returnBean, String requestNo) {}

	@Override
	public void onExpectLineupResult(ReturnBean returnBean, String requestNo) {}

	@Override
	public void onScoreWithKindOrLiveTextResult(ReturnBean returnBean, String requestNo) {}

	@Override
	public void onIssueListOrLiveUpdateResult(ReturnBean returnBean, String requestNo) {}

	@Override
	public void onScoresByEventsResult(ReturnBean returnBean, String requestNo) {
		LogUtils.logInvocation("requestNo = ", requestNo);
		// Accepted only under the key that loadCareScores is given by refreshScores.
		if((myCareListKey+lotCode).equals(requestNo)){
			successHandler.sendSingle(returnBean, requestNo, "single");
		}
	}

	@Override
	public void onClasliByEventsWithCommandResult(ReturnBean returnBean, String requestNo) {}

	@Override
	public void onScoreByCodeResult(ReturnBean returnBean, String requestNo) {}

	@Override
	public void errorCallBack(String erroNo, String message,
			String erroType, String requestNo) {
		// Hands the error to the injected FeedbackHandler along with the current loading dialog
		// and this activity as its callback.
		qmcErrorHandler.setProgressDialog(loadingDialog);
		qmcErrorHandler.setCallback(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(erroNo, message, erroType, requestNo);		
	}
	
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestNo) {
		// The loading dialog is closed for every response, including ones whose key matches
		// neither branch below.
		CommonUtil.dismissLoading(loadingDialog);
		loadingDialog = null;
		if (!TextUtils.isEmpty(requestNo)){
			LogUtils.logInvocation("requestNo4", "requestNo"+scoresListKey+lotCode+dateValue);
			if (requestNo.equals(scoresListKey)) {
				// Stops the pull-refresh animation of the tab now shown, then parses the score
				// list.
				listViews[tabIndex].stopAll();
				handleScoreResponse(baseBean);
				return;
			}
			if (requestNo.equals(myCareListKey+lotCode)) {
				listViews[tabIndex].stopAll();
				handleCareResponse(baseBean);
				return;
			}
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBean, String requestNo) {
		
	}

	@Override
	public void errorCode_ERROR(String errorMessage, String errorCode,
			String errorType, String requestNo) {

	}

	private void handleCareResponse(BaseBean baseBean){
		try {
			// "0000" replaces the followed tab's list in place and creates or updates adapter 1;
			// "1001" shows the empty state; other codes change nothing. A non-ReturnBean throws
			// and is caught.
			if ("0000".equals(((ReturnBean) baseBean).getErrorCode())) {
				showEmptyState(false);
				List<JCCurrentScoreDataBean> mShell = JsonUtils.parseArray(((ReturnBean) baseBean).getResult(),JCCurrentScoreDataBean.class);
				List<JCCurrentScoreDataBean> currentList = scoreDataMap.get(1);
				currentList.clear();
				currentList.addAll(mShell);
				
				if (adapters[1] == null) {
					adapters[1] = new LiveScoreAdapter(context,scoreDataMap.get(1),lotNo,shellRw,lotCode);
					myCareList.setAdapter(adapters[1]);
				} else {
					adapters[1].setItems(scoreDataMap.get(1));
					adapters[1].setLotNo(lotNo);
					adapters[1].setLottId(lotCode);
					adapters[1].notifyDataSetChanged();
				}
				adapters[1].setSession(userUtils);
				hasData = true;
			} else if ("1001".equals(((ReturnBean) baseBean).getErrorCode())) {
				showEmptyState(true);
				hasData = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void handleScoreResponse(BaseBean baseBean){
		try {
			// Match info is applied before the list, so the dates and leagues are updated and the
			// league filter cleared before refreshMatchList reads it.
			if ("0000".equals(((ReturnBean) baseBean).getErrorCode())) {
				showEmptyState(false);
			    onMatchDataReady(((ReturnBean) baseBean));
			    applyScoreData(((ReturnBean) baseBean));
    			firstLoad = false;
    			hasData = true;
			} else if ("1001".equals(((ReturnBean) baseBean).getErrorCode())) {
				showEmptyState(true);
				hasData = false;
				// Even with no matches, the date list is still applied, so the date picker keeps
				// working.
				onMatchDataReady(((ReturnBean) baseBean));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void applyScoreData(ReturnBean returnBean) {
		List<JCCurrentScoreDataBean> tempList = JsonUtils.parseArray(returnBean.getResult(),JCCurrentScoreDataBean.class);
		LogUtils.logInvocation("Tag=","Current="+returnBean.getCurrent()+";Delay="+returnBean.getDelay()+"Leagues="+returnBean.getLeagues());
		// currentIndex comes from "current", else from "delay", else 0; a non-numeric value
		// throws, and handleScoreResponse catches it.
		if (!TextUtils.isEmpty(returnBean.getCurrent())) {
			currentIndex = Integer.valueOf(returnBean.getCurrent()).intValue();
		}else if(!TextUtils.isEmpty(returnBean.getDelay())){
			currentIndex = Integer.valueOf(returnBean.getDelay()).intValue();
		}else{
			currentIndex = 0;
		}
	    setMatchList(tempList);
	}
	
	private void setMatchList(List<JCCurrentScoreDataBean> tempList){
	    // Replaces the raw list in place, shows it unfiltered, then tries to load the radar page
	    // from its first match.
	    List<JCCurrentScoreDataBean> currentList = scoreDataMap.get(0);
	    currentList.clear();
	    currentList.addAll(tempList);
	    refreshMatchList(false);
	    loadRadarPage(tempList);
	}
	
	/**
	 * With isClear true, only the leagues in selectedLeagues are shown. Adapter 0 is created once
	 * and later only gets new items. Without a saved position it selects currentIndex+1 (for
	 * example, currentIndex 5 selects row 6) and after 300 ms runs a ListScrollRestorer.
	 */
	final void refreshMatchList(boolean isClear){
	    List<JCCurrentScoreDataBean> dataList = scoreDataMap.get(0);
	    List<JCCurrentScoreDataBean> result = filterByLeague(dataList,isClear);
	    if (adapters[0] == null) {
	        adapters[0]  = new LiveScoreAdapter(context,result,lotNo,shellRw,lotCode);
	        adapters[0].setLotNo(lotNo);
	        liveScoreList.setAdapter(adapters[0]);
	    }else {
	        adapters[0].setItems(result);
	        adapters[0].setLotNo(lotNo);
	        adapters[0].setLottId(lotCode);
	        adapters[0].notifyDataSetChanged();
	    }
	    adapters[0].setSession(userUtils);
	    
	    if (scrollPosition == 0) { // 如果上次滑动位置为0
	        liveScoreList.setSelection(currentIndex+1);
	        new Handler().postDelayed(new ListScrollRestorer(this), 300);
	    } else {
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 如果为安卓5.0以上版本，则启用高级滚动
	            liveScoreList.setSelectionFromTop(scrollPosition,scrollOffset);
	        }else{
	            liveScoreList.setSelection(scrollPosition);
	            liveScoreList.smoothScrollBy(scrollOffset, 0);
	        }
	    }
	}

	/**
	 * Builds a new list, so the raw list in scoreDataMap stays whole; null input gives an empty
	 * list.
	 */
	private List<JCCurrentScoreDataBean> filterByLeague(List<JCCurrentScoreDataBean> dataList,boolean isClear) {
		List<JCCurrentScoreDataBean> result = new ArrayList<JCCurrentScoreDataBean>();
		if(dataList != null){
			for (int i = 0; i < dataList.size(); i++) {
				JCCurrentScoreDataBean item = dataList.get(i);
				if(matchesFilter(item,isClear)){
			        result.add(item);
		    	}
		    }
		}
		return result;
	}
	
	private boolean matchesFilter(JCCurrentScoreDataBean item,boolean isClear) {
		// With isClear false every item passes; with it true, only items whose league name is in
		// selectedLeagues pass.
		if(!isClear){
			return !isClear;
		}else{
		    return selectedLeagues.contains(item.getLeagueName());
		}
	}
	
	/**
	 * Last league string from the server; onTopSelectClick needs it to be non-empty before it
	 * opens the filter.
	 */
	private String leagues;
	
	private void onMatchDataReady(ReturnBean returnBean){
		// The followed tab does not update the dates or leagues.
		if(tabIndex != 1){
			applyMatchInfo(returnBean);
		}
	}
	
	private void applyMatchInfo(ReturnBean returnBean) {
		try {
			// Resets the league filter to nothing selected, adopts the server's default date index
			// on the first load, rebuilds dateLists from the ";"-separated dates and shows the
			// current entry. An index outside the list throws here, is caught, and
			// filterStoredEvents is then skipped.
			String date = returnBean.getDate();
		    leagues = returnBean.getLeagues();
		    selectorButton.setLeagues(leagues);
		    selectedEventIndex = 0;
		    //重置赛事筛选
		    selectedLeagues.clear();
		    selectorButton.setSelectedEventIndex(selectedEventIndex);
		    selectorButton.setEventFilterList(selectedLeagues);
		    if(firstLoad && !TextUtils.isEmpty(returnBean.getDefaultIndex())){
			    try {
			    	defaultIndex = Integer.valueOf(returnBean.getDefaultIndex());
					dateIndex = defaultIndex;
				} catch (Exception e) {
					e.printStackTrace();
				}
		    }
		    
			dateLists[lotIndex] = date.split(";");
			currentDate.setText(dateLists[lotIndex][dateIndex]);
			lastDate = dateLists[lotIndex][dateIndex];
		   
			// Prunes the stored followed events to the dates now offered.
			filterStoredEvents(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The parent's bottom bar is shown again only when lotIndex is 3.
		if(lotIndex == 3){
			setParentLoading(true);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registrations from onCreate: the countdown is stopped by its key and both
		// services drop this listener.
		countdownService.stopRunFlagByThreadId(countdownKey);
		countdownService.removeListener(this);
		
		currenrScoreService.clearErrorListener();
		currenrScoreService.removeListener(this);
		
		qmcActivityManager.removeActivity(this);
	}

	/**
	 * Injected by RoboGuice during super.onCreate, so onCreate can use it afterwards.
	 */
	@Inject
	private LotteryHttpService currenrScoreService;
	
	@Override
	public Context getContext() {
		return null;
	}
	
	@Override
	public void finish() {
		super.finish();
		// Uploads the followed events after the activity is told to finish.
		saveSelectedEvents();
	}
	
	public void saveSelectedEvents() {
		try {
			// Runs only when a "userno" is stored. Only the jczq list is read; its comma-separated
			// ids are wrapped in brackets and parsed as a JSON array under key "6", so "1,2"
			// becomes {"6":[1,2]}. Nothing is uploaded when no list is stored.
			String userno = shellRw.getString2("addInfo", "userno", "");
			if(!TextUtils.isEmpty(userno)){
				JSONObject obj = new JSONObject();
				String jczq = shellRw.getString2("addInfo", "eventjczq", "");
				
				if(!TextUtils.isEmpty(jczq)){
					JSONArray jczqObj = JSONArray.parseArray("[" + jczq + "]");
					obj.put("6", jczqObj);
				}
				
				if(!obj.isEmpty()){
					currenrScoreService.uploadMatchInfo(userno, obj.toJSONString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			// 0x2711 is the login request from openPushSettings; on success, push settings open.
			if(requestCode == 0x2711){
				Intent intent = new Intent(this,PushSettingActivity.class);
				startActivity(intent);
			}
		}
	}
	

	private int defaultIndex ;

	/**
	 * Uses only the first match. A URL is built when it has a progressed time, or when its state
	 * is none of the five AppConfig codes checked; otherwise no page loads. JavaScript and
	 * LiveWebViewClient are set before the load.
	 */
	private void loadRadarPage(List<JCCurrentScoreDataBean> tempList) {
		try {
			if(webLoaded){
				return;
			}
			String url = "";
			if(tempList != null && tempList.size() > 0 ){
				JCCurrentScoreDataBean item = tempList.get(0);
				if (!TextUtils.isEmpty(item.getProgressedTime())) {
					url = LotteryHelper.buildAnimationLiveUrl(lotNo,item.getEvent(),item.getRadarId(),this);
				} else {
					if (AppConfig.typeCodeThirteen.equals(item.getState())
							|| AppConfig.typeCodeSix.equals(item.getState())
							|| AppConfig.typeCodeFive.equals(item.getState())
							|| AppConfig.typeCodeFourteen.equals(item.getState())
							|| AppConfig.typeCodeSeventeen.equals(item.getState())) {
						url = "";
					} else {
						url = LotteryHelper.buildAnimationLiveUrl(lotNo,item.getEvent(),item.getRadarId(),this);
					}
				}
			}
			if(!TextUtils.isEmpty(url)){
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebViewClient(new LiveWebViewClient(this));
				webView.loadUrl(url);
				webLoaded = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
