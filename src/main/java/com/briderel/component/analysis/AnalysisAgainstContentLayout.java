/*
 * Runs the head-to-head analysis list as a RecyclerView under a tabbed header, and swaps among
 * four adapters: an expandable record adapter, a lineup adapter, a live adapter, and a reference
 * adapter whose content sits in a footer view. initView builds every adapter and starts on the
 * record adapter. Callers then push data through setEventKey, setAgainstData, setLiveData and
 * setMFData, and most of these refill adapter sections by id and call rebuildItems. Header tab
 * taps arrive in onTabClicked, which swaps the adapter wrapped by mHeaderFooterAdapter, and
 * section expand or collapse arrives in onSectionStateChanged. Record sections each hold one
 * filtered, tallied summary from getFilterData and filterSPF, and changeAdapterData rebuilds one
 * of them with new filter flags from the saved bean.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.AttrRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.nibbana.classroom.R;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.adapter.SectionedListAdapter;
import com.briderel.adapter.analysis.AnalysisLineupExpandListAdapter;
import com.briderel.adapter.analysis.AnalysisLiveExpandListAdapter;
import com.briderel.adapter.analysis.AnalysisRecordExpandListAdapter;
import com.briderel.adapter.analysis.BaseAnalysisExpandableRecyclerViewAdapter;
import com.briderel.adapter.analysis.EmptyKellyAdapter;
import com.briderel.component.BaseAnalysisListLayout;
import com.briderel.constants.AppConfig;
import com.briderel.model.analysis.AgainstDataBean;
import com.briderel.model.analysis.AgainstHandleData;
import com.briderel.model.analysis.MatchRecordBean;
import com.briderel.model.analysis.ZqLiveBean;
import com.briderel.util.StatisticsHelper;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the section state listener of all three expandable adapters and as the tab listener of
 * its own header, so both kinds of callback land here.
 */
public class AnalysisAgainstContentLayout extends BaseAnalysisListLayout<Object> implements SectionedListAdapter.SectionStateListener, BaseAnalysisLayout.OnTabClickListener {
    /**
     * Action strings sent by the header to onTabClicked; each one selects an adapter there, and
     * all except live also log a statistics event.
     */
    public static final String CLICK_ACTION_LINEUP = "action_against_lineup";
    public static final String CLICK_ACTION_LIVE = "action_against_live";
    public static final String CLICK_ACTION_RECORD = "action_against_record";
    public static final String CLICK_ACTION_REFERENCE = "action_against_reference";



    /**
     * Holds the last tab action. It starts as record to match the initial mCurrentAdapter set in
     * initView, and it decides which statistics events onSectionStateChanged sends.
     */
    private String mAction = AnalysisAgainstContentLayout.CLICK_ACTION_RECORD;

    /**
     * Used for the reference tab; while it is current, onTabClicked adds the footer view that
     * carries the reference content.
     */
    private BaseRecyclerAdapter mReferenceAdapter;

    /**
     * Each expandable adapter gets fixed section ids in its init method (0–4, or 0–1 for live),
     * and the data setters later call addSection again with the same ids.
     */
    private BaseAnalysisExpandableRecyclerViewAdapter
            mLiveAdapter,
            mLineupAdapter,
            mRecordAdapter;


    public AnalysisAgainstContentLayout(@NonNull Context context) {
        super(context);
    }

    public AnalysisAgainstContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisAgainstContentLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getResContentLayout() {
        return R.layout.analysis_zq_against_content_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // The filter dialog is created here, and setRwSharePreference dereferences it, so that
        // setter is only usable after initView.
        filterPopWindow = new OddsFilterDialog(mContext);
        initRecord();
        initLineup();
        initLive();
        initReference();
        // The record tab is the starting tab, which matches mAction's default value.
        mCurrentAdapter = mRecordAdapter;
        setAdapter();

        // The helper gets this layout as its section state listener and an
        // AgainstContentFilterListener for filter requests; the scroll listener added below is
        // built around the same helper.
        AnalysisStickyHeaderHelper helper = new AnalysisStickyHeaderHelper(mRecyclerView, stickyHeader);
        helper.setSectionKey(com.velrevel.R.layout.recommend_jc_analysis_recommended);
        helper.setStateListener(this);

        helper.setFilterListener(new AgainstContentFilterListener(this));
        mRecyclerView.addOnScrollListener(new StickyHeaderScrollListener(this, helper));
    }

    @Override
    protected void initHeaderView() {
        // Later casts in this class rely on the header being an AnalysisAgainstHeader; tab taps on
        // it reach onTabClicked through setTabClickListener.
        mHeaderView = AnalysisAgainstHeader.inflater(mContext);
        ((AnalysisAgainstHeader)mHeaderView).setTabClickListener(this);
    }

    /**
     * No footer is made at start; the reference footer is inflated lazily in initReferenceFooter.
     */
    @Override
    protected void initFooterView() {}

    @Override
    public void setHeaderData(List<View> list) {
        ((AnalysisAgainstHeader)mHeaderView).setEventKey(eventKey);
        ((AnalysisAgainstHeader)mHeaderView).setData(list);
    }

    @Override
    public void setData(Object o) {}




    /**
     * One dialog is shared by every record filter, and filterListener resets its mode and callback
     * on each use.
     */
    private OddsFilterDialog filterPopWindow;

    PreferenceStore sharedPreferences;

    /**
     * The store is forwarded to the filter dialog, which must already exist, so initView has to
     * run first.
     */
    public void setRwSharePreference(PreferenceStore sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        filterPopWindow.setFilterStore(sharedPreferences);
    }

    /**
     * This is the view handed to AnalysisStickyHeaderHelper as the sticky header; the generated
     * view binding fills it.
     */
    @BindView(R.id.rl_content)
    protected RelativeLayout stickyHeader;


    public void setDefaultTab(boolean ready) {
        // Reattaches whichever adapter is current and refreshes the whole wrapped list.
        mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
        mHeaderFooterAdapter.notifyDataSetChanged();
    }


    /**
     * Sent as the value of every statistics event in this class and passed to the header;
     * setEventKey fills it.
     */
    String eventKey = "";
    private String lottId = "";

    /**
     * Joins both ids with a comma, so lottId "90" and matchId "123" give eventKey "90,123". lottId
     * is also kept separately for the record adapter's query params.
     */
    public void setEventKey(String lottId, String matchId) {
        this.lottId = lottId;
        eventKey = lottId + "," + matchId;
    }


    /**
     * changeAdapterData filters this saved bean again, so filter changes do nothing until
     * setAgainstData has stored a non-null bean.
     */
    private AgainstDataBean againstDataBean;

    public void setAgainstData(AgainstDataBean data) {
        againstDataBean = data;
        // A null bean gives each of the five record and lineup sections a list holding one null
        // item, with all sections sharing that same list object. A non-null bean builds both tabs
        // from its content.
        if (data == null) {
            List list = new ArrayList();
            list.add(null);

            mRecordAdapter.addSection(0, "", list);
            mRecordAdapter.addSection(1, "", list);
            mRecordAdapter.addSection(2, "", list);
            mRecordAdapter.addSection(3, "", list);
            mRecordAdapter.addSection(4, "", list);
            mRecordAdapter.rebuildItems();

            mLineupAdapter.addSection(0, "", list);
            mLineupAdapter.addSection(1, "", list);
            mLineupAdapter.addSection(2, "", list);
            mLineupAdapter.addSection(3, "", list);
            mLineupAdapter.addSection(4, "", list);
            mLineupAdapter.rebuildItems();
        } else {
            setRecordData(data);
            setLineupData(data);
        }
    }



    /**
     * Filter flags per record section 0–2, read by setRecordData; that method always builds the
     * two future sections without filters.
     */
    boolean[] isFilterMatch = {false, false, false};
    boolean[] isFilterTeam = {false, false, false};

    final void filterListener(int type, int filter) {
        // Reopens the shared dialog in mode type and registers a FilterChangeCallback carrying
        // that same type, so the callback matches the section being filtered.
        filterPopWindow.setMode(type);
        filterPopWindow.show();
        filterPopWindow.setFilterChangedListener(new FilterChangeCallback(this, type));
    }


    /**
     * Rebuilds one record section from the saved bean with the given flags and refreshes the list.
     * The caps are 6 for section 0, 10 for sections 1 and 2, and 5 for sections 3 and 4; a section
     * id outside 0–4 changes nothing.
     */
    final void changeAdapterData(int section, boolean isFilterMatch, boolean isFilterTeam) {
        if (againstDataBean == null)
            return;
        List list = new ArrayList();
        switch (section) {
            case 0:
                list.add(getFilterData(againstDataBean.getHisClash(), false, isFilterMatch, isFilterTeam, true, 6));
                mRecordAdapter.addSection(0, "", list);
                mRecordAdapter.rebuildItems();
                mRecordAdapter.notifyDataSetChanged();
                break;
            case 1:
                list.add(getFilterData(againstDataBean.getHomeRecent(), false, isFilterMatch, isFilterTeam, true, 10));
                mRecordAdapter.addSection(1, "", list);
                mRecordAdapter.rebuildItems();
                mRecordAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Away recent records are tallied from the away side (isAway true) and, under the
                // team filter, kept only when not played at home (isHome false).
                list.add(getFilterData(againstDataBean.getAwayRecent(), true, isFilterMatch, isFilterTeam, false, 10));
                mRecordAdapter.addSection(2, "", list);
                mRecordAdapter.rebuildItems();
                mRecordAdapter.notifyDataSetChanged();
                break;
            case 3:
                list.add(getFilterData(againstDataBean.getHomeFuture(), false, isFilterMatch, isFilterTeam, true, 5));
                mRecordAdapter.addSection(3, "", list);
                mRecordAdapter.rebuildItems();
                mRecordAdapter.notifyDataSetChanged();
                break;
            case 4:
                list.add(getFilterData(againstDataBean.getAwayFuture(), false, isFilterMatch, isFilterTeam, false, 5));
                mRecordAdapter.addSection(4, "", list);
                mRecordAdapter.rebuildItems();
                mRecordAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * 分角色处理数据
     *
     * @param isAway 是否客队
     * @param isNeedMatchFilter 分联赛过滤
     * @param isNeedTeamFilter 分主客队过滤
     * @param isHome 要查看的队伍
     */
    private static AgainstHandleData getFilterData(List<MatchRecordBean> data, boolean isAway, boolean isNeedMatchFilter, boolean isNeedTeamFilter, boolean isHome, int size) {
        // A null list gives a null summary, the same result as an exception thrown below.
        if (data == null)
            return null;
        try {


            AgainstHandleData againstHandleData = null;
            int index = 0;

            int[] matchResult = {0, 0, 0};
            int[] teamMatchResult = {0, 0, 0};

            againstHandleData = new AgainstHandleData();

            List<MatchRecordBean> resultList = new ArrayList<>();

            // Walks data in order and keeps at most size records that pass the filters, tallying
            // each kept record with filterSPF; skipped records don't count toward size. For
            // example, size 6 with only the match filter and 10 records, 4 of them in the current
            // league, keeps those 4.
            for (MatchRecordBean event : data) {
                if (index >= size)
                    break;

                // With both filters a record needs isCurrLeague "1" and an isHome value that
                // matches the isHome argument: "1" when isHome is true, anything else when it is
                // false.
                if (isNeedMatchFilter && isNeedTeamFilter) {
                    if (isHome) {
                        if ("1".equals(event.getIsHome()) && "1".equals(event.getIsCurrLeague())) {

                            resultList.add(event);
                            filterSPF(event, isAway, matchResult, teamMatchResult);
                            index++;
                        }
                    } else { // 客队
                        if (!"1".equals(event.getIsHome()) && "1".equals(event.getIsCurrLeague())) {

                            resultList.add(event);
                            filterSPF(event, isAway, matchResult, teamMatchResult);
                            index++;
                        }
                    }
                } else if (isNeedTeamFilter) { // 按队伍筛选
                    // Team filter only: the same home-or-not test as above, without the league
                    // check.
                    if (isHome) {

                        if ("1".equals(event.getIsHome())) {

                            resultList.add(event);
                            filterSPF(event, isAway, matchResult, teamMatchResult);
                            index++;
                        }
                    } else {
                        if (!"1".equals(event.getIsHome())) {

                            resultList.add(event);
                            filterSPF(event, isAway, matchResult, teamMatchResult);
                            index++;
                        }
                    }
                } else if (isNeedMatchFilter) {
                    // League filter only: any record with isCurrLeague "1", whether home or away.
                    if ("1".equals(event.getIsCurrLeague())) {

                        resultList.add(event);
                        filterSPF(event, isAway, matchResult, teamMatchResult);
                        index++;
                    }
                } else if (!isNeedMatchFilter && !isNeedTeamFilter) {
                    resultList.add(event);
                    filterSPF(event, isAway, matchResult, teamMatchResult);
                    index++;
                }


            }
            // The kept records are stored together with both three-slot tallies.
            againstHandleData.setMatchRecordList(resultList);
            againstHandleData.setMatchResult(matchResult);
            againstHandleData.setTeamMatchResult(teamMatchResult);
            return againstHandleData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Tallies one record's result code "0", "1" or "2" into the three-slot arrays; any other code
     * counts nowhere. Records played at home keep the slot ("2" goes to slot 2), and all others
     * are mirrored ("0" goes to slot 2, "2" to slot 0). Every counted record adds to matchResult,
     * but teamMatchResult counts only home games when isAway is false and only non-home games when
     * it is true. Example: isAway true, isHome "0", result "0" adds one to slot 2 of both arrays.
     */
    private static void filterSPF(MatchRecordBean event, boolean isAway, int[] matchResult, int[] teamMatchResult) {
        if (!isAway) { // 主队
            if ("1".equals(event.getIsHome())) {
                // 转化结果
                if ("0".equals(event.getResult())) {
                    matchResult[0]++;
                    teamMatchResult[0]++;
                } else if ("1".equals(event.getResult())) {
                    matchResult[1]++;
                    teamMatchResult[1]++;
                } else if ("2".equals(event.getResult())) {
                    matchResult[2]++;
                    teamMatchResult[2]++;
                }
            } else { // 客队
                if ("0".equals(event.getResult())) {
                    matchResult[2]++;
                } else if ("1".equals(event.getResult())) {
                    matchResult[1]++;
                } else if ("2".equals(event.getResult())) {
                    matchResult[0]++;
                }
            }

        } else { // 客队
            if ("1".equals(event.getIsHome())) { // 主
                if ("0".equals(event.getResult())) {
                    matchResult[0]++;
                } else if ("1".equals(event.getResult())) {
                    matchResult[1]++;
                } else if ("2".equals(event.getResult())) {
                    matchResult[2]++;
                }
            } else { // 客
                if ("0".equals(event.getResult())) {
                    matchResult[2]++;
                    teamMatchResult[2]++;
                } else if ("1".equals(event.getResult())) {
                    matchResult[1]++;
                    teamMatchResult[1]++;
                } else if ("2".equals(event.getResult())) {
                    matchResult[0]++;
                    teamMatchResult[0]++;
                }
            }
        }

    }


    /**
     * Builds one summary per record section with caps 6, 10, 10, 5 and 5. Sections 0–2 use the
     * stored per-section flags, and the future sections use none.
     */
    private void setRecordData(AgainstDataBean data) {
        try {
            String homeName = data.getHomeName();
            String awayName = data.getAwayName();

            List<Object>
                    interactiveList, // 历史交锋
                    mainRecentList, // 主队近期
                    guestRecentList, // 客队近期
                    mainFutureList, // 主队未来赛程
                    guestFutureList; // 客队未来赛程

            interactiveList = new ArrayList<>();
            interactiveList.add(getFilterData(data.getHisClash(), false, isFilterMatch[0], isFilterTeam[0], true, 6));

            mainRecentList = new ArrayList<>();
            mainRecentList.add(getFilterData(data.getHomeRecent(), false, isFilterMatch[1], isFilterTeam[1], true, 10));

            guestRecentList = new ArrayList<>();
            guestRecentList.add(getFilterData(data.getAwayRecent(), true, isFilterMatch[2], isFilterTeam[2], false, 10));

            mainFutureList = new ArrayList<>();
            mainFutureList.add(getFilterData(data.getHomeFuture(), false, false, false, true, 5));

            guestFutureList = new ArrayList<>();
            guestFutureList.add(getFilterData(data.getAwayFuture(), true, false, false, false, 5));


            ((AnalysisRecordExpandListAdapter) mRecordAdapter).setQueryParams(data.getHomeId(), data.getAwayId(), lottId);
            mRecordAdapter.addSection(0, "", interactiveList);
            // Titles of sections 1–4 get the home or away team name appended to the prefixes set
            // in initRecord.
            mRecordAdapter.addSection(1, "近期：" + homeName, mainRecentList);
            mRecordAdapter.addSection(2, "近期：" + awayName, guestRecentList);
            mRecordAdapter.addSection(3, "未来赛程：" + homeName, mainFutureList);
            mRecordAdapter.addSection(4, "未来赛程：" + awayName, guestFutureList);
            mRecordAdapter.rebuildItems();

        } catch (Exception e) {
            // An exception is only printed; any sections added before it stay, and rebuildItems is
            // skipped.
            e.printStackTrace();
        }
    }


    /**
     * Every lineup section gets a one-item list that holds the whole bean rather than a slice of
     * it.
     */
    private void setLineupData(AgainstDataBean data) {
        List<Object>
                liveTurnover,
                avgWorth,
                startLineUp,
                forecastLineup,
                injuryList;
        liveTurnover = new ArrayList<>();
        liveTurnover.add(data);
        avgWorth = new ArrayList<>();
        avgWorth.add(data);
        startLineUp = new ArrayList<>();
        startLineUp.add(data);
        forecastLineup = new ArrayList<>();
        forecastLineup.add(data);
        injuryList = new ArrayList<>();
        injuryList.add(data);

        mLineupAdapter.addSection(0, "", startLineUp);
        mLineupAdapter.addSection(1, "", forecastLineup);
        mLineupAdapter.addSection(2, "", injuryList);

        // Only section 3's title depends on the state, chosen by whether it equals "17"; the other
        // sections pass an empty title here.
        if ("17".equals(data.getState())) {

            mLineupAdapter.addSection(3, "两队预测首发", liveTurnover);
        } else {

            mLineupAdapter.addSection(3, "两队正式首发", liveTurnover);
        }

        mLineupAdapter.addSection(4, "", avgWorth);
        mLineupAdapter.rebuildItems();


    }


    public void setLiveData(ZqLiveBean data) {
        // Null data gives both live sections a shared list holding one null item, plus empty match
        // info. Otherwise section 0 gets the events and section 1 the technical stats, each
        // wrapped in a one-item list, and the adapter gets the match state and score.
        if (data == null) {
            List list = new ArrayList();
            list.add(null);
            mLiveAdapter.addSection(0, "", list);
            mLiveAdapter.addSection(1, "", list);
            ((AnalysisLiveExpandListAdapter) mLiveAdapter).setMatchInfo("", "");
            mLiveAdapter.rebuildItems();
        } else {
            List<Object>
                    matchEvent, // 比赛事件
                    techStat; // 技术统计
            matchEvent = new ArrayList<>();
            matchEvent.add(data.getEvents());
            techStat = new ArrayList<>();
            techStat.add(data.getTechnic());
            mLiveAdapter.addSection(0, "", matchEvent);
            mLiveAdapter.addSection(1, "", techStat);
            ((AnalysisLiveExpandListAdapter) mLiveAdapter).setMatchInfo(data.getState(), data.getScore());
            mLiveAdapter.rebuildItems();
        }
    }


    private void initRecord() {
        mRecordAdapter = new AnalysisRecordExpandListAdapter(mContext);
        mRecordAdapter.setSectionStateListener(this);
        // Sections 0–2 are added with an extra true flag that the future sections don't get; the
        // titles of sections 1–4 are completed later by setRecordData.
        mRecordAdapter.addSection(0, "历史交锋", null, true);
        mRecordAdapter.addSection(1, "近期：", null, true);
        mRecordAdapter.addSection(2, "近期：", null, true);
        mRecordAdapter.addSection(3, "未来赛程：", null);
        mRecordAdapter.addSection(4, "未来赛程：", null);
        mRecordAdapter.rebuildItems();

        // Filter selections made in record section rows are routed to FilterSectionListener.
        mRecordAdapter.setSelectListener(new FilterSectionListener(this));
    }

    private void initLineup() {
        mLineupAdapter = new AnalysisLineupExpandListAdapter(mContext);
        mLineupAdapter.setSectionStateListener(this);
        mLineupAdapter.addSection(0, "阵容概览", null);
        mLineupAdapter.addSection(1, "平均年龄身价(首发)", null);
        mLineupAdapter.addSection(2, "首发阵容", null);
        mLineupAdapter.addSection(3, "两队预测首发", null);
        mLineupAdapter.addSection(4, "两队伤停", null);
        mLineupAdapter.rebuildItems();
    }

    private void initLive() {
        mLiveAdapter = new AnalysisLiveExpandListAdapter(mContext);
        mLiveAdapter.setSectionStateListener(this);
        mLiveAdapter.addSection(0, "比赛事件", null);
        mLiveAdapter.addSection(1, "技术统计", null);
        mLiveAdapter.rebuildItems();
    }

    private void initReference() {
        // onTabClicked checks for this adapter type to decide when to show the reference footer.
        mReferenceAdapter = new EmptyKellyAdapter(mContext);
    }



    private void initReferenceFooter() {

        // The footer is inflated only once, but every call sets its layout params to full width
        // and wrapped height.
        if (mFooterView == null) {
            mFooterView = AnalysisReferenceFooter.inflater(mContext);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mFooterView.setLayoutParams(params);
    }



    @Override
    public void onTabClicked(String action) {
        mAction = action;
        // Only the record, lineup, live and reference actions switch the adapter. Any other action
        // keeps the current adapter but is still stored in mAction and forwarded.
        switch (action) {
            case CLICK_ACTION_LIVE:
                mCurrentAdapter = mLiveAdapter;
                break;
            case CLICK_ACTION_RECORD:
                mCurrentAdapter = mRecordAdapter;
                StatisticsHelper.trackEventWithValue(mContext, "Dz_zhanji",eventKey);
                break;
            case CLICK_ACTION_LINEUP:
                mCurrentAdapter = mLineupAdapter;
                StatisticsHelper.trackEventWithValue(mContext, "Dz_zhenrong",eventKey);
                break;
            case CLICK_ACTION_REFERENCE:
                mCurrentAdapter = mReferenceAdapter;
                StatisticsHelper.trackEventWithValue(mContext, "Dz_neican",eventKey);
                break;
        }

        // the reference tab shows its content in a footer view
        if (mCurrentAdapter instanceof EmptyKellyAdapter) {
            initReferenceFooter();
            // The isFooterView check keeps repeated reference selections from adding the footer
            // twice.
            if (!mHeaderFooterAdapter.isFooterView(mFooterView)) {
                mHeaderFooterAdapter.addFooterView(mFooterView);
            }
        } else {
            // Any other tab removes the footer, which stays inflated for reuse.
            if (mFooterView != null) {
                mHeaderFooterAdapter.removeFooterView(mFooterView);
            }
        }
        mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
        mHeaderFooterAdapter.notifyDataSetChanged();

        // Every action is forwarded to the outer listener, including ones that changed no adapter.
        if (tabClickListener != null) tabClickListener.onTabClicked(action);
    }




    @Override
    public void onSectionStateChanged(SectionedListAdapter.Section section, boolean opened) {
        // RecyclerView rejects adapter updates while it is computing a layout, so a change that
        // arrives then is dropped.
        if (mRecyclerView.isComputingLayout())
            return;
        // Only sectioned adapters are rebuilt, and the expanded flag is set before rebuildItems so
        // the rebuild sees the new state.
        if (mCurrentAdapter instanceof SectionedListAdapter) {
            section.expanded = opened;
            ((SectionedListAdapter) mCurrentAdapter).rebuildItems();
            mHeaderFooterAdapter.notifyDataSetChanged();
            // Statistics depend on the tab: record and live log one event per section id, and the
            // other tabs log nothing.
            if (mAction.equals(CLICK_ACTION_RECORD)) {
                // 点击数据统计
                switch (section.getId()) {
                    case 0: // 历史交锋
                        StatisticsHelper.trackEventWithValue(mContext, "Dz_zjlishizl",eventKey);
                        break;
                    case 1: // 近期（主队）
                        StatisticsHelper.trackEventWithValue(mContext, "Dz_zjjinqizl",eventKey);
                        break;
                    case 2: // 近期（客队）
                        StatisticsHelper.trackEventWithValue(mContext, "Dz_zjjinqikl",eventKey);
                        break;
                    case 3: // 未来赛程（主队）
                        StatisticsHelper.trackEventWithValue(mContext, "Dz_zjweilaizl",eventKey);
                        break;
                    case 4: // 未来赛程（客队）
                        StatisticsHelper.trackEventWithValue(mContext, "Dz_zjweilaikl",eventKey);
                        break;
                }
            } else if (mAction.equals(CLICK_ACTION_LIVE)) { // 直播
                switch (section.getId()) {
                    case 0: // 比赛事件
                        StatisticsHelper.trackEventWithValue(mContext, "Dz_zbsjl",eventKey);
                        break;
                    case 1: // 技术统计
                        StatisticsHelper.trackEventWithValue(mContext, "Dz_zbjsl",eventKey);
                        break;
                }
            }
        }
    }


    public void setMFData(String matchStatus, String matchId) {
        String url = "";
        // Statuses 5, 1 and 6 append matchId to their own config prefix, and status 8 loads a
        // bundled asset page.
        if ("5".equals(matchStatus)) {
            url = AppConfig.REFERENCE_URL_STATE_5 + matchId;
        } else if ("1".equals(matchStatus)) {
            url = AppConfig.REFERENCE_URL_STATE_1 + matchId;
        } else if ("6".equals(matchStatus)) {
            url = AppConfig.REFERENCE_URL_STATE_6 + matchId;
        } else if ("8".equals(matchStatus)) {
            url = "file:///android_asset/nodata.html";
        }

        ((AnalysisReferenceFooter) mFooterView).setUrl(url);
    }
}
