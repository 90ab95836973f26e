/*
 * Activity showing the analysis of one football match on four swipeable pages: match analysis,
 * league standings (total, home, away), odds with a Kelly sub-tab, and a web page. onCreate builds
 * the top bar, the pages and their tab hosts, and fills oddsLayoutIds before the odds page needs
 * it. Replies come through mHandler into errorCode_SUCCESS, and handleAnalysisResponse routes each
 * by its tag to the matching view. Each adapter is created on its first reply and reused after
 * that. The three odds kinds share firstListView, secondListView and ouYaList, and the
 * Asian-handicap and sxpan tabs share subAdapter.
 */
package com.velrevel.activity.lottery.jc.zq;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.velrevel.activity.lottery.football.JdJcExplainBaseActivity;
import com.velrevel.componet.JdJcAnalysisProfitLossLayout;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdJCAnalysisBean;
import com.velrevel.model.JdJCAnalysisDataBean;
import com.velrevel.model.JdJCAnalysisItemBean;
import com.velrevel.model.JdJcOuYaBean;
import com.velrevel.model.JdOuYaDataBean;
import com.squareup.picasso.Picasso;

import app.callback2.ErrorListener;
import app.callback2.FootballAnalysisListener;
import app.handler.ResultCallback;
import app.lottery.adapter3.ZqOuOddsAdapter;
import app.lottery.adapter3.KellyAdapter;
import app.lottery.adapter3.LeagueStandingsAdapter;
import app.lottery.adapter3.OuYaOddsAdapter;
import app.lottery.adapter3.OuYaSpfAdapter;
import app.lottery.adapter3.RecommendAnalysisAdapter;
import app.lottery.adapter3.RecommendListAdapter;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/** 
 * 足球单场分析界面
 */
public class JdZqExplainActivity extends JdJcExplainBaseActivity implements
		View.OnClickListener, ResultCallback, FootballAnalysisListener,
		ErrorListener {

	/**
	 * Same object as this; addTab uses it to read the selector drawables for the standings tab
	 * indicators.
	 */
	private Context activityContext = this;
	/**
	 * Found in bindListViews under the id "jcBiFaLayout"; setProfitLossBean checks it for null, so
	 * a layout without that id only drops profit-loss replies.
	 */
	private JdJcAnalysisProfitLossLayout profitLossLayout;
	/**
	 * Content ids for the odds tabs, in order odds data then Kelly; addOddsTab takes entry i for
	 * tab i, so initTopBar must fill this before initOddsView runs.
	 */
	protected int[] oddsLayoutIds;
	/**
	 * Titles of the four pages; its length also divides the screen width to size the tab cursor.
	 */
	protected String[] tabTitles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A failure at any step is printed and the remaining steps are skipped, leaving the screen
		// partly built.
		try {
			// Must come before initSlidingView, because it fills oddsLayoutIds, which initOddsView
			// reads.
			initTopBar();
			initSlidingView();
			explainTag = "zqexplain";
			initIndexMaps();
			// Start-up values only; a "jzAnalysisData" reply with a schedule replaces both with
			// the schedule's league and season.
			leagueId = getIntent().getStringExtra("leagueId");
			seasonId = getIntent().getStringExtra("seasonId");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initTopBar() {
		oddsLayoutIds = new int[] {
				ResourceHelper.getInstance(this).getIdResId("oddsDataLayout"),
				ResourceHelper.getInstance(this).getIdResId("kellyDataLayout") };
		imageTopTexture.setVisibility(View.GONE);
		container_all_kind.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topSelectBtn.setVisibility(View.GONE);
		topCenterTitle.setText("足球分析");
		backFinishBtn.setOnClickListener(this);
		// Registers the pull-to-refresh listener; the reply handlers and errorCode_ERROR call
		// refreshFinish on the same view.
		initRefresh();
	}

	/**
	 * 初始化滑动视图页面
	 */
	private void initSlidingView() {
		// The order pages are added to this list must match tabTitles, since page i is shown under
		// title i.
		List<View> views = new ArrayList<View>();
		View analysisQuery = layoutInflater.inflate(ResourceHelper.getInstance(
				this).getLayoutResId("recommend_analysis_info_query"), null);// 分析对阵
		View jlTabHostView = layoutInflater.inflate(ResourceHelper
				.getInstance(this).getLayoutResId(
						"recommend_buy_jczq_live_brocast_layout"), null);// 积分页面
		View oddsLayoutView = layoutInflater.inflate(ResourceHelper
				.getInstance(this).getLayoutResId("recommend_analysis_odds_query"), null);// 欧亚指数页面
		View webAnalysisInfoView = layoutInflater
				.inflate(ResourceHelper.getInstance(this).getLayoutResId(
						"recommend_analysis_mf_date"), null);
		initAnalysisQueryView(analysisQuery);
		// Must run before bindScoreListViews, which searches tabHost for the three standings lists
		// that the tabs added here provide.
		initTabHost(jlTabHostView);
		initOddsView(oddsLayoutView);
		bindScoreListViews();
		// Four titles for the four views added below.
		tabTitles = new String[] { "分析", "积分榜", "赔率", "内参" };
		bindWebView(webAnalysisInfoView);
		views.add(analysisQuery);
		views.add(jlTabHostView);
		views.add(oddsLayoutView);
		views.add(webAnalysisInfoView);
		// 初始化页面tab
		mJdSlidingView.initTabs(tabTitles, views, slidingViewLayout, 15,
				getResources().getColor(
						ResourceHelper.getInstance(this).getColorResId("orange4")));
		mJdSlidingView.setTitleHeight(40.0F);
		mJdSlidingView.setTabBackground(ResourceHelper.getInstance(this).getDrawableResId(
				"recommend_common_lottery_bg"));
		// Cursor width is the screen width split evenly over the tabs, e.g. 1080 px / 4 titles =
		// 270 px per tab.
		mJdSlidingView.setCursor(
				RecommendUtil.getScreenWidthPixels(this) / tabTitles.length, 0,
				ResourceHelper.getInstance(this).getDrawableResId(
						"comm_corsor"));
		mJdSlidingView.setTitleBackground(ResourceHelper.getInstance(this).getDrawableResId(
				"slidingview_title_bg"));
		setSlidingViewListener();

	}

	/**
	 * 初始化积分切换
	 */
	private void initTabHost(View view) {
		tabHost = (TabHost) view.findViewById(ResourceHelper.getInstance(this)
				.getIdResId("zQTabHost"));
		// A TabHost found with findViewById needs setup() before any addTab call.
		tabHost.setup();

		String[] texts = { "总积分", "主场积分", "客场积分" };
		for (int i = 0; i < texts.length; i++) {
			// The three labels use the first three entries of listViewIds as tab content, so that
			// array needs at least three ids.
			addTab(i, texts[i], listViewIds[i]);
		}
	}

	public void addTab(int index, String label, int content) {
		TextView textview = (TextView) layoutInflater.inflate(
				ResourceHelper.getInstance(this).getLayoutResId(
						"recommend_jc_analysisy_textview"), null);
		textview.setText(label);
		// Index picks the left, middle or right segment background; any index of 2 or more gets
		// the right one.
		if (index == 0) {
			textview.setBackgroundDrawable(activityContext.getResources()
					.getDrawable(
							ResourceHelper.getInstance(this).getDrawableResId(
									"recommend_odds_top_tab_leftbg_selector")));
		} else if (index == 1) {

			textview.setBackgroundDrawable(activityContext.getResources()
					.getDrawable(
							ResourceHelper.getInstance(this).getDrawableResId(
									"recommend_odds_top_tab_midbg_selector")));
		} else {
			textview.setBackgroundDrawable(activityContext.getResources()
					.getDrawable(
							ResourceHelper.getInstance(this).getDrawableResId(
									"recommend_odds_top_tab_rightbg_selector")));
		}
		// Tags run "tab0", "tab1", "tab2" in the order the tabs are added.
		TabHost.TabSpec tabSpec = tabHost.newTabSpec("tab" + index)
				.setIndicator(textview).setContent(content);
		tabHost.addTab(tabSpec);
		(tabHost).setOnTabChangedListener(new ZqExplainSubTabListener(this));
	}

	/**
	 * 初始化欧亚指数View
	 * 
	 * @param oddsDataLayout
	 */
	private void initOddsView(View oddsDataLayout) {
		// Binds the two odds lists, labels and Kelly headers first, so the listeners set below
		// find them in place.
		bindListViews(oddsDataLayout);
		oddsTopBtnGroup = (RadioGroup) oddsDataLayout
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"oddsTopBtnGroup"));
		oddsTopBtnGroup
				.setOnCheckedChangeListener(new ZqExplainOddsTabListener(this));

		(oddsTabHost = (TabHost) oddsDataLayout
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"oddsDataTabHost"))).setup();
		String[] textViews = new String[] { "赔率数据", "凯利指数", };
		for (int i = 0; i < textViews.length; i++) {
			// Two names and two content ids, paired by index.
			addOddsTab(i, textViews[i], oddsLayoutIds[i]);
		}
		oddsTabHost
				.setOnTabChangedListener(new ZqExplainThreeTabListener(this));
	}

	private void initIndexMaps() {
		// Puts the values these fields have at this moment; threeTabIndexMap holds both the
		// sub-tab and the third-level index.
		subTabIndexMap.put("subTabIndex", subTabIndex);
		threeTabIndexMap.put("subTabIndex", subTabIndex);
		threeTabIndexMap.put("threeTabIndex", threeTabIndex);
	}

	/**
	 * Each of the three known tab ids sets the two column labels and shows just one of the three
	 * Kelly headers; any other id only makes oddsTabHost visible and changes nothing else.
	 */
	void switchOddsDetail(String tabId) {
		this.oddsTabHost.setVisibility(View.VISIBLE);
		// Labels read odds for the standard tab and handicap lines for the other two.
		if ("standardDetail".equals(tabId)) {
			this.initialOddsLabel.setText("初始赔率");
			this.instantOddsLabel.setText("即时赔率");
			this.kellyOuHeaderLayout.setVisibility(View.VISIBLE);
			this.kellyYaHeaderLayout.setVisibility(View.GONE);
			this.kellySxpanHeaderLayout.setVisibility(View.GONE);
		} else if ("letgoalDetail".equals(tabId)) {
			this.initialOddsLabel.setText("初始盘口");
			this.instantOddsLabel.setText("即时盘口");
			this.kellyOuHeaderLayout.setVisibility(View.GONE);
			this.kellyYaHeaderLayout.setVisibility(View.VISIBLE);
			this.kellySxpanHeaderLayout.setVisibility(View.GONE);
		} else if ("sxpanDetail".equals(tabId)) {
			this.initialOddsLabel.setText("初始盘口");
			this.instantOddsLabel.setText("即时盘口");
			this.kellyOuHeaderLayout.setVisibility(View.GONE);
			this.kellyYaHeaderLayout.setVisibility(View.GONE);
			this.kellySxpanHeaderLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 绑定欧赔，亚盘，竞彩ListView
	 * 
	 * @param view
	 */
	private void bindListViews(View view) {
		this.firstListView = (ListView) view.findViewById(ResourceHelper
				.getInstance(this).getIdResId("listviewOne"));
		this.secondListView = (ListView) view.findViewById(ResourceHelper
				.getInstance(this).getIdResId("listviewTwo"));
		this.initialOddsLabel = (TextView) view.findViewById(ResourceHelper
				.getInstance(this).getIdResId("textInitOdds"));
		this.instantOddsLabel = (TextView) view.findViewById(ResourceHelper
				.getInstance(this).getIdResId("textInstanceOdds"));
		this.kellyOuHeaderLayout = (LinearLayout) view
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"kellyOuHeader"));
		this.kellyYaHeaderLayout = (LinearLayout) view
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"kellyYaHeader"));
		this.kellySxpanHeaderLayout = (LinearLayout) view
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"kellySxpanHeader"));
		this.profitLossLayout = (JdJcAnalysisProfitLossLayout) view
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"jcBiFaLayout"));
		// Only the first list responds to item clicks; the second has no item-click listener set
		// here.
		this.firstListView.setOnItemClickListener(new ZqExplainItemClickListener(
				this));
	}

	/**
	 * 初始化欧亚指数
	 * 
	 * @param index
	 *            索引
	 * @param tabName
	 *            标题
	 * @param layoutId
	 *            布局
	 */
	public void addOddsTab(int index, String tabName, int layoutId) {
		LinearLayout view = (LinearLayout) layoutInflater.inflate(
				ResourceHelper.getInstance(this).getLayoutResId(
						"recommend_jc_odds_textview"), null);
		TextView title = (TextView) view.findViewById(ResourceHelper
				.getInstance(this).getIdResId("titleView"));
		// Each tab keeps its own underline view: the first tab's is shown at once, the second
		// tab's is only stored, with no change to its visibility here.
		if (index == 0) {
			oddsFirstBelowLine = (TextView) view.findViewById(ResourceHelper
					.getInstance(this).getIdResId("below_line"));
			oddsFirstBelowLine.setVisibility(View.VISIBLE);
		} else if (index == 1) {
			oddsSecondBelowLine = (TextView) view.findViewById(ResourceHelper
					.getInstance(this).getIdResId("below_line"));
		}
		title.setText(tabName);
		// The indicator is the whole inflated layout, so the title text and underline together
		// form the tab.
		TabHost.TabSpec tab = oddsTabHost.newTabSpec("tab" + index).setIndicator(view)
				.setContent(layoutId);
		oddsTabHost.addTab(tab);
	}

	private void bindScoreListViews() {
		// Searches the standings TabHost, so the three tabs from initTabHost must already be
		// added.
		this.allScoreListView = (ListView) tabHost
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"listview1"));
		this.homeScoreListView = (ListView) tabHost
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"listview2"));
		this.guestScoreListView = (ListView) tabHost
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"listview3"));
	}

	private void bindWebView(View view) {
		this.mfWebView = (WebView) view
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"web_zqmf_show"));
		this.mProgressBar = (ProgressBar) view.findViewById(ResourceHelper
				.getInstance(this).getIdResId("progressBar"));
	}

	@Override
	public Context getContext() {
		// Returns the activity itself to whoever asks this callback object for a context.
		return this;
	}

	@Override
	public void onUpdateBaseAnalysisData(JdBaseBean bean,
			JdJCAnalysisBean analysisBean, LinearLayout noAnalysisDataView,
			String url) {
	}

	@Override
	public void onUpdateAnalysisData(JdBaseBean bean, String dataType) {
		// Passes the reply to mHandler marked "single"; it comes back to errorCode_SUCCESS
		// carrying its tag.
		mHandler.sendBean(bean, dataType, "single");
	}

	private RecommendAnalysisAdapter analysisAdapter;
	private LeagueStandingsAdapter allScoreAdapter;
	private LeagueStandingsAdapter homeScoreAdapter;
	private LeagueStandingsAdapter guestScoreAdapter;

	@Override
	public void errorCallBack(String error, String method, String dataType,
			String code) {
		// Dialog, callback and context are set again on every error before posting it, so the
		// handler can close this screen's dialog and call back into this activity.
		jdQmcErrorHandler.setProgressDialog(mProgressDialog);
		jdQmcErrorHandler.setCallback((ResultCallback) this);
		jdQmcErrorHandler.setContext((Context) this);
		this.jdQmcErrorHandler.postError(error, method, dataType, code);
	}

	@Override
	public void errorCode_SUCCESS(JdBaseBean obj, String netMethodTag) {
		try {
			// Any exception escaping the dispatcher is printed and dropped.
			handleAnalysisResponse(obj, netMethodTag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handleAnalysisResponse(JdBaseBean obj, String netMethodTag) {
		try {
			// Dispatches on the reply tag, with one branch per kind of data this screen shows.
			if (netMethodTag.equals("jzAnalysisData")) {// 单场分析接口
				JdJCAnalysisBean body = (JdJCAnalysisBean) obj;
				// Views switch before the null check, so even an empty reply shows the main layout
				// and closes the dialog.
				noAnalysisDataView.setVisibility(View.GONE);
				mainLayout.setVisibility(View.VISIBLE);
				if (body == null) {
					RecommendUtil.dismissDialog(mProgressDialog);
					return;
				}
				// These reads are made only when the result and its schedule are both present.
				if (body.getResult() != null && body.getResult().getSchedule() != null) {
					leagueId = body.getResult().getSchedule().getLeagueId();
					seasonId = body.getResult().getSchedule().getSeasonId();
					kind = body.getResult().getSchedule().getKind();
					groupName = body.getResult().getSchedule().getGroupName();
					id = body.getResult().getSchedule().getId();
					flag = body.getResult().getSchedule().getExflag();
					showTeamInfo(body.getResult().getSchedule());
				}
				if (body.getResult() != null) {
					showRanking(body.getResult());
				}
				// The adapter is built with homeTeamId and guestTeamId, which showTeamInfo has
				// just set when a schedule was present.
				if (analysisAdapter == null) {
					analysisAdapter = new RecommendAnalysisAdapter(this,
							body.getResult(), homeTeamId, guestTeamId);
					exListView.setAdapter(analysisAdapter);
				} else {
					analysisAdapter.setData(body.getResult());
				}
				try {
					// Expands every group so all sections show opened; a failure here is caught so
					// the dialog below is still closed.
					for (int i = 0; i < analysisAdapter.getGroupCount(); i++) {
						exListView.expandGroup(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (netMethodTag.equals("yaPanData")) {
				// Odds replies are applied only when dataType equals the matching tab id;
				// otherwise the reply is dropped and refreshFinish is not called for it.
				if ("letgoalDetail".equals(dataType)) {
					mPullToRefreshView.refreshFinish(0);
					JdJcOuYaBean cBean = (JdJcOuYaBean) obj;
					// The cast expects the result list to be an ArrayList; any other list type
					// throws, is caught below, and the dialog stays open.
					ouYaList = (ArrayList<JdOuYaDataBean>) cBean.getResult();
					if (letgoalAdapter == null) {
						letgoalAdapter = new OuYaOddsAdapter(this,
								cBean.getResult());
						firstListView.setAdapter(letgoalAdapter);
					} else {
						letgoalAdapter.setData(cBean.getResult());
						// The reused adapter is set on the list again because the three odds kinds
						// swap adapters on the same list.
						firstListView.setAdapter(letgoalAdapter);
					}
					// subAdapter serves both the Asian handicap and sxpan tabs; whichever reply
					// arrives first creates it and the other swaps its items and sets it again.
					if (subAdapter == null) {
						subAdapter = new KellyAdapter(this, ouYaList);
						secondListView.setAdapter(subAdapter);
					} else {
						subAdapter.setItems(ouYaList);
						secondListView.setAdapter(subAdapter);
					}
				}
			} else if (netMethodTag.equals("ouZhiData")) {  // 欧盘
				if ("standardDetail".equals(dataType)) {
					mPullToRefreshView.refreshFinish(0);
					JdJcOuYaBean sBean = (JdJcOuYaBean) obj;
					ouYaList = (ArrayList<JdOuYaDataBean>) sBean.getResult();
					// Standard odds keep their own pair of adapters, unlike the handicap and sxpan
					// tabs, which share subAdapter.
					if (standardAdapter == null) {
						standardAdapter = new ZqOuOddsAdapter(this,
								sBean.getResult());
						firstListView.setAdapter(standardAdapter);
					} else {
						standardAdapter.setItems(sBean.getResult());
						firstListView.setAdapter(standardAdapter);
					}
					if (standardSubAdapter == null) {
						standardSubAdapter = new RecommendListAdapter(this,
								ouYaList);
						secondListView.setAdapter(standardSubAdapter);
					} else {
						standardSubAdapter.setData(ouYaList);
						secondListView.setAdapter(standardSubAdapter);
					}
					// Cleared only by standard odds replies; the standings branches below clear
					// entry 1 of Isfirst and entries 0 to 2 of Isfenfirst the same way.
					Isfirst[2] = false;
				}
			} else if (netMethodTag.equals("sxPanData")) {
				if ("sxpanDetail".equals(dataType)) {
					mPullToRefreshView.refreshFinish(0);
					JdJcOuYaBean sBean = (JdJcOuYaBean) obj;
					ouYaList = (ArrayList<JdOuYaDataBean>) sBean.getResult();
					if (sxpanAdapter == null) {
						sxpanAdapter = new OuYaSpfAdapter(this,
								sBean.getResult());
						firstListView.setAdapter(sxpanAdapter);
					} else {
						sxpanAdapter.setData(sBean.getResult());
						firstListView.setAdapter(sxpanAdapter);
					}
					if (subAdapter == null) {
						subAdapter = new KellyAdapter(this, ouYaList);
						secondListView.setAdapter(subAdapter);
					} else {
						subAdapter.setItems(ouYaList);
						secondListView.setAdapter(subAdapter);
					}
				}
			} else if (netMethodTag.equals("allScore")) {
				JdJcOuYaBean cBean = (JdJcOuYaBean) obj;
				// Each standings list keeps its own adapter and list; later replies only change
				// the items, as nothing else replaces these adapters.
				if (allScoreAdapter == null) {
					allScoreAdapter = new LeagueStandingsAdapter(this,
							cBean.getResult(), homeTeamId, guestTeamId);
					allScoreListView.setAdapter(allScoreAdapter);
				} else {
					allScoreAdapter.setItems(cBean.getResult());
				}
				Isfirst[1] = false;
				Isfenfirst[0] = false;
			} else if (netMethodTag.equals("homeScore")) {
				JdJcOuYaBean cBean = (JdJcOuYaBean) obj;
				if (homeScoreAdapter == null) {
					homeScoreAdapter = new LeagueStandingsAdapter(this,
							cBean.getResult(), homeTeamId, guestTeamId);
					homeScoreListView.setAdapter(homeScoreAdapter);
				} else {
					homeScoreAdapter.setItems(cBean.getResult());
				}
				Isfenfirst[1] = false;
			} else if (netMethodTag.equals("guestScore")) {
				JdJcOuYaBean cBean = (JdJcOuYaBean) obj;
				if (guestScoreAdapter == null) {
					guestScoreAdapter = new LeagueStandingsAdapter(this,
							cBean.getResult(), homeTeamId, guestTeamId);
					guestScoreListView.setAdapter(guestScoreAdapter);
				} else {
					guestScoreAdapter.setItems(cBean.getResult());
				}
				Isfenfirst[2] = false;
			} else if (("analysisJz" + lotNo).equals(netMethodTag)) {
				setProfitLossBean(obj);
			} else if (("analysisBd" + lotNo).equals(netMethodTag)) {
				setProfitLossBean(obj);
			} else if (("analysisZc" + lotNo).equals(netMethodTag)) {

				setProfitLossBean(obj);
			}

			// Reached after any tag, including tags that match no branch, but skipped when an
			// exception is thrown above.
			RecommendUtil.dismissDialog(mProgressDialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setProfitLossBean(JdBaseBean obj) {
		// Skipped when the layout lacks the profit-loss view, so the bean is then dropped.
		if (profitLossLayout != null) {
			profitLossLayout.setBean(obj);
		}

	}

	private void showRanking(JdJCAnalysisDataBean result) {

		// Total and home-ground ranking for the home team, total and away ranking for the guest
		// team.
		String home = result.getHomeRanking();
		String home1_2 = result.getHomeRankingHome();
		String guest = result.getGuestRanking();
		String guest1_2 = result.getGuestRankingGuest();
		String homeInfo = "";
		String guesInfo = "";
		// Both lines hide only when all four values are empty; otherwise each empty value shows as
		// "- -", e.g. total "3" with an empty home rank gives "排名:总3主- -".
		if (TextUtils.isEmpty(home) && TextUtils.isEmpty(home1_2)
				&& TextUtils.isEmpty(guest) && TextUtils.isEmpty(guest1_2)) {
			homeTeamRanking.setVisibility(View.GONE);
			guestTeamRanking.setVisibility(View.GONE);
		} else {
			homeInfo = "排名:总";
			homeInfo = homeInfo + (TextUtils.isEmpty(home) ? "- -" : home);
			homeInfo = homeInfo + "主";
			homeInfo = homeInfo
					+ (TextUtils.isEmpty(home1_2) ? "- -" : home1_2);
			guesInfo = "排名:总";
			guesInfo = guesInfo + (TextUtils.isEmpty(guest) ? "- -" : guest);
			guesInfo = guesInfo + "客";
			guesInfo = guesInfo
					+ (TextUtils.isEmpty(guest1_2) ? "- -" : guest1_2);
			homeTeamRanking.setVisibility(View.VISIBLE);
			guestTeamRanking.setVisibility(View.VISIBLE);
			homeTeamRanking.setText(homeInfo);
			guestTeamRanking.setText(guesInfo);
		}

	}

	/**
	 * 显示对阵信息
	 * 
	 * @param info
	 */
	private void showTeamInfo(JdJCAnalysisItemBean info) {
		String home = info.getHomeLogo(); // 主队logo
		String guest = info.getGuestLogo(); // 客队logo
		// Names and team ids are kept in fields because the analysis and standings adapters read
		// the ids when built.
		GuestTeamName = info.getGuestTeam();
		HomeTeamName = info.getHomeTeam();
		this.homeTeamId = info.getHomeTeamId();
		this.guestTeamId = info.getGuestTeamId();
		if (!TextUtils.isEmpty(home)) {
			// Picasso loads the logo in the background and fills the view when done; an empty
			// address shows the placeholder view instead.
			Picasso.with(this).load(home).into(homeTeamIcon);
			noHomeTeamIcon.setVisibility(View.GONE);
			homeTeamIcon.setVisibility(View.VISIBLE);
		} else {
			noHomeTeamIcon.setVisibility(View.VISIBLE);
			homeTeamIcon.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(guest)) {
			Picasso.with(this).load(guest).into(guestTeamIcon);
			guestTeamIcon.setVisibility(View.VISIBLE);
			noGuestTeamIcon.setVisibility(View.GONE);
		} else {
			noGuestTeamIcon.setVisibility(View.VISIBLE);
			guestTeamIcon.setVisibility(View.GONE);
		}
		gameTime.setText(info.getMatchTime());
		gameName.setText(info.getLeagueName());
		guestTeamName.setText(GuestTeamName);
		homeTeamName.setText(HomeTeamName);
	}

	@Override
	public void errorCode_SUCCESS(List<JdBaseBean> responseBodyList,
			String netMethodTag) {

	}

	@Override
	public void errorCode_ERROR(String netMethodTag) {
		try {
			// Only ends the pull-to-refresh animation; the progress dialog is not closed here.
			mPullToRefreshView.refreshFinish(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared Kelly adapter for the Asian-handicap and sxpan tabs, reused by whichever of them
	 * replies later.
	 */
	KellyAdapter subAdapter;
	OuYaOddsAdapter letgoalAdapter;
	ZqOuOddsAdapter standardAdapter;
	RecommendListAdapter standardSubAdapter;
	OuYaSpfAdapter sxpanAdapter;
	TextView oddsFirstBelowLine, oddsSecondBelowLine;
	private RadioGroup oddsTopBtnGroup;
	ListView firstListView;
	ListView secondListView;
	private ListView allScoreListView;
	private ListView homeScoreListView;
	private ListView guestScoreListView;
	private TextView initialOddsLabel;
	private TextView instantOddsLabel;
	private LinearLayout kellyOuHeaderLayout;
	private LinearLayout kellyYaHeaderLayout;
	private LinearLayout kellySxpanHeaderLayout;

	/**
	 * Result list of the odds reply handled last, of any kind; the branch that sets it hands it to
	 * the second list's adapter.
	 */
	ArrayList<JdOuYaDataBean> ouYaList;

	/**
	 * 初始化刷新监听
	 */
	protected void initRefresh() {
		// ZqExplainRefreshListener gets this activity, so a pull can trigger this screen's reload.
		this.mPullToRefreshView
				.setOnRefreshListener(new ZqExplainRefreshListener(this));
	}

	/**
	 * Sends a request only when lotNo is "jczq"; the reply returns tagged "analysisJz" plus lotNo
	 * and goes to setProfitLossBean.
	 */
	void requestAnalysisData(boolean reqAll) {
		if ("jczq".equals(lotNo)) {
			jdAnalysisDataService.loadBiFaData("analysisJz", "jzData", eventInfo,
					"analysisJz" + lotNo, reqAll);
		}
	}

	@Override
	public void onUpdateBiFaDetail(JdBaseBean obj, String dataType) {
		// Same route as onUpdateAnalysisData: the bean goes to mHandler marked "single" and comes
		// back to errorCode_SUCCESS.
		this.mHandler.sendBean(obj, dataType, "single");
	}
}
