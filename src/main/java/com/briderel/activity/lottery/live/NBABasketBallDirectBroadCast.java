/*
 * Shows one basketball match live: a header with teams, logos, rankings, score and clock, plus
 * three swipeable pages for play-by-play text, a per-quarter score table and technical statistics.
 * onCreate reads the match from the intent, builds the pages and sends the first requests. Unless
 * the match state is codeNine or codeEleven, a 10-second countdown tagged liveTag wakes
 * NbaRefreshHandler, which calls getLiveData(false). Replies arrive in the listener methods, are
 * filtered by request tag, go through callbackDispatcher and are handled in errorCode_SUCCESS.
 * Play-by-play rows are kept in dbHelper, merged from add and remove lists, and regrouped by
 * quarter after each reply.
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.NbaLiveTextExpandableAdapter;
import com.briderel.component.SlidingView;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.LotteryHttpService;
import com.briderel.application.ActivityTracker;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.score.BasketBallScoreDetailBean;
import com.briderel.model.score.BasketBallSkillBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.model.score.NBALiveBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.squareup.picasso.Picasso;
import app.database.DatabaseManager;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.football.adapters.BasketBallSkillAdapter;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MultiResultListener;
import http.RequestCommands;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 *  篮球-live比分直播
 */
public class NBABasketBallDirectBroadCast extends QmcBaseActivity implements View.OnClickListener, ResultCallback, CountDownListener ,MultiResultListener,ErrorCallback{

    /**
     * Text placeholder shown instead of homeTeamIcon when the logo URL is empty; noGuestTeamIcon
     * plays the same role for guestTeamIcon.
     */
    @InjectView(R.id.noHomeTeamIcon)
    protected TextView noHomeTeamIcon;
    @InjectView(R.id.noGuestTeamIcon)
    protected TextView noGuestTeamIcon;
    @InjectView(R.id.buyMainLayout)
    public LinearLayout slidingContainer;
    /**
     * Sends every network request on this screen; the activity registers as its result and error
     * listener in onCreate and unregisters in onDestroy.
     */
    @Inject
    private LotteryHttpService currenrScoreService;
    /**
     * Stores the play-by-play rows; it is cleared on create and on destroy, and liveContent is
     * always reloaded from it.
     */
    @Inject
    private DatabaseManager dbHelper;
    /**
     * Set anew on every getLiveData call that has a network; it is dismissed in errorCode_SUCCESS
     * and handed to the error handler on failure.
     */
    protected ProgressDialog progressDialog;
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.homeTeamIcon)
    private ImageView homeTeamIcon;
    @InjectView(R.id.guestTeamIcon)
    private ImageView guestTeamIcon;
    @InjectView(R.id.homeTeamName)
    private TextView homeTeamName;
    @Inject
    Context mContext;
    @InjectView(R.id.guestTeamName)
    private TextView guestTeamName;
    @InjectView(R.id.gameScore)
    private TextView gameScore;
    @InjectView(R.id.gameTime)
    private TextView gameTime;
    @Inject
    private LotteryHelper publicMethod;
    @InjectView(R.id.homeTeamRanking)
    private TextView homeTeamRanking;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @InjectView(R.id.guestTeamRanking)
    private TextView guestTeamRanking;
    /**
     * Holds the three pages; package access lets NbaPageChangeListener switch its current page.
     */
    SlidingView slidingView = new SlidingView(this);
    private int[] titleBackgrounds = new int[]{com.briderel.R.drawable.sliding_title_left, com.briderel.R.drawable.sliding_title_midle, com.briderel.R.drawable.sliding_title_right};
    /**
     * Page titles in page order; their count also sets the cursor width in initSlidingView.
     */
    private String[] titles = new String[]{"文字直播", "比分直播", "技术统计"};
    /**
     * Filled by addViews in the order text, score, statistics, which must match titles.
     */
    private List<View> pageViews = new ArrayList<View>();
    private NbaLiveTextExpandableAdapter liveAdapter;
    private ExpandableListView textBroadcastList;
    private TextView guestTeamNameLive, guestQuarter1Live, guestQuarter2Live, guestQuarter3Live, guestQuarter4Live, guestOtLive, guestTotalLive;
    private TextView homeTeamNameLive, homeQuarter1Live, homeQuarter2Live, homeQuarter3Live, homeQuarter4Live, homeOtLive, homeTotalLive;
    private ExpandableListView skillList;
    private String event;
    private JCCurrentScoreDataBean scoreData;
    /**
     * Per-period buckets rebuilt by groupData; jiaShiData collects quarter codes 5 to 8.
     */
    private List<NBALiveBean> Quarter1Data = new ArrayList<NBALiveBean>();
    private List<NBALiveBean> Quarter2Data = new ArrayList<NBALiveBean>();
    private List<NBALiveBean> Quarter3Data = new ArrayList<NBALiveBean>();
    private List<NBALiveBean> Quarter4Data = new ArrayList<NBALiveBean>();
    private List<NBALiveBean> jiaShiData = new ArrayList<NBALiveBean>();
    /**
     * The full play-by-play list as last loaded from dbHelper; it is replaced on each reply, not
     * appended to.
     */
    private List<NBALiveBean> liveContent = new ArrayList<NBALiveBean>();
    /**
     * Non-empty buckets, newest period first, handed to liveAdapter; callers clear it before every
     * regroup.
     */
    private List<List<NBALiveBean>>liveDataGroup =new ArrayList<List<NBALiveBean>>();
    private LayoutInflater inflater = null;
    /**
     * Countdown that drives the 10-second refresh; only ticks tagged liveTag trigger a reload.
     */
    CountdownTimerService requestService = new CountdownTimerService();
    /**
     * Live-text and update results are passed here with their request tag, and errorCode_SUCCESS
     * switches on the same tags.
     */
    protected SuccessHandler callbackDispatcher = new SuccessHandler(this);
    private String cancelTag = "FootBallDirectBroadCast";
    /**
     * Timestamp from the last live-text or update reply; requestLiveUpdate sends it back so the
     * reply holds only rows added or removed since then.
     */
    private String uts = "";
    /**
     * Stays empty here and is passed as-is to the detail and statistics requests.
     */
    private String matchKey = "";
    /**
     * Gate for incremental updates: it is set after a live-text or update result, or after an
     * update error, and cleared when an update is sent, so this path has at most one update
     * waiting.
     */
    private boolean isChange = false;
    /**
     * True until the first full live text is parsed; while it is true, each refresh asks for the
     * full text again instead of an update.
     */
    private boolean isSecondIn = true;
    /**
     * Tag shared by the countdown and the score-detail request; package access lets
     * NbaRefreshHandler restart the countdown with it.
     */
    String liveTag = "BasketBallDirectBroadCast";
    /**
     * Request tags that the listener methods and errorCode_SUCCESS match to tell the replies
     * apart.
     */
    private String techCountRequest = "BasketBallTechnicCountRequest";
    private String lineupRequest = "BasketBallLinueupRequest";
    private String liveRequest = "nbaLiveRequest";
    private String updateRequest = "nbaUpdateLiveRequest";
    /**
     * Created while the activity is built, so it runs messages on the main thread; countdown ticks
     * reach the views through it.
     */
    private Handler handler = new NbaRefreshHandler(this);
    /**
     * Event names that NbaPageChangeListener reports by page index; keep one entry per title.
     */
    String[] tabTags = {"Future_Lrnow", "Ta_Ljstj", "The_Lguess"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foot_ball_direct_broadcast_main_layout);
        // Any exception here skips every later setup step; for example, a missing
        // JCCurrentScoreDataBean extra makes initScoreData throw.
        try {
            // addViews needs the inflater, so it must be set first.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            getIntentData();
            initViews();
            // The pages must exist before getLiveData, because handling the replies fills
            // textBroadcastList and skillList.
            addViews();
            requestService.addListener(this);
            currenrScoreService.addListener(this);
            currenrScoreService.setErrorListener(this);
            requestService.setNotifyEnabled(false);
            // true asks for details, statistics and the full live text.
            getLiveData(true);
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getIntentData() {
        // initScoreData uses this extra without a null check.
        scoreData = getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        initScoreData(scoreData);
    }

    //初始化比分数据
    private void initScoreData(JCCurrentScoreDataBean jcCurrentScoreDataBean) {
        // event identifies the match in every later request.
        event = jcCurrentScoreDataBean.getEvent();
        // The header views named home show the guest team and those named guest show the home
        // team; initLogoAndRanking and initScores follow the same mapping.
        homeTeamName.setText(jcCurrentScoreDataBean.getGuestTeam());
        guestTeamName.setText(jcCurrentScoreDataBean.getHomeTeam());
        topCenterTitle.setText(jcCurrentScoreDataBean.getLeagueName());
        // Automatic refresh starts only when the state is neither codeNine nor codeEleven;
        // otherwise the page loads once.
        if (!AppConfig.codeNine.equals(jcCurrentScoreDataBean.getState()) && !AppConfig.codeEleven.equals(jcCurrentScoreDataBean.getState())) {
            requestService.startCountdown(10L, liveTag);
        }
    }

    /**
     * f is true only for the first load from onCreate. Without a network it shows a message and
     * sends nothing. Otherwise details and statistics are always requested again; the live text is
     * requested in full until isSecondIn drops, and after that only as an update, when isChange
     * allows it. Example: on the first tick after the full text arrived, isSecondIn is false and
     * isChange is true, so an update goes out and isChange stays false until its reply or error.
     */
    void getLiveData(boolean f) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            CommonUtil.showMessage(this, "网络已断开，请检查网络设置");
        } else {
            progressDialog = CommonUtil.showLoading(mContext);
            if (f) {
                sendGetTextBroadcastInfo();
                sendGetTechnicCount();
                currenrScoreService.requestLiveText(event, liveRequest);
            } else {
                sendGetTextBroadcastInfo();
                sendGetTechnicCount();
                if (isSecondIn) {
                    currenrScoreService.requestLiveText(event, liveRequest);
                } else if (isChange) {
                    sendGetUpdateData();
                    // Cleared at once, so later ticks send no second update before this one
                    // answers.
                    isChange = false;
                }
            }
        }
    }

    private void sendGetUpdateData() {
        currenrScoreService.requestLiveUpdate(event, uts, updateRequest);
    }

    //获取比分详情
    private void sendGetTextBroadcastInfo() {
        currenrScoreService.requestImmediateScoreDetail(liveTag, RequestCommands.analysisJlCmd, event, matchKey);
    }

    //获取技术统计
    private void sendGetTechnicCount() {
        currenrScoreService.requestTechnicCount(techCountRequest, RequestCommands.analysisJlCmd, event, matchKey);
    }


    //初始化控件
    private void initViews() {
        backButton.setOnClickListener(this);
        allKindContainer.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        // Starts from an empty store, so saveData only holds rows received during this visit.
        dbHelper.clearLiveData();
    }

    /*
        添加viewpager数据展示
     */
    private void addViews() {
        addTextBroadcast();
        addScoreBroadcast();
        addSkillViews();
        initSlidingView();
    }

    private void initSlidingView() {
        slidingView.initTabs(titles, pageViews, slidingContainer, Gravity.CENTER, getResources().getColor(com.briderel.R.color.sliding_title_color));
        pageChangedListener();
        slidingView.setTitleHeight(40.0F);
        // The cursor is one page wide, the screen width divided by 3; for example, a width of 1080
        // gives 360.
        slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, com.briderel.R.drawable.comm_corsor);
        slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
    }

    private void addTextBroadcast() {
        View textBroadcastView = inflater.inflate(R.layout.basketball_text_broadcast_query, null);
        textBroadcastList = (ExpandableListView) textBroadcastView.findViewById(R.id.text_broadcast_group_list);
        pageViews.add(textBroadcastView);
    }

    private void addScoreBroadcast() {
        View scoreBroadcastView = inflater.inflate(R.layout.basket_ball_broadcast_layout, null);
        guestTeamNameLive = (TextView) scoreBroadcastView.findViewById(R.id.guestTeamNameLive);
        guestQuarter1Live = (TextView) scoreBroadcastView.findViewById(R.id.guestFirstQuarterLive);
        guestQuarter2Live = (TextView) scoreBroadcastView.findViewById(R.id.guestSecondQuarterLive);
        guestQuarter3Live = (TextView) scoreBroadcastView.findViewById(R.id.guestThirdQuarterLive);
        guestQuarter4Live = (TextView) scoreBroadcastView.findViewById(R.id.guestFourQuarterLive);
        guestOtLive = (TextView) scoreBroadcastView.findViewById(R.id.guestJiaShiLive);
        guestTotalLive = (TextView) scoreBroadcastView.findViewById(R.id.guestTotalScoreLive);

        homeTeamNameLive = (TextView) scoreBroadcastView.findViewById(R.id.homeTeamNameLive);
        homeQuarter1Live = (TextView) scoreBroadcastView.findViewById(R.id.homeFirstQuarterLive);
        homeQuarter2Live = (TextView) scoreBroadcastView.findViewById(R.id.homeSecondQuarterLive);
        homeQuarter3Live = (TextView) scoreBroadcastView.findViewById(R.id.homeThirdQuarterLive);
        homeQuarter4Live = (TextView) scoreBroadcastView.findViewById(R.id.homeFourQuarterLive);
        homeOtLive = (TextView) scoreBroadcastView.findViewById(R.id.homeJiaShiLive);
        homeTotalLive = (TextView) scoreBroadcastView.findViewById(R.id.homeTotalScoreLive);
        pageViews.add(scoreBroadcastView);
    }

    private void addSkillViews() {
        View skillView = inflater.inflate(R.layout.basket_ball_skill_layout, null);
        skillList = (ExpandableListView) skillView.findViewById(R.id.basketBallSkillGroupList);
        pageViews.add(skillView);
    }

    private void pageChangedListener() {
        // Page changes go to NbaPageChangeListener, which moves the sliding view and reports
        // tabTags[index].
        slidingView.setOnPageChangeListener(new NbaPageChangeListener(this));
    }

    //初始化顶部比分
    private void setDataBean(BasketBallScoreDetailBean basketBallDataBean) {
        // Runs on every score-detail reply, so logos, rankings and score refresh on each tick.
        initLogoAndRanking(basketBallDataBean);
        initScores(basketBallDataBean);
    }

    private void initLogoAndRanking(BasketBallScoreDetailBean basketBallDataBean) {
        String guestLogo = basketBallDataBean.getGuestLogo();
        String homeLogo = basketBallDataBean.getHomeLogo();

        // The guest logo goes into homeTeamIcon, matching the swapped header; an empty URL shows
        // the text placeholder instead.
        if (!TextUtils.isEmpty(guestLogo)) {
            Picasso.with(this).load(guestLogo).into(homeTeamIcon);
            noHomeTeamIcon.setVisibility(View.GONE);
            homeTeamIcon.setVisibility(View.VISIBLE);
        } else {
            noHomeTeamIcon.setVisibility(View.VISIBLE);
            homeTeamIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(homeLogo)) {
            Picasso.with(this).load(homeLogo).into(guestTeamIcon);
            guestTeamIcon.setVisibility(View.VISIBLE);
            noGuestTeamIcon.setVisibility(View.GONE);
        } else {
            noGuestTeamIcon.setVisibility(View.VISIBLE);
            guestTeamIcon.setVisibility(View.GONE);
        }
        // Rankings are hidden only when both are empty; if either one exists, both views show,
        // each after the ranking label.
        if (TextUtils.isEmpty(basketBallDataBean.getHomeRanking()) && TextUtils.isEmpty(basketBallDataBean.getGuestRanking())) {
            homeTeamRanking.setVisibility(View.GONE);
            guestTeamRanking.setVisibility(View.GONE);
        } else {
            homeTeamRanking.setVisibility(View.VISIBLE);
            guestTeamRanking.setVisibility(View.VISIBLE);
            homeTeamRanking.setText("排名：" + basketBallDataBean.getGuestRanking());
            guestTeamRanking.setText("排名：" + basketBallDataBean.getHomeRanking());
        }

    }

    private void initScores(BasketBallScoreDetailBean basketBallDataBean) {
        String guestScore = basketBallDataBean.getGuestScore();
        String homeScore = basketBallDataBean.getHomeScore();
        // A missing score shows as a dash; for example, an empty guest score and a home score of
        // 88 give -:88.
        if (TextUtils.isEmpty(guestScore)) {
            guestScore = "-";
        }
        if (TextUtils.isEmpty(homeScore)) {
            homeScore = "-";
        }
        gameScore.setText(guestScore + ":" + homeScore);

    }

    //填充数据
    private void updateDataBean(BasketBallScoreDetailBean basketBallDataBean) {
        setTextIfNotNull(guestTeamNameLive, basketBallDataBean.getGuestTeam());
        setTextIfNotNull(guestQuarter1Live, basketBallDataBean.getGuestScore1());
        setTextIfNotNull(guestQuarter2Live, basketBallDataBean.getGuestScore2());
        setTextIfNotNull(guestQuarter3Live, basketBallDataBean.getGuestScore3());
        setTextIfNotNull(guestQuarter4Live, basketBallDataBean.getGuestScore4());
        setTextIfNotNull(guestOtLive, basketBallDataBean.getGuestOtScore());
        setTextIfNotNull(guestTotalLive, basketBallDataBean.getGuestScore());
        setTextIfNotNull(homeTeamNameLive, basketBallDataBean.getHomeTeam());
        setTextIfNotNull(homeQuarter1Live, basketBallDataBean.getHomeScore1());
        setTextIfNotNull(homeQuarter2Live, basketBallDataBean.getHomeScore2());
        setTextIfNotNull(homeQuarter3Live, basketBallDataBean.getHomeScore3());
        setTextIfNotNull(homeQuarter4Live, basketBallDataBean.getHomeScore4());
        setTextIfNotNull(homeOtLive, basketBallDataBean.getHomeOtScore());
        setTextIfNotNull(homeTotalLive, basketBallDataBean.getHomeScore());

    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either shows as --. Unlike the header,
     * this table puts guest data in the guest views.
     */
    private void setTextIfNotNull(TextView textView, String s) {
        if (TextUtils.isEmpty(s)) {
            textView.setText("--");
        } else {
            textView.setText(s);
        }
    }


    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage, String errorTag, String className) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUpdateDownCountTime(long mss, String countDownTag) {
        // Only liveTag ticks count; the empty message just wakes NbaRefreshHandler on the
        // handler's thread.
        if(!TextUtils.isEmpty(countDownTag)){
            if(countDownTag.equals(liveTag)){
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    @Override
    public void onScoreListResult(ReturnBean returnBean, String message) {

    }

    @Override
    public void onImmediateScoreDetailResult(ReturnBean returnBean, String tag) {
       // Results with any other tag are ignored, and the other listener methods below filter the
       // same way by their own request tag.
       if(liveTag.equals(tag)){
           callbackDispatcher.sendSingle(returnBean,tag,"single");
       }
    }

    @Override
    public void errorCallBack(String errorCode, String messgae, String errorTag, String className) {
        // A failed update sets isChange again, so the next tick retries the update.
        if (updateRequest.equals(className)) {
            isChange = true;
        }
        // The handler receives the current dialog so it can close it on error.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendCommand(errorCode, messgae, errorTag, className);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the liveTag countdown and detaches from both services, so no later tick or result
        // reaches this screen.
        requestService.stopRunFlagByThreadId(liveTag);
        requestService.removeListener(this);
        currenrScoreService.clearErrorListener();
        currenrScoreService.removeListener(this);
        qmcActivityManager.removeActivity(this);
        // Leaves no rows behind for the next visit.
        dbHelper.clearLiveData();
    }

    @Override
    public void onTechnicCountResult(ReturnBean returnBean, String message) {
        if(techCountRequest.equals(message)){
            callbackDispatcher.sendSingle(returnBean,message,"single");
        }
    }

    @Override
    public void onExpectLineupResult(ReturnBean returnBean, String message) {
        if(lineupRequest.equals(message)){
            callbackDispatcher.sendSingle(returnBean,message,"single");
        }
    }

    @Override
    public void onScoreWithKindOrLiveTextResult(ReturnBean returnBean, String message) {
        if(liveRequest.equals(message)){
            callbackDispatcher.sendSingle(returnBean,message,"single");
        }
    }

    @Override
    public void onIssueListOrLiveUpdateResult(ReturnBean returnBean, String message) {
        if (updateRequest.equals(message)) {
            callbackDispatcher.sendSingle(returnBean, message, "single");
        }
    }

    @Override
    public void onScoresByEventsResult(ReturnBean returnBean, String message) {

    }

    @Override
    public void onClasliByEventsWithCommandResult(ReturnBean returnBean, String message) {

    }

    @Override
    public void onScoreByCodeResult(ReturnBean returnBean, String message) {

    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String message) {
        // A failure such as a parse error is printed and skips only the rest of that reply; the
        // countdown goes on independently.
        try {
            // Dismissed for any reply, before its tag is checked.
            CommonUtil.dismissLoading(progressDialog);
            if (liveTag.equals(message)) {
                BasketBallScoreDetailBean basketBallDataBean = JsonUtils.parseObject(((ReturnBean) baseBean).getResult(), BasketBallScoreDetailBean.class);
                setDataBean(basketBallDataBean);
                updateDataBean(basketBallDataBean);
                // Example: stateMemo Q3 and remainTime 05:12 give Q3, a line break, then 05:12';
                // an empty remainTime shows stateMemo alone.
                gameTime.setText(basketBallDataBean.getStateMemo() + (TextUtils.isEmpty(basketBallDataBean.getRemainTime())?"":"\n"+basketBallDataBean.getRemainTime()+"'"));
            } else if (techCountRequest.equals(message)) {
                BasketBallSkillBean basketBallSkillBean = JsonUtils.parseObject(((ReturnBean) baseBean).getResult(), BasketBallSkillBean.class);
                initSkillData(basketBallSkillBean);
            }else if(liveRequest.equals(message)){
                initLiveData((ReturnBean) baseBean);

            }else if(updateRequest.equals(message)){
                isChange = true;
                initUpdateLiveData((ReturnBean) baseBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUpdateLiveData(ReturnBean baseBean) {
        // Applies an incremental reply: it stores the new timestamp, merges additions and removals
        // into the database, regroups all rows and refreshes the existing adapter. liveAdapter is
        // set here because updates are only requested after initLiveData has cleared isSecondIn.
        liveDataGroup.clear();
        uts = baseBean.getTs();
        List<NBALiveBean> addContent = JsonUtils.parseArray(baseBean.getResultAdd(), NBALiveBean.class);
        List<NBALiveBean> removeContent = JsonUtils.parseArray(baseBean.getResultRemove(), NBALiveBean.class);
        saveData(addContent,removeContent);
        groupData(liveContent);
        liveAdapter.setGroups(liveDataGroup);
        liveAdapter.refresh();
        isChange = true;

    }

    //初始化文字直播数据
    private void initLiveData(ReturnBean baseBean) {
        // Handles the first full play-by-play reply with the same merge and regroup as an update,
        // but builds a new adapter, expands the newest period and clears isSecondIn, so later
        // refreshes ask only for changes.
        liveDataGroup.clear();
        uts = baseBean.getTs();
        List<NBALiveBean> addContent = JsonUtils.parseArray(baseBean.getResultAdd(), NBALiveBean.class);
        List<NBALiveBean> removeContent = JsonUtils.parseArray(baseBean.getResultRemove(), NBALiveBean.class);
        long start = new Date().getTime();
        saveData(addContent, removeContent);
        long end = new Date().getTime();
        groupData(liveContent);
        end = new Date().getTime();
        liveAdapter = new NbaLiveTextExpandableAdapter(this);
        liveAdapter.setGroups(liveDataGroup);
        textBroadcastList.setAdapter(liveAdapter);
        // Group 0 is the latest period, because groupData adds overtime and quarter 4 first.
        textBroadcastList.expandGroup(0);
        end = new Date().getTime();
        isChange = true;
        isSecondIn = false;

    }


    //过滤数据按节分组
    private void groupData(List<NBALiveBean> NBALiveBeans) {
        // The buckets are reused fields, so they are cleared before each regroup; callers clear
        // liveDataGroup itself.
        Quarter1Data.clear();
        Quarter2Data.clear();
        Quarter3Data.clear();
        Quarter4Data.clear();
        jiaShiData.clear();
        // Each row is inserted at index 0, so every bucket ends up in reverse of the loaded order.
        // Example: rows a(1), b(1), c(2) give quarter 2 [c] and quarter 1 [b, a], so liveDataGroup
        // becomes [[c], [b, a]].
        for (int i = 0; i < NBALiveBeans.size(); i++) {
            if (NBALiveBeans.get(i).getQuarter().equals("4")) {
                Quarter4Data.add(0, NBALiveBeans.get(i));
            } else if (NBALiveBeans.get(i).getQuarter().equals("3")) {
                Quarter3Data.add(0, NBALiveBeans.get(i));
            } else if (NBALiveBeans.get(i).getQuarter().equals("2")) {
                Quarter2Data.add(0, NBALiveBeans.get(i));
            } else if (NBALiveBeans.get(i).getQuarter().equals("1")) {
                Quarter1Data.add(0, NBALiveBeans.get(i));
            } else if (NBALiveBeans.get(i).getQuarter().equals("5") || NBALiveBeans.get(i).getQuarter().equals("6") || NBALiveBeans.get(i).getQuarter().equals("7") || NBALiveBeans.get(i).getQuarter().equals("8")) {
                jiaShiData.add(0, NBALiveBeans.get(i));
            }
        }
        // Only non-empty buckets are added, newest period first.
        if (jiaShiData.size() != 0) {
            liveDataGroup.add(jiaShiData);
        }
        if (Quarter4Data.size() != 0) {
            liveDataGroup.add(Quarter4Data);
        }
        if (Quarter3Data.size() != 0) {
            liveDataGroup.add(Quarter3Data);
        }
        if (Quarter2Data.size() != 0) {
            liveDataGroup.add(Quarter2Data);
        }
        if (Quarter1Data.size() != 0) {
            liveDataGroup.add(Quarter1Data);
        }
    }


    private void saveData(List<NBALiveBean> NBALiveAddBeans, List<NBALiveBean> NBALiveRemoveBeans) {
        // Additions are saved before removals are deleted, then all rows are reloaded, so
        // liveContent mirrors the stored rows rather than the reply; a null or empty list skips
        // its step.
        liveContent.clear();
        if (NBALiveAddBeans != null && NBALiveAddBeans.size() != 0) {
            dbHelper.saveLiveData(NBALiveAddBeans);
        }
        if (NBALiveRemoveBeans != null && NBALiveRemoveBeans.size() != 0) {
            dbHelper.deleteLiveData(NBALiveRemoveBeans);
        }
        liveContent = dbHelper.loadLiveData();
    }



    /*
    技术统计
     */
    private void initSkillData(BasketBallSkillBean basketBallSkillBean) {
        // Team names come from the intent's scoreData, home then guest, not from the statistics
        // reply.
        BasketBallSkillAdapter adapter = new BasketBallSkillAdapter(mContext, basketBallSkillBean, scoreData.getHomeTeam(), scoreData.getGuestTeam());
        skillList.setAdapter(adapter);
        skillList.expandGroup(0);
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String message) {

    }

    @Override
    public void onClick(View v) {
        // In this class only the back button registers this listener.
        switch (v.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
            default:
                break;
        }
    }


}
