/*
 * Base activity for football match analysis screens with seven content pages indexed 0 to 6.
 * onCreate registers this instance with the analysis data service and the countdown service, reads
 * the intent extras, sets up pull-to-refresh and the collapsing header, then adds itself to the
 * activity tracker. Page switches and pull-to-refresh both dispatch on currentTab to request
 * methods, each of which passes a fixed request name to the service. Service replies are forwarded
 * to mHandler, and errors go to the feedback handler with this activity as callback. A repeating
 * countdown re-requests live scores, and onDestroy detaches everything registered in onCreate.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.application.ActivityTracker;
import com.briderel.component.BrowserPopupWindow;
import com.briderel.component.SlidingView;
import com.briderel.component.analysis.AnalysisAgainstContentLayout;
import com.briderel.component.analysis.AnalysisMatchContentLayout;
import com.briderel.component.analysis.AnalysisOuPeiContentLayout;
import com.briderel.component.analysis.AnalysisProfitAndLossLayout;
import com.briderel.component.analysis.AnalysisWebLiveLayout;
import com.briderel.component.analysis.AnalysisWebNeiCanLayout;
import com.briderel.component.analysis.AnalysisYaPanContentLayout;
import com.briderel.component.analysis.PlayerDetailPopup;
import com.briderel.component.analysis.TeamHeaderAnimator;
import com.briderel.component.refreshlayout.SimpleRefreshCompleteListener;
import com.briderel.component.refreshlayout.SmoothRefreshLayout;
import com.briderel.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.briderel.controller.service.ZqAnalysisService;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.analysis.AgainstDataBean;
import com.briderel.model.analysis.Player;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.DensityUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.ZqAnalysisListener;
import storage.PreferenceStore;

import indicator.PositionInfo;

import java.util.List;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * Implements the click, result, analysis-data, countdown and error callbacks so one instance can
 * be registered with both services and with the feedback handler.
 */
public class ZqAnalysisBaseActivity extends RoboActivity implements View.OnClickListener, ResultCallback,ZqAnalysisListener,CountDownListener,ErrorCallback {

	@InjectView(R.id.backFinishBtn)
	protected Button backFinishBtn;
	
	@InjectView(R.id.analysis_title)
	protected TextView analysisTitle;
	
	@InjectView(R.id.analysisLive)
	protected TextView analysisLive;

	@InjectView(R.id.game_group)
	protected TextView gameGroup;
	@InjectView(R.id.game_time)
	protected TextView gameTime;

	@InjectView(R.id.home_team_ranking)
	protected TextView homeRanking;
	@InjectView(R.id.home_team_name)
	protected TextView homeTeam;
	@InjectView(R.id.hometeam_icon)
	protected ImageView homeTeamIcon;

	@InjectView(R.id.tv_vs)
	protected TextView vsText;

	@InjectView(R.id.guest_team_ranking)
	protected TextView guestRanking;
	@InjectView(R.id.guest_team_name)
	protected TextView guestTeam;
	@InjectView(R.id.guest_team_icon)
	protected ImageView guestTeamIcon;

	/**
	 * Assigned outside the view injection; switches to pages 0 through 5 call scrollTo on it, so
	 * it has to be set before the sliding view changes page.
	 */
	protected NestedScrollView profitScrollView;

	protected LayoutInflater layoutInflater;

	@InjectView(R.id.analysisContentLayout)
	protected LinearLayout analysisContentLayout;

	/**
	 * One content view per page. A page switch calls getScroll on the layouts of the pages not
	 * being shown, and setNoDataView passes null to them by request name.
	 */
	protected AnalysisAgainstContentLayout analysisAgainstContentLayout;
	protected AnalysisMatchContentLayout analysisMatchContentLayout;
	protected AnalysisOuPeiContentLayout analysisOuPeiContentLayout;
	protected AnalysisYaPanContentLayout analysisYaPanContentLayout;
	protected AnalysisWebLiveLayout analysisWebLiveLayout;
	protected AnalysisProfitAndLossLayout analysisProfitAndLossLayout;
	protected AnalysisWebNeiCanLayout analysisWebNeiCanLayout;

	/**
	 * At most one popup is kept here; back() dismisses it before it would finish the activity.
	 */
	protected PlayerDetailPopup aroundViewPopWindow;
	@InjectView(R.id.parentLayout)
	protected FrameLayout parentLayout;
	@Inject
	protected LotteryHelper publicMethod;

	@InjectView(R.id.topView)
	protected RelativeLayout topView;
	@Inject
	protected ActivityTracker qmcActivityManager;
	protected ProgressDialog mProgressDialog;
	protected SmoothRefreshLayout mRefreshLayout;

	/**
	 * 可以通过此handler来发送各种success消息
	 */
	protected SuccessHandler mHandler = new SuccessHandler(this);

	protected CountdownTimerService jcAnalysisLiveService = new CountdownTimerService();
	protected Context mContext = this;
	// 用于设置数据报错的类
	@Inject
	protected FeedbackHandler qmcErrorHandler;

	protected SlidingView mSlidingView = new SlidingView(this);
	protected boolean isTimerStart=false;

	@Inject
	private ZqAnalysisService zqAnalysisDataService;

	//滑动
    private boolean isRegister =false;
    protected TeamHeaderAnimator moveHelper;
    private int videoHeight;
    private AppBarLayout appBarLayout;

    View moveHeader;

	@Inject
	protected PreferenceStore sharedPreferences;

	protected String mfInfo="";
	protected String linkUrl="";
	private String videoUrl="";

	/**
	 * One flag per page index 0 to 6. The page-switch code reads the flag to decide whether to
	 * show a loading dialog and issue that page's first request, so the array length must cover
	 * every value currentTab can take.
	 */
	protected boolean[] Isfirst = {true,true,true,true, true, true,true};

	protected boolean isLiveReqFirst=true;

	/**
	 * Name under which the live countdown runs; it is matched in onUpdateDownCountTime, reused
	 * when the countdown restarts and stopped by this name in onDestroy.
	 */
	protected String countTimeRequestNo = "ScoreLiveListRequest";

	protected String homeTeamId = "";
	protected String guestTeamId = "";
	protected String event = "";
	protected String lottId="";
	protected String radarId="";
	/**
	 * Built as lottId + "," + event in getIntentValue; for example, lottId "a" and event "b" give
	 * "a,b", and an absent extra shows up as "null" in the string. Sent as the value of every page
	 * statistics event.
	 */
	protected String eventKey="";
	/**
	 * Index of the visible page, set by the sliding view listener. analysisDataRequest dispatches
	 * on it, so any value outside 0 to 6 makes a refresh do nothing.
	 */
	protected int currentTab=0;
	/**
	 * When false, the app bar listener keeps pull-to-refresh disabled even with the header fully
	 * expanded.
	 */
	protected boolean isCanRefresh=true;
	@Inject
	private BrowserPopupWindow externalPopupWindow;
	/**
	 * Defaults to true when the intent lacks the extra. When true, requestAgainstData always
	 * passes false to the service, and page 0 logs Jc_liaoqiu instead of Jc_zhibo.
	 */
	protected boolean isFromLottery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.velrevel.R.layout.recommend_progress_dialog_view);
		// Any exception during setup is printed and swallowed, so the activity stays open with
		// whatever was initialised before the failure.
		try {
			// Each registration made here is removed again in onDestroy.
			addServiceListener();
			layoutInflater = LayoutInflater.from(this);
			// Reads parentLayout and analysisLive, which RoboActivity injects once setContentView
			// has run, so it must follow that call.
			getIntentValue();

			initTopLayout();

			//当前is activity
			qmcActivityManager.pushActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initTopLayout() {
		appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);

		moveHeader = findViewById(R.id.move_header);

		mRefreshLayout = (SmoothRefreshLayout) findViewById(R.id.refresh_layout);
		// Refresh starts enabled; the app bar listener below later toggles it to follow the header
		// offset.
		mRefreshLayout.setDisableRefresh(false);
		mRefreshLayout.setEnableOverScroll(false);
		mRefreshLayout.setEnableKeepRefreshView(true);
		mRefreshLayout.setDisableWhenAnotherDirectionMove(true);
		QmcRefreshHeader fragmentRefreshHeader = new QmcRefreshHeader(this);
        // 5 dp of top and bottom padding, converted to pixels for this screen's density.
        fragmentRefreshHeader.setPadding(0, DensityUtil.dip2px(this, 5), 0, DensityUtil.dip2px(this, 5));
        mRefreshLayout.setHeaderView(fragmentRefreshHeader);

        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableKeepRefreshView(true);

        mRefreshLayout.setOnRefreshListener(new SimpleRefreshCompleteListener() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                analysisDataRequest();
            }
        });

        // The header's starting Y is captured once. Each movement of the refresh layout then
        // places the header at that start plus the current pull offset, so the header travels with
        // the pulled content.
        final float y = moveHeader.getY();
        mRefreshLayout.addOnUIPositionChangedListener(new SmoothRefreshLayout.OnUIPositionChangedListener() {
            @Override
            public void onChanged(byte status, PositionInfo finalPosition) {
                moveHeader.setY(y + finalPosition.getOffset());
            }
        });

        moveHelper = TeamHeaderAnimator.create(this, moveHeader, mContext.getResources().
                getDimensionPixelOffset(com.briderel.R.dimen.scroll_header_height));

        final int dimensionPixelOffset = mContext.getResources().getDimensionPixelOffset(com.briderel.R.dimen.scroll_header_height);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// Fraction of the header height already collapsed. With a 200 px header and an
				// offset of -50, the ratio is 0.25 and the title alpha becomes 0.75.
				float ratio = Math.abs(verticalOffset)/(float)dimensionPixelOffset;
				analysisTitle.setAlpha(1 - ratio);

                moveHelper.onScroll(verticalOffset);

                // AppBarLayout reports 0 when fully expanded and negative offsets while
                // collapsing, so a pull only starts a refresh at full expansion and while
                // isCanRefresh holds. Otherwise the pull gesture would compete with the bar's
                // scrolling.
                if (verticalOffset>=0&&isCanRefresh){
                    mRefreshLayout.setDisableRefresh(false);
				}else{
                    mRefreshLayout.setDisableRefresh(true);
				}

			}
		});
	}

	/**
	 * Runs on pull-to-refresh and re-requests the current page. The web pages 0 and 3 reload and
	 * end the refresh at once; the other pages leave the spinner running until errorCode_SUCCESS
	 * or errorCode_ERROR calls refreshComplete. Pages 1, 4, 5 and 6 fetch against data only while
	 * againstDataBean is null, while page 2 always refetches it.
	 */
	final void analysisDataRequest() {
		switch (currentTab) {
			case 0:
				requestScoreLiveData();
				analysisWebLiveLayout.reLoadUrl();
				mRefreshLayout.refreshComplete();
				break;
			case 1:
				requestMatchData(true);
				requestAgansitData(true,true);
				break;
			case 2:
				requestAgansitData(false,true);
				break;
			case 3:
				analysisWebNeiCanLayout.reLoadUrl();
				mRefreshLayout.refreshComplete();
				break;
			case 4:
				requestOuPeiData(true);
				requestAgansitData(true,true);
				break;
			case 5:
				requestYaPanData(true);
				requestAgansitData(true,true);
				break;
			case 6:
				requestProfitData(true);
				requestAgansitData(true,true);
				break;
		}
	}

	/**
	 * Always opens a loading dialog and always sends the against request. When the screen was
	 * opened from lottery, the last service argument is false; otherwise isFirst is passed in that
	 * position, which requestAgansitData names isForce.
	 */
	protected  void requestAgainstData(boolean isFirst){
		mProgressDialog = CommonUtil.showLoading(mContext);
		if(isFromLottery){
			zqAnalysisDataService.requestZqAnalysis("againstDataRequest", lottId, event,false);
		}else{
			zqAnalysisDataService.requestZqAnalysis("againstDataRequest", lottId, event,isFirst);
		}

	}

	private void addServiceListener() {
		zqAnalysisDataService.addListener(this);
		zqAnalysisDataService.setErrorListener(this);
		jcAnalysisLiveService.addListener(this);
	}

	// 获取外部传递的值
	protected void getIntentValue() {

		event = getIntent().getStringExtra("event");
		lottId = getIntent().getStringExtra("lottId");
		mfInfo= getIntent().getStringExtra("mfKey");

		radarId =  getIntent().getStringExtra("radarId");
		eventKey=lottId+","+event;
		isFromLottery = getIntent().getBooleanExtra("isFromLottery",true);

		// getParcelableExtra yields null when the extra is absent, and the bean is handed as-is to
		// setupWorldCupButton along with the parent layout and live label.
		JCCurrentScoreDataBean scoreBean = getIntent().getParcelableExtra("JCCurrentScoreDataBean");
		LotteryHelper.setupWorldCupButton(mContext,parentLayout, analysisLive,scoreBean,externalPopupWindow,"bfzb-xqzb");
	}

	/**
	 * Installs the page-change handler. On a page's first visit, most pages open a loading dialog
	 * and request their own data. Every page then resets the scroll of the other layouts, and most
	 * also make sure the against data has been requested and log a statistics event keyed by
	 * eventKey.
	 */
	protected void addSlideViewListener(){
		mSlidingView.setOnPageChangeListener(new SlidingView.SlidingPageListener() {
			public void SlidingViewPageChange(int num) {
				// Set before the switch because the Isfirst lookups, initLiaoLiveWeb and
				// initNeiCanWeb all read currentTab.
				currentTab = num;
				switch (num) {
					case 0:
						initLiaoLiveWeb();
						break;
					case 1:
						if (Isfirst[currentTab]){
							mProgressDialog = CommonUtil.showLoading(mContext);
							requestMatchData(Isfirst[currentTab]); // 基本面资料
						}
						analysisAgainstContentLayout.getScroll();
						analysisOuPeiContentLayout.getScroll();
						analysisYaPanContentLayout.getScroll();
						profitScrollView.scrollTo(0, 0);
						requestAgansitData(true,true);
						StatisticsHelper.trackEventWithValue(mContext, "Jc_saishi", eventKey);

						break;
					case 2:
						// No dialog is opened here because requestAgainstData opens its own.
						if (Isfirst[currentTab]){
							requestAgainstData(Isfirst[currentTab]);
						}
						analysisMatchContentLayout.getScroll();
						analysisOuPeiContentLayout.getScroll();
						analysisYaPanContentLayout.getScroll();
						profitScrollView.scrollTo(0, 0);
						StatisticsHelper.trackEventWithValue(mContext, "Jc_duizhen", eventKey);
						break;
					case 3:
						initNeiCanWeb();
						break;
					case 4:
						if (Isfirst[currentTab]) {
							mProgressDialog = CommonUtil.showLoading(mContext);
							requestOuPeiData(Isfirst[currentTab]);
						}
						analysisAgainstContentLayout.getScroll();
						analysisMatchContentLayout.getScroll();
						analysisYaPanContentLayout.getScroll();
						profitScrollView.scrollTo(0, 0);
						requestAgansitData(true,true);
						StatisticsHelper.trackEventWithValue(mContext, "Jc_oupei", eventKey);
						break;
					case 5:
						if (Isfirst[currentTab]){
							mProgressDialog = CommonUtil.showLoading(mContext);
							requestYaPanData(Isfirst[currentTab]);
						}
						analysisAgainstContentLayout.getScroll();
						analysisMatchContentLayout.getScroll();
						analysisOuPeiContentLayout.getScroll();
						profitScrollView.scrollTo(0, 0);
						requestAgansitData(true,true);
						StatisticsHelper.trackEventWithValue(mContext, "Jc_yapan", eventKey);
						break;
					case 6:
						if (Isfirst[currentTab]) {
							mProgressDialog = CommonUtil.showLoading(mContext);
							requestProfitData(Isfirst[currentTab]);
						}
						analysisAgainstContentLayout.getScroll();
						analysisMatchContentLayout.getScroll();
						analysisOuPeiContentLayout.getScroll();
						analysisYaPanContentLayout.getScroll();
						requestAgansitData(true,true);
						// The profit layout receives the match keys each time the page is shown,
						// after its data request has been issued.
						analysisProfitAndLossLayout.setLottInfo(lottId,event);
						StatisticsHelper.trackEventWithValue(mContext, "Jc_yingkui", eventKey);
						break;
				}
			}
		});
	}

	/**
	 * Page 0 requests live scores only on its first visit, but it always creates a new dialog and
	 * gives it, with the match keys, to the web layout before showing it.
	 */
	protected void  initLiaoLiveWeb(){
		if(Isfirst[currentTab]){
			requestScoreLiveData();
		}
		// One loading dialog serves both the score request and the web page.
		mProgressDialog = CommonUtil.showLoading(mContext);
		analysisWebLiveLayout.setProgressLoading(mProgressDialog);
		analysisWebLiveLayout.setEventKey(lottId,event,radarId,isFromLottery);
		analysisWebLiveLayout.showWebLive();
		analysisAgainstContentLayout.getScroll();
		analysisMatchContentLayout.getScroll();
		analysisOuPeiContentLayout.getScroll();
		analysisYaPanContentLayout.getScroll();
		profitScrollView.scrollTo(0, 0);
		requestAgansitData(true,true);
		if(isFromLottery){
			StatisticsHelper.trackEventWithValue(mContext, "Jc_liaoqiu", eventKey);
		}else{
		    StatisticsHelper.trackEventWithValue(mContext, "Jc_zhibo", eventKey);
		}
	}

	/**
	 * Unlike page 0, this page creates a dialog only on its first visit. Later visits hand the web
	 * layout whatever mProgressDialog last held, which may have been opened for another page.
	 */
	protected  void initNeiCanWeb(){
		if (Isfirst[currentTab]) {
			mProgressDialog = CommonUtil.showLoading(mContext);
		}
		analysisWebNeiCanLayout.setProgressLoading(mProgressDialog);
		analysisWebNeiCanLayout.setEventKey(lottId,mfInfo);
		analysisWebNeiCanLayout.showWebShow();
		analysisAgainstContentLayout.getScroll();
		analysisMatchContentLayout.getScroll();
		analysisOuPeiContentLayout.getScroll();
		analysisYaPanContentLayout.getScroll();
		profitScrollView.scrollTo(0, 0);
		StatisticsHelper.trackEventWithValue(mContext, "Jc_neican", eventKey);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			back();
			break;
		default:
			break;
		}
	}

	/**
	 * Shared by the back key and the back button: an open player popup is dismissed first, and the
	 * activity finishes only when no popup is showing.
	 */
	protected void back() {
		if (aroundViewPopWindow != null
				&& aroundViewPopWindow.isShowing()) {
			aroundViewPopWindow.dismiss();
		} else {
			finish();
		}
	}

	/**
	 * Returns false for every key, including back after back() has run, so the event is not
	 * reported as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
		}
		return false;
	}

	/**
	 * With isFirst true, the request is sent only while againstDataBean is null, so once it holds
	 * a value the calls from page switches send nothing. With isFirst false, the request is always
	 * sent, as a page 2 refresh does.
	 */
	protected void requestAgansitData(boolean isFirst,boolean isForce) {
		if(isFirst){
			if(againstDataBean==null){
				zqAnalysisDataService.requestZqAnalysis("againstDataRequest", lottId, event,isForce);
			}
		}else{
			zqAnalysisDataService.requestZqAnalysis("againstDataRequest", lottId, event,isForce);
		}
	}

	protected void requestScoreLiveData() {
		// Each request method passes a fixed name, and setNoDataView matches these same strings to
		// choose which layout to clear.
		zqAnalysisDataService.requestZqTrend("liveDataRequest", lottId, event);
	}

	// 请求基本面数据
	protected void requestMatchData(boolean isForce) {
		zqAnalysisDataService.requestZqOdds("matchDataRequest", lottId, event,isForce);
	}

	// 请求欧赔数据
	protected void requestOuPeiData(boolean isForce) {
		zqAnalysisDataService.requestZqStats("ouPeiDataRequest", lottId, event,isForce);
	}

	// 请求亚盘数据
	protected void requestYaPanData(boolean isForce) {
		zqAnalysisDataService.requestZqRanking("yaPanDataRequest", lottId, event,isForce);
	}

	// 请求盈亏数据
	protected void requestProfitData(boolean isForce) {
		zqAnalysisDataService.requestZqSchedule("profitLossRequest", lottId, event,isForce);
	}

	/**
	 * 倒计时监听
	 */
	@Override
	public void onUpdateDownCountTime(long downCountTime, String methodName) {
		if (!TextUtils.isEmpty(methodName)) {
			if (countTimeRequestNo.equals(methodName)) {
				handler.obtainMessage().sendToTarget();
			}
		}
	}

	/**
	 * On each matching tick, notifications are switched off, a new countdown of 60 starts under
	 * the same name, and live scores are requested again. This repeats the live request for as
	 * long as the countdown chain keeps firing.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				jcAnalysisLiveService.setNotifyEnabled(false);
				jcAnalysisLiveService.startCountdown(60, countTimeRequestNo);
				requestScoreLiveData();
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};

	@Override
	public void onUpdateZqAnalysisData(ReturnBean returnBean, String requestNo) {
		mHandler.sendSingle(returnBean, requestNo,"single");
	}
	@Override
	public void onUpdateOddsDetail(ReturnBean returnBean, String requestNo, int currentDialogIndex) {
	}
	@Override
	public void onUpdateZqBaseAnalysisData(BaseBean returnObj, ReturnBean returnBean, LinearLayout baseAnalysisLayout, ImageView progressView, String errorCode) {
	}
	@Override
	public void onUpdateBiFaRanking(ReturnBean returnBean, String requestNo) {
	}
	@Override
	public void onUpdateZqLiveData(ReturnBean returnBean, String requestNo) {
		mHandler.sendSingle(returnBean, requestNo,"single");
	}
	/**
	 * This base version only ends the pull-to-refresh animation.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestNo) {
        mRefreshLayout.refreshComplete();
	}
	@Override
	public void errorCode_SUCCESS(List<BaseBean> list, String requestNo) {
	}
	/**
	 * The latest loading dialog, this activity as callback and this activity as context are given
	 * to the shared feedback handler before sendCommand, so the error is reported against this
	 * screen's current state.
	 */
	@Override
	public void errorCallBack(String errorCode, String msgInfo, String msgDesc, String methodName) {
		qmcErrorHandler.setProgressDialog(mProgressDialog);
		qmcErrorHandler.setCallback(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(errorCode, msgInfo, msgDesc, methodName);
	}
	@Override
	public void errorCode_ERROR(String errorCode, String msgInfo, String msgDesc, String methodName) {
		mRefreshLayout.refreshComplete();
		setNoDataView(methodName);
	}

	/**
	 * A liveDataRequest failure clears only the live part of the against layout, and names not
	 * listed here change nothing.
	 */
	private void setNoDataView(String methodName) {
		if("againstDataRequest".equals(methodName)) {
			analysisAgainstContentLayout.setHeaderData(null);
			analysisAgainstContentLayout.setAgainstData(null);
		} else if("liveDataRequest".equals(methodName)){
			analysisAgainstContentLayout.setLiveData(null);
		} else if("matchDataRequest".equals(methodName)) {
			analysisMatchContentLayout.setHeaderData(null);
			analysisMatchContentLayout.setData(null);
		} else if("ouPeiDataRequest".equals(methodName)) {
			analysisOuPeiContentLayout.setHeaderData(null);
			analysisOuPeiContentLayout.setData(null);
		} else if("yaPanDataRequest".equals(methodName)) {
			analysisYaPanContentLayout.setHeaderData(null);
			analysisYaPanContentLayout.setData(null);
		} else if("profitLossRequest".equals(methodName)){
			analysisProfitAndLossLayout.setData(null,lottId,event);
		}
	}

	//故障上报接口实现
	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Clears the stored "recordFilter" preference, stops the live countdown by its name, and
	 * removes this instance from both services and the tracker, undoing the registrations made in
	 * onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		sharedPreferences.clear("recordFilter");
		jcAnalysisLiveService.stopRunFlagByThreadId(countTimeRequestNo);
		jcAnalysisLiveService.removeListener(this);
		zqAnalysisDataService.removeListener(this);
		zqAnalysisDataService.clearErrorListener();
		//删除activity
		qmcActivityManager.removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Any popup already open is dismissed and replaced, so only the newest one is kept in
	 * aroundViewPopWindow for back() to close.
	 */
	public void showPlayerInfo(View anchor, boolean isShowJZ, Player player) {
		if (aroundViewPopWindow != null) {
			aroundViewPopWindow.dismiss();
		}
		aroundViewPopWindow = new PlayerDetailPopup(mContext);
		aroundViewPopWindow.bindPlayer(player);
		aroundViewPopWindow.show(anchor, isShowJZ);
	}

	/**
	 * Null until it is assigned elsewhere; requestAgansitData skips first-visit against requests
	 * once it holds a value.
	 */
	protected AgainstDataBean againstDataBean;

}
