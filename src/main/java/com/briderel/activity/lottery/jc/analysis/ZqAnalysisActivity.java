/*
 * Shows a football match analysis screen as a seven-page sliding view: two web pages, then match,
 * against, European-odds, handicap and profit-and-loss pages. Each content layout reports its
 * inner tab clicks to one shared listener, which starts a request only while that page's Isfirst
 * flag is still set. Replies arrive through errorCode_SUCCESS and go to initData, which picks a
 * branch by request code. That branch parses the JSON value into a bean, builds chart header views
 * for each section present, and hands them to the page's layout. isFromLottery decides the opening
 * page, the first tab label, the first request and how live scores are shown.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;

import com.briderel.component.analysis.AnalysisAgainstContentLayout;
import com.briderel.component.analysis.AnalysisChartArrowLayout;
import com.briderel.component.analysis.AnalysisChartBrokenLineLayout;
import com.briderel.component.analysis.AnalysisChartCircleLayout;
import com.briderel.component.analysis.AnalysisChartColumnLayout;
import com.briderel.component.analysis.AnalysisChartTransverseLayout;
import com.briderel.component.analysis.AnalysisMatchContentLayout;
import com.briderel.component.analysis.AnalysisOuPeiContentLayout;
import com.briderel.component.analysis.AnalysisProfitAndLossLayout;
import com.briderel.component.analysis.AnalysisWebLiveLayout;
import com.briderel.component.analysis.AnalysisWebNeiCanLayout;
import com.briderel.component.analysis.AnalysisYaPanContentLayout;
import com.briderel.component.analysis.BaseAnalysisLayout;
import com.briderel.constants.AppConfig;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.analysis.AgainstDataBean;
import com.briderel.model.analysis.MatchDataBean;
import com.briderel.model.analysis.OuPeiData;
import com.briderel.model.analysis.ProfitLossBean;
import com.briderel.model.analysis.YaPanData;
import com.briderel.model.analysis.ZqLiveBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.velrevel.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no page data of its own beyond tabNames; page layouts, flags, ids and header views are
 * fields it fills on its base class.
 */
public class ZqAnalysisActivity extends ZqAnalysisBaseActivity {

	/**
	 * Seven labels, one per pager page and in the same order as viewPagerList. Its length also
	 * sets the cursor width.
	 */
	private String[] tabNames;

	/**
	 * Shared by the against, match, ou-pei and ya-pan layouts, so the tab strings from all four
	 * arrive here and each string selects the request for its own page.
	 */
	private BaseAnalysisLayout.OnTabClickListener onTabClickListener = new BaseAnalysisLayout.OnTabClickListener() {

		@Override
		public void onTabClicked(String tab) {
			switch (tab) {
				case "action_against_record":
				case "action_against_lineup":
					// Isfirst is indexed by currentTab, so a page is fetched only until its first
					// successful response; after that, tab clicks reuse the data already shown.
					// requestAgainstData keeps its loading dialog in mProgressDialog so initData can
					// dismiss it.
					if (Isfirst[currentTab]) {
						requestAgainstData(Isfirst[currentTab]);
					}
					break;
				// Unlike the other cases, this one makes no request and has no first-load check,
				// so every click passes lottId and mfInfo to the against layout again.
				case "action_against_reference":
					analysisAgainstContentLayout.setMFData(lottId, mfInfo);
					break;
				case "action_match_all_integral":
				case "action_match_home_integral":
				case "action_match_guest_integral":
				case "action_match_six_integral":
					if (Isfirst[currentTab]) {
						mProgressDialog = CommonUtil.showLoading(mContext);
						requestMatchData(Isfirst[currentTab]);
					}
					break;
				case "action_oupei_odds":
				case "action_oupei_kelly":
					if (Isfirst[currentTab]) {
						mProgressDialog = CommonUtil.showLoading(mContext);
						requestOuPeiData(Isfirst[currentTab]);
					}
					break;
				case "action_yapan_handicap":
				case "action_yapan_kelly":
				case "action_yapan_bigsmall":
					if (Isfirst[currentTab]) {
						mProgressDialog = CommonUtil.showLoading(mContext);
						requestYaPanData(Isfirst[currentTab]);
					}
					break;
			}
		}
	};

	/**
	 * Pages are built before any request, because a reply to requestAgainstData fills
	 * analysisAgainstContentLayout and the header views, which must already exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initViewPage();

		if (isFromLottery) {
			requestAgainstData(true);
		} else {
			initLiaoLiveWeb();
		}
	}


	private void initView() {
		addListener();
	}

	private void addListener() {
		backFinishBtn.setOnClickListener(this);
	}

	/**
	 * Inflates all seven pages up front and wires their listeners before handing them to
	 * mSlidingView. Each init call must run after its layout is inflated, because it calls setters
	 * on the inflated views.
	 */
	private void initViewPage() {
		List<View> viewPagerList = new ArrayList<View>();
		int defaultTab = 0;
		analysisAgainstContentLayout = (AnalysisAgainstContentLayout) layoutInflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_against_layout, null);
		analysisMatchContentLayout = (AnalysisMatchContentLayout) layoutInflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_match_layout, null);
		analysisOuPeiContentLayout = (AnalysisOuPeiContentLayout) layoutInflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_ou_pei_layout, null);
		analysisYaPanContentLayout = (AnalysisYaPanContentLayout) layoutInflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_ya_pan_layout, null);

		View profitLossLayout = layoutInflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_profit_loss_layout, null);
		View webLiveLayout = layoutInflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_web_live_layout, null);
		View neiCanLayout = layoutInflater.inflate(com.nibbana.classroom.R.layout.analysis_zq_web_neican_layout, null);

		initAgainstView();
		initMatchLayout();
		initOuPeiView();
		initYaPanView();
		initProfitLossView(profitLossLayout);
		initWebLiveView(webLiveLayout);
		initWebNeiCanView(neiCanLayout);

		// Page order fixes the indices used elsewhere: 0 web live, 1 match, 2 against, 3 nei-can,
		// 4 ou-pei, 5 ya-pan, 6 profit and loss. Reordering these adds means changing the Isfirst
		// indices in initData and defaultTab too.
		viewPagerList.add(webLiveLayout);
		viewPagerList.add(analysisMatchContentLayout);
		viewPagerList.add(analysisAgainstContentLayout);
		viewPagerList.add(neiCanLayout);
		viewPagerList.add(analysisOuPeiContentLayout);
		viewPagerList.add(analysisYaPanContentLayout);
		viewPagerList.add(profitLossLayout);

		// The two label sets differ only in the first entry. defaultTab 2 opens on the against
		// page, which matches the requestAgainstData call in onCreate. Otherwise the screen opens
		// on page 0.
		if (isFromLottery) {
			tabNames = new String[]{"聊球", "赛事", "对阵", "内参", "欧赔", "亚盘", "盈亏"};
			defaultTab = 2;
		} else {
			tabNames = new String[]{"直播", "赛事", "对阵", "内参", "欧赔", "亚盘", "盈亏"};
		}
		mSlidingView.initTabs(tabNames, viewPagerList, analysisContentLayout, 15, getResources().getColor(com.briderel.R.color.slidingView_title_color));

		mSlidingView.setTitleHeight(40.0F);
		mSlidingView.setContentBackground(com.briderel.R.drawable.common_lottery_bg);
		// Cursor width is the screen width split evenly over the tabs, using integer division: a
		// 1080-pixel display with 7 tabs gives a 154-pixel cursor.
		mSlidingView.setCursor(publicMethod.getDisplayWidth() / tabNames.length, 0, com.briderel.R.drawable.comm_corsor);
		mSlidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);
		addSlideViewListener();
		mSlidingView.setCurrentPage(defaultTab);
	}


	/**
	 * The against layout gets the preferences, the shared tab listener and isFromLottery, which it
	 * uses to pick its own starting inner tab.
	 */
	private void initAgainstView() {

		analysisAgainstContentLayout.setRwSharePreference(sharedPreferences);
		analysisAgainstContentLayout.setTabClickListener(onTabClickListener);
		analysisAgainstContentLayout.setDefaultTab(isFromLottery);
	}


	/**
	 * The match layout only needs the tab listener; its data arrives later through initMatchData.
	 */
	private void initMatchLayout() {
		analysisMatchContentLayout.setTabClickListener(onTabClickListener);
	}

	private void initOuPeiView() {
		analysisOuPeiContentLayout.setRwSharePreference(sharedPreferences);
		analysisOuPeiContentLayout.setTabClickListener(onTabClickListener);
	}


	/**
	 * lottId is given here before any data arrives, apart from the setData call in initYaPanData,
	 * which passes it again.
	 */
	private void initYaPanView() {
		analysisYaPanContentLayout.setTabClickListener(onTabClickListener);
		analysisYaPanContentLayout.setLottId(lottId);
	}

	/**
	 * The profit-and-loss view and its scroll view are looked up inside the inflated page, not the
	 * activity. The page itself was added to the pager as a plain View.
	 */
	private void initProfitLossView(View profitLossLayout) {
		analysisProfitAndLossLayout = (AnalysisProfitAndLossLayout) profitLossLayout.findViewById(com.nibbana.classroom.R.id.jcBiFaLayout);
		profitScrollView = (NestedScrollView) profitLossLayout.findViewById(com.nibbana.classroom.R.id.profitScrollView);
	}

	/**
	 * The live web layout is also found inside its own page and gets the preferences and
	 * publicMethod.
	 */
	private void initWebLiveView(View webLiveLayout) {
		analysisWebLiveLayout = (AnalysisWebLiveLayout) webLiveLayout.findViewById(com.nibbana.classroom.R.id.analysisWebLiveLayout);
		analysisWebLiveLayout.setRwSharePreference(sharedPreferences);
		analysisWebLiveLayout.setSetPub(publicMethod);
	}

	/**
	 * The id is looked up inside neiCanLayout, so it finds that page's own view even though the
	 * live page uses the same id.
	 */
	private void initWebNeiCanView(View neiCanLayout) {
		analysisWebNeiCanLayout = (AnalysisWebNeiCanLayout) neiCanLayout.findViewById(com.nibbana.classroom.R.id.analysisWebLiveLayout);
	}

	/**
	 * Called once per successful reply. requestCode selects exactly one branch, and a code that
	 * matches none only ends the refresh and dismisses the loading dialog. Each flag is cleared
	 * after its page has been filled, so an exception while parsing or filling leaves the flag set
	 * and a later tab click requests again.
	 */
	private void initData(ReturnBean returnBean, String requestCode) {

		// Runs for every reply, so a pull-to-refresh ends whichever request answered first.
		mRefreshLayout.refreshComplete();
		if ("againstDataRequest".equals(requestCode)) {
			againstDataBean = JsonUtils.parseObject(returnBean.getValue(), AgainstDataBean.class);
			initAgainstData(againstDataBean);
			// Clears the first-load flag of the tab this reply's data is shown on (0 live, 1 match,
			// 2 against, 4 ou-pei, 5 ya-pan, 6 profit and loss), even if the user has switched tabs
			// before the reply.
			Isfirst[2] = false;
		} else if ("liveDataRequest".equals(requestCode)) {
			ZqLiveBean zqLiveBean = JsonUtils.parseObject(returnBean.getValue(), ZqLiveBean.class);
			initLiveData(zqLiveBean);
			Isfirst[0] = false;
		} else if ("matchDataRequest".equals(requestCode)) {
			MatchDataBean matchDataBean = JsonUtils.parseObject(returnBean.getValue(), MatchDataBean.class);
			initMatchData(matchDataBean);
			Isfirst[1] = false;
		} else if ("ouPeiDataRequest".equals(requestCode)) {
			OuPeiData ouPeiData = JsonUtils.parseObject(returnBean.getValue(), OuPeiData.class);
			initOuPeiData(ouPeiData);
			Isfirst[4] = false;
		} else if ("yaPanDataRequest".equals(requestCode)) {
			YaPanData yaPanData = JsonUtils.parseObject(returnBean.getValue(), YaPanData.class);
			initYaPanData(yaPanData);
			Isfirst[5] = false;

		} else if ("profitLossRequest".equals(requestCode)) {
			ProfitLossBean bean = JsonUtils.parseObject(returnBean.getValue(), ProfitLossBean.class);
			analysisProfitAndLossLayout.setData(bean, lottId, event);
			Isfirst[6] = false;
		}
		// Dismisses whatever dialog mProgressDialog holds now; a later showLoading call may have
		// replaced it.
		CommonUtil.dismissLoading(mProgressDialog);
	}

	/**
	 * Fills the shared header first, then the against page. Up to three horizontal charts are
	 * built in a fixed order: home/away, recent results, recent tech. A null section is skipped,
	 * so the header can hold zero to three views.
	 */
	private void initAgainstData(AgainstDataBean againstData) {
		initTopView(againstData);
		List<View> headerData = new ArrayList<View>();

		if(againstData.getHomeAway()!=null){
			AnalysisChartTransverseLayout analysisChartTransverseLayout = new AnalysisChartTransverseLayout(mContext);
			analysisChartTransverseLayout.setContentData(againstData.getHomeAway());
			headerData.add(analysisChartTransverseLayout);
		}

		if(againstData.getRecentResult()!=null){
			AnalysisChartTransverseLayout analysisChartTransverseLayout = new AnalysisChartTransverseLayout(mContext);
			analysisChartTransverseLayout.setContentData(againstData.getRecentResult());
			headerData.add(analysisChartTransverseLayout);
		}

		if(againstData.getRecentTech()!=null){
			AnalysisChartTransverseLayout analysisChartTransverseLayout = new AnalysisChartTransverseLayout(mContext);
			analysisChartTransverseLayout.setContentData(againstData.getRecentTech());
			headerData.add(analysisChartTransverseLayout);
		}

		// Event keys and headers are set before setAgainstData, the same order the match, ou-pei
		// and ya-pan pages follow.
		analysisAgainstContentLayout.setEventKey(lottId, event);
		analysisAgainstContentLayout.setHeaderData(headerData);
		analysisAgainstContentLayout.setAgainstData(againstData);
	}

	/**
	 * With isFromLottery, the score and time change only for one of the six in-play codes accepted
	 * by isProcessing. Otherwise the state picks the text directly. In both paths isTimerStart
	 * lets the 60-step countdown start at most once per activity.
	 */
	private void initLiveData(ZqLiveBean liveBean) {
		if (isFromLottery) {
			if (isProcessing(liveBean.getState())) {
				if (!isTimerStart) {
					// 倒计时
					isTimerStart = true;
					jcAnalysisLiveService.startCountdown(60L, countTimeRequestNo);
				}
				changeMatchState(liveBean);
			}
		} else {
			// State "17" shows the fixed VS text with no score. typeCodeFour shows the score and
			// the finished label. Any other state shows the score and elapsed time.
			if ("17".equals(liveBean.getState())) {
				vsText.setText("VS");
			} else if (AppConfig.typeCodeFour.equals(liveBean.getState())) {
				vsText.setText(liveBean.getScore());
				gameTime.setText("已完赛");
			} else {
				vsText.setText(liveBean.getScore());
				if (!TextUtils.isEmpty(liveBean.getProgressedTime())) {
					// An all-digit time gets a minute mark, so "67" is shown as 67'. Non-digit
					// text is shown unchanged, and an empty time leaves gameTime as it was.
					if (LotteryHelper.matchesDigits(liveBean.getProgressedTime())) {
						gameTime.setText(liveBean.getProgressedTime() + "'");
					} else {
						gameTime.setText(liveBean.getProgressedTime());
					}
				}
			}
			// Outside the lottery path the countdown starts for every state except typeCodeFour
			// and typeCodeTen, which includes state "17".
			if (!AppConfig.typeCodeFour.equals(liveBean.getState()) && !AppConfig.typeCodeTen.equals(liveBean.getState())) {
				if (!isTimerStart) {
					isTimerStart = true;
					jcAnalysisLiveService.startCountdown(60L, countTimeRequestNo);
				}
			}

		}
	}


	/**
	 * Same score and time formatting as the non-lottery branch of initLiveData, used only for
	 * in-play states.
	 */
	private void changeMatchState(ZqLiveBean liveBean) {
		vsText.setText(liveBean.getScore());
		if (!TextUtils.isEmpty(liveBean.getProgressedTime())) {
			if (LotteryHelper.matchesDigits(liveBean.getProgressedTime())) {
				gameTime.setText(liveBean.getProgressedTime() + "'");
			} else {
				gameTime.setText(liveBean.getProgressedTime());
			}
		}
	}


	/**
	 * Builds up to three header charts: results and goals as column charts, and the most common
	 * results as a horizontal chart. Each title is the league name plus a fixed suffix, and each
	 * is written into the bean before the chart reads it.
	 */
	private void initMatchData(MatchDataBean matchData) {

		List<View> headerData = new ArrayList<View>();

		if(matchData.getSpf()!=null){
			AnalysisChartColumnLayout analysisChartColumnLayout = new AnalysisChartColumnLayout(mContext);
			matchData.getSpf().setChartTitle(matchData.getLeagueName() + "胜、平、负");
			analysisChartColumnLayout.setContentData(matchData.getSpf());
			headerData.add(analysisChartColumnLayout);
		}

		if(matchData.getGoal()!=null){
			AnalysisChartColumnLayout analysisChartColumnLayout = new AnalysisChartColumnLayout(mContext);
			matchData.getGoal().setChartTitle(matchData.getLeagueName() + "场均进球数");
			analysisChartColumnLayout.setContentData(matchData.getGoal());
			headerData.add(analysisChartColumnLayout);
		}

		if(matchData.getOther()!=null){
			AnalysisChartTransverseLayout analysisChartTransverseLayout = new AnalysisChartTransverseLayout(mContext);
			matchData.getOther().setChartTitle(matchData.getLeagueName() + "最常见赛果");
			analysisChartTransverseLayout.setContentData(matchData.getOther());
			headerData.add(analysisChartTransverseLayout);
		}

		analysisMatchContentLayout.setEventKey(lottId, event);
		analysisMatchContentLayout.setHeaderData(headerData);
		analysisMatchContentLayout.setData(matchData);
	}


	private void initOuPeiData(OuPeiData ouPeiData) {

		List<View> headerData = new ArrayList<View>();

		// The odds-volume line chart is added only when lottId is "6"; for any other lottId it is
		// skipped even if the data is present.
		if(ouPeiData.getOddVolume()!=null && "6".equals(lottId)){
			AnalysisChartBrokenLineLayout analysisChartBrokenLineLayout = new AnalysisChartBrokenLineLayout(mContext);
			analysisChartBrokenLineLayout.setTitle(ouPeiData.getOddVolume().getTitle());
			analysisChartBrokenLineLayout.setVolumeData(ouPeiData.getOddVolume(), "ouPeiType");
			headerData.add(analysisChartBrokenLineLayout);
		}

		if(ouPeiData.getProbability()!=null){
			AnalysisChartArrowLayout analysisChartArrowLayout = new AnalysisChartArrowLayout(mContext);
			analysisChartArrowLayout.setEventKey(lottId, event);
			analysisChartArrowLayout.setContentData(ouPeiData.getProbability());
			headerData.add(analysisChartArrowLayout);
		}

		if(ouPeiData.getOddsChange()!=null){
			AnalysisChartColumnLayout analysisChartColumnLayout = new AnalysisChartColumnLayout(mContext);
			analysisChartColumnLayout.setEventKey(lottId, event);
			analysisChartColumnLayout.setContentData(ouPeiData.getOddsChange());
			headerData.add(analysisChartColumnLayout);
		}

		analysisOuPeiContentLayout.setEventKey(lottId, event);
		analysisOuPeiContentLayout.setHeaderData(headerData);
		analysisOuPeiContentLayout.setData(ouPeiData, event, lottId);
	}

	/**
	 * Two circle charts for handicap wins and over/under, then a column chart for maxWin, each
	 * only when present. The same lottId and event go to each chart and to the page.
	 */
	private void initYaPanData(YaPanData yaPanData) {
		List<View> headerData = new ArrayList<View>();

		if(yaPanData.getWinHandicap()!=null){
			AnalysisChartCircleLayout analysisChartCircleLayout = new AnalysisChartCircleLayout(mContext);
			analysisChartCircleLayout.setEventKey(lottId, event);
			analysisChartCircleLayout.setContentData(yaPanData.getWinHandicap());
			headerData.add(analysisChartCircleLayout);
		}

		if(yaPanData.getBigball()!=null){
			AnalysisChartCircleLayout analysisChartCircleLayout = new AnalysisChartCircleLayout(mContext);
			analysisChartCircleLayout.setEventKey(lottId, event);
			analysisChartCircleLayout.setContentData(yaPanData.getBigball());
			headerData.add(analysisChartCircleLayout);
		}

		if(yaPanData.getMaxWin()!=null){
			AnalysisChartColumnLayout analysisChartColumnLayout = new AnalysisChartColumnLayout(mContext);
			analysisChartColumnLayout.setContentData(yaPanData.getMaxWin());
			headerData.add(analysisChartColumnLayout);
		}

		analysisYaPanContentLayout.setEventKey(lottId, event);
		analysisYaPanContentLayout.setHeaderData(headerData);
		analysisYaPanContentLayout.setData(yaPanData, event, lottId);
	}


	/**
	 * A null bean leaves the header untouched. Team ids are stored before the try block, so they
	 * are kept even if filling the views fails.
	 */
	private void initTopView(AgainstDataBean againstDataBean) {
		if (null != againstDataBean) {
			homeTeamId = againstDataBean.getHomeId();
			guestTeamId = againstDataBean.getAwayId();
			analysisTitle.setText(againstDataBean.getLeagueName());
			// Any failure while filling the header is only printed, so fields set before the
			// failure stay as set and moveHelper.onScroll() is skipped.
			try {
				if (!TextUtils.isEmpty(againstDataBean.getHomeLogo())) {
					Picasso.with(mContext).load(againstDataBean.getHomeLogo()).placeholder(com.briderel.R.drawable.live_team_deafult_icon).error(com.briderel.R.drawable.live_team_deafult_icon).into(homeTeamIcon);
				} else {
					Picasso.with(mContext).load(com.briderel.R.drawable.live_team_deafult_icon).into(homeTeamIcon);
				}

				if (!TextUtils.isEmpty(againstDataBean.getAwayLogo())) {
					Picasso.with(mContext).load(againstDataBean.getAwayLogo()).placeholder(com.briderel.R.drawable.live_team_deafult_icon).error(com.briderel.R.drawable.live_team_deafult_icon).into(guestTeamIcon);
				} else {
					Picasso.with(mContext).load(com.briderel.R.drawable.live_team_deafult_icon).into(guestTeamIcon);
				}

				homeTeam.setText(againstDataBean.getHomeName());
				guestTeam.setText(againstDataBean.getAwayName());
				// A ranking line is hidden only when both of its ranks are empty. INVISIBLE keeps
				// its space in the layout. A single missing rank becomes "-": overall rank 3 with
				// no home rank shows "总 3 主 -".
				if (TextUtils.isEmpty(againstDataBean.getHomeRank()) && TextUtils.isEmpty(againstDataBean.getHomeHomeRank())) {
					homeRanking.setVisibility(View.INVISIBLE);
				} else {
					homeRanking.setVisibility(View.VISIBLE);
					homeRanking.setText("总 " + (TextUtils.isEmpty(againstDataBean.getHomeRank()) ? "-" : againstDataBean.getHomeRank()) + " 主 " + (TextUtils.isEmpty(againstDataBean.getHomeHomeRank()) ? "-" : againstDataBean.getHomeHomeRank()));
				}
				if (TextUtils.isEmpty(againstDataBean.getAwayRank()) && TextUtils.isEmpty(againstDataBean.getAwayAwayRank())) {
					guestRanking.setVisibility(View.INVISIBLE);
				} else {
					guestRanking.setVisibility(View.VISIBLE);
					guestRanking.setText("总 " + (TextUtils.isEmpty(againstDataBean.getAwayRank()) ? "-" : againstDataBean.getAwayRank()) + " 客 " + (TextUtils.isEmpty(againstDataBean.getAwayAwayRank()) ? "-" : againstDataBean.getAwayAwayRank()));
				}
				if (isFromLottery) {
					if ("17".equals(againstDataBean.getState())) {
						vsText.setText("VS");
						// Requiring more than 15 characters keeps substring(5, 16) in range. It
						// shows 11 characters, dropping the first five.
						if (!TextUtils.isEmpty(againstDataBean.getMatchTime()) && againstDataBean.getMatchTime().length() > 15) {
							gameTime.setText(againstDataBean.getMatchTime().substring(5, 16));
						}
					} else if ("4".equals(againstDataBean.getState())) {
						vsText.setText(againstDataBean.getScore());
						gameTime.setText("已完赛");
					} else {
						vsText.setText(againstDataBean.getScore());
						if (!TextUtils.isEmpty(againstDataBean.getProgressedTime())) {
							if (LotteryHelper.matchesDigits(againstDataBean.getProgressedTime())) {
								gameTime.setText(againstDataBean.getProgressedTime() + "'");
							} else {
								gameTime.setText(againstDataBean.getProgressedTime());
							}
						}
					}
				} else if ("17".equals(againstDataBean.getState())) {
					if (!TextUtils.isEmpty(againstDataBean.getMatchTime()) && againstDataBean.getMatchTime().length() > 15) {
						gameTime.setText(againstDataBean.getMatchTime().substring(5, 16));
					}
				}

				// Without a group the line reads season, a fixed season suffix and then round.
				// With a group it reads round, then group with a fixed suffix.
				if (TextUtils.isEmpty(againstDataBean.getGroup())) {
					gameGroup.setText("" + (againstDataBean.getSeason() + "赛季 ") + (againstDataBean.getRound() + ""));
				} else {
					gameGroup.setText("" + (againstDataBean.getRound() + " ") + (againstDataBean.getGroup() + "组 "));
				}
				moveHelper.onScroll();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true only when typeCode equals one of six AppConfig codes. Null or any other code
	 * gives false, as does any exception thrown while comparing.
	 */
	private boolean isProcessing(String typeCode) {
		try {
			return AppConfig.typeCodeOne.equals(typeCode)
					|| AppConfig.typeCodeThree.equals(typeCode)
					|| AppConfig.typeCodeTwo.equals(typeCode)
					|| AppConfig.typeCodeSeven.equals(typeCode)
					|| AppConfig.typeCodeEight.equals(typeCode)
					|| AppConfig.typeCodeNine.equals(typeCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Any returned activity whose result is RESULT_OK refreshes the ou-pei adapter, whatever
	 * requestCode it was started with.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			analysisOuPeiContentLayout.reFreshAdapter();
		}
	}

	/**
	 * The base class handles the reply first. A result that is not a ReturnBean, or any exception
	 * from initData, is printed and stops that reply's page update.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean result, String requestCode) {
		super.errorCode_SUCCESS(result, requestCode);
		try {
			ReturnBean returnBean = (ReturnBean) result;
			initData(returnBean, requestCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
