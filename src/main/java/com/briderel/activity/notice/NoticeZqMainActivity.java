/*
 * Shows past match results for the jczq, jclq, 5001 and 5006 lotteries. onCreate reads the intent,
 * and configureByLotNo chooses the title, request lot, play type and bet screen from it. onCreate
 * then registers with NoticeService and requests the first list, which comes back through
 * onNoticeLoaded and SuccessHandler. A 0000 response resets the filters and date list and renders
 * rows through one of two adapters, and refreshNotices reapplies the static league filters to
 * those rows without a new request. Expanding a row issues a detail request whose answer arrives
 * in onNoticeJcRendered.
 */
package com.briderel.activity.notice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.lottery.jc.BdGGEventFilterActivity;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.lottery.basketball.BasketBallActivity;
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.lottery.adapter2.JcMatchAdapter;
import app.lottery.adapter2.MatchNoticeAdapter;
import app.toast.ToastUtil;
import com.briderel.application.ActivityTracker;
import callback.ErrorCallback;
import callback.NoticeJcListener;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.component.DateFilterPopup;
import com.briderel.component.live.SelectorButton;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.controller.service.NoticeService;
import com.briderel.model.BaseBean;
import com.briderel.model.MsgInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.notice.NoticeJcBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

public class NoticeZqMainActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, ErrorCallback, NoticeJcListener {

    /**
     * Static, so the selection outlives this screen and is read back after the 1005 filter screen
     * returns. Every 0000 or 1001 response clears it in resetFilters.
     */
    public static List<String> eventFilterList = new ArrayList<String>();// 联赛筛选
    /**
     * Cleared here only for 5006. onActivityResult checks whether it is empty to set
     * filterEnabled.
     */
    public static List<String> matchTypeFilterList = new ArrayList<String>();// 赛制筛选
    public static boolean filterEnabled = true;// 赛制筛选
    /**
     * Created in configureByLotNo only for jczq, jclq and 5001. For 5006 it stays null, which is
     * why the 5006 branches of showLeagueFilter and resetFilters never touch it.
     */
    SelectorButton eventFilterButton;
    /**
     * League list from the last response, handed to whichever filter UI showLeagueFilter opens.
     */
    private String leagues;

    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;// 整个大框
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;
    @InjectView(R.id.topSelectImg)
    private ImageView topSelectImg;
    @InjectView(R.id.helpBtn)
    private ImageView helpBtn;
    @Inject
    private NoticeService jcNoticeNewService;
    @InjectView(R.id.parentView)
    private RelativeLayout parentView;

    @InjectView(R.id.currentDateLayout)
    private LinearLayout currentDateLayout;
    @InjectView(R.id.currentData)
    private TextView currentDate;

    @InjectView(R.id.currentWeek)
    private TextView currentWeek;

    @InjectView(R.id.noticeDetailList)
    private PullRefreshLoadListView noticeDetailList;
    private ProgressDialog progressDialog;
    /**
     * onNoticeLoaded passes each list response through this handler with the type single instead
     * of handling it directly.
     */
    private SuccessHandler resultHandler = new SuccessHandler(this);
    /**
     * Full unfiltered rows from the last response. filterNotices always works from this list.
     */
    private List<NoticeJcBean> noticeList;
    /**
     * Football and single-match rows use this adapter and jclq uses jclqAdapter. Each is created
     * on first render and afterwards only given new items.
     */
    private MatchNoticeAdapter jczqAdapter;
    private JcMatchAdapter jclqAdapter;
    /**
     * When set, the bet button just closes this screen instead of opening the bet page.
     */
    private boolean notFromNotice = false;
    /**
     * When set, back also starts the main activity before finishing.
     */
    private boolean turnInApp = false;
    private boolean valreDex = false;
    private int selectedIndex = 0;
    /**
     * The server's default date index is used only on the first response, so later responses keep
     * the date the user picked.
     */
    private boolean firstLoad = true;
    /**
     * Set by DateSelectListener and reused by pull refresh, so a refresh reloads the picked date.
     */
    String selectedDate = "";
    private Context context = this;
    private String playType = "";
    private String requestLotNo = "";

    /**
     * Both tags go to the service. onNoticeJcRendered reacts only to detailRequestTag, which keeps
     * list and detail answers apart.
     */
    private String requestTag = "noticeRequest";
    private String detailRequestTag = "noticeDetailRequest";


    @InjectView(R.id.noListDataLayout)
    private CommonDefaultPageLayout noListDataLayout;
    String lotNo = "";
    /**
     * Zero-based index into dateArray for the header date. applyDefaultIndex converts the server's
     * value into it.
     */
    int defaultIndex = 0;
    /**
     * Empty until the first response. showDate indexes it, so it must be filled before the header
     * is drawn.
     */
    String[] dateArray = {};
    private DateFilterPopup dateSelectPopup;
    // 跳转到彩种的页面
    private Class targetActivityClass;
    @Inject
    private LotteryHelper publicMethod;
    @InjectView(R.id.goBet)
    private TextView goBet;

    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler; // 错误处理服务

    @InjectView(R.id.bottomBetLayout)
    private RelativeLayout bottomBetLayout;

    private String betButtonText = "立即投注";
    private String titleText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent must run before initViews, because initViews shows the title and bet text
        // that readIntent sets. The listeners are registered before the first request so its
        // answer has somewhere to go.
        try {
            setContentView(R.layout.notice_zq_main_layout);
            readIntent();
            initViews();
            jcNoticeNewService.addListener((NoticeJcListener) this);
            jcNoticeNewService.setErrorListener(this);
            loadNotices("", true);
            qmcActivityManager.pushActivity(this);

            initBetLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     */
    private void initViews() {
        // The generic header is reused here: the select button is hidden, the help icon becomes
        // the league filter and the image beside the title becomes the date picker.
        containerAllKind.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        helpBtn.setVisibility(View.VISIBLE);
        topSelectImg.setVisibility(View.VISIBLE);
        topCenterLayout.setVisibility(View.VISIBLE);
        helpBtn.setBackgroundResource(com.briderel.R.drawable.jc_event_filter);
        topSelectImg.setImageResource(com.briderel.R.drawable.jc_date_select);
        goBet.setText(betButtonText);
        topCenterTitle.setText(titleText);
        initListView();
        bindClickListeners();
    }

    private void initListView() {
        // Only pull-to-refresh is enabled, since EventRefreshListener's load-more does nothing.
        noticeDetailList.setPullRefreshEnable(true);
        noticeDetailList.setPullLoadEnable(false);
        noticeDetailList.setXListViewListener(new EventRefreshListener(this));
        noticeDetailList.setRefreshTime(CommonUtil.formatDateTime(new Date(System.currentTimeMillis())));
    }

    /**
     * 获取页面中的值
     */
    private void readIntent() {
        Intent intent = getIntent();
        lotNo = intent.getStringExtra("lotNo");
        notFromNotice = intent.getBooleanExtra("isNotFromNotice", false);
        turnInApp = getIntent().getBooleanExtra("isTurnInApp", false);
        valreDex = getIntent().getBooleanExtra("valreDex", false);

        LogUtils.logInvocation("notice", "lotno == " + lotNo);
        // Every later decision keys on lotNo, so configureByLotNo and loadBetMessage run right
        // after it is read.
        configureByLotNo();
        loadBetMessage();
    }

    /**
     * Only jczq, jclq and 5001 get a filter button, while 5006 uses a separate filter screen. Any
     * other lot number leaves the title, request lot, play type and bet target unset.
     */
    private void configureByLotNo() {
        if ("jczq".equals(lotNo)) {
            titleText = "竞彩足球历史开奖";
            playType = "jczq";
            requestLotNo = "jczq";
            targetActivityClass = ZqMainActivity.class;
            initFilterButton();
        } else if ("jclq".equals(lotNo)) {
            titleText = "竞彩篮球历史开奖";
            playType = "jclq";
            requestLotNo = "jclq";
            targetActivityClass = BasketBallActivity.class;
            initFilterButton();
        } else if ("5001".equals(lotNo)) {
            titleText = "北京单场历史开奖";
            playType = "bjdc";
            requestLotNo = "5001";
            targetActivityClass = FootBallSingleActivity.class;
            initFilterButton();
        } else if ("5006".equals(lotNo)) {
            playType = "bjdc";
            requestLotNo = "5006";
            titleText = "胜负过关历史开奖";
            targetActivityClass = FootBallSingleActivity.class;
        }
    }

    private void loadBetMessage() {
        try {
            // A failure here, such as a missing cache, is caught and leaves the default bet text
            // from the field initialiser.
            MsgInfoBean msgInfoBean = publicMethod.getMsgInfoCache();

            if ("jczq".equals(lotNo)) {
                if (!TextUtils.isEmpty(msgInfoBean.getJczqBetMessage())) {
                    betButtonText = msgInfoBean.getJczqBetMessage();
                } else {
                    betButtonText = "立即投注";
                }
            } else if ("jclq".equals(lotNo)) {
                if (!TextUtils.isEmpty(msgInfoBean.getJclqBetMessage())) {
                    betButtonText = msgInfoBean.getJclqBetMessage();
                } else {
                    betButtonText = "立即投注";
                }
            } else {
                betButtonText = "立即投注";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindClickListeners() {
        backFinishBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        topSelectImg.setOnClickListener(this);
        goBet.setOnClickListener(this);

    }

    /**
     * Builds the league selector that showLeagueFilter opens as a popup over parentView, preloaded
     * with the current static filter list. It runs from readIntent, after setContentView in
     * onCreate.
     */
    private void initFilterButton() {
        eventFilterButton = new SelectorButton(NoticeZqMainActivity.this);
        eventFilterButton.setLotNo(lotNo);

        eventFilterButton.setBigBgLayout(true, parentView);

        eventFilterButton.setEventFilterList(eventFilterList);

        eventFilterButton.SetOnButtonClickListener(new EventFilterListener(this));
    }

    /**
     * Re-filters the rows already loaded and pushes them into the matching adapter without a
     * request. If no row passes the filter the adapter is left as it was, so the previous rows
     * stay on screen.
     */
    void refreshNotices(boolean condition) {
        try {
            List<NoticeJcBean> noticeJcBeanList = filterNotices(condition);
            if (noticeJcBeanList != null && noticeJcBeanList.size() != 0) {
                if ("jclq".equals(lotNo)) {
                    // The first row opens automatically when it already has a result. For 5006 the
                    // first row never opens this way.
                    if(!TextUtils.isEmpty(noticeJcBeanList.get(0).getMatchResult())) {
                        noticeJcBeanList.get(0).setIsExpand(true);
                    }

                    if (jclqAdapter == null) {
                        jclqAdapter = new JcMatchAdapter(context, noticeJcBeanList);
                        jclqAdapter.setKeyword(lotNo);
                        noticeDetailList.setAdapter(jclqAdapter);
                    } else {
                        jclqAdapter.setItems(noticeJcBeanList);
                    }
                } else {
                    if(!TextUtils.isEmpty(noticeJcBeanList.get(0).getMatchResult()) && !"5006".equals(lotNo)) {
                        noticeJcBeanList.get(0).setIsExpand(true);
                    }

                    if (jczqAdapter == null) {
                        jczqAdapter = new MatchNoticeAdapter(context, noticeJcBeanList);
                        jczqAdapter.setGameType(lotNo);
                        noticeDetailList.setAdapter(jczqAdapter);
                    } else {
                        jczqAdapter.setItems(noticeJcBeanList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据联赛筛选内容
     */
    private List<NoticeJcBean> filterNotices(boolean condition) {
        // Keeps the original row order. With no rows loaded yet it returns an empty list.
        List<NoticeJcBean> noticeJcBeanList = new ArrayList<NoticeJcBean>();
        if (noticeList != null) {
            for (int i = 0; i < noticeList.size(); i++) {
                NoticeJcBean b = noticeList.get(i);
                if (matchesFilter(b, condition)) {
                    noticeJcBeanList.add(b);
                }
            }
        }
        return noticeJcBeanList;
    }

    /**
     * 当条件满足的时候返回真
     */
    private boolean matchesFilter(NoticeJcBean noticeJcBean, boolean condition) {
        // For 5006 a row needs a match type name and a league that is in the filter either alone
        // or followed by the first character of the type in brackets, so league A with type Cup
        // matches A or A(C). The emptiness check comes first, so substring(0, 1) always has a
        // character. Other lotteries need the exact league, and an empty filter list matches
        // nothing.
        boolean iResults = false;
        if ("5006".equals(lotNo)) {
            if (!TextUtils.isEmpty(noticeJcBean.getMatchTypeName())
                    && (eventFilterList.contains(noticeJcBean.getLeague()) ||
                        eventFilterList.contains(noticeJcBean.getLeague() + "(" +
                                noticeJcBean.getMatchTypeName().substring(0, 1) + ")"))) {
                iResults = true;
            }
        } else {
            iResults = eventFilterList.contains(noticeJcBean.getLeague());
        }
        return iResults;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backFinishBtn:
                    if (turnInApp) {
                        LotteryHelper.startMainActivity(NoticeZqMainActivity.this);
                    }
                    finish();
                    break;
                case R.id.topSelectImg:
                    showDateSelector();
                    break;
                case R.id.helpBtn:
                    showLeagueFilter();
                    break;
                case R.id.goBet:
                    if (notFromNotice) {
                        finish();
                    } else {
                        openBetPage();
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 展示联赛赛事的pop
     */
    public void showLeagueFilter() {
        // 5006 opens BdGGEventFilterActivity with request code 1005, and onActivityResult handles
        // its result. The others show the popup from eventFilterButton with the leagues from the
        // last response, and the choice comes back through EventFilterListener.
        if ("5006".equals(lotNo)) {
            Intent duoShengIntent = new Intent(context, BdGGEventFilterActivity.class);
            duoShengIntent.putExtra("leagues", leagues);
            duoShengIntent.putExtra("lotNo", lotNo);
            duoShengIntent.putExtra("type", "notice");
            startActivityForResult(duoShengIntent, 1005);
        } else {
            eventFilterButton.setLeagues(leagues);
            eventFilterButton.setMiddleBigLayout();
        }
    }

    private void openBetPage() {
        // 5006 shares FootBallSingleActivity with 5001 and is told apart there by the isSFGGPlay
        // extra.
        Intent intent = new Intent(this, targetActivityClass);
        if ("5006".equals(lotNo)) {
            intent.putExtra("isSFGGPlay", true);
        }
        intent.putExtra("valreDex", valreDex);
        startActivity(intent);
    }

    // 日期选择
    private void showDateSelector() {
        try {
            // A new popup is built on every tap from the current dateArray, and the listener is
            // attached after it is shown.
            dateSelectPopup = new DateFilterPopup();
            dateSelectPopup.showWithOffset(context, topSelectImg, dateArray, false, false);
            dateSelectPopup.setOnDateSelectedListener(new DateSelectListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Without a network only the no-data page is shown and no request is sent. Pull refresh passes
     * false, so no dialog covers the list.
     */
    void loadNotices(String date, boolean showLoading) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            this.showNoDataLayout();
        } else {
            if (showLoading) {
                // The dialog is stored so the response handlers and errorCallBack can dismiss it.
                progressDialog = CommonUtil.showLoading(context);
            }
            jcNoticeNewService.loadNoticeJc(requestTag, requestLotNo, date, playType);
        }
    }

    /**
     * 没有网络或没有数据时的提示
     */
    private void showNoDataLayout() {
        // Basketball gets a basketball picture and everything else a football one, with the same
        // message. The list is hidden so only the notice shows.
        if (LotteryTypeUtil.isBasketball(lotNo)) {

            this.noListDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.basketball_defult, context.getResources().getString(com.briderel.R.string.no_data_show_notice_info));

        } else {

            this.noListDataLayout.setNoBetDataLayoutShow(com.briderel.R.drawable.football_defult, context.getResources().getString(com.briderel.R.string.no_data_show_notice_info));

        }

        this.noListDataLayout.setVisibility(View.VISIBLE);
        this.noticeDetailList.setVisibility(View.GONE);

    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestTag) {
        try {
            // 0000 renders the rows. 1001 means no data, but filters, the date list and the header
            // date are still reset from the response so the date picker stays usable. Other codes
            // fall through with no change.
            if (("0000").equals(((ReturnBean) baseBean).getErrorCode())) {
                noticeDetailList.stopAll();
                handleNoticeResponse((ReturnBean) baseBean);
            } else if ("1001".equals(((ReturnBean) baseBean).getErrorCode())) { // 没有数据返回
                CommonUtil.dismissLoading(progressDialog);
                noticeDetailList.stopAll();
                // 重置条件
                this.resetFilters((ReturnBean) baseBean);
                this.showDate(defaultIndex);
                showNoDataLayout();
                ToastUtil.showToast(context, ((ReturnBean) baseBean).getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleNoticeResponse(ReturnBean baseBean) {
        try {
            CommonUtil.dismissLoading(progressDialog);
            if (baseBean != null) {
                // resetFilters runs before showDate because it fills dateArray and, on the first
                // response, defaultIndex.
                resetFilters(baseBean);

                showDate(defaultIndex);

                // The parsed list replaces noticeList, which refreshNotices later filters. The
                // rows shown here are unfiltered because the filter was just cleared.
                noticeList = JsonUtils.parseArray(baseBean.getResult(), NoticeJcBean.class);
                if (noticeList == null || noticeList.size() == 0) {
                    showNoDataLayout();
                } else {
                    noListDataLayout.setVisibility(View.GONE);
                    noticeDetailList.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(noticeList.get(0).getWeek())) {
                    currentWeek.setVisibility(View.VISIBLE);
                    currentWeek.setText(noticeList.get(0).getWeek());
                } else {
                    currentWeek.setVisibility(View.GONE);
                }

                // Same first-row expansion and adapter reuse as refreshNotices, but over the full
                // list.
                if ("jclq".equals(lotNo)) {
                    if(!TextUtils.isEmpty(noticeList.get(0).getMatchResult())) {
                        noticeList.get(0).setIsExpand(true);
                    }
                    if (jclqAdapter == null) {
                        jclqAdapter = new JcMatchAdapter(context, noticeList);
                        jclqAdapter.setKeyword(lotNo);
                        noticeDetailList.setAdapter(jclqAdapter);
                    } else {
                        jclqAdapter.setItems(noticeList);
                    }
                } else {
                    if(!TextUtils.isEmpty(noticeList.get(0).getMatchResult()) && !"5006".equals(lotNo)) {
                        noticeList.get(0).setIsExpand(true);
                    }

                    if (jczqAdapter == null) {
                        jczqAdapter = new MatchNoticeAdapter(context, noticeList);
                        jczqAdapter.setGameType(lotNo);
                        noticeDetailList.setAdapter(jczqAdapter);
                    } else {
                        jczqAdapter.setItems(noticeList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置赛制的条件
     */
    private void resetFilters(ReturnBean baseBean) {
        // Each successful or no-data response starts with no league selected. 5006 also clears the
        // match type list and re-enables that filter, while the others reset the button's
        // selection to index 0.
        if ("5006".equals(lotNo)) {
            eventFilterList.clear();
            matchTypeFilterList.clear();
            filterEnabled = true;
        } else {
            selectedIndex = 0;
            eventFilterList.clear();
            eventFilterButton.setSelectedEventIndex(selectedIndex);
            eventFilterButton.setEventFilterList(eventFilterList);
        }
        applyDefaultIndex(baseBean);
        // leagues is stored last, after applyDefaultIndex, and feeds the next showLeagueFilter.
        leagues = baseBean.getLeagues();
    }

    private void applyDefaultIndex(ReturnBean baseBean) {
        if (firstLoad) {
            firstLoad = false;
            // The server sends a one-based index, so "3" becomes 2. A non-numeric value throws,
            // and the callers' catch blocks swallow it.
            defaultIndex = Integer.valueOf(baseBean.getDefaultIndex()).intValue() - 1;
        }
        parseDateSelect(baseBean);
    }

    private void parseDateSelect(ReturnBean baseBean) {
        // 5001 and 5006 list batch codes, and the rest list dates whose dashes are stripped,
        // turning yyyy-MM-dd into yyyyMMdd. Entries are split on semicolons, and an empty value
        // keeps the previous dateArray.
        if ("5001".equals(lotNo) || "5006".equals(lotNo)) {
            String batchCodeSelect = baseBean.getBatchCodeSelect();
            if (!TextUtils.isEmpty(batchCodeSelect)) {
                dateArray = batchCodeSelect.split(";");
            }
        } else {
            String dateSelect = baseBean.getDateSelect();
            if (!TextUtils.isEmpty(dateSelect)) {
                dateArray = dateSelect.replaceAll("-", "").split(";");
            }
        }
    }

    private void showDate(int i) {
        // Issue-based lotteries show the code followed by 期.
        if (LotteryTypeUtil.isIssueLottery(lotNo)) {
            currentDate.setText(dateArray[i]+"期");
        } else {

            StringBuffer dateBuffer = new StringBuffer(dateArray[i]);

            // Each insert shifts later characters right, so the offsets 4, 7 and 10 turn yyyyMMdd
            // into yyyy年MM月dd日. A value shorter than eight characters throws.
            currentDate.setText(dateBuffer.insert(4, "年").insert(7, "月").insert(10, "日"));
        }
    }

    public void expandMatchResult(NoticeJcBean noticeJcBean, LinearLayout layout, ImageView arrow) {
        // The dialog is dismissed in onNoticeJcRendered when the detail result arrives.
        progressDialog = CommonUtil.showLoading(context);
        // The row's layout and arrow travel with the detail request and come back in
        // onNoticeJcRendered, which fills them.
        jcNoticeNewService.loadNoticeDetail(detailRequestTag, lotNo, noticeJcBean, playType, layout, arrow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the 1005 filter screen is handled. Rows are refreshed only when some league is
        // selected, so an empty choice keeps the current list, and filterEnabled follows whether
        // any match type was chosen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1005 && eventFilterList.size() > 0) {
                refreshNotices(true);
            }
            if (requestCode == 1005 && matchTypeFilterList.size() == 0) {
                filterEnabled = false;
            } else if (requestCode == 1005 && matchTypeFilterList.size() != 0) {
                filterEnabled = true;
            }
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String requestTag) {

    }

    @Override
    public void errorCode_ERROR(String status, String info, String requestTag, String actionTag) {
        // Any request error shows the no-data page, whatever the tag.
        this.showNoDataLayout();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void errorCallBack(String throwable, String info, String requestTag, String actionTag) {
        // The error handler gets the current loading dialog and this context before the command is
        // sent.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(throwable, info, requestTag, actionTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onNoticeLoaded(ReturnBean baseBean, String requestTag) {
        // Called by NoticeService, with which onCreate registers this activity. The response is
        // handed on rather than rendered here.
        resultHandler.sendSingle(baseBean, requestTag, "single");
    }

    @Override
    public void onNoticeJcRendered(NoticeJcBean bean, ReturnBean result, String requestTag, LinearLayout linearLayout, ImageView imageView) {
        // Only detail answers are handled. The loading dialog is dismissed even when the value is
        // empty, and in that case the row stays closed.
        if (detailRequestTag.equals(requestTag)) {
            CommonUtil.dismissLoading(progressDialog);
            if (!TextUtils.isEmpty(result.getValue())) {
                // Stored on the bean first, because refreshNotices uses a non-empty match result
                // to decide whether the first row opens.
                bean.setMatchResult(result.getValue());
                // runOnUiThread makes the view changes happen on the UI thread whichever thread
                // the service calls back on.
                this.runOnUiThread(new MatchResultRunnable(this, bean, linearLayout, result, imageView));
            }
        }
    }

    private void initBetLayout() {
        publicMethod.toggleViewVisibility(bottomBetLayout);
    }
}
