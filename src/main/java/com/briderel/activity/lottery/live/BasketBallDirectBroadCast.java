/*
 * Shows one basketball match: a header with team names, logos, rankings, score and state, plus
 * three swipeable pages holding a per-quarter score table, technical statistics and a predicted
 * lineup. The match bean arrives in the launching Intent; its event id drives three tagged
 * requests to LotteryHttpService, each fired once when the screen opens. Service callbacks keep
 * only results whose tag matches, hand them to dataLoader, and errorCode_SUCCESS routes each by
 * the same tag to its page handler. Unless the match state equals AppConfig.codeNine, a 60-second
 * countdown tagged like the score request posts messages to messageHandler. Views whose names say
 * "home" are filled from the guest fields and the other way round, consistently across names,
 * logos, rankings and score.
 */
package com.briderel.activity.lottery.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.football.adapters.BasketBallSkillAdapter;
import app.football.adapters.FootballLineupAdapter;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.MultiResultListener;
import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.SlidingView;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.LotteryHttpService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.score.BasketBallScoreDetailBean;
import com.briderel.model.score.BasketBallSkillBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.model.score.LineupBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.squareup.picasso.Picasso;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import http.RequestCommands;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Acts as the listener for clicks, service results, countdown ticks and request errors, so it must
 * register in registerListeners and unregister in onDestroy.
 */
public class BasketBallDirectBroadCast extends QmcBaseActivity implements View.OnClickListener, ResultCallback, CountDownListener, MultiResultListener, ErrorCallback {

	/**
	 * Taken from the Intent bean in showMatchInfo and passed to all three requests, so it must be
	 * set before requestData runs.
	 */
	private String eventId;

	/**
	 * Also read later by the lineup and skill handlers for the team names given to their adapters.
	 */
	private JCCurrentScoreDataBean jcData;

	/**
	 * Text placeholder shown in place of homeTeamIconImgView when no logo URL is available.
	 */
	@InjectView(R.id.noHomeTeamIcon)
	protected TextView noHomeTeamIcon;

	@InjectView(R.id.noGuestTeamIcon)
	protected TextView noGuestTeamIcon;

	@InjectView(R.id.buyMainLayout)
	public LinearLayout buyMainLayout;

	@Inject
	private LotteryHttpService currenrScoreService;

	/**
	 * Opened by requestData and dismissed by the first successful result of any tag, or handed to
	 * qmcErrorHandler on failure.
	 */
	protected ProgressDialog progressDialog;

	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;

	@InjectView(R.id.container_all_kind)
	private RelativeLayout allKindLayout;

	@InjectView(R.id.topSelectBtn)
	private TextView selectBtnTxt;

	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;

	@InjectView(R.id.topCenterTitle)
	private TextView topTitle;

	@InjectView(R.id.homeTeamIcon)
	private ImageView homeTeamIconImgView;

	@InjectView(R.id.guestTeamIcon)
	private ImageView guestTeamIconImgView;

	@InjectView(R.id.homeTeamName)
	private TextView homeTeamNameTxt;
	
	@Inject
	Context mContext;
	
	@InjectView(R.id.guestTeamName)
	private TextView guestTeamNameTxt;

	@InjectView(R.id.gameScore)
	private TextView gameScoreTxt;
	
	@InjectView(R.id.gameTime)
	private TextView gameTimeTxt;

	@Inject
	private LotteryHelper publicMethod;

	@InjectView(R.id.homeTeamRanking)
	private TextView homeTeamRankingTxt;

	@Inject
	private ActivityTracker qmcActivityManager;

	@Inject
	protected FeedbackHandler qmcErrorHandler;

	@InjectView(R.id.guestTeamRanking)
	private TextView guestTeamRankingTxt;
	
	//直播成员
	private TextView guestTeamNameLive;
	private TextView guestFirstQuarterLive;
	private TextView guestSecondQuarterLive;
	private TextView guestThirdQuarterLive;
	private TextView guestFourthQuarterLive;
	private TextView guestOvertimeLive;
	private TextView guestTotalScoreLive;
	private TextView homeTeamNameLive;
	private TextView homeFirstQuarterLive;
	private TextView homeSecondQuarterLive;
	private TextView homeThirdQuarterLive;
	private TextView homeFourthQuarterLive;
	private TextView homeOvertimeLive;
	private TextView homeTotalScoreLive;
	
	//技术统计
	private ExpandableListView skillGroupList;
	
	//阵容预测
	private ExpandableListView lineupGroupList;
	
	SlidingView slidingView = new SlidingView(this);

	/**
	 * Page titles, in the same order as the views added to pageViews by initViews; the count also
	 * sets the cursor width.
	 */
	private String[] titles = { "比赛直播", "技术统计", "阵容预测" };
	private List<View> pageViews = new ArrayList<View>();
	private LayoutInflater inflater = null;

	/**
	 * Shared with the score request through basketBallTag, which lets onUpdateDownCountTime ignore
	 * ticks for other tags.
	 */
	CountdownTimerService countDownTimer = new CountdownTimerService();
	protected SuccessHandler dataLoader = new SuccessHandler(this);
	
	private String footBallTag = "FootBallDirectBroadCast";
	private String extraParam = "";
	/**
	 * Tag of the match-detail request and of the countdown; successes and ticks are matched
	 * against it with equals.
	 */
	String basketBallTag = "BasketBallDirectBroadCast";
	private String technicRequestTag = "BasketBallTechnicCountRequest";
	private String lineupRequestTag = "BasketBallLinueupRequest";
	String[] tabTags = new String[] { "Future_Lrnow", "Ta_Ljstj", "The_Lguess" };

	/* 业务处理handler */
	private Handler messageHandler = new FootBallRefreshHandler(this);

	/**
	 * Order matters: loadIntentData sets eventId before registerListeners calls requestData, and
	 * initViews creates the list views that the results fill. Any exception, such as a missing
	 * Intent bean, is only printed, so later steps are skipped and the activity is not pushed onto
	 * qmcActivityManager.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foot_ball_direct_broadcast_main_layout);
		try {
			inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			loadIntentData();
			initLayout();
			initViews();
			registerListeners();
			qmcActivityManager.pushActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Listeners are attached before requestData, so the service already knows this activity when a
	 * response or error arrives.
	 */
	private void registerListeners() {
		countDownTimer.addListener(this);
		currenrScoreService.addListener(this);
		currenrScoreService.setErrorListener(this);
		countDownTimer.setNotifyEnabled(false);
		requestData();
	}

	private void loadIntentData() {
		Intent intent = getIntent();
		jcData = (JCCurrentScoreDataBean) intent.getParcelableExtra("JCCurrentScoreDataBean");
		showMatchInfo(jcData);
	}

	/**
	 * eventId is only assigned here, so the request methods depend on this running first.
	 */
	private void showMatchInfo(JCCurrentScoreDataBean jcCurrentScoreDataBean) {
		eventId = jcCurrentScoreDataBean.getEvent();
		homeTeamNameTxt.setText(jcCurrentScoreDataBean.getGuestTeam());
		guestTeamNameTxt.setText(jcCurrentScoreDataBean.getHomeTeam());
		topTitle.setText(jcCurrentScoreDataBean.getLeagueName());
		// For any state other than AppConfig.codeNine, including a null state, a 60-second
		// countdown starts under basketBallTag.
		if(!AppConfig.codeNine.equals(jcCurrentScoreDataBean.getState())){
			countDownTimer.startCountdown(60L, basketBallTag);
		}
	}
	
	/**
	 * With no connection it only shows a message and sends nothing; otherwise one loading dialog
	 * covers all three requests.
	 */
	final void requestData() {
		if (!NetworkUtils.isNetworkConnected(mContext)) {
			CommonUtil.openUrl(this, "网络已断开，请检查网络设置");
		} else {
			progressDialog = CommonUtil.showLoading(mContext);
			requestScoreData();	
			requestTechnicData();
			requestLineupData();
		}
	}

	private void requestScoreData() {
		currenrScoreService.requestImmediateScoreDetail(basketBallTag, RequestCommands.analysisJlCmd, eventId, extraParam);
	}
	
	private void requestTechnicData(){
		currenrScoreService.requestTechnicCount(technicRequestTag, RequestCommands.analysisJlCmd, eventId, extraParam);
	}

	private void requestLineupData(){
		currenrScoreService.requestExpectLineup(lineupRequestTag, RequestCommands.analysisJlCmd, eventId, extraParam);
	}
	
	private void initLayout() {
		backFinishBtn.setOnClickListener(this);
		allKindLayout.setVisibility(View.GONE);
		selectBtnTxt.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
	}

	private void initViews() {
		inflateLiveView();
		inflateSkillView();
		inflateLineupView();
		setupSlidingView();
	}
	
	/**
	 * cursor width is the screen width split evenly over the titles, e.g. 1080 px / 3 = 360 px per
	 * tab.
	 */
	private void setupSlidingView() {
		slidingView.initTabs(titles, pageViews, buyMainLayout, 17, getResources().getColor(com.briderel.R.color.slidingView_title_color));
		bindSlidingListener();
		slidingView.setTitleHeight(40.0F);
		slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, com.briderel.R.drawable.comm_corsor);
		slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
	}

	/**
	 * Inflated first so it becomes page 0, under the first title; the cached TextViews are filled
	 * by updateLiveScores.
	 */
	private void inflateLiveView() {
		View view = inflater.inflate(R.layout.basket_ball_broadcast_layout, null);
		guestTeamNameLive = (TextView) view.findViewById(R.id.guestTeamNameLive);
		guestFirstQuarterLive = (TextView) view.findViewById(R.id.guestFirstQuarterLive);
		guestSecondQuarterLive = (TextView) view.findViewById(R.id.guestSecondQuarterLive);
		guestThirdQuarterLive = (TextView) view.findViewById(R.id.guestThirdQuarterLive);
		guestFourthQuarterLive = (TextView) view.findViewById(R.id.guestFourQuarterLive);
		guestOvertimeLive = (TextView) view.findViewById(R.id.guestJiaShiLive);
		guestTotalScoreLive = (TextView) view.findViewById(R.id.guestTotalScoreLive);
		homeTeamNameLive = (TextView) view.findViewById(R.id.homeTeamNameLive);
		homeFirstQuarterLive = (TextView) view.findViewById(R.id.homeFirstQuarterLive);
		homeSecondQuarterLive = (TextView) view.findViewById(R.id.homeSecondQuarterLive);
		homeThirdQuarterLive = (TextView) view.findViewById(R.id.homeThirdQuarterLive);
		homeFourthQuarterLive = (TextView) view.findViewById(R.id.homeFourQuarterLive);
		homeOvertimeLive = (TextView) view.findViewById(R.id.homeJiaShiLive);
		homeTotalScoreLive = (TextView) view.findViewById(R.id.homeTotalScoreLive);
		pageViews.add(view);
	}
	
	private void inflateSkillView(){
		View view = inflater.inflate(R.layout.basket_ball_skill_layout, null);
		skillGroupList = (ExpandableListView) view.findViewById(R.id.basketBallSkillGroupList);
		pageViews.add(view);
	}
	
	private void inflateLineupView(){
		View view = inflater.inflate(R.layout.basket_ball_lineup_layout, null);
		lineupGroupList = (ExpandableListView) view.findViewById(R.id.basketBallLineupGroupList);
		pageViews.add(view);
	}

	private void bindSlidingListener() {
		slidingView.setOnPageChangeListener(new TextBroadcastPageListener(this));
	}

	/**
	 * Header refresh only; the per-quarter table is filled separately by updateLiveScores.
	 */
	private void updateScoreDetail(BasketBallScoreDetailBean detailBean) {
		updateTeamLogos(detailBean);
		updateScoreText(detailBean);
	}

	/**
	 * Each logo is loaded with Picasso when its URL is non-empty, otherwise the matching text
	 * placeholder is shown and the image view is hidden.
	 */
	private void updateTeamLogos(BasketBallScoreDetailBean detailBean) {
		String guestLogoUrl = detailBean.getGuestLogo();
		String homeLogoUrl = detailBean.getHomeLogo();

		if (!TextUtils.isEmpty(guestLogoUrl)) {
			Picasso.with(this).load(guestLogoUrl).into(homeTeamIconImgView);
			noHomeTeamIcon.setVisibility(View.GONE);
			homeTeamIconImgView.setVisibility(View.VISIBLE);
		} else {
			noHomeTeamIcon.setVisibility(View.VISIBLE);
			homeTeamIconImgView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(homeLogoUrl)) {
			Picasso.with(this).load(homeLogoUrl).into(guestTeamIconImgView);
			guestTeamIconImgView.setVisibility(View.VISIBLE);
			noGuestTeamIcon.setVisibility(View.GONE);
		} else {
			noGuestTeamIcon.setVisibility(View.VISIBLE);
			guestTeamIconImgView.setVisibility(View.GONE);
		}

		// Both rankings are hidden only when both are empty; if either exists, both rows are
		// shown.
		if (TextUtils.isEmpty(detailBean.getHomeRanking()) == true
				&& TextUtils.isEmpty(detailBean.getGuestRanking()) == true) {
			homeTeamRankingTxt.setVisibility(View.GONE);
			guestTeamRankingTxt.setVisibility(View.GONE);
		} else {
			homeTeamRankingTxt.setVisibility(View.VISIBLE);
			guestTeamRankingTxt.setVisibility(View.VISIBLE);
			homeTeamRankingTxt.setText("排名："+detailBean.getGuestRanking());
			guestTeamRankingTxt.setText("排名："+detailBean.getHomeRanking());
		}
	}

	/**
	 * A missing side shows a single dash, e.g. guest "98" and home empty gives "98:-".
	 */
	private void updateScoreText(BasketBallScoreDetailBean detailBean) {
		String guestScore = "-";
		if (!TextUtils.isEmpty(detailBean.getGuestScore()))
			guestScore = detailBean.getGuestScore();
		String homeScore = "-";
		if (!TextUtils.isEmpty(detailBean.getHomeScore()))
			homeScore = detailBean.getHomeScore();
		gameScoreTxt.setText(guestScore + ":" + homeScore);
	}
	
	/**
	 * Every cell falls back to "--" through setTextOrDash when its value is null or empty.
	 */
	private void updateLiveScores(BasketBallScoreDetailBean detailBean){
		//客队得分信息
		setTextOrDash(guestTeamNameLive, detailBean.getGuestTeam());
		setTextOrDash(guestFirstQuarterLive, detailBean.getGuestScore1());
		setTextOrDash(guestSecondQuarterLive, detailBean.getGuestScore2());
		setTextOrDash(guestThirdQuarterLive, detailBean.getGuestScore3());
		setTextOrDash(guestFourthQuarterLive, detailBean.getGuestScore4());
		setTextOrDash(guestOvertimeLive, detailBean.getGuestOtScore());
		setTextOrDash(guestTotalScoreLive, detailBean.getGuestScore());
		//主队得分信息
		setTextOrDash(homeTeamNameLive, detailBean.getHomeTeam());
		setTextOrDash(homeFirstQuarterLive, detailBean.getHomeScore1());
		setTextOrDash(homeSecondQuarterLive, detailBean.getHomeScore2());
		setTextOrDash(homeThirdQuarterLive, detailBean.getHomeScore3());
		setTextOrDash(homeFourthQuarterLive, detailBean.getHomeScore4());
		setTextOrDash(homeOvertimeLive, detailBean.getHomeOtScore());
		setTextOrDash(homeTotalScoreLive, detailBean.getHomeScore());
	}
	
	private void setTextOrDash(TextView view, String text){
		if(TextUtils.isEmpty(text)){
			view.setText("--");
		}else{
			view.setText(text);
		}
	}

	/**
	 * Parses the JSON result into a detail bean, then refreshes header and quarter table before
	 * the time label.
	 */
	private void handleScoreResult(ReturnBean result) {
		BasketBallScoreDetailBean detailBean = JsonUtils.parseObject(result.getResult(), BasketBallScoreDetailBean.class);
		updateScoreDetail(detailBean);
		updateLiveScores(detailBean);
		// Remaining time is put on a new line with a minute mark, e.g. "5" becomes "\n5'"; when
		// empty only the state memo is shown.
		String time = TextUtils.isEmpty(detailBean.getRemainTime()) ? "" :
			"\n"+detailBean.getRemainTime()+"'";
		gameTimeTxt.setText(detailBean.getStateMemo()+time);
	}
	
	/**
	 * Parse or adapter failures are caught here and only printed, leaving the lineup page as it
	 * was.
	 */
	private void handleLineupResult(ReturnBean result){
		try {
			LineupBean lineupBean = JsonUtils.parseObject(result.getResult(), LineupBean.class);
			FootballLineupAdapter lineupAdapter = new FootballLineupAdapter(mContext,lineupBean,
					jcData.getHomeTeam(), jcData.getGuestTeam());
			lineupGroupList.setAdapter(lineupAdapter);
			// Read once before the loop while all groups are still collapsed, so expanding groups
			// cannot move the bound.
			int count = lineupGroupList.getCount();
			for (int i = 0; i < count; i++) {
				lineupGroupList.expandGroup(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			finish();
			break;
		}
	}

	/**
	 * Unlike the lineup handler, this has no own try block; exceptions reach the catch in
	 * errorCode_SUCCESS.
	 */
	private void handleSkillResult(ReturnBean result) {
		BasketBallSkillBean basketBallSkillBean = JsonUtils.parseObject(result.getResult(),BasketBallSkillBean.class);
		BasketBallSkillAdapter skillAdapter = new BasketBallSkillAdapter(mContext,basketBallSkillBean,
				jcData.getHomeTeam(), jcData.getGuestTeam());
		skillGroupList.setAdapter(skillAdapter);
		// Only the first statistics group is opened; the others stay collapsed until tapped.
		skillGroupList.expandGroup(0);
	}

	/**
	 * Single-result path: the dialog is closed first, then the tag picks the handler; unknown tags
	 * are ignored and any exception is printed.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean result, String commandStr) {
		try {
			CommonUtil.dismissLoading(progressDialog);
			if (basketBallTag.equals(commandStr)) {
				handleScoreResult((ReturnBean) result);
			} else if (technicRequestTag.equals(commandStr)){
				handleSkillResult((ReturnBean) result);
			} else if (lineupRequestTag.equals(commandStr)){
				handleLineupResult((ReturnBean) result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> result, String commandStr) {
	}

	@Override
	public void errorCode_ERROR(String commandStr, String errorCode, String result, String url) {
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Ticks are passed on only for basketBallTag, as an empty message to messageHandler.
	 */
	@Override
	public void onUpdateDownCountTime(long remain_time, String tag) {
		if (!TextUtils.isEmpty(tag) && tag.equals(basketBallTag)) {
			messageHandler.obtainMessage().sendToTarget();
		}
	}

	@Override
	public void onScoreListResult(ReturnBean result, String commandStr) {

	}

	/**
	 * Other commands reaching this callback are dropped; a matching result goes to dataLoader with
	 * its tag.
	 */
	@Override
	public void onImmediateScoreDetailResult(ReturnBean result, String commandStr) {
		if (basketBallTag.equals(commandStr)) {
			dataLoader.sendSingle(result, commandStr, "single");
		} 
	}

	/**
	 * Request failures go to qmcErrorHandler together with the loading dialog and this activity as
	 * context.
	 */
	@Override
	public void errorCallBack(String commandStr, String errorCode, String result, String url) {
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(commandStr, errorCode, result, url);
	}

	/**
	 * Stops the countdown and detaches from both services so no ticks or results arrive for a
	 * destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		countDownTimer.stopRunFlagByThreadId(basketBallTag);
		countDownTimer.removeListener(this);
		currenrScoreService.clearErrorListener();
		currenrScoreService.removeListener(this);
		qmcActivityManager.removeActivity(this);
	}

	/**
	 * Same tag filter as the score callback, for the statistics request.
	 */
	@Override
	public void onTechnicCountResult(ReturnBean result, String commandStr) {
		if(technicRequestTag.equals(commandStr)){
			dataLoader.sendSingle(result, commandStr, "single");
		}
	}

	/**
	 * Same tag filter, for the lineup request.
	 */
	@Override
	public void onExpectLineupResult(ReturnBean result, String commandStr) {
		if(lineupRequestTag.equals(commandStr)){
			dataLoader.sendSingle(result, commandStr, "single");
		}
	}

	/**
	 * The remaining service callbacks are left empty; only the score, statistics and lineup
	 * results above are acted on.
	 */
	@Override
	public void onScoreWithKindOrLiveTextResult(ReturnBean result, String commandStr) {

	}

	@Override
	public void onIssueListOrLiveUpdateResult(ReturnBean result, String commandStr) {

	}

	@Override
	public void onScoresByEventsResult(ReturnBean result, String commandStr) {

	}

	@Override
	public void onClasliByEventsWithCommandResult(ReturnBean result, String commandStr) {

	}

	@Override
	public void onScoreByCodeResult(ReturnBean result, String commandStr) {

	}
}
