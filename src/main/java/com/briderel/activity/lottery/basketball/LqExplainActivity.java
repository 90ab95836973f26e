/*
 * Basketball match analysis screen that builds four sliding pages (analysis, record, ranking,
 * odds), requests each page's data from the injected AnalysisService under a string key, and draws
 * the reply on the matching page. onCreate registers the activity with the service, builds the
 * header and pages, then reads the league and season extras. Replies reach onAnalysisLoaded and
 * are handed to dataHandler; errorCode_SUCCESS then picks a show method by key ("lqAnalysisData",
 * "zhanji", "rank", "ouOdds", "rfOuOdds", "dxOuOdds"). Odds replies are drawn only when the
 * inherited detailType matches the reply's odds kind. Network failures go to errorCallBack, and
 * errorCode_ERROR swaps the failed page to its empty-data layout.
 */
package com.briderel.activity.lottery.basketball;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.lottery.jc.JcExplainBaseActivity;
import com.briderel.adapter.AnalysisExpandableAdapter;
import com.briderel.adapter.BasketballRecordAdapter;
import com.briderel.adapter.LqKellyAdapter;
import com.briderel.adapter.LqOuOddsAdapter;
import com.briderel.adapter.LqRankAdapter;
import com.briderel.adapter.LqLeagueRankAdapter;
import com.briderel.adapter.LqRankExpandableAdapter;
import com.briderel.adapter.OddsBgOrRfAdapter;
import com.briderel.adapter.OuKellyBeAbAdapter;
import com.briderel.adapter.OuKellyOddsAdapter;
import com.briderel.adapter.OuOddsAdapter;
import com.briderel.component.CommonDefaultPageLayout;
import com.briderel.controller.service.AnalysisService;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.model.LqAnalysisBean;
import com.briderel.model.LqJCAnalysisBean;
import com.briderel.model.LqOuOddsBean;
import com.briderel.model.LqOuOddsDetailBean;
import com.briderel.model.LqPaiMingBean;
import com.briderel.model.LqZhanJiBean;
import com.briderel.util.CommonUtil;
import com.squareup.picasso.Picasso;

import app.error.ResultCallback;
import callback.ErrorCallback;
import callback.JcAnalysisViewListener;
import http.RequestCommands;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity serves as click listener for the back button, as JcAnalysisViewListener and
 * ErrorCallback for the service, and as ResultCallback for qmcErrorHandler.
 */
public class LqExplainActivity extends JcExplainBaseActivity implements View.OnClickListener, ResultCallback,
        JcAnalysisViewListener, ErrorCallback {

	/**
	 * Odds column headers that showDetailLayout relabels between away/home win and over/under,
	 * depending on the odds kind shown.
	 */
	private TextView xHomeWinView, xGuestWinView, zHomeWinView, zGuestWinView;
	TextView firstTabLine, secondTabLine;
	ExpandableListView leagueRankListView, homeRankListView, guestRankListView;
	ListView oddsListView, listViewTwo;
    /**
     * rfOddsLayout and ouOddsLayout are shown one at a time by showDetailLayout.
     */
    private LinearLayout rankPage, recordPage, rfOddsLayout, ouOddsLayout, kellyHeader;
	private CommonDefaultPageLayout oddsPage, noBetPage;
	// For header TAB
	private String[] tabTitles = { "分析", "战绩", "排名", "赔率" };
	// Content ids of the odds data and Kelly tabs
	protected int[] oddsTabIds = { com.nibbana.classroom.R.id.oddsDataLayout, com.nibbana.classroom.R.id.kellyDataLayout };
	/**
	 * Kept in the same order as rankTabNames (league, home, away), because initRankView pairs name
	 * i with id i; both arrays hold three entries.
	 */
	private int[] rankListIds = { com.nibbana.classroom.R.id.lRankListView, com.nibbana.classroom.R.id.hRankListView,
			com.nibbana.classroom.R.id.gRankListView };
	protected TabHost rankTabHost;// ranking labels
	private TextView guestInitWinView, totalScoreView, homeInitWinView, guestInstanceWinView, instanceTotalView,
			homeInstanceWinView;
	/**
	 * Chosen in initRankView from leagueName, so it is only set once the intent extra has been
	 * read.
	 */
	private String[] rankTabNames;
	String[] teamNames = { "The_LEurope" ,"The_Lbl" , "The_Lrang" };
	private Context context = this;
    /**
     * Filled by showTeamInfo and passed to the record and rank adapters when they are created, so
     * an adapter built before the analysis reply arrives receives null names.
     */
    String homeName, awayName;
	LqPaiMingBean rankBean;
	LqOuOddsBean oddsBean;
	/**
	 * These keys are sent with each request and compared again in errorCode_SUCCESS, so the two
	 * places must use the same strings.
	 */
	private String analysisDataKey = "lqAnalysisData";
	private String recordDataKey = "zhanji";
	private AnalysisExpandableAdapter analysisAdapter;
	private BasketballRecordAdapter recordAdapter;
	LqRankAdapter oddsBaseAdapter;
	private LqLeagueRankAdapter rankAdapter;
	LqOuOddsAdapter standardOddsAdapter;
	OddsBgOrRfAdapter rfOddsAdapter;
	OuOddsAdapter dxOddsAdapter;
	OuKellyOddsAdapter letgoalDetailAdapter;
    OuKellyBeAbAdapter rfOddsDetailAdapter;
	LqKellyAdapter dxOddsDetailAdapter;
	LqRankExpandableAdapter oddsTabAdapter;
	int selectedTabIndex;
	// details
	ArrayList<LqOuOddsDetailBean> oddsDetailList;
	private ExpandableListView recordListView;
	private LqJCAnalysisBean analysisBean;
	private RadioGroup oddsTopBtnGroup;

	/**
	 * Guice fills this before onCreate runs; registerListeners dereferences it during onCreate.
	 */
	@Inject
	private AnalysisService lqAlysisDataService;

	/**
	 * The order matters: super sets up the inherited views, the service listeners come next, and
	 * leagueName must be read before initTabs because initRankView calls leagueName.equals. If the
	 * extra is missing, that call throws, the catch prints it, and explainType, leagueId and
	 * seasonId are left unset.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			registerListeners();

			initHeader();

			leagueName = getIntent().getStringExtra("leagueName");
			initTabs();
            initTabIndexes();

			explainType = "lqexplain";
			leagueId = getIntent().getStringExtra("leagueId");
			seasonId = getIntent().getStringExtra("seasonId");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册分析消息接收监听
	 */
	@Override
	protected void registerListeners() {
		// Registers this activity for loaded-data callbacks and, separately, for errors, which
		// arrive in errorCallBack.
		lqAlysisDataService.addListener((JcAnalysisViewListener) this);
		lqAlysisDataService.setErrorListener(this);
	}

    /**
     * Each load method stores a new loading dialog in progressDialog, replacing the earlier
     * reference, and asks the service for data under the key that errorCode_SUCCESS and
     * errorCode_ERROR later match; isRefresh is passed through unchanged.
     */
    @Override
    public void loadAnalysisData(boolean isRefresh) {
		progressDialog = CommonUtil.showLoading(this);
		lqAlysisDataService.loadAnalysis(analysisDataKey, eventKey, isRefresh);
	}
	protected void loadRecordData(boolean isRefresh) {
		progressDialog = CommonUtil.showLoading(this);
		lqAlysisDataService.loadAnalysisDetail(recordDataKey, eventKey, RequestCommands.analysisJlCmd, isRefresh);
	}

	/**
	 * Clears the previous ranking first, so no stale rankBean remains while the new request is
	 * pending or after it fails.
	 */
	protected void loadRankData(boolean isRefresh) {
		rankBean = null;
		progressDialog = CommonUtil.showLoading(this);
		lqAlysisDataService.loadAnalysisSummary("rank", eventKey, RequestCommands.analysisPmCmd, isRefresh);
	}
    /**
     * The three odds kinds use separate service calls and keys; each key must also appear in the
     * errorCode_SUCCESS and errorCode_ERROR branches.
     */
    protected void loadOuOddsData(boolean isRefresh) {
        progressDialog = CommonUtil.showLoading(this);
        lqAlysisDataService.loadAnalysisCache("ouOdds", eventKey, isRefresh);
    }
    protected void loadRfOuOddsData(boolean isRefresh) {
        progressDialog = CommonUtil.showLoading(this);
        lqAlysisDataService.loadAnalysisOdds("rfOuOdds", eventKey, isRefresh);
    }
    protected void loadDxOuOddsData(boolean isRefresh) {
        progressDialog = CommonUtil.showLoading(this);
        lqAlysisDataService.loadAnalysisStats("dxOuOdds", eventKey, isRefresh);
    }
	@Override
	protected void setSlidingListener() {
		// Page swipes are handled by ExplainPageChangeListener, which is given this activity.
		slidingView.setOnPageChangeListener(new ExplainPageChangeListener(this));
	}

	/**
	 * Hides the inherited header parts this screen does not use, sets the title, routes
	 * back-button clicks to this activity, and wires pull-to-refresh.
	 */
	private void initHeader() {
		topTextureImage.setVisibility(View.GONE);
		containerAllKind.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("篮球分析");
		topSelectButton.setVisibility(View.GONE);
		backFinishButton.setOnClickListener(this);

		initRefresh();
	}

	/**
	 * Each page is inflated and its views are looked up before it is added. The order of tabViews
	 * must follow tabTitles, because slidingView pairs them by position.
	 */
	private void initTabs() {
		List<View> tabViews = new ArrayList<View>();
		// 分析
		View analysis = inflater.inflate(com.velrevel.R.layout.recommend_jc_zq_explain_preschedules_item, null);
		// 战绩
		View record = inflater.inflate(com.nibbana.classroom.R.layout.lq_analysis_team_result_query, null);
		// 排名
		View rank = inflater.inflate(com.velrevel.R.layout.recommend_jc_zq_explain_title_item, null);
		// 赔率
		View ouOdds = inflater.inflate(com.nibbana.classroom.R.layout.lq_analysis_ouodds_layout, null);

		initViews(analysis);

		initRecordView(record);

		initRankView(rank);

		initOddsTabs(ouOdds);

		tabViews.add(analysis);
		tabViews.add(record);
		tabViews.add(rank);
		tabViews.add(ouOdds);

		slidingView.initTabs(tabTitles, tabViews, slidingViewLayout, 15,
				getResources().getColor(com.briderel.R.color.slidingView_title_color));

		slidingView.setTitleHeight(40f);

		slidingView.setContentBackground(com.briderel.R.drawable.common_lottery_bg);

		// The cursor is one tab wide; for example, a 1080 px screen divided by four titles gives
		// 270 px.
		slidingView.setCursor(publicMethod.getScreenWidth() / tabTitles.length, 0, com.briderel.R.drawable.comm_corsor);

		slidingView.setTitleBackground(com.briderel.R.drawable.slidingview_title_bg);

		setSlidingListener();
	}

	protected void initRankView(View view) {
		rankPage = (LinearLayout) view.findViewById(com.nibbana.classroom.R.id.rankDefultPage);
		rankTabHost = (TabHost) view.findViewById(com.nibbana.classroom.R.id.lqTabHost);
		noBetPage = (CommonDefaultPageLayout) view.findViewById(com.nibbana.classroom.R.id.noBetDataLayout);
		noBetPage.setNoBetDataLayoutShow(com.briderel.R.drawable.currency_defult, context.getResources().getString(
				com.briderel.R.string.no_data_show_match));

		leagueRankListView = (ExpandableListView) rankTabHost.findViewById(com.nibbana.classroom.R.id.lRankListView);
		homeRankListView = (ExpandableListView) rankTabHost.findViewById(com.nibbana.classroom.R.id.hRankListView);
		guestRankListView = (ExpandableListView) rankTabHost.findViewById(com.nibbana.classroom.R.id.gRankListView);

		// A TabHost found with findViewById needs setup() before addTab can be called.
		rankTabHost.setup();
		// NBA and WNBA label the first ranking tab as conference ranking; every other league uses
		// league ranking.
		if (leagueName.equals("NBA") || leagueName.equals("WNBA")) {
			rankTabNames = new String[] { "联盟排名", "主场排名", "客场排名" };
		} else {
			rankTabNames = new String[] { "联赛排名", "主场排名", "客场排名" };
		}

		for (int i = 0; i < rankTabNames.length; i++) {
			addRankTab(i, rankTabNames[i], rankListIds[i], rankTabHost);
		}

	}

	protected void initRecordView(View view) {
		recordListView = (ExpandableListView) view.findViewById(com.nibbana.classroom.R.id.explain_group_list1);
		recordPage = (LinearLayout) view.findViewById(com.nibbana.classroom.R.id.recordDefultPage);
	}

	/**
	 * Looks up the odds views; it must run before any listener that calls showDetailLayout or the
	 * show*Odds methods, since those write to these fields.
	 */
	private void initOddsViews(View view) {
		rfOddsLayout = (LinearLayout) view.findViewById(com.nibbana.classroom.R.id.rfOdds);
		ouOddsLayout = (LinearLayout) view.findViewById(com.nibbana.classroom.R.id.ouOdds);

		oddsListView = (ListView) view.findViewById(com.nibbana.classroom.R.id.listviewOne);
		listViewTwo = (ListView) view.findViewById(com.nibbana.classroom.R.id.listviewTwo);
        kellyHeader = (LinearLayout) view.findViewById(com.nibbana.classroom.R.id.kellyYaHeader);
		guestInitWinView = (TextView) view.findViewById(com.nibbana.classroom.R.id.guest_init_win);
		totalScoreView = (TextView) view.findViewById(com.nibbana.classroom.R.id.totalScore);
		homeInitWinView = (TextView) view.findViewById(com.nibbana.classroom.R.id.homeInitWin);
		guestInstanceWinView = (TextView) view.findViewById(com.nibbana.classroom.R.id.guestIntanceWin);
		instanceTotalView = (TextView) view.findViewById(com.nibbana.classroom.R.id.instanceTotal);
		homeInstanceWinView = (TextView) view.findViewById(com.nibbana.classroom.R.id.homeInstanceWin);
		xHomeWinView = (TextView) view.findViewById(com.nibbana.classroom.R.id.xHomeWin);
		xGuestWinView = (TextView) view.findViewById(com.nibbana.classroom.R.id.xGuestWin);
		zGuestWinView = (TextView) view.findViewById(com.nibbana.classroom.R.id.zGuestWin);
		zHomeWinView = (TextView) view.findViewById(com.nibbana.classroom.R.id.zHomeWin);
		// Taps on the main odds list open details through OddsDetailItemClickListener.
		oddsListView.setOnItemClickListener(new OddsDetailItemClickListener(this));
	}

	private void initOddsTabs(View view) {
		initOddsViews(view);

		oddsTopBtnGroup = (RadioGroup) view.findViewById(com.nibbana.classroom.R.id.oddsTopBtnGroup);

		// The radio group switches between the odds kinds through RadioTabCheckListener.
		oddsTopBtnGroup.setOnCheckedChangeListener(new RadioTabCheckListener(this));

		oddsPage = (CommonDefaultPageLayout) view.findViewById(com.nibbana.classroom.R.id.oddsDefultPage);
		oddsPage.setNoBetDataLayoutShow(com.briderel.R.drawable.currency_defult, context.getResources().getString(
				com.briderel.R.string.no_data_show_odds));

		// The inherited secondaryTabHost holds the odds-data and Kelly sub-tabs; it is hidden
		// whenever the empty odds page is shown.
		secondaryTabHost = (TabHost) view.findViewById(com.nibbana.classroom.R.id.oddsDataTabHost);

		secondaryTabHost.setup();
		String[] secondTabNames = new String[] { "赔率数据", "凯利指数" };
		for (int i = 0; i < secondTabNames.length; i++) {
			addOddsTab(i, secondTabNames[i], oddsTabIds[i], secondaryTabHost);
		}

		// Sub-tab switches go to ThreeTabChangeListener.
		secondaryTabHost.setOnTabChangedListener(new ThreeTabChangeListener(this));
	}

	// Both sub-tab maps share the second-level index; the odds map also tracks the third level
    private void initTabIndexes() {
		subTabIndexMap.put("subTabIndex", subTabIndex);
		tabIndexMap.put("subTabIndex", subTabIndex);
		tabIndexMap.put("threeTabIndex", threeTabIndex);
	}
	
	/**
	 * Only "standardDetail", "letgoalDetail" and "sxpanDetail" change which layout is visible. For
	 * example, "letgoalDetail" shows rfOddsLayout with away win / home handicap / home win
	 * headers, and "sxpanDetail" shows it with over / total / under. Any other name leaves
	 * visibility as it was.
	 */
	void showDetailLayout(String tabName) {
		if ("standardDetail".equals(tabName)) {
			ouOddsLayout.setVisibility(View.VISIBLE);
			rfOddsLayout.setVisibility(View.GONE);
		} else if ("letgoalDetail".equals(tabName)) {
			ouOddsLayout.setVisibility(View.GONE);
			rfOddsLayout.setVisibility(View.VISIBLE);
			guestInitWinView.setText("客胜");
			totalScoreView.setText("主让分");
			homeInitWinView.setText("主胜");
			guestInstanceWinView.setText("客胜");
			instanceTotalView.setText("主让分");
			homeInstanceWinView.setText("主胜");
		} else if ("sxpanDetail".equals(tabName)) {
			ouOddsLayout.setVisibility(View.GONE);
			rfOddsLayout.setVisibility(View.VISIBLE);
			guestInitWinView.setText("大");
			totalScoreView.setText("总分");
			homeInitWinView.setText("小");
			guestInstanceWinView.setText("大");
			instanceTotalView.setText("总分");
			homeInstanceWinView.setText("小");
		}
		
		// The x/z headers read over/under only for "sxpanDetail"; every other name, including an
		// unknown one, resets them to away/home win.
		if ("sxpanDetail".equals(tabName)) {
			xGuestWinView.setText("大分");
			xHomeWinView.setText("小分");
			zGuestWinView.setText("大分");
			zHomeWinView.setText("小分");
		} else {
			xGuestWinView.setText("客胜");
			xHomeWinView.setText("主胜");
			zGuestWinView.setText("客胜");
			zHomeWinView.setText("主胜");
		}
	}

	/**
	 * The tab tag is "tab" plus index. The underline of tab 0 starts visible, and the underline of
	 * tab 1 is kept in a field so the tab listeners can toggle it.
	 */
	public void addOddsTab(int index, String tabName, int tabId, TabHost tabHost) {
		LinearLayout tabView = (LinearLayout) inflater.inflate(com.nibbana.classroom.R.layout.jc_odds_textview, null);
		TextView titleView = (TextView) tabView.findViewById(com.nibbana.classroom.R.id.titleView);
		if (index == 0) {
			firstTabLine = (TextView) tabView.findViewById(com.nibbana.classroom.R.id.below_line);
			firstTabLine.setVisibility(View.VISIBLE);
		} else if (index == 1) {
			secondTabLine = (TextView) tabView.findViewById(com.nibbana.classroom.R.id.below_line);
		}
		titleView.setText(tabName);
		TabHost.TabSpec tab = tabHost.newTabSpec("tab" + index).setIndicator(tabView)
				.setContent(tabId);
		tabHost.addTab(tab);
	}

    /**
     * Swaps the no-data view for the analysis layout before drawing. The adapter is created once
     * and then refreshed in place, and every group is expanded so all sections open by default.
     */
    private void showAnalysis(LqJCAnalysisBean bean) {
		try {
			noAnalysisDataView.setVisibility(View.GONE);
			analysisLayout.setVisibility(View.VISIBLE);
			if (bean != null) {
				homeTeam = bean.getResult().getHomeName();
				guestTeam = bean.getResult().getAwayName();
				ouZhiHome = bean.getResult().getId();
				if (bean.getResult() != null) {
					if (analysisAdapter == null) {
						analysisAdapter = new AnalysisExpandableAdapter(this, bean.getResult());
						explainGroupList.setAdapter(analysisAdapter);
					} else {
						analysisAdapter.setAnalysis(bean.getResult());
					}
					showTeamInfo(bean.getResult());
				}
				try {
					for (int i = 0; i < analysisAdapter.getGroupCount(); i++) {
						explainGroupList.expandGroup(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The team names are given to the adapter only when it is created; later calls through setData
	 * keep the names from that first call.
	 */
	public void showRecord(LqZhanJiBean record) {
		if (recordAdapter == null) {
			recordAdapter = new BasketballRecordAdapter(this, record, homeName, awayName);
			recordListView.setAdapter(recordAdapter);
		} else
			recordAdapter.setData(record);
		try {
			for (int i = 0; i < recordAdapter.getGroupCount(); i++) {
				recordListView.expandGroup(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null bean hides the league list. Only the league ranking list gets an adapter here; the
	 * home and away lists are left as they are.
	 */
	public void showRank(LqPaiMingBean rankBean) {
		if (rankBean != null) {
			leagueRankListView.setVisibility(View.VISIBLE);
			if (rankAdapter == null) {
				rankAdapter = new LqLeagueRankAdapter(this, rankBean, homeName, awayName);
				leagueRankListView.setAdapter(rankAdapter);
			} else
				rankAdapter.updateData(rankBean);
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

	/**
	 * For each odds kind, the first call attaches its summary adapter to the shared oddsListView,
	 * and later calls only replace its items. The detail list gets a new adapter on every call,
	 * and threeTabLoaded[0] is reset so the sub-tab is treated as not loaded.
	 */
	public void showStandardOdds(LqOuOddsBean ouOdds) {
		ArrayList<LqOuOddsDetailBean> oddsDetailList = ouOdds.getResult().getOddsSimple();
		if (standardOddsAdapter == null) {
			standardOddsAdapter = new LqOuOddsAdapter(this, oddsDetailList);
			oddsListView.setAdapter(standardOddsAdapter);
		} else {
			standardOddsAdapter.setItems(oddsDetailList);
		}
		letgoalDetailAdapter = new OuKellyOddsAdapter(this, oddsDetailList);
		listViewTwo.setAdapter(letgoalDetailAdapter);
		threeTabLoaded[0] = false;
	}
	public void showRfOdds(LqOuOddsBean ouOdds) {
		ArrayList<LqOuOddsDetailBean> oddsDetailList = ouOdds.getResult().getOddsSimple();
		if (rfOddsAdapter == null) {
			rfOddsAdapter = new OddsBgOrRfAdapter(this, oddsDetailList);
			oddsListView.setAdapter(rfOddsAdapter);
		} else {
			rfOddsAdapter.updateItems(oddsDetailList);
		}
		rfOddsDetailAdapter = new OuKellyBeAbAdapter(this, oddsDetailList);
		listViewTwo.setAdapter(rfOddsDetailAdapter);
		threeTabLoaded[0] = false;
	}
	public void showDxOdds(LqOuOddsBean ouOdds) {
		ArrayList<LqOuOddsDetailBean> oddsDetailList = ouOdds.getResult().getOddsSimple();
		if (dxOddsAdapter == null) {
			dxOddsAdapter = new OuOddsAdapter(this, oddsDetailList);
			oddsListView.setAdapter(dxOddsAdapter);
		} else {
			dxOddsAdapter.setItems(oddsDetailList);
		}
		dxOddsDetailAdapter = new LqKellyAdapter(this, oddsDetailList);
		listViewTwo.setAdapter(dxOddsDetailAdapter);
		threeTabLoaded[0] = false;
	}

	/**
	 * A missing logo falls back to the lq_no_team drawable, and a missing date, league or
	 * conference shows a single space, so the old text is cleared. Any exception is caught and
	 * printed, so it never reaches the caller.
	 */
	private void showTeamInfo(LqAnalysisBean bean) {
		try {
			String homeLogo = bean.getHomeLogo();
			String awayLogo = bean.getAwayLogo();

			if (!TextUtils.isEmpty(awayLogo)) {
				Picasso.with(this).load(awayLogo).into(homeTeamIcon);
			} else {
				homeTeamIcon.setBackgroundResource(com.briderel.R.drawable.lq_no_team);
			}

			if (!TextUtils.isEmpty(homeLogo)) {
				Picasso.with(this).load(homeLogo).into(guestTeamIcon);
			} else {
				guestTeamIcon.setBackgroundResource(com.briderel.R.drawable.lq_no_team);
			}

			if (!TextUtils.isEmpty(bean.getMatchDate())) {
				gameTime.setText(bean.getMatchDate());
			} else {
				gameTime.setText(" ");
			}
			if (!TextUtils.isEmpty(bean.getLeagueName())) {
                gameName.setText(bean.getLeagueName());
			} else {
                gameName.setText(" ");
			}
			// These names are kept so the record and rank adapters can be created with them later.
			homeName =  bean.getHomeName();
			awayName =  bean.getAwayName();
			guestTeamName.setText(bean.getHomeName());
			homeTeamNameText.setText(bean.getAwayName());

			if (!TextUtils.isEmpty(bean.getHomeConference())) {
				guestTeamRanking.setText(bean.getHomeConference());
			} else {
				guestTeamRanking.setText(" ");
			}

			if (!TextUtils.isEmpty(bean.getAwayConference())) {
				homeTeamRanking.setText(bean.getAwayConference());
			} else {
				homeTeamRanking.setText(" ");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAnalysisRendered(BaseBean baseBean, LqJCAnalysisBean teamBean, LinearLayout analysisLayout, String acronym) {
		if (acronym.equals(""))
			return;

	}

	/**
	 * Passes the reply to dataHandler together with its key and the "single" tag.
	 */
	@Override
	public void onAnalysisLoaded(BaseBean baseBean, String key) {
		dataHandler.sendSingle(baseBean, key, "single");
	}

	/**
	 * Sets up the shared qmcErrorHandler again on every error, so it holds the current
	 * progressDialog and this activity as its callback.
	 */
	@Override
	public void errorCallBack(String errorCode, String msg, String url, String param) {
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setCallback((ResultCallback) this);
		qmcErrorHandler.setContext((Context) this);
		qmcErrorHandler.sendCommand(errorCode, msg, url, param);
	}

	/**
	 * The loading dialog is dismissed and pull-to-refresh is finished before the key is checked,
	 * so both end even for replies that are not drawn. For example, a "rfOuOdds" reply that
	 * arrives while detailType is "standardDetail" is dropped. A bean that does not match the cast
	 * for its key throws ClassCastException, which is caught and printed.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String key) {
		try {
			CommonUtil.dismissLoading(progressDialog);
			pullToRefreshLayout.refreshFinish(0);
			if (analysisDataKey.equals(key)) {
				analysisBean = (LqJCAnalysisBean) baseBean;
				showAnalysis(analysisBean);
			} else if (recordDataKey.equals(key)) {
				showRecord((LqZhanJiBean) baseBean);
			} else if ("rank".equals(key)) {
				noBetPage.setVisibility(View.GONE);
				rankBean = (LqPaiMingBean) baseBean;
				showRank(rankBean);
			} else if ("ouOdds".equals(key)) {
				if ("standardDetail".equals(detailType)) {
                    oddsPage.setVisibility(View.GONE);
                    secondaryTabHost.setVisibility(View.VISIBLE);
					oddsBean = (LqOuOddsBean) baseBean;
					showStandardOdds(oddsBean);
				}
			} else if ("rfOuOdds".equals(key)) {
				if ("letgoalDetail".equals(detailType)) {
					oddsPage.setVisibility(View.GONE);
					secondaryTabHost.setVisibility(View.VISIBLE);
					oddsBean = (LqOuOddsBean) baseBean;
					showRfOdds(oddsBean);
				}
			} else if ("dxOuOdds".equals(key)) {
				if ("sxpanDetail".equals(detailType)) {
					oddsPage.setVisibility(View.GONE);
					secondaryTabHost.setVisibility(View.VISIBLE);
					oddsBean = (LqOuOddsBean) baseBean;
					showDxOdds(oddsBean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * For a list reply, the no-analysis view is shown no matter which key arrived.
	 */
	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBean, String key) {
		try {
			noAnalysisDataView.setVisibility(View.VISIBLE);
			analysisLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * param is compared with the request keys. A "rank" failure hides all three ranking lists and
	 * shows noBetPage. An odds key shows the empty odds page, and any other param, including
	 * "rank", makes the odds tab host visible again. Pull-to-refresh is finished afterwards.
	 */
	@Override
	public void errorCode_ERROR(String errorCode, String msg, String url, String param) {
		try {
			if ("rank".equals(param)) {
				rankBean = null;
				leagueRankListView.setVisibility(View.GONE);

				homeRankListView.setVisibility(View.GONE);

				guestRankListView.setVisibility(View.GONE);
				noBetPage.setVisibility(View.VISIBLE);
			}

			if ("ouOdds".equals(param)) {
				oddsPage.setVisibility(View.VISIBLE);
                secondaryTabHost.setVisibility(View.GONE);
			} else if ("rfOuOdds".equals(param)) {
				oddsPage.setVisibility(View.VISIBLE);
				secondaryTabHost.setVisibility(View.GONE);
			} else if ("dxOuOdds".equals(param)) {
				oddsPage.setVisibility(View.VISIBLE);
				secondaryTabHost.setVisibility(View.GONE);
			} else {
                oddsPage.setVisibility(View.GONE);
                secondaryTabHost.setVisibility(View.VISIBLE);
			}
			pullToRefreshLayout.refreshFinish(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the activity itself as the service's Context.
	 */
	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onJcAnalysisRendered(BaseBean corresDetailBean, JCAnalysisBean analysisBean,
			LinearLayout analysisLayout, String acronym) {

	}

	/**
	 * Called from initHeader, so refresh is wired before the pages are built;
	 * ExplainRefreshListener receives this activity.
	 */
	protected void initRefresh() {
		pullToRefreshLayout.setOnRefreshListener(new ExplainRefreshListener(this));
	}

	/**
	 * The tab background follows its position: index 0 gets the left selector, 1 the middle one,
	 * and any higher index the right one. A TabHost keeps one change listener, so setting it on
	 * every call still leaves a single RankTabChangeListener in place.
	 */
	public void addRankTab(int index, String tabName, int tabId, TabHost tabHost) {
		TextView tabView = (TextView) inflater.inflate(com.nibbana.classroom.R.layout.jc_analysisy_textview,null);
		tabView.setText(tabName);
		if (index == 0) {
			tabView.setBackgroundDrawable(context.getResources().getDrawable(
					com.nibbana.classroom.R.drawable.odds_top_tab_leftbg_selector));
		} else if (index == 1) {
			tabView.setBackgroundDrawable(context.getResources().getDrawable(
					com.nibbana.classroom.R.drawable.odds_top_tab_midbg_selector));
		} else {
			tabView.setBackgroundDrawable(context.getResources().getDrawable(
					com.nibbana.classroom.R.drawable.odds_top_tab_rightbg_selector));
		}

		TabHost.TabSpec tab = tabHost.newTabSpec("tab" + index).setIndicator(tabView)
				.setContent(tabId);
		tabHost.addTab(tab);

		tabHost.setOnTabChangedListener(new RankTabChangeListener(this));

	}

}
