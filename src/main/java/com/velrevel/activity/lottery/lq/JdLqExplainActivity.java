/*
 * Builds the basketball analysis screen: four swipeable pages (analysis, record, ranking, odds),
 * each filled from data loaded by a BasketballAnalysisPresenter. Each request method shows a
 * loading dialog and asks the presenter to load data under a fixed key string. Results come back
 * through the ResultCallback methods, which match on that key to pick the page to fill. Odds
 * results are also checked against the odds type currently selected in dataType. Adapters are
 * created on the first result and updated on later ones, so repeat loads and pull-to-refresh reuse
 * the same list views.
 */
package com.velrevel.activity.lottery.lq;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.velrevel.activity.lottery.football.JdJcExplainBaseActivity;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdJCAnalysisBean;
import com.velrevel.model.JdLqAnalysisBean;
import com.velrevel.model.JdLqJCAnalysisBean;
import com.velrevel.model.JdLqOuOddsBean;
import com.velrevel.model.JdLqOuOddsDetailBean;
import com.velrevel.model.JdLqPaiMingBean;
import com.velrevel.model.JdLqZhanJiBean;
import com.squareup.picasso.Picasso;

import app.analysis.BasketballAnalysisPresenter;
import app.callback2.BasketballAnalysisListener;
import app.callback2.ErrorListener;
import app.handler.ResultCallback;
import app.lottery.adapter3.LqAnalysisExpandAdapter;
import app.lottery.adapter3.LqKellyAdapter;
import app.lottery.adapter3.LqOuOddsAdapter;
import app.lottery.adapter3.LqOuOddsDetailAdapter;
import app.lottery.adapter3.LqRankExplainAdapter;
import app.lottery.adapter3.LqRankTabAdapter;
import app.lottery.adapter3.LqRecordAdapter;
import app.lottery.adapter3.OuKellyGridAdapter;
import app.lottery.adapter3.OuKellyListAdapter;
import app.lottery.adapter3.OuOddsBgAdapter;
import app.lottery.adapter3.RankExpandableAdapter;
import app.lottery.api.ModuleNames;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球分析页面
 */
public class JdLqExplainActivity extends JdJcExplainBaseActivity implements
		View.OnClickListener, ResultCallback, ErrorListener, BasketballAnalysisListener {
	

	/**
	 * Underline views of the two odds sub-tab indicators, captured in addOddsTab for index 0 and
	 * 1.
	 */
	TextView firstTabLine;
	TextView secondTabLine;
	/**
	 * Column headers of the odds-change table; showDetailByType relabels them for the handicap or
	 * total-points type.
	 */
	private TextView guestInitWinText,totalScoreText,homeInitWinText;
	private TextView guestInstanceWinText,instanceTotalText,homeInstanceWinText;
	/**
	 * Kelly header labels that switch between win/lose and big/small wording in showDetailByType.
	 */
	private TextView xHomeWinText, xGuestWinText,  zHomeWinText, zGuestWinText;
	private RelativeLayout noBetDataLayout;
	private LinearLayout oddsDefaultPage;
	/**
	 * tabTitles fixes both the page order in initSlidingView and the cursor width; rankTitles is
	 * chosen per league in initRankTabs.
	 */
	private String[] rankTitles, tabTitles = { "分析", "战绩", "排名", "赔率" };
	private LinearLayout recordDefaultPage, rankDefaultPage;
	OuKellyListAdapter oddsDetailAdapter;
	OuKellyGridAdapter rfOddsDetailAdapter;
	LqKellyAdapter dxOddsDetailAdapter;

	/**
	 * Team names from the last analysis result, set in showTeamInfo and passed to the record and
	 * rank adapters when those adapters are created.
	 */
	ArrayList<JdLqOuOddsDetailBean> oddsDetailList;
	private String homeNameForQuery, awayNameForQuery;

	private JdLqJCAnalysisBean analysisBean;
	private BasketballAnalysisPresenter dataRequester;
	protected TabHost rankTabHost;
	private LqAnalysisExpandAdapter analysisAdapter;
	private LqRecordAdapter zhanJiAdapter;
	private RankExpandableAdapter rankAdapter;
	LqRankExplainAdapter lqOddsAdapter;
	LqRankTabAdapter jcAdapter;
	JdLqPaiMingBean rankBean;
	JdLqOuOddsBean ouOddsBean;
	private ExpandableListView zhanJiListView;
	int pageIndex;
	ExpandableListView leagueRankListView, homeRankListView, guestRankListView;
	ListView oddsListViewOne, oddsListViewTwo;
	private LinearLayout kellyHeaderLayout, ouOddsLayout, rfOddsLayout;
	private RadioGroup oddsTopRadioGroup;

	/**
	 * Resolved during construction, before onCreate. The order must match rankTitles, because
	 * addRankTab pairs rankTitles[i] with rankListIds[i] as the tab content.
	 */
	private int[] rankListIds = {
			ResourceHelper.getInstance(this).getIdResId("lRankListView"),
			ResourceHelper.getInstance(this).getIdResId("hRankListView"),
			ResourceHelper.getInstance(this).getIdResId("gRankListView") };

	Context context = this;
	/**
	 * Key strings that errorCode_SUCCESS and errorCode_ERROR compare against to route each
	 * response; the request methods must pass the same strings.
	 */
	private String analysisDataKey = "lqAnalysisData";
	private String  zhanJiKey = "zhanji";
	private String[] sportKeys = { "The_LEurope", "The_Lbl", "The_Lrang",};

	// 赔率tab内部布局
	protected int[] oddsTabLayouts = {
			ResourceHelper.getInstance(this).getIdResId("oddsDataLayout"),
			ResourceHelper.getInstance(this).getIdResId("kellyDataLayout") };


	/**
	 * Order matters. The presenter and its listeners exist before super.onCreate runs. leagueName
	 * is read before initSlidingView, because initRankTabs calls leagueName.equals. If that extra
	 * is missing, the NullPointerException lands in the catch below and the remaining setup is
	 * skipped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			initDataRequester();
			registerListeners();
			super.onCreate(savedInstanceState);
			initTopBar();
			leagueName = getIntent().getStringExtra("leagueName");
			initSlidingView();
			initTabIndexMaps();
			explainTag = "lqexplain";
			leagueId = getIntent().getStringExtra("leagueId");
			seasonId = getIntent().getStringExtra("seasonId");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The presenter is bound to this activity as its context; results reach this object only after
	 * registerListeners.
	 */
	private void initDataRequester() {
		this.dataRequester = new BasketballAnalysisPresenter();
		this.dataRequester.setContext(this);
	}

	/**
	 * Registers this activity twice: as the BasketballAnalysisListener for raw bean updates, and
	 * as the ResultCallback that receives the dispatched success and error results.
	 */
	protected void registerListeners(){
		dataRequester.addListener((BasketballAnalysisListener) this);
		dataRequester.setCallback(this);
	}
	
	/**
	 * 请求分析数据
	 */
	@Override
	public void requestJcExplainData(boolean fromCache) {
		RecommendUtil publicMethod = this.publicMethod;
		mProgressDialog = RecommendUtil.showLoadingDialog(this);
		dataRequester.loadAnalysis(analysisDataKey, eventInfo, fromCache);
	}

	/**
	 * 获得战绩数据接口
	 */
	protected void requestZhanJiData(boolean fromCache) {
		RecommendUtil publicMethod = this.publicMethod;
		mProgressDialog = RecommendUtil.showLoadingDialog(this);
		// The response returns under zhanJiKey and is shown by showZhanJiData.
		dataRequester.loadZhanJi(zhanJiKey, eventInfo,
				ModuleNames.analysisJlCategory, fromCache);
	}

	/**
	 * 获得排名数据接口
	 */
	protected void requestRankData(boolean fromCache) {
		// Clears the previous rank result first, so a failed or pending load does not leave old
		// ranking data in rankBean.
		rankBean = null;
		RecommendUtil publicMethod = this.publicMethod;
		mProgressDialog = RecommendUtil.showLoadingDialog(this);
		dataRequester.loadPaiMing("rank", eventInfo,
				ModuleNames.analysisPmCategory, fromCache);

	}

	/**
	 * The next three loaders share one odds page. Their results are shown only if dataType still
	 * names the matching type when the response arrives.
	 */
	protected void requestOuOddsData(boolean fromCache) {
		RecommendUtil publicMethod = this.publicMethod;
		mProgressDialog = RecommendUtil.showLoadingDialog(this);
		dataRequester.loadOuOdds("ouOdds", eventInfo, fromCache);
	}

	protected void requestRfOuOddsData(boolean fromCache) {
		RecommendUtil publicMethod = this.publicMethod;
		mProgressDialog = RecommendUtil.showLoadingDialog(this);
		dataRequester.loadOuOddsData("rfOuOdds", eventInfo, fromCache);

	}

	protected void requestDxOuOddsData(boolean fromCache) {
		RecommendUtil publicMethod = this.publicMethod;
		mProgressDialog = RecommendUtil.showLoadingDialog(this);
		dataRequester.loadOuOddsSet("dxOuOdds", eventInfo, fromCache);
	}

	@Override
	protected void setSlidingViewListener() {
		// Page changes on the sliding view go to TabPageChangeListener, which is handed this
		// activity.
		mJdSlidingView.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * Hides the texture and kind selector and shows a fixed centre title. It also wires the back
	 * button to this activity's onClick and sets up pull-to-refresh.
	 */
	private void initTopBar() {
		imageTopTexture.setVisibility(View.GONE);
		container_all_kind.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("篮球分析");
		topSelectBtn.setVisibility(View.GONE);
		backFinishBtn.setOnClickListener(this);
		setRefreshListener();
	}

	private void initSlidingView() {
		// The views are added in the same order as tabTitles, so page i gets title i.
		List<View> viewList = new ArrayList<View>();
		View analysisLayout = layoutInflater.inflate(ResourceHelper
				.getInstance(this).getLayoutResId(
						"recommend_analysis_info_query"), null);// 初始化布局
		View recordLayout = layoutInflater.inflate(ResourceHelper.getInstance(
				this).getLayoutResId(
				"recommend_lq_analysis_team_result_query"), null);
		View rankLayout = layoutInflater.inflate(ResourceHelper.getInstance(
				this).getLayoutResId("recommend_analysis_info_rank_query"),
				null);
		View oddsLayout = layoutInflater.inflate(ResourceHelper.getInstance(
				this).getLayoutResId("recommend_lq_analysis_ouodds_layout"),
				null);
		initAnalysisQueryView(analysisLayout);// 初始化分析布局
		initExplainView(recordLayout);
		initRankTabs(rankLayout);// 初始化排名布局
		initOddsTabs(oddsLayout);
		// 吧Layout放入集合
		viewList.add(analysisLayout);
		viewList.add(recordLayout);
		viewList.add(rankLayout);
		viewList.add(oddsLayout);

		// Text size 15 and the orange indicator colour are applied to all four titles.
		mJdSlidingView.initTabs(this.tabTitles, viewList, slidingViewLayout, 15,
				getResources().getColor(
						ResourceHelper.getInstance(this).getColorResId(
								"orange4")));
		mJdSlidingView.setTitleHeight(40.0F);
		mJdSlidingView.setTabBackground(ResourceHelper.getInstance(this)
				.getDrawableResId("recommend_common_lottery_bg"));
		// Cursor width is one tab's share of the screen; for example, 1080 px divided by 4 tabs
		// gives 270 px.
		mJdSlidingView.setCursor(RecommendUtil.getScreenWidthPixels(this) / tabTitles.length, 0, ResourceHelper.getInstance(this).getDrawableResId("comm_corsor"));
		mJdSlidingView.setTitleBackground(ResourceHelper.getInstance(this).getDrawableResId("slidingview_title_bg"));
		setSlidingViewListener();

	}

	/**
	 * 初始化排名布局
	 * 
	 * @param rankLayout
	 */
	protected void initRankTabs(View rankLayout) {
		// The rank page has three states: the tab host with lists, noBetDataLayout shown by
		// errorCode_ERROR, and a default page.
		rankDefaultPage = (LinearLayout) rankLayout
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"rankDefultPage"));
		rankTabHost = (TabHost) rankLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("lqTabHost"));
		noBetDataLayout = (RelativeLayout) rankLayout.findViewById(ResourceHelper.getInstance(this).getIdResId("noBetDataLayout"));
		// 获得官方排名ListView
		leagueRankListView = (ExpandableListView) rankTabHost
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"lRankListView"));

		// 获得主场排名ListView
		homeRankListView = (ExpandableListView) rankTabHost
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"hRankListView"));

		// 获得客场排名ListView
		guestRankListView = (ExpandableListView) rankTabHost
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"gRankListView"));

		// setup() must run before addTab when a TabHost is found by id rather than hosted by a
		// TabActivity.
		rankTabHost.setup();
		// NBA and WNBA use the alliance-ranking title for the first tab; any other league uses the
		// league-ranking title.
		if(leagueName.equals("NBA")||leagueName.equals("WNBA")){
			rankTitles = new String[] { "联盟排名", "主场排名","客场排名"};
		}else{
			rankTitles = new String[] { "联赛排名", "主场排名","客场排名"};
		}
		
		// Adds one tab per title, with rankListIds[i] as the content for tab i.
		for (int i = 0; i < rankTitles.length; i++) {
			addRankTab(i, rankTitles[i], rankListIds[i], rankTabHost);
		}

	}

	protected void initExplainView(View view) {
		zhanJiListView = (ExpandableListView) view
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"explain_group_list1"));
		recordDefaultPage = (LinearLayout) view.findViewById(ResourceHelper.getInstance(this).getIdResId("recordDefultPage"));
	}

	/**
	 * Looks up the shared views of the odds page. Both list views are reused by all three odds
	 * types, and each show method swaps in its own adapters.
	 */
	private void initOddsViews(View oddsLayout) {
		rfOddsLayout = (LinearLayout) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("rfOdds"));
		ouOddsLayout = (LinearLayout) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("ouOdds"));
		oddsListViewOne = (ListView) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("listviewOne"));
		oddsListViewTwo = (ListView) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("listviewTwo"));
		kellyHeaderLayout = (LinearLayout) oddsLayout
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"kellyYaHeader"));
		guestInitWinText = (TextView) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("guest_init_win"));
		totalScoreText = (TextView) oddsLayout
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"totalScore"));
		homeInitWinText = (TextView) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("homeInitWin"));
		guestInstanceWinText = (TextView) oddsLayout
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"guestIntanceWin"));
		instanceTotalText = (TextView) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("instanceTotal"));
		homeInstanceWinText = (TextView) oddsLayout
				.findViewById(ResourceHelper.getInstance(this).getIdResId(
						"homeInstanceWin"));
		xHomeWinText = (TextView) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("xHomeWin"));
		xGuestWinText = (TextView) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("xGuestWin"));
		zGuestWinText = (TextView) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("zGuestWin"));
		zHomeWinText = (TextView) oddsLayout.findViewById(ResourceHelper
				.getInstance(this).getIdResId("zHomeWin"));
		oddsListViewOne.setOnItemClickListener(new OddsItemClickListener(this));
	}

	/**
	 * 赔率tab页面
	 */
	private void initOddsTabs(View view) {
		// Views are looked up before the radio group listener is attached, so the listener can use
		// them.
		initOddsViews(view);
		
		this.oddsTopRadioGroup = (RadioGroup) view.findViewById(ResourceHelper.getInstance(this).getIdResId("oddsTopBtnGroup"));
		oddsTopRadioGroup.setOnCheckedChangeListener(new SubTabCheckedListener(this));
		oddsTopRadioGroup.setVisibility(View.VISIBLE);   // hidden in the layout, which a 亚盘 change row also inflates
		oddsDefaultPage = (LinearLayout) view.findViewById(ResourceHelper
				.getInstance(this).getIdResId("oddsDefultPage"));
		oddsTabHost = (TabHost) view.findViewById(ResourceHelper.getInstance(
				this).getIdResId("oddsDataTabHost"));

		// As with the rank tabs, setup() precedes addOddsTab.
		oddsTabHost.setup();

		String[] tabTitles = { "赔率数据", "凯利指数" };
		// Pairs each sub-tab title with oddsTabLayouts[i]: index 0 is the odds data layout, index
		// 1 the Kelly layout.
		for (int i = 0; i < tabTitles.length; i++) {
			addOddsTab(i, tabTitles[i], oddsTabLayouts[i], oddsTabHost);
		}
		oddsTabHost.setOnTabChangedListener(new TeamTabChangeListener(this));

	}

	/**
	 * Stores the current index values in the base class maps. Later changes to those int fields do
	 * not update the maps unless they are stored again.
	 */
	private void initTabIndexMaps() {
		subTabIndexMap.put("subTabIndex", subTabIndex);
		threeTabIndexMap.put("subTabIndex", subTabIndex);
		threeTabIndexMap.put("threeTabIndex", threeTabIndex);

	}

	
	/**
	 * Switches the odds page between types. "standardDetail" shows the European odds block.
	 * "letgoalDetail" shows the other block with win / handicap / win headers. "sxpanDetail" shows
	 * the same block with big / total / small headers. Any other value leaves visibility
	 * unchanged. The second branch always resets the Kelly labels: big/small for "sxpanDetail",
	 * win labels for every other value, including unknown ones.
	 */
	void showDetailByType(String detailType) {
		if ("standardDetail".equals(detailType)) {
			ouOddsLayout.setVisibility(View.VISIBLE);
			rfOddsLayout.setVisibility(View.GONE);
		} else if ("letgoalDetail".equals(detailType)) {
			ouOddsLayout.setVisibility(View.GONE);
			rfOddsLayout.setVisibility(View.VISIBLE);
			guestInitWinText.setText("客胜");
			totalScoreText.setText("主让分");
			homeInitWinText.setText("主胜");
			guestInstanceWinText.setText("客胜");
			instanceTotalText.setText("主让分");
			homeInstanceWinText.setText("主胜");
		} else if ("sxpanDetail".equals(detailType)) {
			ouOddsLayout.setVisibility(View.GONE);
			rfOddsLayout.setVisibility(View.VISIBLE);
			guestInitWinText.setText("大");
			totalScoreText.setText("总分");
			homeInitWinText.setText("小");
			guestInstanceWinText.setText("大");
			instanceTotalText.setText("总分");
			homeInstanceWinText.setText("小");
		}
		
		if ("sxpanDetail".equals(detailType)) {
			xGuestWinText.setText("大分");
			xHomeWinText.setText("小分");
			zGuestWinText.setText("大分");
			zHomeWinText.setText("小分");
		}else{
			xGuestWinText.setText("客胜");
			xHomeWinText.setText("主胜");
			zGuestWinText.setText("客胜");
			zHomeWinText.setText("主胜");
		}
	}

	/**
	 * 添加tabHost
	 */
	public void addOddsTab(int index, String title, int contentId, TabHost tabHost) {
		LinearLayout layout = (LinearLayout) layoutInflater.inflate(
				ResourceHelper.getInstance(this).getLayoutResId(
						"recommend_jc_odds_textview"), null);
		TextView titleView=(TextView) layout.findViewById(ResourceHelper.getInstance(this).getIdResId("titleView"));
		// Only the first tab's underline starts visible; the second is stored so the tab change
		// listener can toggle it.
		if(index==0){
			this.firstTabLine=(TextView) layout.findViewById(ResourceHelper.getInstance(this).getIdResId("below_line"));
			firstTabLine.setVisibility(View.VISIBLE);
		}else if(index==1){
			this.secondTabLine=(TextView) layout.findViewById(ResourceHelper.getInstance(this).getIdResId("below_line"));
		}
		titleView.setText(title);
		// Tab tags are "tab0" and "tab1". The same pattern appears in addRankTab, but tags only
		// need to be unique within one TabHost.
		tabHost.addTab(tabHost.newTabSpec("tab" + index).setIndicator(layout)
				.setContent(contentId));
	}


	/**
	 * Hides the empty view and shows the main layout before checking the bean. A null bean
	 * therefore shows the main layout with whatever it held before.
	 */
	private void showAnalysisData(JdLqJCAnalysisBean analysisBean) {
		try {
			// 首先将空提示隐藏
			noAnalysisDataView.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			if (analysisBean != null) {

				// getResult() is dereferenced before the null check below; a null result throws
				// here and is caught by the outer catch.
				this.HomeTeamName = analysisBean.getResult().getHomeName();
				this.GuestTeamName = analysisBean.getResult().getAwayName();
				// 设置该赛事ID
				this.id = analysisBean.getResult().getId();
				if (analysisBean.getResult() != null) {
					// The adapter is created once and attached; later loads only replace its data,
					// so the list keeps its adapter across refreshes.
					if (analysisAdapter == null) {
						analysisAdapter = new LqAnalysisExpandAdapter(this,
								analysisBean.getResult());
						exListView.setAdapter(analysisAdapter);
					} else {
						analysisAdapter.setAnalysis(analysisBean.getResult());
					}
					showTeamInfo(analysisBean.getResult());
				}

				try {
					// Expands every group so all sections are open after each load. A failure here
					// is caught separately, so the data already bound stays shown.
					for (int i = 0; i < analysisAdapter.getGroupCount(); i++) {
						exListView.expandGroup(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void showZhanJiData(JdLqZhanJiBean zhanjiBean) {
		// The team names are passed only when the adapter is created. If record data arrives
		// before analysis data, they are whatever showTeamInfo last set, possibly null.
		if (zhanJiAdapter == null) {
			zhanJiAdapter = new LqRecordAdapter(this, zhanjiBean,homeNameForQuery, awayNameForQuery);
			zhanJiListView.setAdapter(zhanJiAdapter);
		} else {
			zhanJiAdapter.setData(zhanjiBean);
		}
		try {
			for (int i = 0; i < zhanJiAdapter.getGroupCount(); i++) {
				zhanJiListView.expandGroup(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showRankData(JdLqPaiMingBean rankBean) {
		// Only the league list gets an adapter here. A null bean hides that list instead of
		// clearing it.
		if (rankBean != null) {
			leagueRankListView.setVisibility(View.VISIBLE);
			// 设置排名adapter
			if (this.rankAdapter == null) {
				this.rankAdapter = new RankExpandableAdapter(this, rankBean,
						homeNameForQuery, awayNameForQuery);
				leagueRankListView.setAdapter(this.rankAdapter);
			} else {
				this.rankAdapter.setRankBean(rankBean);
			}

			try {
				for (int i = 0; i < rankAdapter.getGroupCount(); i++) {
					leagueRankListView.expandGroup(i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			leagueRankListView.setVisibility(View.GONE);
		}

	}

	LqOuOddsAdapter oddsListAdapter;

	public void showStandardOuOdds(JdLqOuOddsBean oddsBean) {
		// Takes getOddsSimple() from the result; a null result throws to errorCode_SUCCESS's
		// catch.
		ArrayList<JdLqOuOddsDetailBean> mOddsList = oddsBean.getResult().getOddsSimple();
		// 第一个list赔率数据
		if (oddsListAdapter == null) {
			oddsListAdapter = new LqOuOddsAdapter(this, mOddsList);
			oddsListViewOne.setAdapter(oddsListAdapter);
		} else {
			oddsListAdapter.updateOdds(mOddsList);
		}

		// 第二个list凯利指数
		oddsDetailAdapter = new OuKellyListAdapter(this, mOddsList);
		oddsListViewTwo.setAdapter(oddsDetailAdapter);

		// Flag index 0 records that odds data has been loaded; the same flag is set by the other
		// two odds show methods.
		Isfenfirst[0] = false;/** 已加载赔率数据 */

	}

	OuOddsBgAdapter rfOddsListAdapter;

	/**
	 * Same flow as showStandardOuOdds, but uses the grid-style adapters for the handicap type.
	 */
	public void showRfOuOdds(JdLqOuOddsBean oddsBean) {
		ArrayList<JdLqOuOddsDetailBean> oddsList = oddsBean.getResult().getOddsSimple();
		// 第一个list赔率数据
		if (rfOddsListAdapter == null) {
			rfOddsListAdapter = new OuOddsBgAdapter(this, oddsList);
			oddsListViewOne.setAdapter(rfOddsListAdapter);
		} else {
			rfOddsListAdapter.setItems(oddsList);
		}

		// 第二个list凯利指数
		rfOddsDetailAdapter = new OuKellyGridAdapter(this, oddsList);
		oddsListViewTwo.setAdapter(rfOddsDetailAdapter);

		Isfenfirst[0] = false;/** 已加载赔率数据 */
	}

	/**
	 * 总分赔率
	 */
	LqOuOddsDetailAdapter dxOddsListAdapter;

	/**
	 * Same flow for the total-points type, with the detail and Kelly adapters.
	 */
	public void showDxOuOdds(JdLqOuOddsBean oddsBean) {
		ArrayList<JdLqOuOddsDetailBean> oddsList = oddsBean.getResult().getOddsSimple();
		// 第一个list赔率数据
		if (this.dxOddsListAdapter == null) {

			dxOddsListAdapter = new LqOuOddsDetailAdapter(this, oddsList);
			oddsListViewOne.setAdapter(dxOddsListAdapter);
		} else {
			dxOddsListAdapter.setItems(oddsList);
		}

		// 第二个list凯利指数
		dxOddsDetailAdapter = new LqKellyAdapter(this, oddsList);
		oddsListViewTwo.setAdapter(dxOddsDetailAdapter);

		Isfenfirst[0] = false;/** 已加载赔率数据 */
	}

	/**
	 * Team views are filled crosswise. The away logo and name go into the views named home, and
	 * the home logo and name go into the views named guest. The home conference goes to
	 * guestTeamRanking.
	 */
	private void showTeamInfo(JdLqAnalysisBean result) {
		try {
			// 主队信息
			String hl = result.getHomeLogo();
			// 客队信息
			String gl = result.getAwayLogo();
			// An empty logo URL falls back to the lq_no_team drawable as the background instead of
			// loading an image.
			if (!TextUtils.isEmpty(gl)) {
				Picasso.with(this).load(gl).into(homeTeamIcon);
			} else {
				homeTeamIcon.setBackgroundResource(ResourceHelper.getInstance(
						this).getDrawableResId("lq_no_team"));
			}
			if (!TextUtils.isEmpty(hl)) {
				Picasso.with(this).load(hl).into(guestTeamIcon);
			} else {
				guestTeamIcon.setBackgroundResource(ResourceHelper.getInstance(
						this).getDrawableResId("lq_no_team"));
			}

			// 开赛时间
			if (!TextUtils.isEmpty(result.getMatchDate())) {
				gameTime.setText(result.getMatchDate());
			} else {
				// A single space is written for an empty value, so stale text from an earlier load
				// is cleared.
				gameTime.setText(" ");
			}

			// 联赛名
			if (!TextUtils.isEmpty(result.getLeagueName())) {
				gameName.setText(result.getLeagueName());
			} else {
				gameName.setText(" ");
			}
			// Saved for the record and rank adapters, which receive these names when they are
			// first created.
			homeNameForQuery = result.getHomeName();
			awayNameForQuery = result.getAwayName();
			// 主队名称
			this.guestTeamName
					.setText(result.getHomeName());
			// 客队名称
			this.homeTeamName
					.setText(result.getAwayName());

			// 主队排名
			if (!TextUtils.isEmpty(result.getHomeConference())) {
    			this.guestTeamRanking
    					.setText(result.getHomeConference());
			} else {
				this.guestTeamRanking.setText(" ");
			}

			// 客队排名
			if (!TextUtils.isEmpty(result.getAwayConference())) {
				this.homeTeamRanking.setText(result.getAwayConference());
			} else {
				this.homeTeamRanking.setText(" ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The shared error handler is reconfigured on every error with the current dialog, this
	 * callback and this context, so it can dismiss the dialog and report back through
	 * errorCode_ERROR or the success methods.
	 */
	@Override
	public void errorCallBack(String responseCode, String failMessage,
			String requestCode, String dataKey) {
		jdQmcErrorHandler.setProgressDialog(mProgressDialog);
		jdQmcErrorHandler.setCallback((ResultCallback) this);
		jdQmcErrorHandler.setContext(this);
		jdQmcErrorHandler.postError(responseCode, failMessage, requestCode, dataKey);
	}

	/**
	 * Raw bean updates from the presenter go through mHandler tagged "single". They presumably
	 * come back as errorCode_SUCCESS with the same dataKey.
	 */
	@Override
	public void onUpdateAnalysisData(JdBaseBean bean, String dataKey) {
		mHandler.sendBean(bean, dataKey, "single");
		
	}

	@Override
	public void onUpdateLqBaseAnalysisData(JdBaseBean base,
			JdLqJCAnalysisBean analysis, LinearLayout container, String dataKey) {
		if (dataKey.equals("")) {
		}
		
	}

	/**
	 * The dialog is dismissed and the refresh finished before routing, so both happen even for an
	 * unknown key or when a show method throws.
	 */
	@Override
	public void errorCode_SUCCESS(JdBaseBean response, String dataKey) {
		try {
			RecommendUtil publicMethod = this.publicMethod;
			RecommendUtil.dismissDialog(mProgressDialog);
			mPullToRefreshView.refreshFinish(0);
			
			if(analysisDataKey.equals( dataKey)) {
				this.analysisBean = (JdLqJCAnalysisBean)response;
				showAnalysisData(analysisBean);
			}else if (zhanJiKey.equals(dataKey)) {
				showZhanJiData((JdLqZhanJiBean)response);
			}else if ("rank".equals(dataKey)) {// 排名数据
				noBetDataLayout.setVisibility(View.GONE);
				rankBean = ((JdLqPaiMingBean)response);
				showRankData(rankBean);
			} else if ("ouOdds".equals(dataKey)) {
						// An odds response is dropped if the user has switched types meanwhile.
						// For example, a "rfOuOdds" reply that arrives while dataType is
						// "standardDetail" changes nothing on the page.
						if ("standardDetail".equals(dataType)) {
							oddsDefaultPage.setVisibility(View.GONE);
							oddsTabHost.setVisibility(View.VISIBLE);
							ouOddsBean = (JdLqOuOddsBean)response;
							showStandardOuOdds(ouOddsBean);
						}
			} else if ("rfOuOdds".equals(dataKey)) {
						if ("letgoalDetail".equals(dataType)) {
							oddsDefaultPage.setVisibility(View.GONE);
							oddsTabHost.setVisibility(View.VISIBLE);
							ouOddsBean = (JdLqOuOddsBean)response;
							showRfOuOdds(ouOddsBean);
						}
			}else if ("dxOuOdds".equals(dataKey)) {
						if ("sxpanDetail".equals(dataType)) {
							oddsDefaultPage.setVisibility(View.GONE);
							oddsTabHost.setVisibility(View.VISIBLE);
							ouOddsBean = (JdLqOuOddsBean)response;
							showDxOuOdds(ouOddsBean);
						}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * A list-shaped response is treated as no analysis data: the empty view is shown and the main
	 * layout hidden.
	 */
	@Override
	public void errorCode_SUCCESS(List<JdBaseBean> response, String dataKey) {
		try {
			// 将数据视图显示出来
			noAnalysisDataView.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void errorCode_ERROR(String dataKey) {
		try {
			// A rank failure clears rankBean, hides all three rank lists and shows the no-data
			// layout.
			if ("rank".equals(dataKey)) {// 排名数据
				rankBean = null;
				leagueRankListView.setVisibility(View.GONE);
				homeRankListView.setVisibility(View.GONE);
				guestRankListView.setVisibility(View.GONE);
				noBetDataLayout.setVisibility(View.VISIBLE);
			}
			// Each odds key shows the odds default page. Any other key, including "rank", falls to
			// the else branch and shows the odds tab host.
			if ("ouOdds".equals(dataKey)) {
				oddsDefaultPage.setVisibility(View.VISIBLE);
				oddsTabHost.setVisibility(View.GONE);
			} else if ("rfOuOdds".equals(dataKey)) {
				oddsDefaultPage.setVisibility(View.VISIBLE);
				oddsTabHost.setVisibility(View.GONE);
			} else if ("dxOuOdds".equals(dataKey)) {
				oddsDefaultPage.setVisibility(View.VISIBLE);
				oddsTabHost.setVisibility(View.GONE);
			} else {
				oddsDefaultPage.setVisibility(View.GONE);
				oddsTabHost.setVisibility(View.VISIBLE);
			}

			// The pull-to-refresh is finished for every failing key.
			mPullToRefreshView.refreshFinish(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Context getContext() {

		return this;
	}

	@Override
	public void onUpdateBaseAnalysisData(JdBaseBean base,
			JdJCAnalysisBean analysis, LinearLayout container, String dataKey) {
		
	}

	/**
	 * Pull-to-refresh is delegated to PullRefreshListener, which is handed this activity.
	 */
	protected void setRefreshListener() {
		mPullToRefreshView.setOnRefreshListener(new PullRefreshListener(this));
	}

	/**
	 * 添加一个tabhost
	 * 
	 * @param index
	 *            子Tab序号
	 * @param title
	 *            子Tab标签名称
	 * @param contentId
	 *            子Tab内容布局引用
	 * @param tabHost
	 *            子Tab对象
	 */
	public void addRankTab(int index, String title, int contentId,
			TabHost tabHost) {

		// The background is picked by position: index 0 uses the left selector, 1 the middle, and
		// any higher index the right. This suits the fixed count of three rank titles.
		TextView contentView = (TextView) layoutInflater.inflate(
				ResourceHelper.getInstance(this).getLayoutResId(
						"recommend_jc_analysisy_textview"), null);
		contentView.setText(title);
		if (index == 0) {
			contentView
					.setBackgroundDrawable(context
							.getResources()
							.getDrawable(
									ResourceHelper
											.getInstance(this)
											.getDrawableResId(
													"recommend_odds_top_tab_leftbg_selector")));
		} else if (index == 1) {
			contentView
					.setBackgroundDrawable(context
							.getResources()
							.getDrawable(
									ResourceHelper
											.getInstance(this)
											.getDrawableResId(
													"recommend_odds_top_tab_midbg_selector")));
		} else {
			contentView
					.setBackgroundDrawable(context
							.getResources()
							.getDrawable(
									ResourceHelper
											.getInstance(this)
											.getDrawableResId(
													"recommend_odds_top_tab_rightbg_selector")));
		}
		tabHost.addTab(tabHost.newTabSpec("tab" + index)
				.setIndicator(contentView).setContent(contentId));
		// The listener is set again for each added tab; the last one set stays, and the tab host
		// keeps a single change listener.
		tabHost.setOnTabChangedListener(new RankTabChangeListener(this));
	}

}
