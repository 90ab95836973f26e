/*
 * Shows a football match analysis screen with four swipeable pages: analysis, league table, odds,
 * and a predictions web view. onCreate builds the title bar and the pages, then the league-table
 * and odds sub-tabs. Results arrive through errorCode_SUCCESS, which passes them to
 * handleResponse; onAnalysisLoaded and onAnalysisFailed first relay them through dataHandler.
 * handleResponse picks a branch by requestCode and fills or refreshes a lazily created adapter.
 * The odds branches apply only when the inherited detailType names their odds kind. They share
 * ouYaDataList and the two odds ListViews, and the league-table adapters use the team ids that
 * showTeamInfo stores from the analysis schedule.
 */
package com.briderel.activity.lottery.jc.zq;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.JcExplainBaseActivity;
import com.briderel.adapter.AsiaOddsAdapter;
import com.briderel.adapter.BigSmallOddsAdapter;
import com.briderel.adapter.OuYaOddsAdapter;
import com.briderel.adapter.LeagueTableAdapter;
import com.briderel.adapter.KellyAdapter;
import com.briderel.adapter.OuKellyAdapter;
import com.briderel.adapter.JcAnalysisExpandAdapter;
import com.briderel.component.JcAnalysisProfitLossLayout;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.model.JCAnalysisDataBean;
import com.briderel.model.JCAnalysisItemBean;
import com.briderel.model.JcOuYaBean;
import com.briderel.model.OuYaDataBean;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.LogUtils;
import com.briderel.util.CommonUtil;
import com.squareup.picasso.Picasso;

import callback.ErrorCallback;
import app.error.ResultCallback;
import callback.JcAnalysisListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Most views and state used here are inherited fields, such as tabHost, secondaryTabHost,
 * detailType, lotNo and the loaded-flag arrays; this class wires them to football-specific layouts
 * and request codes.
 */
public class ZqExplainActivity extends JcExplainBaseActivity implements View.OnClickListener, ResultCallback, JcAnalysisListener, ErrorCallback {

    private TextView initOddsView;
    private TextView instanceOddsView;

    private LinearLayout ouHeaderLayout;
    private LinearLayout yaHeaderLayout;
    private LinearLayout sxpanHeaderLayout;

    private JcAnalysisProfitLossLayout profitLossLayout;

    /**
     * Holds the rows of whichever odds response (Asian, European or over/under) was handled last,
     * and is passed to the bottom Kelly adapter of that branch.
     */
    ArrayList<OuYaDataBean> ouYaDataList;
    private LinearLayout firstTitleLayout;
    private LinearLayout secondTitleLayout;
    private LinearLayout thirdTitleLayout;
    private RelativeLayout noBetLayout;

    protected String[] tabTitles;

    /**
     * Set during construction to the activity itself and only used to look up tab background
     * drawables.
     */
    private Context activityContext = ZqExplainActivity.this;
    TextView firstBelowLine;
    TextView secondBelowLine;
    OuYaOddsAdapter ouZhiAdapter;
    AsiaOddsAdapter yaPanAdapter;
    BigSmallOddsAdapter sxPanAdapter;
    OuKellyAdapter ouZhiBottomAdapter;
    KellyAdapter bottomListAdapter;
    /**
     * Created on the first "jzAnalysisData" response; later responses only swap its data.
     */
    private JcAnalysisExpandAdapter analysisAdapter;
    private LeagueTableAdapter allScoreAdapter;
    private LeagueTableAdapter homeScoreAdapter;
    private LeagueTableAdapter guestScoreAdapter;

    /**
     * Content view ids for the two odds sub-tabs, indexed the same as the titles in initOddsTabs,
     * so it needs at least as many entries as that titles array (two).
     */
    protected int[] dataLayoutIds = new int[]{
            R.id.oddsDataLayout,
            R.id.kellyDataLayout
    };

    private RadioGroup oddsTopGroup;

    ListView oddsListOne;
    ListView oddsListTwo;
    private ListView allScoreList;
    private ListView homeScoreList;
    private ListView guestScoreList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTitleBar and initTabs read inherited fields such as inflater, slidingView and
        // pullToRefreshLayout, so they run after super.onCreate.
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, so a failure part way leaves the remaining
        // steps, including reading leagueId and seasonId from the intent, undone.
        try {
            initTitleBar();
            initTabs();
            // explainType has to be set before initTabParams, and the league and season ids read from
            // the intent are replaced once analysis data arrives.
            explainType = "zqexplain";
            initTabParams();
            leagueId = getIntent().getStringExtra("leagueId");
            seasonId = getIntent().getStringExtra("seasonId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the texture image, the kind container and the select button, and shows a centred
     * title. Clicks on the back button go to this activity as its click listener, and
     * pull-to-refresh is wired here as well.
     */
    private void initTitleBar() {
        topTextureImage.setVisibility(View.GONE);
        containerAllKind.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topSelectButton.setVisibility(View.GONE);
        topCenterTitle.setText("足球分析");
        backFinishButton.setOnClickListener(this);
        setRefreshListener();
    }

    /**
     * Inflates one view per page, and the order in pagerList must match tabTitles so that each
     * title sits over its page. initScoreTabs has to run before bindScoreLists, because the score
     * lists are looked up through the tabHost it assigns.
     */
    private void initTabs() {
        List<View> pagerList = new ArrayList<View>();
        View firstView = inflater.inflate(com.velrevel.R.layout.recommend_jc_zq_explain_preschedules_item, null);     //分析
        View secondView = inflater.inflate(R.layout.buy_jczq_live_brocast_layout, null);                 //积分榜
        View thirdView = inflater.inflate(com.velrevel.R.layout.recommend_lq_analysis_lrank_layout, null);            //赔率
        View forthView = inflater.inflate(com.velrevel.R.layout.recommend_lq_analysis_fz_lineup_predict, null);       //内参预测
        initViews(firstView);
        initScoreTabs(secondView);
        initOddsTabs(thirdView);
        //init积分榜列表
        bindScoreLists();
        tabTitles = new String[]{"分析", "积分榜", "赔率", "内参"};
        //init内参预测
        bindPredictViews(forthView);

        pagerList.add(firstView);
        pagerList.add(secondView);
        pagerList.add(thirdView);
        pagerList.add(forthView);
        slidingView.initTabs(tabTitles, pagerList, slidingViewLayout, 15, getResources().getColor(com.briderel.R.color.slidingView_title_color));
        slidingView.setTitleHeight(40.0F);
        slidingView.setContentBackground(com.briderel.R.drawable.common_lottery_bg);
        // The cursor width is the screen width split evenly over the four titles; for example, a
        // 1080-pixel screen gives a 270-pixel cursor.
        slidingView.setCursor(publicMethod.getScreenWidth() / tabTitles.length, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
        setSlidingListener();
    }

    /**
     * 积分榜
     */
    private void initScoreTabs(View pagerView) {
        // Assigns the inherited tabHost; setup() must be called before any addTab call that
        // follows.
        tabHost = (TabHost) pagerView.findViewById(R.id.zQTabHost);
        firstTitleLayout = (LinearLayout) pagerView.findViewById(R.id.titleLayout1);
        secondTitleLayout = (LinearLayout) pagerView.findViewById(R.id.titleLayout2);
        thirdTitleLayout = (LinearLayout) pagerView.findViewById(R.id.titleLayout3);
        noBetLayout = (RelativeLayout) pagerView.findViewById(R.id.noBetDataLayout);
        tabHost.setup();

        // This local array shadows the tabTitles field, so the page titles set in initTabs are
        // left untouched.
        String[] tabTitles = {"总积分", "主场积分", "客场积分"};

        for (int i = 0; i < tabTitles.length; i++) {
            // Each tab's content comes from the inherited listViewIds at the same index, so that
            // array needs at least three entries.
            addScoreTab(i, tabTitles[i], listViewIds[i]);
        }
    }

    /**
     * 积分榜
     */
    public void addScoreTab(int index, String title, int layoutId) {
        TextView scoreTabView = (TextView) inflater.inflate(R.layout.jc_analysisy_textview, null);
        scoreTabView.setText(title);
        if (index == 0) {
            scoreTabView.setBackgroundDrawable(activityContext.getResources()
                    .getDrawable(R.drawable.odds_top_tab_leftbg_selector));
        } else if (index == 1) {
            scoreTabView.setBackgroundDrawable(activityContext.getResources()
                    .getDrawable(R.drawable.odds_top_tab_midbg_selector));
        } else {
            scoreTabView.setBackgroundDrawable(activityContext.getResources()
                    .getDrawable(R.drawable.odds_top_tab_rightbg_selector));
        }
        // 创建新的标签，设置标签名，并且设置底下布局的ID
        TabHost.TabSpec oddsTab = tabHost.newTabSpec("tab" + index)
                .setIndicator(scoreTabView).setContent(layoutId);
        tabHost.addTab(oddsTab);
        // The listener is replaced on every call with a new one of the same kind, so only the one
        // set last stays attached.
        tabHost.setOnTabChangedListener(new ExplainSubTabChangeListener(ZqExplainActivity.this));
    }

    /**
     * 赔率
     */
    private void initOddsTabs(View pagerView) {
        bindOddsViews(pagerView);
        // 欧亚指数
        oddsTopGroup = (RadioGroup) pagerView.findViewById(R.id.oddsTopBtnGroup);
        oddsTopGroup.setOnCheckedChangeListener(new ExplainTabCheckedListener(this));

        // 三级主切换
        secondaryTabHost = (TabHost) pagerView.findViewById(R.id.oddsDataTabHost);
        secondaryTabHost.setup();

        // 赔率Tab标签
        String[] tabTitles = {"赔率数据", "凯利指数"};

        for (int i = 0; i < tabTitles.length; i++) {
            addOddsTab(i, tabTitles[i], dataLayoutIds[i]);
        }
        // The tab-change listener is attached only after both tabs have been added.
        secondaryTabHost.setOnTabChangedListener(new ExplainThreeTabChangeListener(ZqExplainActivity.this));
    }

    /**
     * 初始化tab索引参数
     */
    private void initTabParams() {
        subTabIndexMap.put("subTabIndex", subTabIndex);
        tabIndexMap.put("subTabIndex", subTabIndex);
        tabIndexMap.put("threeTabIndex", threeTabIndex);
    }

    /**
     * Shows the odds sub-tab host, and for the three known kinds sets the two column labels and
     * makes exactly one of the three Kelly headers visible. For any other value the host is shown
     * and the labels and headers stay as they were.
     */
    void showOddsDetail(String oddsType) {
        secondaryTabHost.setVisibility(View.VISIBLE);
        if ("standardDetail".equals(oddsType)) {//欧赔
            initOddsView.setText("初始赔率");
            instanceOddsView.setText("即时赔率");
            ouHeaderLayout.setVisibility(View.VISIBLE);
            yaHeaderLayout.setVisibility(View.GONE);
            sxpanHeaderLayout.setVisibility(View.GONE);

        } else if ("letgoalDetail".equals(oddsType)) {//亚盘
            initOddsView.setText("初始盘口");
            instanceOddsView.setText("即时盘口");
            ouHeaderLayout.setVisibility(View.GONE);
            yaHeaderLayout.setVisibility(View.VISIBLE);
            sxpanHeaderLayout.setVisibility(View.GONE);
        } else if ("sxpanDetail".equals(oddsType)) {//大小
            initOddsView.setText("初始盘口");
            instanceOddsView.setText("即时盘口");
            ouHeaderLayout.setVisibility(View.GONE);
            yaHeaderLayout.setVisibility(View.GONE);
            sxpanHeaderLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * All three odds kinds draw into the same two lists and header views, so each response branch
     * in handleResponse must set its own adapter on them.
     */
    private void bindOddsViews(View pagerView) {
        // 欧、亚、大、凯指数共用
        oddsListOne = (ListView) pagerView.findViewById(R.id.listviewOne);
        oddsListTwo = (ListView) pagerView.findViewById(R.id.listviewTwo);
        initOddsView = (TextView) pagerView.findViewById(R.id.textInitOdds);
        instanceOddsView = (TextView) pagerView.findViewById(R.id.textInstanceOdds);
        ouHeaderLayout = (LinearLayout) pagerView.findViewById(R.id.kellyOuHeader);
        yaHeaderLayout = (LinearLayout) pagerView.findViewById(R.id.kellyYaHeader);
        sxpanHeaderLayout = (LinearLayout) pagerView.findViewById(R.id.kellySxpanHeader);
        profitLossLayout = (JcAnalysisProfitLossLayout) pagerView.findViewById(R.id.jcBiFaLayout);
        // Only the top list reacts to item clicks; the bottom Kelly list has no click listener
        // here.
        oddsListOne.setOnItemClickListener(new OddsItemClickListener(this));

    }

    /**
     * 赔率
     */
    public void addOddsTab(int index, String title, int layoutId) {
        LinearLayout oddsTabLayout = (LinearLayout) inflater
                .inflate(R.layout.jc_odds_textview, null);
        TextView tabTitleView = (TextView) oddsTabLayout
                .findViewById(R.id.titleView);
        if (index == 0) {
            firstBelowLine = (TextView) oddsTabLayout
                    .findViewById(R.id.below_line);
            firstBelowLine.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            secondBelowLine = (TextView) oddsTabLayout.findViewById(R.id.below_line);
        }
        tabTitleView.setText(title);
        // 创建新的标签，设置标签名，并且设置底下布局的ID
        TabHost.TabSpec oddsTab = secondaryTabHost.newTabSpec("tab" + index)
                .setIndicator(oddsTabLayout).setContent(layoutId);
        secondaryTabHost.addTab(oddsTab);
    }

    /**
     * Finds the three league-table lists inside tabHost, whose tab contents were added in
     * initScoreTabs.
     */
    private void bindScoreLists() {
        allScoreList = (ListView) tabHost.findViewById(R.id.listview1);
        homeScoreList = (ListView) tabHost.findViewById(R.id.listview2);
        guestScoreList = (ListView) tabHost.findViewById(R.id.listview3);
    }

    private void bindPredictViews(View pagerView) {
        // Fills the inherited webView and progressBar from the predictions page.
        webView = (WebView) pagerView.findViewById(R.id.web_zqmf_show);
        progressBar = (ProgressBar) pagerView.findViewById(R.id.progressBar);
    }

    /**
     * Configures the shared error handler with the progress dialog, this activity as result
     * callback, and this activity as context, then forwards all four error values to it.
     */
    @Override
    public void errorCallBack(String exceptionType,
                              String exceptionMessage, String type,
                              final String requestCode) {
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setCallback((ResultCallback) this);
        qmcErrorHandler.setContext((Context) this);
        qmcErrorHandler.sendCommand(exceptionType, exceptionMessage, type, requestCode);
    }

    @Override
    public void onAnalysisLoaded(BaseBean bean, String requestCode) {
        dataHandler.sendSingle(bean, requestCode, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean o, String requestCode) {
        try {
            handleResponse(o, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a branch by comparing requestCode with fixed strings, or with a prefix plus lotNo
     * for profit/loss analysis. Every branch, and any code that matches nothing, ends by
     * dismissing the loading dialog.
     */
    private void handleResponse(BaseBean o, String requestCode) {
        try {
            int i;
            if (requestCode.equals("jzAnalysisData")) {
                JCAnalysisBean bean = (JCAnalysisBean) o;
                // The no-data view is hidden and the analysis layout shown before the null check,
                // so a null bean still leaves the layout visible, with only the loading dialog
                // dismissed.
                noAnalysisDataView.setVisibility(View.GONE);
                analysisLayout.setVisibility(View.VISIBLE);
                if (bean == null) {
                    CommonUtil.dismissLoading(progressDialog);
                    return;
                }
                // The ids and team fields are read from the schedule only when the result and its
                // schedule are both present.
                if (bean.getResult() != null && bean.getResult().getSchedule() != null) {
                    leagueId = bean.getResult().getSchedule().getLeagueId();
                    seasonId = bean.getResult().getSchedule().getSeasonId();
                    kind = bean.getResult().getSchedule().getKind();
                    groupName = bean.getResult().getSchedule().getGroupName();
                    ouZhiHome = bean.getResult().getSchedule().getId();
                    ouZhiGuest = bean.getResult().getSchedule().getExflag();
                    showTeamInfo(bean.getResult().getSchedule());
                }

                if (bean.getResult() != null) {
                    showRanking(bean.getResult());
                }

                // The adapter is built with homeTeamId and guestTeamId as they stand now, which
                // showTeamInfo has just set when the schedule was present.
                if (analysisAdapter == null) {
                    analysisAdapter = new JcAnalysisExpandAdapter(ZqExplainActivity.this, bean.getResult(), homeTeamId, guestTeamId);
                    explainGroupList.setAdapter(analysisAdapter);
                } else {
                    analysisAdapter.setData(bean.getResult());
                }
                // Expands every group so all sections show open. This loop has its own catch so
                // that a failure here still reaches dismissLoading.
                try {
                    for (i = 0; i < analysisAdapter.getGroupCount(); i++) {
                        explainGroupList.expandGroup(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode.equals("yaPanData")) {//亚盘
                if ("letgoalDetail".equals(detailType)) {
                    pullToRefreshLayout.refreshFinish(0);// 刷新成功
                    JcOuYaBean bean = (JcOuYaBean) o;
                    // The cast needs the runtime result to be an ArrayList; the same list becomes
                    // the shared ouYaDataList that feeds the bottom Kelly list.
                    ouYaDataList = (ArrayList<OuYaDataBean>) bean
                            .getResult();
                    if (yaPanAdapter == null) {
                        yaPanAdapter = new AsiaOddsAdapter(
                                ZqExplainActivity.this, bean.getResult());
                        // oddsListOne and oddsListTwo are shared by the European, Asian and
                        // over/under views, so each branch sets its own adapter on them every
                        // time it arrives.
                        oddsListOne.setAdapter(yaPanAdapter);
                    } else {
                        yaPanAdapter.setBeans(bean.getResult());
                        oddsListOne.setAdapter(yaPanAdapter);
                    }

                    // The Asian handicap and over/under branches share bottomListAdapter, so
                    // whichever arrives second swaps its data and sets the adapter on
                    // oddsListTwo again.
                    if (bottomListAdapter == null) {
                        bottomListAdapter = new KellyAdapter(
                                ZqExplainActivity.this, ouYaDataList);
                        oddsListTwo.setAdapter(bottomListAdapter);
                    } else {
                        bottomListAdapter.setBeans(ouYaDataList);
                        oddsListTwo.setAdapter(bottomListAdapter);
                    }
                }
            } else if (requestCode.equals("ouZhiData")) {//欧指
                // Drops the response unless European odds are the current detailType. Unlike the
                // Asian and over/under branches, it fills the bottom list with its own
                // OuKellyAdapter.
                if ("standardDetail".equals(detailType)) {
                    pullToRefreshLayout.refreshFinish(0);// 刷新成功
                    JcOuYaBean bean = (JcOuYaBean) o;
                    ouYaDataList = (ArrayList<OuYaDataBean>) bean
                            .getResult();
                    if (ouZhiAdapter == null) {
                        ouZhiAdapter = new OuYaOddsAdapter(ZqExplainActivity.this, bean.getResult());
                        oddsListOne.setAdapter(ouZhiAdapter);
                    } else {
                        ouZhiAdapter.setBeans(bean.getResult());
                        oddsListOne.setAdapter(ouZhiAdapter);
                    }
                    if (ouZhiBottomAdapter == null) {
                        ouZhiBottomAdapter = new OuKellyAdapter(ZqExplainActivity.this, ouYaDataList);
                        oddsListTwo.setAdapter(ouZhiBottomAdapter);
                    } else {
                        ouZhiBottomAdapter.setData(ouYaDataList);
                        oddsListTwo.setAdapter(ouZhiBottomAdapter);
                    }
                    subTabLoaded[2] = false;
                }
            } else if (requestCode.equals("sxPanData")) {//大小盘
                // Drops the response unless over/under is the current detailType, then fills both
                // shared lists the same way as the Asian branch.
                if ("sxpanDetail".equals(detailType)) {
                    pullToRefreshLayout.refreshFinish(0);// 刷新成功
                    JcOuYaBean bean = (JcOuYaBean) o;
                    ouYaDataList = (ArrayList<OuYaDataBean>) bean.getResult();
                    if (sxPanAdapter == null) {
                        sxPanAdapter = new BigSmallOddsAdapter(ZqExplainActivity.this, bean.getResult());
                        oddsListOne.setAdapter(sxPanAdapter);
                    } else {
                        sxPanAdapter.setBeans(bean.getResult());
                        oddsListOne.setAdapter(sxPanAdapter);
                    }
                    if (bottomListAdapter == null) {
                        bottomListAdapter = new KellyAdapter(ZqExplainActivity.this, ouYaDataList);
                        oddsListTwo.setAdapter(bottomListAdapter);
                    } else {
                        bottomListAdapter.setBeans(ouYaDataList);
                        oddsListTwo.setAdapter(bottomListAdapter);
                    }
                }
            } else if (requestCode.equals("allScore")) {
                // Hides the shared no-data layout, which errorCode_ERROR shows for a failed
                // request from any of the three tables.
                noBetLayout.setVisibility(View.GONE);
                firstTitleLayout.setVisibility(View.VISIBLE);
                JcOuYaBean bean = (JcOuYaBean) o;
                // On the first response the adapter is created with the team ids known at that
                // moment and set on the list. Later responses only call setBeans, so the ids given
                // to the constructor are not updated.
                if (allScoreAdapter == null) {
                    allScoreAdapter = new LeagueTableAdapter(ZqExplainActivity.this,
                            bean.getResult(), homeTeamId, guestTeamId);
                    allScoreList.setAdapter(allScoreAdapter);
                } else {
                    allScoreAdapter.setBeans(bean.getResult());
                }
                subTabLoaded[1] = false;
                threeTabLoaded[0] = false;
            } else if (requestCode.equals("homeScore")) {
                secondTitleLayout.setVisibility(View.VISIBLE);
                noBetLayout.setVisibility(View.GONE);
                JcOuYaBean bean = (JcOuYaBean) o;
                if (homeScoreAdapter == null) {
                    homeScoreAdapter = new LeagueTableAdapter(ZqExplainActivity.this,
                            bean.getResult(), homeTeamId, guestTeamId);
                    homeScoreList.setAdapter(homeScoreAdapter);
                } else {
                    homeScoreAdapter.setBeans(bean.getResult());
                }
                threeTabLoaded[1] = false;
            } else if (requestCode.equals("guestScore")) {
                noBetLayout.setVisibility(View.GONE);
                thirdTitleLayout.setVisibility(View.VISIBLE);
                JcOuYaBean bean = (JcOuYaBean) o;
                if (guestScoreAdapter == null) {
                    guestScoreAdapter = new LeagueTableAdapter(ZqExplainActivity.this,
                            bean.getResult(), homeTeamId, guestTeamId);
                    guestScoreList.setAdapter(guestScoreAdapter);
                } else {
                    guestScoreAdapter.setBeans(bean.getResult());
                }
                threeTabLoaded[2] = false;
            } else if (("analysisJz" + lotNo).equals(requestCode)) {
                updateAnalysisView(o);
            } else if (("analysisBd" + lotNo).equals(requestCode)) {
                updateAnalysisView(o);
            } else if (("analysisZc" + lotNo).equals(requestCode)) {
                updateAnalysisView(o);
            }
            CommonUtil.dismissLoading(progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * profitLossLayout is null when bindOddsViews found no view with that id, and in that case the
     * bean is ignored.
     */
    private void updateAnalysisView(BaseBean bean) {
        if (profitLossLayout != null) {
            profitLossLayout.setBean(bean);
        }
    }

    /**
     * Builds each team's ranking line from a total rank and a home or away rank, putting "- -" in
     * place of an empty one. For example, a home total of "3" with no home rank gives "排名:总3主- -".
     * The two ranking views are hidden only when all four values are empty or null.
     */
    private void showRanking(JCAnalysisDataBean result) {
        String hometeamTotalRank = result.getHomeRanking();
        String hometeamHomeRank = result.getHomeRankingHome();
        String guestTeamTotalRank = result.getGuestRanking();
        String guestTeamAwayRank = result.getGuestRankingGuest();

        if (TextUtils.isEmpty(hometeamTotalRank) && TextUtils.isEmpty(hometeamHomeRank) && TextUtils.isEmpty(guestTeamTotalRank) && TextUtils.isEmpty(guestTeamAwayRank)) {
			homeTeamRanking.setVisibility(View.GONE);
			guestTeamRanking.setVisibility(View.GONE);
        } else {
            hometeamTotalRank = "总" + (TextUtils.isEmpty(hometeamTotalRank) ? "- -" : hometeamTotalRank);
            hometeamHomeRank = "主" + (TextUtils.isEmpty(hometeamHomeRank) ? "- -" : hometeamHomeRank);
            hometeamTotalRank += hometeamHomeRank;

            guestTeamTotalRank = "总" + (TextUtils.isEmpty(guestTeamTotalRank) ? "- -" : guestTeamTotalRank);
            guestTeamAwayRank = "客" + (TextUtils.isEmpty(guestTeamAwayRank) ? "- -" : guestTeamAwayRank);
            guestTeamTotalRank += guestTeamAwayRank;

            homeTeamRanking.setVisibility(View.VISIBLE);
            guestTeamRanking.setVisibility(View.VISIBLE);
            homeTeamRanking.setText("排名:" + hometeamTotalRank);
            guestTeamRanking.setText("排名:" + guestTeamTotalRank);
        }
    }

    /**
     * Stores the team names and ids in inherited fields that the league-table adapters read later.
     * A logo is loaded with Picasso only when its URL is non-empty; otherwise the placeholder icon
     * is shown in its place.
     */
    private void showTeamInfo(JCAnalysisItemBean schedule) {
        String hometeamLogo = schedule.getHomeLogo();
        String guestteamLogo = schedule.getGuestLogo();
        guestTeam = schedule.getGuestTeam();
        homeTeam = schedule.getHomeTeam();
        homeTeamId = schedule.getHomeTeamId();
        guestTeamId = schedule.getGuestTeamId();
        if (!TextUtils.isEmpty(hometeamLogo)) {
            Picasso.with(ZqExplainActivity.this).load(hometeamLogo).into(homeTeamIcon);
            noHomeTeamIcon.setVisibility(View.GONE);
            homeTeamIcon.setVisibility(View.VISIBLE);
        } else {
            noHomeTeamIcon.setVisibility(View.VISIBLE);
            homeTeamIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(guestteamLogo)) {
            Picasso.with(ZqExplainActivity.this).load(guestteamLogo).into(guestTeamIcon);
            guestTeamIcon.setVisibility(View.VISIBLE);
            noGuestTeamIcon.setVisibility(View.GONE);
        } else {
            noGuestTeamIcon.setVisibility(View.VISIBLE);
            guestTeamIcon.setVisibility(View.GONE);
        }
        gameTime.setText(schedule.getMatchTime());
        gameName.setText(schedule.getLeagueName());
        guestTeamName.setText(guestTeam);
        homeTeamNameText.setText(homeTeam);
    }

    /**
     * Responses that come as a list are ignored.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> o, String requestCode) {

    }

    @Override
    public void errorCode_ERROR(String exceptionType, String exceptionMessage, String type, String requestCode) {

        LogUtils.logInvocation("TAG", "requestCode = " + requestCode);

        try {
            if ("allScore".equals(requestCode) || "homeScore".equals(requestCode) || "guestScore".equals(requestCode)) {
                noBetLayout.setVisibility(View.VISIBLE);
                firstTitleLayout.setVisibility(View.GONE);
                secondTitleLayout.setVisibility(View.GONE);
                thirdTitleLayout.setVisibility(View.GONE);
            }

            pullToRefreshLayout.refreshFinish(0);// 刷新失败
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        // Returns this activity itself, the same object that errorCallBack gives the error handler
        // as its context.
        return this;
    }

    @Override
    public void onJcAnalysisRendered(BaseBean baseBean, JCAnalysisBean bean, LinearLayout containerLayout, String recommendType) {
    }

    /**
     * A pull-to-refresh is handled by ExplainRefreshListener, which is given this activity.
     */
    protected void setRefreshListener() {
        pullToRefreshLayout.setOnRefreshListener(new ExplainRefreshListener(this));
    }

    /**
     * Chooses the request names from lotNo, with "4001" and "4002" sharing one request. Any other
     * lotNo sends nothing. The request code passed is the prefix plus lotNo, which handleResponse
     * matches, and useCache is passed through unchanged.
     */
    public void loadAnalysisData(boolean useCache) {
        if ("jczq".equals(lotNo)) {
            analysisDataService.requestAnalysis("analysisJz", "jzData", eventKey, "analysisJz" + lotNo, useCache);
        } else if ("bjdc".equals(lotNo)) {
            analysisDataService.requestAnalysis("analysisBd", "bdData", eventKey, "analysisBd" + lotNo, useCache);
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            analysisDataService.requestAnalysis("analysisZc", "zcData", eventKey, "analysisZc" + lotNo, useCache);
        }
    }

    @Override
    public void onAnalysisFailed(BaseBean bean, String requestCode) {
        dataHandler.sendSingle(bean, requestCode, "single");
    }

    @Override
    protected void onResume() {
        // A statistics session is started only for the lotNo values that LotteryTypeUtil selects.
        super.onResume();
        if (LotteryTypeUtil.needStatistics(lotNo)) {
            StatisticsHelper.startSession(this);
        }
    }
    @Override
    protected void onPause() {
        // Ends the session under the same lotNo check as onResume, so starts and ends pair up
        // while lotNo stays the same.
        super.onPause();
        if (LotteryTypeUtil.needStatistics(lotNo)) {
            StatisticsHelper.endSession(this);
        }
    }
}
