/*
 * Shows basketball live scores in two swipeable tabs, each a pull-to-refresh list with its own
 * empty-state layout, loaded through the injected score service. onCreate builds the top bar and
 * tab pages, registers this activity as listener on a countdown service and on the score service,
 * then requests scores for currentType and currentDate. Responses come back through
 * onScoreListResult, which forwards matching ones to a SuccessHandler, and through
 * errorCode_SUCCESS, which fills the current tab's list or shows its empty layout. Each request is
 * tagged requestKey plus currentType, and responses with any other tag are ignored. The server's
 * date list feeds a popup picker opened from the settings button, and onDestroy unregisters every
 * listener.
 */
package com.briderel.activity.lottery.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.DateFilterPopup;
import com.briderel.component.NoNetViewFactory;
import com.briderel.component.SlidingView;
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
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.football.adapters.ScoreListAdapter;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MultiResultListener;
import http.RequestCommands;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 竞彩篮球比分页面
 */
public class BasketBallScoresActivity extends RoboActivity implements View.OnClickListener, ResultCallback,
        CountDownListener, MultiResultListener, ErrorCallback {

    /**
     * Score service; initRequests registers this activity on it as result and error listener, and
     * onDestroy removes both.
     */
    @Inject
    private LotteryHttpService currenrScoreService;

    /**
     * 主界面tabhost布局
     **/
    @InjectView(R.id.buyMainLayout)
    public LinearLayout buyMainLayout;

    /**
     * Set by loadScores only when showLoading is true; dismissed in errorCode_SUCCESS and handed
     * to the error handler in errorCallBack.
     */
    protected ProgressDialog progressDialog;

    /**
     * 返回键
     */
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;

    /**
     * 竞彩全部玩法选择
     */
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;

    /**
     * 顶部下拉框
     */
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectText;

    /**
     * 日期选择按钮
     */
    @InjectView(R.id.settingBtn)
    private Button settingButton;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    /**
     * 主界面布局
     */
    @InjectView(R.id.parentView)
    private LinearLayout parentLayout;

    @Inject
    Context mContext;

    @InjectView(R.id.topView)
    private RelativeLayout topLayout;

    @Inject
    private LotteryHelper publicMethod;

    /**
     * A new popup is created on each showDatePicker call.
     */
    private DateFilterPopup datePicker;

    /**
     * Index into dateOptions; while firstLoad is true it comes from the server's one-based default
     * index, so a default index of "3" gives 2.
     */
    int selectedDateIndex;
    /**
     * The server's date string with dashes removed, split on semicolons, so "a-b;c" becomes ["ab",
     * "c"].
     */
    String[] dateOptions;

    /**
     * Created at field initialization with this activity, before onCreate runs.
     */
    SlidingView slidingView = new SlidingView(this);

    /**
     * Two tabs; the size-2 arrays below, the loops to 2 and the scoreMap keys are all indexed by
     * tab position in this order.
     */
    private String[] tabTitles = { "未完赛", "已结束" };
    private List<View> pageViews = new ArrayList<View>();

    PullToRefreshView[] refreshViews = new PullToRefreshView[2];

    private ListView[] listViews = new ListView[2];

    private CommonDefaultPageLayout[] emptyLayouts = new CommonDefaultPageLayout[2];

    /**
     * Keys 0 and 1 are filled with empty lists by initScoreMap before any response, so
     * get(currentTab) is non-null for both tabs.
     */
    private Map<Integer, List<JCCurrentScoreDataBean>> scoreMap = new HashMap<Integer, List<JCCurrentScoreDataBean>>();

    private ScoreListAdapter[] adapters = new ScoreListAdapter[2];

    /**
     * Picks which refresh view, list, empty layout, adapter and score list each method touches.
     */
    int currentTab = 0;

    @Inject
    protected FeedbackHandler qmcErrorHandler;

    CountdownTimerService countDownService = new CountdownTimerService();

    @Inject
    private ActivityTracker qmcActivityManager;

    protected SuccessHandler resultHandler = new SuccessHandler(this);

    /**
     * Joined with currentType to form each request's tag, so the first request goes out tagged
     * "FootBallScoresListData4".
     */
    private String requestKey = "FootBallScoresListData";
    boolean firstLoad = true;
    String[] pageTypes = { "4", "3" };

    /**
     * Starts equal to pageTypes[0].
     */
    String currentType = "4";

    /**
     * Empty in the first request; filled by updateDateInfo from the first response that carries
     * dates.
     */
    String currentDate = "";

    /**
     * Tag the countdown is started and stopped under; onUpdateDownCountTime ignores ticks with
     * other tags.
     */
    String countDownServiceName = "CurrentScoreListService";

    private LayoutInflater inflater = null;

    String[] tabSortKeys = { "His_Lwws", "Recent_Lover" };

    /**
     * 是否从其他入口进入APP true为是，否则否
     */
    private boolean isTurnInApp = false;

    /**
     * 是否隐藏顶部标题 true隐藏，否则不隐藏
     */
    private boolean hideTitle = false;

    /**
     * 是否是赛程
     */
    private boolean isMatch = false;

    /**
     * Receives an empty message on each tick of this screen's countdown.
     */
    private Handler handler = new ScoresRefreshHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView, otherwise it throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.basket_ball_score_main_layout);
        // All setup shares one try, so an exception in any step skips the later ones, including
        // registering with the activity tracker.
        try {
            inflater = (LayoutInflater) getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            // scoreMap must hold both lists before any code reads it.
            initScoreMap();
            readIntentFlags();
            initTopBar();
            initTabs();
            isTurnInApp = getIntent().getBooleanExtra("isTurnInApp", false);
            initRequests();
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取跳转携带参数
     */
    private void readIntentFlags() {
        this.hideTitle = this.getIntent().getBooleanExtra("hideTitle", false);
        this.isMatch = this.getIntent().getBooleanExtra("isMatch", false);
        if (hideTitle) {
            topLayout.setVisibility(View.GONE);
        }
    }

    private void initRequests() {
        countDownService.addListener(this);
        currenrScoreService.addListener(this);
        currenrScoreService.setErrorListener(this);

        countDownService.setNotifyEnabled(false);
        // Starts a countdown with 60 under countDownServiceName, the tag onUpdateDownCountTime
        // matches against.
        countDownService.startCountdown(60L, countDownServiceName);

        // The first load shows the loading dialog.
        loadScores(true);
    }

    void loadScores(boolean showLoading) {
        try {
            // Offline, the current tab shows the offline view and no request is sent.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                showOfflineView();
            } else {
                if (showLoading) {
                    // The dialog is tied to getParent(), which Android returns non-null only when
                    // this activity is embedded in another.
                    progressDialog = CommonUtil.showLoading(getParent());
                }
                // The tag built here is what both result callbacks compare against requestKey plus
                // currentType.
                currenrScoreService.requestImmediateScore(RequestCommands.analysisJlCmd,
                        currentDate, currentType, requestKey + currentType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOfflineView() {
        NoNetViewFactory factory = new NoNetViewFactory(mContext);
        View offline = factory.createView(mContext);
        // Rebuilds the tab container as list, empty layout, then the full-size offline view added
        // last, so it sits on top.
        refreshViews[currentTab].removeAllViews();
        refreshViews[currentTab].addView(listViews[currentTab]);
        refreshViews[currentTab].addView(emptyLayouts[currentTab]);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        refreshViews[currentTab].addView(offline, params);
        listViews[currentTab].setVisibility(View.GONE);
        factory.setRetryCallback(new RemoveViewCallback(this, offline));
    }

    private void initScoreMap() {
        // Pre-creating the lists lets replaceScores clear and refill them without null checks.
        for (int i = 0; i < 2; i++) {
            List<JCCurrentScoreDataBean> scoreList = new ArrayList<JCCurrentScoreDataBean>();
            scoreMap.put(i, scoreList);
        }
    }

    private void initTopBar() {
        settingButton.setVisibility(View.VISIBLE);
        backFinishButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        settingButton
                .setBackgroundResource(com.briderel.R.drawable.jc_date_select);

        allKindContainer.setVisibility(View.GONE);
        topSelectText.setVisibility(View.GONE);

        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("篮球直播");
    }

    private void initTabs() {
        createTabPages();
        setupSlidingTabs();
    }

    private void setupSlidingTabs() {
        slidingView.initTabs(tabTitles, pageViews, buyMainLayout, 15,
                getResources().getColor(com.briderel.R.color.slidingView_title_color));
        setTabListener();

        slidingView.setTitleHeight(40.0F);
        // Cursor width is screen width over tab count, so a 1080-pixel screen gives 540 per tab.
        slidingView.setCursor(publicMethod.getScreenWidth() / tabTitles.length, 0,
                com.briderel.R.drawable.comm_corsor);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
        slidingView.setCurrentPage(currentTab);
    }

    private void createTabPages() {
        for (int i = 0; i < 2; i++) {
            // Each tab inflates its own copy of the layout, so each gets a separate list and empty
            // layout; pageViews ends up in tabTitles order.
            refreshViews[i] = (PullToRefreshView) inflater.inflate(
                    R.layout.buy_jczq_current_score_layout, null);
            listViews[i] = (ListView) refreshViews[i]
                    .findViewById(R.id.currentScorelist);
            emptyLayouts[i] = (CommonDefaultPageLayout) refreshViews[i]
                    .findViewById(R.id.noBetDataLayout);
            emptyLayouts[i].setNoBetDataLayoutShow(com.briderel.R.drawable.living_defult,
                    mContext.getResources().getString(com.briderel.R.string.no_match));
            refreshViews[i]
                    .setOnHeaderRefreshListener(new PullRefreshListener(this));

            pageViews.add(refreshViews[i]);
        }
    }

    private void setTabListener() {
        slidingView.setOnPageChangeListener(new ScoresPageChangeListener(this));
    }

    private void completeRefresh() {
        // Only the current tab's pull header is closed and stamped with the local time.
        refreshViews[currentTab].onHeaderRefreshComplete();
        refreshViews[currentTab].setLastUpdated(new Date().toLocaleString());
    }

    private void processScoreResult(ReturnBean bean) {
        List<JCCurrentScoreDataBean> scores = JsonUtils.parseArray(bean.getResult(),
                JCCurrentScoreDataBean.class);
        // Dates are updated before the scores are replaced, so currentDate and dateOptions reflect
        // this response.
        updateDateInfo(bean);
        replaceScores(scores);
    }

    private void updateDateInfo(ReturnBean bean) {
        String dateInfos = bean.getDate();
        if (firstLoad) {
            // Integer.valueOf throws on non-numeric text, and an index outside the date list fails
            // the lookup below; either exception ends in the catch of errorCode_SUCCESS.
            selectedDateIndex = Integer.valueOf(bean.getDefaultIndex()) - 1;
        }

        if (!TextUtils.isEmpty(dateInfos)) {
            dateOptions = dateInfos.replaceAll("-", "").split(";");
            // currentDate is only filled when empty, so a later response never overwrites a date
            // already set.
            if (TextUtils.isEmpty(currentDate)) {
                currentDate = dateOptions[selectedDateIndex];
            }
            settingButton.setVisibility(View.VISIBLE);
        }
    }

    private void replaceScores(List<JCCurrentScoreDataBean> scores) {
        // The same list instance is kept and refilled in place rather than replaced in scoreMap.
        List<JCCurrentScoreDataBean> tmpDatas = scoreMap.get(currentTab);
        tmpDatas.clear();
        tmpDatas.addAll(scores);
        // An empty result shows the empty layout directly; a non-empty one goes through
        // updateListView.
        if (tmpDatas.isEmpty()) {
            showEmptyState(tmpDatas);
        } else {
            updateListView();
        }
    }

    protected boolean loadIfEmpty() {
        // A missing or empty list for the current tab sends a new request with the loading dialog
        // and returns true.
        if (null == scoreMap.get(currentTab)
                || 0 == scoreMap.get(currentTab).size()) {
            loadScores(true);
            return true;
        }
        return false;
    }

    protected boolean showEmptyState(List<JCCurrentScoreDataBean> tmpDatas) {
        // Returns true only when the list is empty and the empty layout is shown instead of the
        // list.
        if (tmpDatas.size() > 0) {
            emptyLayouts[currentTab].setVisibility(View.GONE);
            listViews[currentTab].setVisibility(View.VISIBLE);
            return false;
        } else {
            emptyLayouts[currentTab].setVisibility(View.VISIBLE);
            listViews[currentTab].setVisibility(View.GONE);
        }
        return true;
    }

    private void updateListView() {
        // An empty list for the current tab triggers a fresh load and stops here; an empty
        // server result does not come here, replaceScores shows the empty layout for it.
        if (loadIfEmpty()) {
            return;
        }
        List<JCCurrentScoreDataBean> tmpDatas = scoreMap.get(currentTab);
        if (showEmptyState(tmpDatas)) {
            return;
        }
        // A new adapter is built over the shared list on each update.
        adapters[currentTab] = new ScoreListAdapter(mContext, tmpDatas);
        listViews[currentTab].setAdapter(adapters[currentTab]);
    }


    public void showDatePicker() {
        // Does nothing until a response has supplied dates.
        if (dateOptions == null || dateOptions.length == 0) {
            return;
        }
        datePicker = new DateFilterPopup();
        // Anchored on topSelectText, which initTopBar hides.
        datePicker.showWithOffset(this, topSelectText, dateOptions, true,
                isMatch);
        datePicker.setOnDateSelectedListener(new ScoreSelectListener(this));
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String tag) {
        try {
            // Dialog dismissal and refresh completion run for every tag, before the tag check.
            CommonUtil.dismissLoading(progressDialog);
            completeRefresh();
            if ((requestKey + currentType).equals(tag)) {
                // "0000" shows and fills the list and "1001" shows the empty layout; any other
                // code leaves the views unchanged.
                if ("0000".equals(((ReturnBean) bean).getErrorCode())) {
                    listViews[currentTab].setVisibility(View.VISIBLE);
                    emptyLayouts[currentTab].setVisibility(View.GONE);

                    processScoreResult(((ReturnBean) bean));
                } else if ("1001".equals(((ReturnBean) bean).getErrorCode())) {
                    // A "1001" response still updates the dates, so the picker keeps working.
                    updateDateInfo(((ReturnBean) bean));

                    listViews[currentTab].setVisibility(View.GONE);
                    emptyLayouts[currentTab].setVisibility(View.VISIBLE);

                    if (adapters[currentTab] != null
                            && adapters[currentTab].getItems() != null) {
                        // Clears the adapter's items and notifies it, so the hidden list holds no
                        // stale rows.
                        adapters[currentTab].getItems().clear();
                        adapters[currentTab].notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a ClassCastException when bean is not a ReturnBean, is
            // printed and swallowed.
            e.printStackTrace();
        }

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String tag) {

    }

    @Override
    public void errorCode_ERROR(String taskname, String errorcode,
                                String errormessage, String tag) {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as context for the callback interfaces.
        return this;
    }

    @Override
    public void onUpdateDownCountTime(long time, String tag) {
        // Null or empty tags are ignored.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (countDownServiceName.equals(tag)) {
            handler.obtainMessage().sendToTarget();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn: {
                // When entered from outside the app, the main activity is started first; this
                // activity finishes either way.
                if (isTurnInApp) {
                    LotteryHelper.startMainActivity(this);
                }
                finish();
                break;
            }
            case R.id.settingBtn: {
                // Without network only a toast is shown and no picker opens.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    CommonUtil.showToast(this, "网络已断开，请检查网络设置");
                } else {
                    showDatePicker();
                }
                break;
            }
        }
    }

    @Override
    public void errorCallBack(String taskName, String errorCode,
                              String datasourceError, String message) {
        // Only passes the dialog and this callback to the error handler; nothing is dismissed
        // here.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setCallback(this);
    }

    @Override
    public void onScoreListResult(ReturnBean returnBean, String tag) {
        // Applies the same tag filter as errorCode_SUCCESS and passes the bean on under "single".
        if (!TextUtils.isEmpty(tag) && (requestKey + currentType).equals(tag)) {
            resultHandler.sendSingle(returnBean, tag, "single");
        }
    }

    /**
     * This and the other empty MultiResultListener callbacks drop results of their kind.
     */
    @Override
    public void onImmediateScoreDetailResult(ReturnBean returnBean, String tag) {
    }

    @Override
    public void onScoreWithKindOrLiveTextResult(ReturnBean returnBean, String tag) {
    }

    @Override
    public void onExpectLineupResult(ReturnBean returnBean, String tag) {
    }

    @Override
    public void onIssueListOrLiveUpdateResult(ReturnBean returnBean, String tag) {
    }

    @Override
    public void onClasliByEventsWithCommandResult(ReturnBean returnBean, String tag) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped by its tag and both services drop this activity before it
        // leaves the tracker, so neither service calls back into the destroyed activity.
        countDownService.stopRunFlagByThreadId(countDownServiceName);
        countDownService.removeListener(this);
        currenrScoreService.clearErrorListener();
        currenrScoreService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }


    @Override
    public void onTechnicCountResult(ReturnBean returnBean, String tag) {
    }

    @Override
    public void onScoresByEventsResult(ReturnBean returnBean, String tag) {
    }

    @Override
    public void onScoreByCodeResult(ReturnBean returnBean, String tag) {
    }
}
