/*
 * Shows live details for one football match as a five-page swipe view: live events, technical
 * stats, lineups, league standings, and an embedded web page. onCreate reads the match from the
 * Intent, builds the pages in a fixed order, registers this activity as listener on the countdown,
 * score and analysis services, and then fires the first load. Each request carries its own tag;
 * result callbacks filter by that tag and hand the bean to dataHandler, and errorCode_SUCCESS
 * routes it by tag to the matching page. While the match is not finished, a 60-second countdown
 * repeatedly reloads the live, stats and lineup data. The standings and web pages load only when
 * the user first reaches them.
 */
package com.briderel.activity.lottery.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.LeagueTableAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.QmcListView;
import com.briderel.component.SlidingView;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.NumberAnalysisService;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.LotteryHttpService;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.model.JcOuYaBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.score.DetailResultsBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.model.score.LineupBean;
import com.briderel.model.score.TechnicCountBean;
import com.briderel.model.score.ZqCurrentscoreBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.WebViewSetup;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.football.adapters.LineupExpandableAdapter;
import app.football.adapters.ScoreEventAdapter;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.JcAnalysisListener;
import callback.MultiResultListener;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import http.RequestCommands;
import roboguice.inject.InjectView;

/**
 * 足球比赛直播详情页：直播、统计、阵容、积分、内参。
 */
public class FootBallDirectBroadCast extends QmcBaseActivity implements View.OnClickListener, ResultCallback, JcAnalysisListener, CountDownListener,
        MultiResultListener, ErrorCallback {

    /**
     * Created only when lotNo is not "zcls", so it stays null for that lottery; onDestroy checks
     * for null before tearing it down.
     */
    WebView webView;
    ProgressBar progressBar;
    String matchEvent, kind, groupName;
    private String matchKey;
    private String leagueId;
    private String seasonId;

    /**
     * One flag per standings tab: true means that tab's data has not been requested yet. Each flag
     * is set to false just before the request, so each tab loads at most once for the life of the
     * activity, even if the request fails.
     */
    protected Boolean tabLoaded[] = new Boolean[]{true, true, true};
    protected TabHost tabHost;
    private Context activityContext = this;
    SlidingView slidingView = new SlidingView(this);
    /**
     * Content ids for the three standings tabs, indexed the same way as the tab labels in
     * initAnalysisPage and the "tab" + index tags.
     */
    protected int listViewIds[] = new int[]{R.id.listview1, R.id.listview2, R.id.listview3};
    /**
     * Titles must match the order in which initPages adds views to pageViews; setupSlidingView
     * drops the last title for "zcls", which also has no web page.
     */
    private String[] tabTitles = {"直播", "统计", "阵容", "积分", "内参"};

    /**
     * Filled by the init*Page methods; the position of each view here is the page index that
     * SlidingViewPageChange switches on (3 = standings, 4 = web).
     */
    private List<View> pageViews = new ArrayList<View>();
    private LayoutInflater inflater = null;

    /**
     * Drives the periodic refresh; started with requestTag, so onUpdateDownCountTime ignores ticks
     * for any other tag.
     */
    CountdownTimerService countDownService = new CountdownTimerService();
    /**
     * Receives every successful result from the callbacks below together with its tag; built on
     * this activity, which is also the ResultCallback whose errorCode_SUCCESS dispatches on that
     * tag.
     */
    protected SuccessHandler dataHandler = new SuccessHandler(this);
    /**
     * Tag for the live-event request; it also names the countdown, so the same string is used to
     * stop that countdown in onDestroy.
     */
    String requestTag = "FootBallDirectBroadCast";
    /**
     * Separate tags let errorCode_SUCCESS tell the three parallel requests started by loadAllData
     * apart.
     */
    private String technicCountRequestTag = "technicCountRequest";
    private String lineupRequestTag = "linueupRequest";
    /**
     * Match passed in by the caller; read in initDataFromIntent and later used for team names,
     * team ids and the web-page key.
     */
    private JCCurrentScoreDataBean scoreData;

    @Inject
    protected NumberAnalysisService analysisDataService;
    @Inject
    private LotteryHttpService currenrScoreService;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    protected ProgressDialog loadingDialog;
    protected ProgressDialog networkDialog;
    /**
     * Used only to build matchKey; the first two characters are dropped there.
     */
    private String batchCode;

    private LinearLayout broadCastDataLayout, gameStartLayout, gameOverLayout, titleLayout1, titleLayout2, titleLayout3;
    private ListView homeScoreList, guestScoreList, allScoreList;
    private QmcListView broadCastListView;
    private ExpandableListView lineupGroupList;
    private TextView homePossessionText, homeShotsText, homeShotsOnTargetText, homeOffsideText, homeCornerText, homeFoulText,
            homeYellowCardText, homeRedCardText, guestPossessionText, guestShotsText, guestShotsOnTargetText,
            guestOffsideText, guestCornerText, guestFoulText, guestYellowCardText, guestRedCardText, teamScoreText;
    private CommonDefaultPageLayout gameNoListLayout, noBetDataLayout, skillNoListLayout;
    private LinearLayout skillLayout;
    String lotNo = "";
    protected String homeTeam = "";
    protected String guestTeam = "";
    private ImageView gameOverLine;
    /**
     * Last page the pager reported; setupSlidingView opens on it, which is 0 at creation.
     */
    int slidingPageIndex = 0;
    /**
     * lotNo converted by LotteryHelper.getLotteryNoForBet, passed to the non-"zcls" standings
     * requests.
     */
    String convertedLotNo = "";
    @InjectView(R.id.noHomeTeamIcon)
    protected TextView noHomeTeamIcon;
    @InjectView(R.id.noGuestTeamIcon)
    protected TextView noGuestTeamIcon;

    // 倒计时结束后重新开始倒计时并刷新数据
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread once per finished countdown, so loadAllData can touch views
            // and show its dialog safely.
            try {
                countDownService.setNotifyEnabled(false);
                countDownService.startCountdown(60L, requestTag);
                loadAllData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foot_ball_direct_broadcast_main_layout);
        try {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Must run before initPages, because setupSlidingView and initPages branch on lotNo,
            // which is set here.
            initDataFromIntent();
            initTopBar();
            initPages();
            // Listeners are registered before loadAllData so the first responses have somewhere to
            // go.
            countDownService.addListener(this);
            currenrScoreService.addListener(this);
            analysisDataService.addListener(this);
            analysisDataService.setErrorListener(this);
            currenrScoreService.setErrorListener(this);
            countDownService.setNotifyEnabled(false);
            qmcActivityManager.pushActivity(this);
            // The first load runs regardless of match state; only the repeating refresh depends on
            // it.
            loadAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the match fields into the activity and fills the header. getParcelableExtra returning
     * null would throw at the next line, which the try block in onCreate catches, leaving the rest
     * of onCreate undone.
     */
    private void initDataFromIntent() {
        Intent intent = getIntent();
        scoreData = intent.getParcelableExtra("JCCurrentScoreDataBean");
        leagueId = scoreData.getLeagueId();
        kind = scoreData.getKind();
        seasonId = scoreData.getSeasonId();
        groupName = scoreData.getGroupName();
        homeTeam = scoreData.getHomeTeam();
        guestTeam = scoreData.getGuestTeam();
        lotNo = intent.getStringExtra("lotNo");
        batchCode = intent.getStringExtra("batchCode");
        // Computed once here and reused by every non-"zcls" standings request.
        convertedLotNo = LotteryHelper.getLotteryNoForBet(lotNo);
        // Also starts the refresh countdown, so it has to run after lotNo and batchCode are read.
        showMatchHeader(scoreData);
    }

    /**
     * Fills the header views and works out matchKey, the suffix of the web-page URL. Each lottery
     * builds the key differently; "zcls" and any other value leave it null, and "zcls" never
     * builds the web page anyway.
     */
    private void showMatchHeader(JCCurrentScoreDataBean scoreData) {
        matchEvent = scoreData.getEvent();
        if ("bjdc".equals(lotNo)) {
            matchKey = buildMatchKeyWithTeam(matchEvent, scoreData.getWeek());
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            matchKey = buildMatchKey();
        } else if ("jczq".equals(lotNo)) {
            matchKey = scoreData.getEvent();
        }

        homeTeamName.setText(scoreData.getHomeTeam());
        guestTeamName.setText(scoreData.getGuestTeam());
        topCenterTitle.setText(scoreData.getLeagueName());
        // Ranks are hidden only when both are empty; if just one is empty, both labels still show
        // and that one reads the prefix alone.
        if (TextUtils.isEmpty(scoreData.getHrank()) && TextUtils.isEmpty(scoreData.getArank())) {
            homeTeamRanking.setVisibility(View.GONE);
            guestTeamRanking.setVisibility(View.GONE);
        } else {
            homeTeamRanking.setVisibility(View.VISIBLE);
            guestTeamRanking.setVisibility(View.VISIBLE);
            homeTeamRanking.setText("总排名：" + scoreData.getHrank());
            guestTeamRanking.setText("总排名：" + scoreData.getArank());
        }
        // A match whose state is typeCodeFour or typeCodeTen is not refreshed, which matches the
        // finished branch in updateBroadcastState.
        if (!AppConfig.typeCodeFour.equals(scoreData.getState()) && !AppConfig.typeCodeTen.equals(scoreData.getState())) {
            countDownService.startCountdown(60L, requestTag);
        }
    }

    /**
     * Joins batchCode without its first two characters and the team id read as an integer.
     * Example: batchCode "xy901" and teamId " 007" give "901_7". A null or short batchCode, or a
     * non-numeric team id, throws inside the try and the key becomes "". The two parameters do not
     * affect the result.
     */
    private String buildMatchKeyWithTeam(String event, String week) {
        String results = "";
        try {
            results = batchCode.substring(2, batchCode.length()) + "_" + Integer.valueOf(scoreData.getTeamId().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Same as buildMatchKeyWithTeam, but the team id is used as text, so "xy901" with "007" gives
     * "901_007"; a null id is appended as "null".
     */
    private String buildMatchKey() {
        String results = "";
        try {
            results = batchCode.substring(2, batchCode.length()) + "_" + scoreData.getTeamId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Entry point for both the first load and each timed refresh. Without a network it only passes
     * a disconnected message to CommonUtil.openUrl; otherwise it shows networkDialog and fires the
     * three requests in parallel.
     */
    final void loadAllData() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            CommonUtil.openUrl(this, "网络已断开，请检查网络设置");
        } else {
            // A new dialog is assigned on every refresh; errorCode_SUCCESS and errorCallBack
            // dismiss whichever one is current when the first response arrives.
            networkDialog = CommonUtil.showLoading(mContext);
            requestMatchEvents();
            requestTechnicStats();
            requestLineupData();
        }
    }

    /**
     * Chooses the service command from lotNo. "bjdc" and "zcls" send an empty lottery argument,
     * and any other lotNo sends nothing, so the live page keeps its initial state.
     */
    private void requestMatchEvents() {
        if ("jczq".equals(lotNo)) {
            currenrScoreService.requestImmediateScoreDetail(requestTag, RequestCommands.analysisJzLegacyCmd, matchEvent, lotNo);
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            currenrScoreService.requestImmediateScoreDetail(requestTag, RequestCommands.analysisZcCmd, matchEvent, lotNo);
        } else if ("bjdc".equals(lotNo)) {
            currenrScoreService.requestImmediateScoreDetail(requestTag, RequestCommands.analysisBdCmd, matchEvent, "");
        } else if ("zcls".equals(lotNo)) {
            currenrScoreService.requestImmediateScoreDetail(requestTag, RequestCommands.analysisCslCmd, matchEvent, "");
        }
    }

    /**
     * Same lotNo-to-command mapping as requestMatchEvents, tagged so the result is routed to
     * showTechnicStats.
     */
    private void requestTechnicStats() {
        if ("jczq".equals(lotNo)) {
            currenrScoreService.requestTechnicCount(technicCountRequestTag, RequestCommands.analysisJzLegacyCmd, matchEvent, lotNo);
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            currenrScoreService.requestTechnicCount(technicCountRequestTag, RequestCommands.analysisZcCmd, matchEvent, lotNo);
        } else if ("bjdc".equals(lotNo)) {
            currenrScoreService.requestTechnicCount(technicCountRequestTag, RequestCommands.analysisBdCmd, matchEvent, "");
        } else if ("zcls".equals(lotNo)) {
            currenrScoreService.requestTechnicCount(technicCountRequestTag, RequestCommands.analysisCslCmd, matchEvent, "");
        }
    }

    /**
     * Same lotNo-to-command mapping again, tagged so the result is routed to showLineup.
     */
    private void requestLineupData() {
        if ("jczq".equals(lotNo)) {
            currenrScoreService.requestExpectLineup(lineupRequestTag, RequestCommands.analysisJzLegacyCmd, matchEvent, lotNo);
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            currenrScoreService.requestExpectLineup(lineupRequestTag, RequestCommands.analysisZcCmd, matchEvent, lotNo);
        } else if ("bjdc".equals(lotNo)) {
            currenrScoreService.requestExpectLineup(lineupRequestTag, RequestCommands.analysisBdCmd, matchEvent, "");
        } else if ("zcls".equals(lotNo)) {
            currenrScoreService.requestExpectLineup(lineupRequestTag, RequestCommands.analysisCslCmd, matchEvent, "");
        }
    }

    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    /**
     * The header is reused from a shared layout; this hides the lottery selector parts and keeps
     * only the back button and the centered title.
     */
    private void initTopBar() {
        backFinishBtn.setOnClickListener(this);
        containerAllKind.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The call order fixes each page's index in pageViews and must match tabTitles. Broadcast,
     * stats, lineup, standings and web become pages 0 to 4.
     */
    private void initPages() {
        initBroadcastPage();
        initSkillPage();
        initLineupPage();
        initAnalysisPage();
        // "zcls" gets no web page, which leaves four pages and a null webView.
        if (!"zcls".equals(lotNo)) {
            initWebPage();
        }
        // Must come last, because the sliding view takes pageViews as it is at this point.
        setupSlidingView();
    }

    /**
     * Builds the standings page: a TabHost with three list tabs (total, home, away) and a shared
     * empty-data panel that errorCode_ERROR shows.
     */
    private void initAnalysisPage() {
        View analysisLayout = inflater.inflate(R.layout.buy_jczq_live_brocast_layout, null);
        tabHost = (TabHost) analysisLayout.findViewById(R.id.zQTabHost);
        noBetDataLayout = (CommonDefaultPageLayout) analysisLayout.findViewById(R.id.noBetDataLayout);
        noBetDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.currency_defult, activityContext.getResources().getString(com.briderel.R.string.no_data_show_match));

        titleLayout1 = (LinearLayout) analysisLayout.findViewById(R.id.titleLayout1);
        titleLayout2 = (LinearLayout) analysisLayout.findViewById(R.id.titleLayout2);
        titleLayout3 = (LinearLayout) analysisLayout.findViewById(R.id.titleLayout3);
        // setup() must run before any addTab call on a TabHost that is found inside a layout
        // rather than created by TabActivity.
        tabHost.setup();

        allScoreList = (ListView) tabHost.findViewById(R.id.listview1);
        homeScoreList = (ListView) tabHost.findViewById(R.id.listview2);
        guestScoreList = (ListView) tabHost.findViewById(R.id.listview3);
        String tabs[] = new String[]{"总积分", "主场积分", "客场积分"};
        // Index i links the label, the content id in listViewIds and the tag "tab" + i that the
        // change listener matches on.
        for (int i = 0; i < tabs.length; i++) {
            addAnalysisTab(i, tabs[i], listViewIds[i]);
        }
        pageViews.add(analysisLayout);
    }

    /**
     * Adds one tab with a left, middle or right background according to its position, then
     * installs the tab-change listener. Each call replaces the listener with an identical one, so
     * the last one set handles every tab.
     */
    private void addAnalysisTab(int index, String label, int listViewId) {
        TextView tabIndicator = (TextView) inflater.inflate(R.layout.jc_analysisy_textview, null);
        tabIndicator.setText(label);

        // Index 0 gets the left background, 1 the middle one, and any higher index the right one.
        if (index == 0) {
            tabIndicator.setBackgroundResource(R.drawable.odds_top_tab_leftbg_selector);
        } else if (index == 1) {
            tabIndicator.setBackgroundResource(R.drawable.odds_top_tab_midbg_selector);
        } else {
            tabIndicator.setBackgroundResource(R.drawable.odds_top_tab_rightbg_selector);
        }

        TabHost.TabSpec tab1 = tabHost.newTabSpec("tab" + index).setIndicator(tabIndicator).setContent(listViewId);
        tabHost.addTab(tab1);

        // The first addTab makes tab 0 current before any listener is set, so tab 0's data is
        // first requested from the pager when page 3 is reached, not from here.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabTag) {
                // Each branch requests once, guarded by its tabLoaded flag. "zcls" uses
                // loadWinningDetail with the kind and group; other lotteries use loadPrizeCompare
                // with convertedLotNo. The last argument is the tag that errorCode_SUCCESS uses to
                // pick the list.
                if (tabTag.equals("tab0")) {
                    if (tabLoaded[0]) {
                        tabLoaded[0] = false;
                        loadingDialog = CommonUtil.showLoading(FootBallDirectBroadCast.this);
                        if ("zcls".equals(lotNo)) {
                            analysisDataService.loadWinningDetail(matchEvent, "allScore", "", "", "scoreboard", "1", kind, groupName, RequestCommands.analysisCslCmd);
                        } else {
                            analysisDataService.loadPrizeCompare(RequestCommands.analysisZqCmd, RequestCommands.scoreboardCmd, convertedLotNo, matchEvent, "1", "allScore");
                        }
                    }
                } else if (tabTag.equals("tab1")) {
                    if (tabLoaded[1]) {
                        tabLoaded[1] = false;
                        loadingDialog = CommonUtil.showLoading(FootBallDirectBroadCast.this);
                        if ("zcls".equals(lotNo)) {
                            analysisDataService.loadWinningDetail(matchEvent, "homeScore", "", "", "scoreboard", "2", kind, groupName, RequestCommands.analysisCslCmd);
                        } else {
                            analysisDataService.loadPrizeCompare(RequestCommands.analysisZqCmd, RequestCommands.scoreboardCmd, convertedLotNo, matchEvent, "2", "homeScore");
                        }
                    }
                } else if (tabTag.equals("tab2")) {
                    if (tabLoaded[2]) {
                        tabLoaded[2] = false;
                        loadingDialog = CommonUtil.showLoading(FootBallDirectBroadCast.this);
                        if ("zcls".equals(lotNo)) {
                            analysisDataService.loadWinningDetail(matchEvent, "guestScore", "", "", "scoreboard", "3", kind, groupName, RequestCommands.analysisCslCmd);
                        } else {
                            analysisDataService.loadPrizeCompare(RequestCommands.analysisZqCmd, RequestCommands.scoreboardCmd, convertedLotNo, matchEvent, "3", "guestScore");
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds page 0: a list of goal events, a final-score block and an empty-data panel.
     */
    private void initBroadcastPage() {
        View broadCastLayout = inflater.inflate(R.layout.foot_ball_broadcast_layout, null);
        broadCastListView = (QmcListView) broadCastLayout.findViewById(R.id.broadCastListView);
        broadCastDataLayout = (LinearLayout) broadCastLayout.findViewById(R.id.broadCastDataLayout);
        gameStartLayout = (LinearLayout) broadCastLayout.findViewById(R.id.gameStartLayout);
        gameOverLayout = (LinearLayout) broadCastLayout.findViewById(R.id.gameOverLayout);
        gameOverLine = (ImageView) broadCastLayout.findViewById(R.id.gameOverLine);

        teamScoreText = (TextView) broadCastLayout.findViewById(R.id.teamScoreText);
        gameNoListLayout = (CommonDefaultPageLayout) broadCastLayout.findViewById(R.id.noListDataLayout);
        gameNoListLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.currency_defult, activityContext.getResources().getString(com.briderel.R.string.no_data_show_match));

        pageViews.add(broadCastLayout);
        // The data block starts hidden and is revealed by updateBroadcastState once the first live
        // result arrives.
        broadCastDataLayout.setVisibility(View.GONE);

    }

    /**
     * Builds page 1 and keeps a home and a guest TextView for each of the eight statistics that
     * showTechnicStats fills.
     */
    private void initSkillPage() {
        View skillLayoutView = inflater.inflate(R.layout.foot_ball_skill_layout, null);
        skillNoListLayout = (CommonDefaultPageLayout) skillLayoutView.findViewById(R.id.noListDataLayout);
        skillNoListLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.currency_defult, activityContext.getResources().getString(com.briderel.R.string.no_data_show_match));
        skillLayout = (LinearLayout) skillLayoutView.findViewById(R.id.skillLayout);
        homePossessionText = (TextView) skillLayoutView.findViewById(R.id.homeKongQiu);
        homeShotsText = (TextView) skillLayoutView.findViewById(R.id.homeSheMen);
        homeShotsOnTargetText = (TextView) skillLayoutView.findViewById(R.id.homeSheZheng);
        homeOffsideText = (TextView) skillLayoutView.findViewById(R.id.homeYueWei);
        homeCornerText = (TextView) skillLayoutView.findViewById(R.id.homeJiaoQiu);
        homeFoulText = (TextView) skillLayoutView.findViewById(R.id.homeFanGui);
        homeYellowCardText = (TextView) skillLayoutView.findViewById(R.id.homeHuangPai);
        homeRedCardText = (TextView) skillLayoutView.findViewById(R.id.homeHongPai);
        guestPossessionText = (TextView) skillLayoutView.findViewById(R.id.guestKongQiu);
        guestShotsText = (TextView) skillLayoutView.findViewById(R.id.guestSheMen);
        guestShotsOnTargetText = (TextView) skillLayoutView.findViewById(R.id.guestSheZheng);
        guestOffsideText = (TextView) skillLayoutView.findViewById(R.id.guestYueWei);
        guestCornerText = (TextView) skillLayoutView.findViewById(R.id.guestJiaoQiu);
        guestFoulText = (TextView) skillLayoutView.findViewById(R.id.guestFanGui);
        guestYellowCardText = (TextView) skillLayoutView.findViewById(R.id.guestHuangPai);
        guestRedCardText = (TextView) skillLayoutView.findViewById(R.id.guestHongPai);
        pageViews.add(skillLayoutView);
    }

    /**
     * Builds page 2; the adapter is attached only when lineup data arrives.
     */
    private void initLineupPage() {
        View lineupLayoutView = inflater.inflate(R.layout.foot_ball_lineup_layout, null);
        lineupGroupList = (ExpandableListView) lineupLayoutView.findViewById(R.id.footBallLineupGroupList);
        pageViews.add(lineupLayoutView);
    }

    /**
     * Builds page 4, the web page; its URL is not loaded until loadWebPage runs on the first swipe
     * to that page.
     */
    private void initWebPage() {
        View webLayoutView = inflater.inflate(com.velrevel.R.layout.recommend_lq_analysis_fz_lineup_predict, null);
        webView = (WebView) webLayoutView.findViewById(R.id.web_zqmf_show);
        progressBar = (ProgressBar) webLayoutView.findViewById(R.id.progressBar);
        pageViews.add(webLayoutView);
    }

    /**
     * Hands the pages to the sliding view and styles its title strip.
     */
    private void setupSlidingView() {
        if ("zcls".equals(lotNo)) {
            // Keeps the title count equal to the page count when the web page was skipped.
            tabTitles = new String[]{"直播", "统计", "阵容", "积分"};
        }
        slidingView.initTabs(tabTitles, pageViews, buyMainLayout, Gravity.CENTER, getResources().getColor(com.briderel.R.color.slidingView_title_color));
        setSlidingListener();
        slidingView.setTitleHeight(40.0F);
        // The cursor width is the screen width split evenly between tabs: 1080 px over 5 titles
        // gives 216, and over 4 titles ("zcls") gives 270.
        slidingView.setCursor(publicMethod.getScreenWidth() / tabTitles.length, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
        // Opens on slidingPageIndex, which is 0 at creation.
        slidingView.setCurrentPage(slidingPageIndex);
    }

    /**
     * 主页面滑动监听
     */
    private void setSlidingListener() {

        slidingView.setOnPageChangeListener(new SlidingView.SlidingPageListener() {
            @Override
            public void SlidingViewPageChange(int mSlidingPageIndex) {
                slidingPageIndex = mSlidingPageIndex;
                slidingView.setCurrentPage(mSlidingPageIndex);

                // The case numbers are positions in pageViews, so reordering initPages means
                // changing these cases too.
                switch (mSlidingPageIndex) {
                    // Reaching the standings page triggers the total tab's first load, because the
                    // TabHost raised no change event for its initial tab.
                    case 3:
                        if (tabLoaded[0]) {
                            tabLoaded[0] = false;
                            loadingDialog = CommonUtil.showLoading(FootBallDirectBroadCast.this);
                            if ("zcls".equals(lotNo)) {
                                analysisDataService.loadWinningDetail(matchEvent, "allScore", "", "", "scoreboard", "1", kind, groupName, RequestCommands.analysisCslCmd);
                            } else {
                                analysisDataService.loadPrizeCompare(RequestCommands.analysisZqCmd, RequestCommands.scoreboardCmd, convertedLotNo, matchEvent, "1", "allScore");
                            }
                        }
                        break;
                    // Page 4 exists only when lotNo is not "zcls". The page is reconfigured and
                    // reloaded on every visit, not only the first.
                    case 4:
                        loadWebPage();
                        EventTracker.trackEvent(FootBallDirectBroadCast.this, "jczbf_neican");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Configures the WebView, picks the base URL by lotNo, appends matchKey and loads it. The
     * clients attached here show progress and replace failed loads with a bundled offline page.
     */
    protected void loadWebPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages can call webCallBack.setData to make this WebView navigate to a URL of their
        // choosing.
        webView.addJavascriptInterface(new WebCallBack(), "webCallBack");
        WebViewSetup.setup(webView);

        // "bjdc" and "4001"/"4002" have their own base URLs; every other lottery, "jczq" included,
        // uses neiCanNewTypeUrl.
        final String linkUrl;
        if ("bjdc".equals(lotNo)) {
            linkUrl = AppConfig.neiCanBidUrl + matchKey;
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            linkUrl = AppConfig.neiCanMidUrl + matchKey;
        } else {
            linkUrl = AppConfig.neiCanNewTypeUrl + matchKey;
        }

        // The DOM storage setting and the clients are set after this call, so they are in place
        // before the load's callbacks arrive.
        webView.loadUrl(linkUrl);
        webView.getSettings().setDomStorageEnabled(true);
        progressBar.setMax(100);
        // The bar is shown while progress is under 100 and hidden at 100, so a later load shows it
        // again.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is filled and then hidden, instead of staying on screen at its
                // last partial value.
                if (newProgress == 100) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(View.GONE);
                } else {

                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    progressBar.setProgress(newProgress);
                }
            }
        });

        // Keeps loads inside this WebView, cancels loads with SSL errors, and switches to the
        // offline page on load errors.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                CommonUtil.dismissLoading(loadingDialog);
                // Only the bundled offline page loaded by onReceivedError has "nonet" in its URL.
                // With nonet=true it calls the page's nonet() function with the original link plus
                // nonet=false.
                if (url.contains("nonet")) {
                    if (url.contains("nonet=true")) {
                        // Picks the separator from the link: "…/p?id=1" becomes
                        // "…/p?id=1&nonet=false", while "…/p" becomes "…/p?nonet=false".
                        if (linkUrl.contains("?")) {
                            view.loadUrl("javascript:nonet('" + linkUrl + "&nonet=false')");
                        } else {
                            view.loadUrl("javascript:nonet('" + linkUrl + "?nonet=false')");
                        }

                    }

                    // Clears history so going back does not land on the failed page or the offline
                    // page.
                    view.clearHistory();
                }
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // Returning true after loading the URL here keeps link navigation in this WebView
            // instead of opening another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Any load error replaces the content with the bundled page and nonet=true, which
            // onPageFinished then recognises.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                CommonUtil.dismissLoading(loadingDialog);
                webView.loadUrl("file:///android_asset/wifi.html?nonet=true");

            }
        });
        LogUtils.logInvocation("url", linkUrl);
    }

    /**
     * Parses the lineup JSON into a LineupBean and hands it to the adapter with the home and guest
     * team names from the Intent.
     */
    private void showLineup(ReturnBean map) {
        LineupBean lineupBean = JsonUtils.parseObject(map.getResult(), LineupBean.class);
        LineupExpandableAdapter adapter = new LineupExpandableAdapter(mContext, lineupBean, scoreData.getHomeTeam(), scoreData.getGuestTeam());
        lineupGroupList.setAdapter(adapter);

        //展开所有分组
        int groupNumber = lineupGroupList.getCount();
        // groupNumber is read once before any group is expanded, so the loop runs once per group
        // even though expanding adds child rows to the list.
        for (int i = 0; i < groupNumber; i++) {
            lineupGroupList.expandGroup(i);
        }
    }

    /**
     * Renders a live result: the goal-event list, the panel for the match state, the logos and
     * score, and the clock text.
     */
    private void showScoreResult(ReturnBean map) {
        ZqCurrentscoreBean zqCurrentscoreBean = JsonUtils.parseObject(map.getResult(), ZqCurrentscoreBean.class);
        List<DetailResultsBean> detailResultGoalEvents = JsonUtils.parseArray(zqCurrentscoreBean.getGoalEvents(), DetailResultsBean.class);
        // The adapter is replaced only when there are events, so a refresh that returns none keeps
        // the previous list.
        if (detailResultGoalEvents != null && detailResultGoalEvents.size() != 0) {
            ScoreEventAdapter scoreEventAdapter = new ScoreEventAdapter(mContext, detailResultGoalEvents);
            broadCastListView.setAdapter(scoreEventAdapter);
        }
        updateBroadcastState(zqCurrentscoreBean);
        updateTeamLogos(zqCurrentscoreBean);
        // In a live state the clock shows minutes played with a trailing apostrophe, e.g. "67'",
        // and typeCodeTwo shows 中场 instead. Any other state shows the server's state memo.
        if (isLiveState(zqCurrentscoreBean.getState())) {
            if (AppConfig.typeCodeTwo.equals(zqCurrentscoreBean.getState())) {
                gameTime.setText("中场");
            } else {
                gameTime.setText(zqCurrentscoreBean.getProgressedTime() + "'");
            }
        } else {
            gameTime.setText(zqCurrentscoreBean.getStateMemo());
        }
    }

    /**
     * True when the state equals one of six AppConfig codes. A null state simply fails every
     * equals check and gives false.
     */
    private boolean isLiveState(String state) {
        try {
            return AppConfig.typeCodeOne.equals(state) ||
                    AppConfig.typeCodeThree.equals(state) ||
                    AppConfig.typeCodeTwo.equals(state) ||
                    AppConfig.typeCodeSeven.equals(state) ||
                    AppConfig.typeCodeEight.equals(state) ||
                    AppConfig.typeCodeNine.equals(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Picks one of three panels: the final score for typeCodeFour or typeCodeTen, the empty panel
     * for typeCodeSeventeen, and the live data for every other state.
     */
    private void updateBroadcastState(ZqCurrentscoreBean zqCurrentscoreBean) {
        if (AppConfig.typeCodeFour.equals(zqCurrentscoreBean.getState()) || AppConfig.typeCodeTen.equals(zqCurrentscoreBean.getState())) { // 已完场
            showGameOver(zqCurrentscoreBean);
        } else if (AppConfig.typeCodeSeventeen.equals(zqCurrentscoreBean.getState())) {
            showNoDataPanel();
        } else {
            showBroadcastPanel();
        }
    }

    /**
     * Shows "home:guest" in the final-score block and reveals the finished block with its
     * separator line.
     */
    private void showGameOver(ZqCurrentscoreBean zqCurrentscoreBean) {
        teamScoreText.setText(zqCurrentscoreBean.getHomeScore() + ":" + zqCurrentscoreBean.getGuestScore());
        broadCastDataLayout.setVisibility(View.VISIBLE);
        gameNoListLayout.setVisibility(View.GONE);
        gameOverLayout.setVisibility(View.VISIBLE);
        gameOverLine.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the live data block; gameOverLayout is left as it is.
     */
    private void showBroadcastPanel() {
        broadCastDataLayout.setVisibility(View.VISIBLE);
        gameNoListLayout.setVisibility(View.GONE);
    }

    /**
     * Opposite of showBroadcastPanel: the empty panel is shown and the data block hidden.
     */
    private void showNoDataPanel() {
        gameNoListLayout.setVisibility(View.VISIBLE);
        broadCastDataLayout.setVisibility(View.GONE);
    }

    @InjectView(R.id.buyMainLayout)
    public LinearLayout buyMainLayout;

    /**
     * For each team, Picasso loads the logo when there is a URL; otherwise a text placeholder is
     * shown in place of the image.
     */
    private void updateTeamLogos(ZqCurrentscoreBean zqCurrentscoreBean) {
        String homeLogo = zqCurrentscoreBean.getHomeLogo();
        String guestLogo = zqCurrentscoreBean.getGuestLogo();

        if (!TextUtils.isEmpty(homeLogo)) {
            Picasso.with(this).load(homeLogo).into(homeTeamIcon);
            noHomeTeamIcon.setVisibility(View.GONE);
            homeTeamIcon.setVisibility(View.VISIBLE);
        } else {
            noHomeTeamIcon.setVisibility(View.VISIBLE);
            homeTeamIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(guestLogo)) {
            Picasso.with(this).load(guestLogo).into(guestTeamIcon);
            guestTeamIcon.setVisibility(View.VISIBLE);
            noGuestTeamIcon.setVisibility(View.GONE);
        } else {
            noGuestTeamIcon.setVisibility(View.VISIBLE);
            guestTeamIcon.setVisibility(View.GONE);
        }

        // A missing score becomes "-", so two empty scores display as "-:-" and a home score of 2
        // with no guest score shows "2:-".
        String hScore = TextUtils.isEmpty(zqCurrentscoreBean.getHomeScore()) ? "-" : zqCurrentscoreBean.getHomeScore();
        String aScore = TextUtils.isEmpty(zqCurrentscoreBean.getGuestScore()) ? "-" : zqCurrentscoreBean.getGuestScore();
        gameScore.setText(hScore + ":" + aScore);
    }

    @InjectView(R.id.homeTeamIcon)
    private ImageView homeTeamIcon;
    @InjectView(R.id.guestTeamIcon)
    private ImageView guestTeamIcon;
    @InjectView(R.id.homeTeamName)
    private TextView homeTeamName;
    @InjectView(R.id.homeTeamRanking)
    private TextView homeTeamRanking;
    @InjectView(R.id.guestTeamName)
    private TextView guestTeamName;
    @InjectView(R.id.guestTeamRanking)
    private TextView guestTeamRanking;
    @InjectView(R.id.gameScore)
    private TextView gameScore;
    @InjectView(R.id.gameTime)
    private TextView gameTime;

    /**
     * The back button is the only view registered with this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
        }

    }

    /**
     * Shows the stats block when at least one of the eight fields is non-empty; a null bean or
     * eight empty fields show the empty panel instead. Each field holds a "home,guest" pair that
     * splitStatValue splits.
     */
    private void showTechnicStats(TechnicCountBean technicCountBean) {
        if (technicCountBean != null && (!TextUtils.isEmpty(technicCountBean.getTrapTime()) ||
                !TextUtils.isEmpty(technicCountBean.getShootCount()) ||
                !TextUtils.isEmpty(technicCountBean.getHitCount()) ||
                !TextUtils.isEmpty(technicCountBean.getOffsideCount()) ||
                !TextUtils.isEmpty(technicCountBean.getCornerkickCount()) ||
                !TextUtils.isEmpty(technicCountBean.getFoulCount()) ||
                !TextUtils.isEmpty(technicCountBean.getYellowcardCount()) ||
                !TextUtils.isEmpty(technicCountBean.getRedcardCount()))) {
            skillLayout.setVisibility(View.VISIBLE);
            skillNoListLayout.setVisibility(View.GONE);

            homePossessionText.setText(splitStatValue(technicCountBean.getTrapTime(), true));  //控球率
            homeShotsText.setText(splitStatValue(technicCountBean.getShootCount(), true));      //射门
            homeShotsOnTargetText.setText(splitStatValue(technicCountBean.getHitCount(), true));    //射正
            homeOffsideText.setText(splitStatValue(technicCountBean.getOffsideCount(), true));    //越位
            homeCornerText.setText(splitStatValue(technicCountBean.getCornerkickCount(), true));    //角球
            homeFoulText.setText(splitStatValue(technicCountBean.getFoulCount(), true));        //犯规
            homeYellowCardText.setText(splitStatValue(technicCountBean.getYellowcardCount(), true));  //黄牌
            homeRedCardText.setText(splitStatValue(technicCountBean.getRedcardCount(), true));     //红牌

            guestPossessionText.setText(splitStatValue(technicCountBean.getTrapTime(), false));  //控球率
            guestShotsText.setText(splitStatValue(technicCountBean.getShootCount(), false));      //射门
            guestShotsOnTargetText.setText(splitStatValue(technicCountBean.getHitCount(), false));    //射正
            guestOffsideText.setText(splitStatValue(technicCountBean.getOffsideCount(), false));    //越位
            guestCornerText.setText(splitStatValue(technicCountBean.getCornerkickCount(), false));    //角球
            guestFoulText.setText(splitStatValue(technicCountBean.getFoulCount(), false));        //犯规
            guestYellowCardText.setText(splitStatValue(technicCountBean.getYellowcardCount(), false));  //黄牌
            guestRedCardText.setText(splitStatValue(technicCountBean.getRedcardCount(), false));     //红牌
        } else {
            skillNoListLayout.setVisibility(View.VISIBLE);
            skillLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the part before the first comma for the home side and the part after it for the
     * guest side: "55,45" gives "55" and "45". Text that is empty or has no comma gives "".
     */
    private String splitStatValue(String statText, boolean isHomeTeam) {
        String results = "";
        if (!TextUtils.isEmpty(statText) && statText.contains(",")) {
            String[] statTextArray = statText.split(",");
            if (statTextArray != null && statTextArray.length != 0) {
                // Index 0 belongs to the home team and index 1 to the guest team.
                results = isHomeTeam ? statTextArray[0] : statTextArray[1];
            }
        }
        return results;
    }

    /**
     * Called by the countdown service when a countdown for the given tag finishes. Only this
     * activity's own tag triggers a refresh.
     */
    @Override
    public void onUpdateDownCountTime(long downCount, String requestCode) {
        // Posts to refreshHandler so that the reload runs on the main thread instead of the
        // caller's thread.
        if (!TextUtils.isEmpty(requestCode) && requestCode.equals(requestTag)) {
            refreshHandler.obtainMessage().sendToTarget();
        }
    }

    /**
     * Tears down what onCreate set up: the WebView if it was built, the countdown, the
     * score-service listeners and the tracker entry.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // webView is null for "zcls", which never builds the web page.
            if (webView != null) {
                webView.stopLoading();
                webView.destroy();
            }
            // Stops the countdown named by requestTag, so no further refresh messages are posted
            // for this closed screen.
            countDownService.stopRunFlagByThreadId(requestTag);
            countDownService.removeListener(this);
            currenrScoreService.clearErrorListener();
            currenrScoreService.removeListener(this);
            qmcActivityManager.removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a successful result by its tag: the three live tags go to their pages, and
     * "allScore", "homeScore" and "guestScore" fill the matching standings list. In those three
     * cases the team ids are also passed so the adapter can pick out this match's teams.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
        try {
            // Whichever response comes first closes networkDialog; the later ones find it already
            // dismissed.
            CommonUtil.dismissLoading(networkDialog);
            // The tag is checked against requestTag first, so a null requestCode still works for
            // these three cases.
            if (requestTag.equals(requestCode)) {
                showScoreResult((ReturnBean) baseBean);
            } else if (technicCountRequestTag.equals(requestCode)) {
                showTechnicStats(JsonUtils.parseObject(((ReturnBean) baseBean).getResult(),TechnicCountBean.class));
            } else if (lineupRequestTag.equals(requestCode)) {
                showLineup((ReturnBean) baseBean);
            } else if (requestCode.equals("allScore")) {
                noBetDataLayout.setVisibility(View.GONE);
                titleLayout1.setVisibility(View.VISIBLE);
                JcOuYaBean jcOuYaBean = (JcOuYaBean) baseBean;
                LeagueTableAdapter adapter1 = new LeagueTableAdapter(this, jcOuYaBean.getResult(), scoreData.getHomeTeamId(), scoreData.getGuestTeamId());
                allScoreList.setAdapter(adapter1);
            } else if (requestCode.equals("homeScore")) {
                noBetDataLayout.setVisibility(View.GONE);
                titleLayout2.setVisibility(View.VISIBLE);
                JcOuYaBean jcOuYaBean = (JcOuYaBean) baseBean;
                LeagueTableAdapter adapter2 = new LeagueTableAdapter(this, jcOuYaBean.getResult(), scoreData.getHomeTeamId(), scoreData.getGuestTeamId());
                homeScoreList.setAdapter(adapter2);
            } else if (requestCode.equals("guestScore")) {
                noBetDataLayout.setVisibility(View.GONE);
                titleLayout3.setVisibility(View.VISIBLE);
                JcOuYaBean jcOuYaBean = (JcOuYaBean) baseBean;
                LeagueTableAdapter adapter3 = new LeagueTableAdapter(this, jcOuYaBean.getResult(), scoreData.getHomeTeamId(), scoreData.getGuestTeamId());
                guestScoreList.setAdapter(adapter3);
            }
            // Also closes the standings dialog opened by the tab or page listeners.
            CommonUtil.dismissLoading(loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not used by this screen; results arrive one at a time through the single-bean overload.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestCode) {

    }

    /**
     * Only failures of standings requests change the UI: all three title bars are hidden and the
     * shared empty panel is shown, even if another tab already has data.
     */
    @Override
    public void errorCode_ERROR(String errorCode, String errorMsg, String slotID, String requestCode) {
        LogUtils.logInvocation("TAG", "requestCode = " + requestCode);
        // Comparing from the constant side keeps a null requestCode from throwing.
        if ("allScore".equals(requestCode) || "homeScore".equals(requestCode) || "guestScore".equals(requestCode)) {
            titleLayout1.setVisibility(View.GONE);
            titleLayout2.setVisibility(View.GONE);
            titleLayout3.setVisibility(View.GONE);
            noBetDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets the services obtain a Context from this listener.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onScoreListResult(ReturnBean returnBean, String requestCode) {
    }

    /**
     * Accepts only results with this screen's live tag and passes them to dataHandler for
     * errorCode_SUCCESS.
     */
    @Override
    public void onImmediateScoreDetailResult(ReturnBean returnBean, String requestCode) {
        if (!TextUtils.isEmpty(requestCode) && requestTag.equals(requestCode)) {
            dataHandler.sendSingle(returnBean, requestCode, "single");
        }
    }

    @Inject
    private Context mContext;

    /**
     * Closes the network dialog and hands the failure, with the current loading dialog and this
     * activity as callback and context, to the shared error handler.
     */
    @Override
    public void errorCallBack(final String errorCode, final String errorMessage, final String method, String requestCode) {
        CommonUtil.dismissLoading(networkDialog);
        qmcErrorHandler.setProgressDialog(loadingDialog);
        qmcErrorHandler.setCallback((ResultCallback) FootBallDirectBroadCast.this);
        qmcErrorHandler.setContext((Context) FootBallDirectBroadCast.this);
        qmcErrorHandler.sendCommand(errorCode, errorMessage, method, requestCode);
    }

    /**
     * Accepts only the stats tag and passes the result on to dataHandler.
     */
    @Override
    public void onTechnicCountResult(ReturnBean returnBean, String requestCode) {
        if (!TextUtils.isEmpty(requestCode) && technicCountRequestTag.equals(requestCode)) {
            dataHandler.sendSingle(returnBean, requestCode, "single");
        }
    }

    /**
     * Accepts only the lineup tag and passes the result on to dataHandler.
     */
    @Override
    public void onExpectLineupResult(ReturnBean returnBean, String requestCode) {
        if (!TextUtils.isEmpty(requestCode) && lineupRequestTag.equals(requestCode)) {
            dataHandler.sendSingle(returnBean, requestCode, "single");
        }
    }

    /**
     * Not used by this screen.
     */
    @Override
    public void onScoreWithKindOrLiveTextResult(ReturnBean returnBean, String requestCode) {

    }

    @Override
    public void onIssueListOrLiveUpdateResult(ReturnBean returnBean, String requestCode) {

    }

    /**
     * The standings results are passed on without a tag check, because their tags ("allScore",
     * "homeScore", "guestScore") are matched later in errorCode_SUCCESS.
     */
    @Override
    public void onAnalysisLoaded(BaseBean mAnalysisBean, String mRequestTag) {
        dataHandler.sendSingle(mAnalysisBean, mRequestTag, "single");
    }

    @Override
    public void onJcAnalysisRendered(BaseBean mAnalysisBean, JCAnalysisBean analysisBean, LinearLayout parent, String mRequestTag) {

    }

    @Override
    public void onAnalysisIndexed(BaseBean mAnalysisBean, String mRequestTag, int currentYY) {

    }

    @Override
    public void onScoresByEventsResult(ReturnBean returnBean, String requestCode) {

    }

    @Override
    public void onClasliByEventsWithCommandResult(ReturnBean returnBean, String requestCode) {

    }

    @Override
    public void onScoreByCodeResult(ReturnBean returnBean, String requestCode) {

    }

    @Override
    public void onAnalysisFailed(BaseBean mReturnBean, String mRequestTag) {

    }

    /**
     * Exposed to the web page as "webCallBack". Its single method lets the page make the WebView
     * navigate to a URL.
     */
    class WebCallBack {
        private WebCallBack() {
        }

        /**
         * Reads the "url" field from the JSON string passed in by the page and loads it. A parse
         * failure is caught and only printed.
         */
        @JavascriptInterface
        public void setData(final String callBackData) {
            try {
                final String url = JsonUtils.getJsonValue("url", callBackData);
                // Methods annotated with @JavascriptInterface run on a thread other than the UI
                // thread, so the load is posted through dataHandler instead of being called on the
                // WebView directly.
                dataHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
                LogUtils.logInvocation("FootBallDirectBroadCast", "=callBackData=" + callBackData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
