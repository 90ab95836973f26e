/*
 * Shows one bookmaker's odds detail for a football match, in one of three layouts chosen by the
 * dataType extra. The European and Asian-handicap types use a two-tab host with odds rows in one
 * tab and same-odds statistics plus a change list in the other. The size-ball type uses a single
 * list shown beside the company list. onCreate reads the extras, builds the layout, subscribes to
 * the shared analysis service and requests data for the selected company; onDestroy unsubscribes.
 * errorCode_SUCCESS renders a response only when its key equals the screen's data key followed by
 * currentPosition. Errors go to the injected error handler, and only one keyed exactly
 * "standardDetailData" resets the statistics to placeholders.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.adapter.analysis.GoalLineOddsAdapter;
import com.briderel.adapter.analysis.OddsCompanyAdapter;
import com.briderel.adapter.analysis.OddsDetailAdapter;
import com.briderel.adapter.analysis.StandardOddsDetailAdapter;
import com.briderel.adapter.analysis.SameOddsChangeAdapter;
import com.briderel.adapter.analysis.StandardOddsChangeAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.QmcListView;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.ZqAnalysisService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.analysis.OddsDetailBean;
import com.briderel.model.analysis.OddsKellyBean;
import com.briderel.model.analysis.OuYaDetailBean;
import com.briderel.model.analysis.SameOddsBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.ErrorCallback;
import callback.ZqAnalysisListener;

import java.util.ArrayList;
import java.util.List;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 竞彩足球赔率数据
 */
public class AnalysisZqOddsDetailActivity extends RoboActivity implements View.OnClickListener, ResultCallback, ZqAnalysisListener, ErrorCallback {

    /**
     * Refers to this activity; it is used for inflating, building adapters, reading resources and
     * starting the help page.
     */
    Context context = this;

    /**
     * Content layout ids for the two tabs in tab order, so index 0 holds the odds-detail tab and
     * index 1 the same-odds tab; addTab pairs them with the titles by the same index.
     */
    protected int[] tabLayoutIds;

    private Context selfContext;

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topTitleShow)
    private TextView titleText;
    @InjectView(R.id.ouPeiOddsContent)
    private TabHost oddsTabHost;
    @InjectView(R.id.yaPaOddContentLayout)
    private LinearLayout yaPaOddLayout;
    @InjectView(R.id.companyNameListView)
    ListView companyListView;
    @InjectView(R.id.oddsDetailListView)
    ListView oddsDetailListView;
    @InjectView(R.id.noDataView)
    private TextView noDataText;
    @InjectView(R.id.noOuDataView)
    private TextView noOuDataText;
    @InjectView(R.id.oddsHeaderLayout)
    private LinearLayout headerLayout;
    /**
     * This list and the other views without an annotation are assigned in findViews, so they stay
     * null in the size-ball layout, which never calls it.
     */
    ListView ouPeiOddsDetailList;
    @InjectView(R.id.tipsText)
    private TextView tipsText;
    @InjectView(R.id.ouTipsText)
    private TextView ouTipsText;
    private QmcListView oddsChangeList;
    private TextView noListDataText;
    private TextView initialHelpText;
    private TextView oddsChangeHelpText;
    private TextView describeText;
    /**
     * Match ids taken from the intent and passed unchanged to every detail request.
     */
    private String eventId, lottId = "";
    String matchKey = "";
    /**
     * position is the company index from the intent, or -1 when the extra is missing; it picks the
     * highlighted row and the list entry whose type and cid are requested.
     */
    int position, listPosition;
    private TextView headerTextOne, headerTextTwo, headerTextThree, firstMainTitle, secondMainTitle, initTitleOne, initTitleTwo, initTitleThree;
    private TextView currentTitleOne, currentTitleTwo, currentTitleThree;
    /**
     * Initial-odds same-odds grid with win, middle and loss columns: the originInit cells take raw
     * values, while the all and current rows take counts (First) and percentages (Second).
     */
    private TextView originInitWinFirst, originInitLevelFirst, originInitFailFirst, originInitWinSecond, originInitLevelSecond, originInitFailSecond;
    private TextView allWinFirst, allLevelFirst, allFailFirst, allWinSecond, allLevelSecond, allFailSecond;
    private TextView currentWinFirst, currentLevelFirst, currentFailFirst, currentWinSecond, currentLevelSecond, currentFailSecond;
    /**
     * The Now fields mirror the three groups above and are filled from the second bean passed to
     * showSameOdds.
     */
    private TextView originInitWinFirstNow, originInitLevelFirstNow, originInitFailFirstNow, originInitWinSecondNow, originInitLevelSecondNow, originInitFailSecondNow;
    private TextView allWinFirstNow, allLevelFirstNow, allFailFirstNow, allWinSecondNow, allLevelSecondNow, allFailSecondNow;
    private TextView currentWinFirstNow, currentLevelFirstNow, currentFailFirstNow, currentWinSecondNow, currentLevelSecondNow, currentFailSecondNow;
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    /**
     * Built at field initialisation with this activity as its callback target.
     */
    private SuccessHandler responseHandler = new SuccessHandler(this);

    /**
     * initPageByType sets these: tabType is "0" for European, "1" for handicap and "2" for size
     * ball, and dataKey starts every response key; an unknown dataType leaves "0" and an empty
     * key.
     */
    private String tabType = "0", dataKey = "";
    /**
     * Help pages opened by the two help texts; they stay empty for the size-ball layout, which has
     * no such texts wired.
     */
    private String helpUrl = "";
    private String changeUrl = "";
    OddsCompanyAdapter kellyAdapter;
    GoalLineOddsAdapter handicapAdapter;
    OddsDetailAdapter sizeHandicapAdapter;
    StandardOddsDetailAdapter standardOddsAdapter;
    private StandardOddsChangeAdapter oddsChangeAdapter;
    private SameOddsChangeAdapter handicapChangeAdapter;
    private LayoutInflater layoutInflater;
    /**
     * Company list from the intent; when it is null, loadOddsData sends no request.
     */
    private ArrayList<OddsKellyBean> oddsKellyList;
    String dataType;
    private boolean isTips = false;
    /**
     * Index a response key must end with to be rendered; it starts equal to position.
     */
    int currentPosition;
    /**
     * Loading dialog of the most recent request; it is dismissed on success and handed to the
     * error handler on failure.
     */
    private ProgressDialog progressDialog;
    @Inject
    private ZqAnalysisService zqAnalysisDataService;

    /**
     * Runs before onCreate, so the tab layout ids are ready by the time initTabHeaders reads them.
     */
    public AnalysisZqOddsDetailActivity() {
        tabLayoutIds = new int[]{R.id.oddsDetailLayout,R.id.compensationAnalysisLayout};
        selfContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.analysis_zq_odds_detail_layout);
        qmcActivityManager.pushActivity(this);
        // Listeners are registered before the first request so that both its result and any error
        // reach this screen.
        zqAnalysisDataService.addListener((ZqAnalysisListener) this);
        zqAnalysisDataService.setErrorListener((ErrorCallback) this);
        // Order matters: the extras supply dataType and isTips to initPageByType, which sets
        // dataKey and tabType before loadOddsData uses them.
        initIntentData();
        initPageByType();
        loadOddsData(position);
    }

    private void initIntentData() {
        dataType=getIntent().getStringExtra("dataType");
        position = getIntent().getIntExtra("position", -1);
        eventId = getIntent().getStringExtra("eventId");
        lottId = getIntent().getStringExtra("lottId");
        isTips = getIntent().getBooleanExtra("isTips", false);
        // Joins the two ids with a comma, e.g. lottId "90" and eventId "1234" give "90,1234"; a
        // missing extra appears as "null" in the text.
        matchKey = lottId + "," + eventId;
        // Returns null when the extra is absent; loadOddsData guards against that, and the company
        // adapter receives the same value.
        oddsKellyList = getIntent().getParcelableArrayListExtra("oddsData");
        currentPosition = position;
    }

    /**
     * 0原赔（按钮title: 欧赔） 1 亚盘让球 2 亚盘大小球
     */
    private void initPageByType() {
        layoutInflater = LayoutInflater.from(context);
        backButton.setOnClickListener(this);
        // European odds show the tab host with win/draw/loss headers and leave the section titles
        // as the layout defines them.
        if("standardDetail".equals(dataType)){
            if (isTips) {
                ouTipsText.setVisibility(View.VISIBLE);
            }
            yaPaOddLayout.setVisibility(View.GONE);
            oddsTabHost.setVisibility(View.VISIBLE);
            titleText.setText("欧赔");
            // initTabHeaders must run first because it looks up the header texts set below;
            // findViews then fills the statistics views used by showSameOdds.
            initTabHeaders();
            findViews();
            headerTextOne.setText("胜");
            headerTextTwo.setText("平");
            headerTextThree.setText("负");
            tabType = "0";
            dataKey = "standardDetailData";
            helpUrl = AppConfig.jcfxHelpUrl + "historyComp.html?backH5Control=true";
            changeUrl = AppConfig.jcfxHelpUrl + "compChange.html?backH5Control=true";
        }else if("letGoalDetail".equals(dataType)){
            if (isTips) {
                ouTipsText.setVisibility(View.VISIBLE);
            }
            yaPaOddLayout.setVisibility(View.GONE);
            oddsTabHost.setVisibility(View.VISIBLE);
            titleText.setText("亚盘");
            initTabHeaders();
            findViews();
            headerTextOne.setText("水位");
            headerTextTwo.setText("盘口");
            headerTextThree.setText("水位");
            firstMainTitle.setText("初盘同赔统计");
            secondMainTitle.setText("当前盘口历史同赔");
            initTitleOne.setText("赢");
            initTitleTwo.setText("走");
            initTitleThree.setText("输");
            currentTitleOne.setText("赢");
            currentTitleTwo.setText("走");
            currentTitleThree.setText("输");
            originInitLevelSecond.setVisibility(View.GONE);
            originInitLevelSecondNow.setVisibility(View.GONE);
            tabType = "1";
            dataKey = "letGoalDetailData";
            helpUrl = AppConfig.jcfxHelpUrl + "yapan.html?backH5Control=true";
            changeUrl = AppConfig.jcfxHelpUrl + "ypTrend.html?backH5Control=true";
        }else{
            if (isTips) {
                tipsText.setVisibility(View.VISIBLE);
            }
            yaPaOddLayout.setVisibility(View.VISIBLE);
            oddsTabHost.setVisibility(View.GONE);
            if("sxPanDetail".equals(dataType)) {
                titleText.setText("大小球");
                tabType = "2";
                dataKey = "sxPanDetailData";
            }
        }
        backButton.setOnClickListener(this);
        // Needs oddsKellyList and position, which initIntentData has already read.
        initCompanyList();
    }

    private void initTabHeaders() {
        headerTextOne = (TextView) oddsTabHost.findViewById(R.id.text_one);
        headerTextTwo = (TextView) oddsTabHost.findViewById(R.id.text_two);
        headerTextThree = (TextView) oddsTabHost.findViewById(R.id.text_three);
        // setup() is required before adding tabs to a TabHost that is looked up by id rather than
        // hosted by a TabActivity.
        oddsTabHost.setup();
        String[] titles = {"赔率详情", "同赔分析"};
        for (int i = 0; i < titles.length; i++) {
            // Titles and layout ids are paired by index, so both arrays must keep the same length
            // and order.
            addTab(i, titles[i], tabLayoutIds[i]);
        }
        oddsTabHost.setOnTabChangedListener(new OddsDetailTabListener(this));
    }

    /**
     * Each indicator is a newly inflated TextView. Index 0 gets the left background selector and
     * index 1 the right one, while any other index keeps the layout's background. The tag is "tab"
     * plus the index, e.g. "tab1".
     */
    private void addTab(int num, String title, int ids) {
        TextView nameText = (TextView) layoutInflater.inflate(R.layout.jc_analysisy_textview, null);
        nameText.setText(title);
        if (num == 0) {
            nameText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.odds_top_tab_leftbg_selector));
        } else if (num == 1) {
            nameText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.odds_top_tab_rightbg_selector));
        }
        TabHost.TabSpec tabSpecOne = oddsTabHost.newTabSpec("tab" + num).setIndicator(nameText).setContent(ids);
        oddsTabHost.addTab(tabSpecOne);
    }

    /**
     * Looks views up across the whole window, not only the tab host, and wires the two help texts
     * to onClick; without this call those texts never respond and the fields stay null.
     */
    private void findViews() {
        ouPeiOddsDetailList = (ListView) findViewById(R.id.ouPeiOddsDetailList);
        oddsChangeList = (QmcListView) findViewById(R.id.oddsChangeList);
        noListDataText = (TextView) findViewById(R.id.noListDataView);
        initialHelpText = (TextView) findViewById(R.id.initialHelp);
        oddsChangeHelpText = (TextView) findViewById(R.id.oddsChangeHelp);
        describeText = (TextView) findViewById(R.id.describeText);
        firstMainTitle = (TextView) findViewById(R.id.firstMainTitle);
        secondMainTitle = (TextView) findViewById(R.id.secondMainTitle);
        initTitleOne = (TextView) findViewById(R.id.initTitleOne);
        initTitleTwo = (TextView) findViewById(R.id.initTitleTwo);
        initTitleThree = (TextView) findViewById(R.id.initTitleThree);
        currentTitleOne = (TextView) findViewById(R.id.CurrentTitleOne);
        currentTitleTwo = (TextView) findViewById(R.id.CurrentTitleTwo);
        currentTitleThree = (TextView) findViewById(R.id.CurrentTitleThree);
        originInitWinFirst = (TextView) findViewById(R.id.originInitWinFirst);
        originInitLevelFirst = (TextView) findViewById(R.id.originInitLevelFirst);
        originInitFailFirst = (TextView) findViewById(R.id.originInitFailFirst);
        originInitWinSecond = (TextView) findViewById(R.id.originInitWinSecond);
        originInitLevelSecond = (TextView) findViewById(R.id.originInitLevelSecond);
        originInitFailSecond = (TextView) findViewById(R.id.originInitFailSecond);
        allWinFirst = (TextView) findViewById(R.id.allWinFirst);
        allLevelFirst = (TextView) findViewById(R.id.allLevelFirst);
        allFailFirst = (TextView) findViewById(R.id.allFailFirst);
        allWinSecond = (TextView) findViewById(R.id.allWinSecond);
        allLevelSecond = (TextView) findViewById(R.id.allLevelSecond);
        allFailSecond = (TextView) findViewById(R.id.allFailSecond);
        currentWinFirst = (TextView) findViewById(R.id.currentWinFirst);
        currentLevelFirst = (TextView) findViewById(R.id.currentLevelFirst);
        currentFailFirst = (TextView) findViewById(R.id.currentFailFirst);
        currentWinSecond = (TextView) findViewById(R.id.currentWinSecond);
        currentLevelSecond = (TextView) findViewById(R.id.currentLevelSecond);
        currentFailSecond = (TextView) findViewById(R.id.currentFailSecond);
        originInitWinFirstNow = (TextView) findViewById(R.id.originInitWinFirstNow);
        originInitLevelFirstNow = (TextView) findViewById(R.id.originInitLevelFirstNow);
        originInitFailFirstNow = (TextView) findViewById(R.id.originInitFailFirstNow);
        originInitWinSecondNow = (TextView) findViewById(R.id.originInitWinSecondNow);
        originInitLevelSecondNow = (TextView) findViewById(R.id.originInitLevelSecondNow);
        originInitFailSecondNow = (TextView) findViewById(R.id.originInitFailSecondNow);
        allWinFirstNow = (TextView) findViewById(R.id.allWinFirstNow);
        allLevelFirstNow = (TextView) findViewById(R.id.allLevelFirstNow);
        allFailFirstNow = (TextView) findViewById(R.id.allFailFirstNow);
        allWinSecondNow = (TextView) findViewById(R.id.allWinSecondNow);
        allLevelSecondNow = (TextView) findViewById(R.id.allLevelSecondNow);
        allFailSecondNow = (TextView) findViewById(R.id.allFailSecondNow);
        currentWinFirstNow = (TextView) findViewById(R.id.currentWinFirstNow);
        currentLevelFirstNow = (TextView) findViewById(R.id.currentLevelFirstNow);
        currentFailFirstNow = (TextView) findViewById(R.id.currentFailFirstNow);
        currentWinSecondNow = (TextView) findViewById(R.id.currentWinSecondNow);
        currentLevelSecondNow = (TextView) findViewById(R.id.currentLevelSecondNow);
        currentFailSecondNow = (TextView) findViewById(R.id.currentFailSecondNow);
        initialHelpText.setOnClickListener(this);
        oddsChangeHelpText.setOnClickListener(this);
    }

    /**
     * Highlights the incoming position and scrolls to it, so the chosen company is visible before
     * its data arrives.
     */
    private void initCompanyList() {
        kellyAdapter = new OddsCompanyAdapter(context, oddsKellyList);
        companyListView.setAdapter(kellyAdapter);
        kellyAdapter.setSelectedPosition(position);
        kellyAdapter.notifyDataSetChanged();
        companyListView.setSelection(position);
        companyListView.setOnItemClickListener(new AnalysisZqOddsItemClickListener(this));

    }

    /**
     * Shows a loading dialog and requests detail for the company at the given index, sending its
     * type and cid with the screen's dataKey and tabType. An out-of-range index, such as the
     * default -1, throws inside the try and is only printed.
     */
    void loadOddsData(int position){
        try {
            if (oddsKellyList != null) {
                progressDialog=CommonUtil.showLoading(context);
                zqAnalysisDataService.requestOddsDetail(position,dataKey,lottId,eventId,oddsKellyList.get(position).getType(),oddsKellyList.get(position).getCid(),tabType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribes from the shared service so it stops calling back into a finished activity, then
     * removes the screen from the activity tracker.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        zqAnalysisDataService.removeListener(this);
        zqAnalysisDataService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    /**
     * The help texts get this listener only in the tabbed layouts; each opens its help page with a
     * title from string resources and logs a statistics event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
            case R.id.initialHelp:
                openActionDetail(helpUrl, context.getResources().getString(com.briderel.R.string.history_same));
                StatisticsHelper.trackEventIfValid(context,"Tp_tphelp");
                break;
            case R.id.oddsChangeHelp:
                openActionDetail(changeUrl,context.getResources().getString(com.briderel.R.string.same_change));
                StatisticsHelper.trackEventIfValid(context, "Tp_changehelp");
                break;
            default:
                break;
        }
    }

    /**
     * Starts the page from the stored context, which is this activity, so no new-task flag is
     * needed.
     */
    private void openActionDetail(String linkUrl,String actionTitle){
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("actionTitle", actionTitle);
        context.startActivity(intent);
    }

    /**
     * 处理赔率详情请求响应
     */
    private void handleDetailResponse(ReturnBean returnBean,String key) {
        // The loading dialog is closed for every response, including one whose key matches no
        // branch and is therefore not shown.
        CommonUtil.dismissLoading(progressDialog);
        // For example, "standardDetailData" with currentPosition 2 must arrive as
        // "standardDetailData2"; a response for any other index falls through all three branches.
        if (("standardDetailData" + currentPosition).equals(key)){
            showStandardDetail(JsonUtils.parseObject(returnBean.getValue(),OuYaDetailBean.class));
        }else if(("letGoalDetailData" + currentPosition).equals(key)){
            showLetGoalDetail(JsonUtils.parseObject(returnBean.getValue(),OuYaDetailBean.class));
        }else if(("sxPanDetailData" + currentPosition).equals(key)){
            // For the size-handicap branch, a null parse result is shown as no data.
            OuYaDetailBean sizeBean = JsonUtils.parseObject(returnBean.getValue(),OuYaDetailBean.class);
            showSizeHandicapList(null == sizeBean ? null : sizeBean.getSizeHandicapDetails());
        }
    }

    /**
     * An empty or null list shows the no-data text and hides the list, leaving any earlier rows
     * in the adapter.
     */
    private void showSizeHandicapList(List<OddsDetailBean> sizeHandicapDetails) {
        if (null == sizeHandicapDetails || sizeHandicapDetails.size() == 0) {
            noDataText.setVisibility(View.VISIBLE);
            oddsDetailListView.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.GONE);
            oddsDetailListView.setVisibility(View.VISIBLE);
            // The adapter is created and bound once; later responses only replace its rows.
            if (null == sizeHandicapAdapter) {
                sizeHandicapAdapter = new OddsDetailAdapter(context, sizeHandicapDetails);
                oddsDetailListView.setAdapter(sizeHandicapAdapter);
            } else {
                sizeHandicapAdapter.setOdds(sizeHandicapDetails);
            }
        }
    }

    /**
     * Fills the handicap rows, the change list and the same-odds grids from one parsed response,
     * and each part falls back to its own no-data state independently.
     */
    private void showLetGoalDetail(OuYaDetailBean detailBean) {
        // Only a null row list counts as missing here, so an empty list still shows the list view;
        // the change list below also treats size 0 as no data.
        if (null == detailBean || detailBean.getHandicapDetails() == null) {
            noDataText.setVisibility(View.VISIBLE);
            ouPeiOddsDetailList.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.GONE);
            ouPeiOddsDetailList.setVisibility(View.VISIBLE);
            if (null == handicapAdapter) {
                handicapAdapter = new GoalLineOddsAdapter(context, detailBean.getHandicapDetails());
                ouPeiOddsDetailList.setAdapter(handicapAdapter);
            } else {
                handicapAdapter.setItems(detailBean.getHandicapDetails());
            }
        }
        // noListDataText and oddsChangeList come from findViews, so this path depends on the
        // tabbed layout.
        if (null == detailBean || detailBean.getChanges()==null || detailBean.getChanges().size() == 0) {
            noListDataText.setVisibility(View.VISIBLE);
            oddsChangeList.setVisibility(View.GONE);
        } else {
            noListDataText.setVisibility(View.GONE);
            oddsChangeList.setVisibility(View.VISIBLE);
            if (null==handicapChangeAdapter) {
                handicapChangeAdapter = new SameOddsChangeAdapter(context, detailBean.getChanges());
                oddsChangeList.setAdapter(handicapChangeAdapter);
            } else {
                handicapChangeAdapter.setChanges(detailBean.getChanges());
            }
        }
        // A null bean still resets both grids and the reading text through showSameOdds.
        if (null == detailBean) {
            showSameOdds(null, null);
        } else {
            showSameOdds(detailBean.getFirstSameOdds(),detailBean.getSameOdds());
        }
    }

    /**
     * Mirrors showLetGoalDetail but uses the European odds rows and the standard change adapter.
     */
    private void showStandardDetail(OuYaDetailBean detailBean){
        if (null == detailBean || detailBean.getOddsDetails()==null) {
            noDataText.setVisibility(View.VISIBLE);
            ouPeiOddsDetailList.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.GONE);
            ouPeiOddsDetailList.setVisibility(View.VISIBLE);
            if (null == standardOddsAdapter) {
                standardOddsAdapter = new StandardOddsDetailAdapter(context, detailBean.getOddsDetails());
                ouPeiOddsDetailList.setAdapter(standardOddsAdapter);
            } else {
                standardOddsAdapter.setItems(detailBean.getOddsDetails());
            }
        }
        if (null == detailBean || detailBean.getChanges()==null || detailBean.getChanges().size() == 0) {
            noListDataText.setVisibility(View.VISIBLE);
            oddsChangeList.setVisibility(View.GONE);
        } else {
            noListDataText.setVisibility(View.GONE);
            oddsChangeList.setVisibility(View.VISIBLE);
            if (null==oddsChangeAdapter) {
                oddsChangeAdapter = new StandardOddsChangeAdapter(context, detailBean.getChanges());
                oddsChangeList.setAdapter(oddsChangeAdapter);
            } else {
                oddsChangeAdapter.setItems(detailBean.getChanges());
            }
        }
        if (null == detailBean) {
            showSameOdds(null, null);
        } else {
            showSameOdds(detailBean.getFirstSameOdds(),detailBean.getSameOdds());
        }
    }

    /**
     * first fills the initial-odds grid and second the Now grid, and a null bean puts "--" in
     * every cell of its grid. Empty values become "--", and count fields get the 场 suffix, e.g.
     * winCount "12" shows "12场".
     */
    private void showSameOdds(SameOddsBean first,SameOddsBean second){
        if(first!=null){
            originInitWinFirst.setText(TextUtils.isEmpty(first.getWin()) ? "--" : first.getWin());
            originInitWinSecond.setText(TextUtils.isEmpty(first.getWinPer()) ? "--" : first.getWinPer());
            allWinFirst.setText(TextUtils.isEmpty(first.getWinAllCount()) ? "--" : first.getWinAllCount()+"场");
            allWinSecond.setText(TextUtils.isEmpty(first.getWinAllCountPer()) ? "--" : first.getWinAllCountPer());
            currentWinFirst.setText(TextUtils.isEmpty(first.getWinCount()) ? "--" : first.getWinCount()+"场");
            currentWinSecond.setText(TextUtils.isEmpty(first.getWinCountPer()) ? "--" : first.getWinCountPer());
            // European odds use the draw fields for the middle column. Other types use hc and the
            // Thronghput fields and leave originInitLevelSecond unwritten, which matches its
            // hidden state in the handicap layout.
            if("standardDetail".equals(dataType)){
                originInitLevelFirst.setText(TextUtils.isEmpty(first.getDraw()) ? "--" : first.getDraw());
                originInitLevelSecond.setText(TextUtils.isEmpty(first.getDrawPer()) ? "--" : first.getDrawPer());
                allLevelFirst.setText(TextUtils.isEmpty(first.getDrawAllCount()) ? "--" : first.getDrawAllCount()+"场");
                allLevelSecond.setText(TextUtils.isEmpty(first.getDrawAllCountPer()) ? "--" : first.getDrawAllCountPer());
                currentLevelFirst.setText(TextUtils.isEmpty(first.getDrawCount()) ? "--" : first.getDrawCount()+"场");
                currentLevelSecond.setText(TextUtils.isEmpty(first.getDrawCountPer()) ? "--" : first.getDrawCountPer());
            }else{
                originInitLevelFirst.setText(TextUtils.isEmpty(first.getHc()) ? "--" : first.getHc());
                allLevelFirst.setText(TextUtils.isEmpty(first.getThronghputAllCount()) ? "--" : first.getThronghputAllCount()+"场");
                allLevelSecond.setText(TextUtils.isEmpty(first.getThronghputAllPer()) ? "--" : first.getThronghputAllPer());
                currentLevelFirst.setText(TextUtils.isEmpty(first.getThronghputCount()) ? "--" : first.getThronghputCount()+"场");
                currentLevelSecond.setText(TextUtils.isEmpty(first.getThronghputPer()) ? "--" : first.getThronghputPer());
            }
            originInitFailFirst.setText(TextUtils.isEmpty(first.getLoss()) ? "--" : first.getLoss());
            originInitFailSecond.setText(TextUtils.isEmpty(first.getLossPer()) ? "--" : first.getLossPer());
            allFailFirst.setText(TextUtils.isEmpty(first.getLossAllCount()) ? "--" : first.getLossAllCount()+"场");
            allFailSecond.setText(TextUtils.isEmpty(first.getLossAllCountPer()) ? "--" : first.getLossAllCountPer());
            currentFailFirst.setText(TextUtils.isEmpty(first.getLossCount()) ? "--" : first.getLossCount()+"场");
            currentFailSecond.setText(TextUtils.isEmpty(first.getLossCountPer()) ? "--" : first.getLossCountPer());
        }else{
            originInitWinFirst.setText("--");
            originInitWinSecond.setText("--");
            allWinFirst.setText("--");
            allWinSecond.setText("--");
            currentWinFirst.setText("--");
            currentWinSecond.setText("--");
            originInitLevelFirst.setText("--");
            originInitLevelSecond.setText("--");
            allLevelFirst.setText("--");
            allLevelSecond.setText("--");
            currentLevelFirst.setText("--");
            currentLevelSecond.setText("--");
            originInitFailFirst.setText("--");
            originInitFailSecond.setText("--");
            allFailFirst.setText("--");
            allFailSecond.setText("--");
            currentFailFirst.setText("--");
            currentFailSecond.setText("--");
        }
        // The Now grid follows the same rules and the same dataType split as the grid above.
        if(second!=null){
            originInitWinFirstNow.setText(TextUtils.isEmpty(second.getWin()) ? "--" : second.getWin());
            originInitWinSecondNow.setText(TextUtils.isEmpty(second.getWinPer()) ? "--" : second.getWinPer());
            allWinFirstNow.setText(TextUtils.isEmpty(second.getWinAllCount()) ? "--" : second.getWinAllCount()+"场");
            allWinSecondNow.setText(TextUtils.isEmpty(second.getWinAllCountPer()) ? "--" : second.getWinAllCountPer());
            currentWinFirstNow.setText(TextUtils.isEmpty(second.getWinCount()) ? "--" : second.getWinCount()+"场");
            currentWinSecondNow.setText(TextUtils.isEmpty(second.getWinCountPer()) ? "--" : second.getWinCountPer());
            if("standardDetail".equals(dataType)) {
                originInitLevelFirstNow.setText(TextUtils.isEmpty(second.getDraw()) ? "--" : second.getDraw());
                originInitLevelSecondNow.setText(TextUtils.isEmpty(second.getDrawPer()) ? "--" : second.getDrawPer());
                allLevelFirstNow.setText(TextUtils.isEmpty(second.getDrawAllCount()) ? "--" : second.getDrawAllCount()+"场");
                allLevelSecondNow.setText(TextUtils.isEmpty(second.getDrawAllCountPer()) ? "--" : second.getDrawAllCountPer());
                currentLevelFirstNow.setText(TextUtils.isEmpty(second.getDrawCount()) ? "--" : second.getDrawCount()+"场");
                currentLevelSecondNow.setText(TextUtils.isEmpty(second.getDrawCountPer()) ? "--" : second.getDrawCountPer());
            }else{
                originInitLevelFirstNow.setText(TextUtils.isEmpty(second.getHc()) ? "--" : second.getHc());
                allLevelFirstNow.setText(TextUtils.isEmpty(second.getThronghputAllCount()) ? "--" : second.getThronghputAllCount()+"场");
                allLevelSecondNow.setText(TextUtils.isEmpty(second.getThronghputAllPer()) ? "--" : second.getThronghputAllPer());
                currentLevelFirstNow.setText(TextUtils.isEmpty(second.getThronghputCount()) ? "--" : second.getThronghputCount()+"场");
                currentLevelSecondNow.setText(TextUtils.isEmpty(second.getThronghputPer()) ? "--" : second.getThronghputPer());
            }
            originInitFailFirstNow.setText(TextUtils.isEmpty(second.getLoss()) ? "--" : second.getLoss());
            originInitFailSecondNow.setText(TextUtils.isEmpty(second.getLossPer()) ? "--" : second.getLossPer());
            allFailFirstNow.setText(TextUtils.isEmpty(second.getLossAllCount()) ? "--" : second.getLossAllCount()+"场");
            allFailSecondNow.setText(TextUtils.isEmpty(second.getLossAllCountPer()) ? "--" : second.getLossAllCountPer());
            currentFailFirstNow.setText(TextUtils.isEmpty(second.getLossCount()) ? "--" : second.getLossCount()+"场");
            currentFailSecondNow.setText(TextUtils.isEmpty(second.getLossCountPer()) ? "--" : second.getLossCountPer());
        }else{
            originInitWinFirstNow.setText("--");
            originInitWinSecondNow.setText("--");
            allWinFirstNow.setText("--");
            allWinSecondNow.setText("--");
            currentWinFirstNow.setText("--");
            currentWinSecondNow.setText("--");
            originInitLevelFirstNow.setText("--");
            originInitLevelSecondNow.setText("--");
            allLevelFirstNow.setText("--");
            allLevelSecondNow.setText("--");
            currentLevelFirstNow.setText("--");
            currentLevelSecondNow.setText("--");
            originInitFailFirstNow.setText("--");
            originInitFailSecondNow.setText("--");
            allFailFirstNow.setText("--");
            allFailSecondNow.setText("--");
            currentFailFirstNow.setText("--");
            currentFailSecondNow.setText("--");
        }
        // Both judgements present, e.g. allJudgement "A" and judgement "B", give "1.A" and "2.B"
        // on two lines. A single one is shown without a number, and none or a null bean shows the
        // placeholder.
        if (second == null) {
            describeText.setText("暂无解读");
        } else if (!TextUtils.isEmpty(second.getAllJudgement()) && !TextUtils.isEmpty(second.getJudgement())) {
            describeText.setText("1." + second.getAllJudgement() + "\n" + "2." + second.getJudgement());
        } else if (!TextUtils.isEmpty(second.getAllJudgement())) {
            describeText.setText(second.getAllJudgement());
        } else if (!TextUtils.isEmpty(second.getJudgement())) {
            describeText.setText(second.getJudgement());
        } else {
            describeText.setText("暂无解读");
        }
    }

    /**
     * Resets both grids and the reading text to placeholders and empties the standard change list,
     * creating its adapter with no rows if none exists yet. It leaves the visibility of the lists
     * and no-data texts unchanged.
     */
    private void clearOddsView(){
        originInitWinFirst.setText("--");
        originInitWinSecond.setText("--");
        allWinFirst.setText("--");
        allWinSecond.setText("--");
        currentWinFirst.setText("--");
        currentWinSecond.setText("--");
        originInitLevelFirst.setText("--");
        originInitLevelSecond.setText("--");
        allLevelFirst.setText("--");
        allLevelSecond.setText("--");
        currentLevelFirst.setText("--");
        currentLevelSecond.setText("--");
        originInitFailFirst.setText("--");
        originInitFailSecond.setText("--");
        allFailFirst.setText("--");
        allFailSecond.setText("--");
        currentFailFirst.setText("--");
        currentFailSecond.setText("--");
        originInitWinFirstNow.setText("--");
        originInitWinSecondNow.setText("--");
        allWinFirstNow.setText("--");
        allWinSecondNow.setText("--");
        currentWinFirstNow.setText("--");
        currentWinSecondNow.setText("--");
        originInitLevelFirstNow.setText("--");
        originInitLevelSecondNow.setText("--");
        allLevelFirstNow.setText("--");
        allLevelSecondNow.setText("--");
        currentLevelFirstNow.setText("--");
        currentLevelSecondNow.setText("--");
        originInitFailFirstNow.setText("--");
        originInitFailSecondNow.setText("--");
        allFailFirstNow.setText("--");
        allFailSecondNow.setText("--");
        currentFailFirstNow.setText("--");
        currentFailSecondNow.setText("--");
        describeText.setText("暂无解读");
        if(null == oddsChangeAdapter) {
            oddsChangeAdapter = new StandardOddsChangeAdapter(context, null);
            oddsChangeList.setAdapter(oddsChangeAdapter);
        } else {
            oddsChangeAdapter.setItems(null);
        }
    }



    /**
     * The dialog, callback and context are set before sendCommand, so the handler works with the
     * latest request's loading dialog.
     */
    @Override
    public void errorCallBack(String responseType, String objectKey, String command, String f) {
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(responseType, objectKey, command, f);
    }

    /**
     * Any exception from the cast, the parsing or the rendering is printed and dropped instead of
     * crashing the activity.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String key) {
        try {
            handleDetailResponse((ReturnBean) baseBean, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * List responses are not used by this screen.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String key) {

    }

    /**
     * Only a key that is exactly "standardDetailData", with no index appended, resets the
     * statistics; any other error key leaves the views unchanged.
     */
    @Override
    public void errorCode_ERROR(String error, String responseType, String smg, String key) {
        if("standardDetailData".equals(key)) {
            clearOddsView();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only onUpdateOddsDetail is used from the analysis listener; this and the other empty
     * callbacks ignore their data.
     */
    @Override
    public void onUpdateZqAnalysisData(ReturnBean returnBean, String key) {

    }

    /**
     * Appends the index to the key, so "letGoalDetailData" with position 3 becomes
     * "letGoalDetailData3", the form handleDetailResponse compares against currentPosition.
     */
    @Override
    public void onUpdateOddsDetail(ReturnBean returnBean, String key, int position) {
        responseHandler.sendSingle(returnBean, key + position, "single");
    }

    @Override
    public void onUpdateZqLiveData(ReturnBean returnBean, String key) {

    }

    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean baseBean, ReturnBean returnBean, LinearLayout headerLayout, ImageView leagueLogoImg, String key) {

    }

    @Override
    public void onUpdateBiFaRanking(ReturnBean returnBean, String key) {

    }
}
