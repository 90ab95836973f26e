/*
 * Shows a match's standings list with a header and footer, choosing a path by the match kind.
 * setData stores the bean. Kind "2" hides the header tabs and hands the bean to the footer's cup
 * view. Any other kind, null data included, shows the tabs, fills the adapter from the current
 * tab's list and gives the footer only the memo. Tab presses in the header come back through
 * onTabClicked, which passes them to this layout's own listener and then rebuilds the list.
 * initView must run before setData so that the adapter and the current action exist.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.briderel.adapter.analysis.MatchIntegralAdapter;
import com.briderel.component.BaseAnalysisListLayout;
import com.briderel.model.analysis.MatchDataBean;
import com.briderel.util.StatisticsHelper;
import com.velrevel.R;

import java.util.List;

/**
 * Description: 赛事的转换布局
 */

public class AnalysisMatchContentLayout extends BaseAnalysisListLayout<MatchDataBean> implements BaseAnalysisLayout.OnTabClickListener{

    /**
     * Action keys shared with AnalysisMatchHeader, which sends one of these four on a tab press;
     * initLeagueMatchData switches on them to pick which list of the bean to show.
     */
    public static final String CLICK_ACTION_ALL_INTEGRAL = "action_match_all_integral";
    public static final String CLICK_ACTION_HOME_INTEGRAL = "action_match_home_integral";
    public static final String CLICK_ACTION_GUEST_INTEGRAL = "action_match_guest_integral";
    public static final String CLICK_ACTION_SIX_INTEGRAL = "action_match_six_integral";
    private MatchIntegralAdapter matchadapter;
    /**
     * Kind of the current bean, "" when the bean is null; only "2" selects the cup path in
     * setData.
     */
    private String matchKind = "";
    private MatchDataBean matchDataBean;
    /**
     * Tab whose list is shown. It starts as the all-standings action in initView and is replaced
     * on each tab press, so a later setData keeps the tab the user picked.
     */
    private String currentAction;

    /**
     * Value sent with every statistics event and passed on to the header; it stays empty until
     * setEventKey is called.
     */
    private String eventKey = "";


    public AnalysisMatchContentLayout(Context context) {
        super(context);
    }

    public AnalysisMatchContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisMatchContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getResContentLayout() {
        return com.nibbana.classroom.R.layout.analysis_zq_match_content_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        matchadapter = new MatchIntegralAdapter(mContext);
        // Set before any data arrives because initLeagueMatchData switches on this string, and a
        // switch on a null String throws NullPointerException.
        currentAction = CLICK_ACTION_ALL_INTEGRAL;
        mCurrentAdapter = matchadapter;
        setAdapter();
    }

    public void setEventKey(String gameName, String gameSection){
        // Joins the two parts with a comma, so "A" and "B" give "A,B". Call this before
        // setHeaderData, which copies the current key into the header.
        eventKey = gameName+ "," + gameSection ;
    }

    /**
     * The key goes to the header before the views, so the gallery built in the header's setData is
     * tagged with it.
     */
    @Override
    public void setHeaderData(List<View> t) {
        ((AnalysisMatchHeader) mHeaderView).setEventKey(eventKey);
        ((AnalysisMatchHeader) mHeaderView).setData(t);
    }

    /**
     * 初始化头部布局
     */
    @Override
    protected void initHeaderView() {
        // Registers this layout as the header's tab listener, which is how tab presses reach
        // onTabClicked.
        mHeaderView = AnalysisMatchHeader.inflater(mContext);
        ((AnalysisMatchHeader) mHeaderView).setTabClickListener(this);
    }

    @Override
    protected void initFooterView() {
        mFooterView = AnalysisMatchFooter.inflater(mContext);
    }

    @Override
    public void setData(MatchDataBean data) {
        matchDataBean = data;
        matchKind = matchDataBean != null ? matchDataBean.getKind() : "";
        //杯赛
        if("2".equals(matchKind)){
            // Cup data gets no standings tabs; the list adapter is left as it was, and only the
            // footer's cup view shows the schedule.
            if (mHeaderView != null){
                ((AnalysisMatchHeader) mHeaderView).setTabsVisiable(View.GONE);
                mHeaderFooterAdapter.refreshHeader();
            }
            //获取底部信息
            ((AnalysisMatchFooter) mFooterView).setData(matchDataBean);
        }else{
            //联赛获取数据
            if (mHeaderView != null){
                ((AnalysisMatchHeader) mHeaderView).setTabsVisiable(View.VISIBLE);
            }
            // Shows the list for whichever tab is current, so reloading data keeps the selected
            // tab.
            initLeagueMatchData();
            //获取底部信息
            ((AnalysisMatchFooter) mFooterView).setLeagueMemo(matchDataBean);
        }

    }

    @Override
    public void onTabClicked(String action) {
        // The outer listener hears of the press before the list is rebuilt.
        if(tabClickListener != null){
            tabClickListener.onTabClicked(action);
        }
        currentAction = action;
        initLeagueMatchData();
    }

    private void initLeagueMatchData(){
        // With no bean, the empty-data hint is shown and the list is cleared; no statistics event
        // is sent in this case.
        if(matchDataBean == null) {
            ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
            matchadapter.setItems(null);
            return;
        }
        ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.GONE);
        // Each case shows its list only when that list is non-null and non-empty; otherwise it
        // clears the list and shows the empty hint. The statistics event is sent either way, on
        // data loads as well as tab presses. An action outside the four constants leaves the list
        // unchanged.
        switch (currentAction) {
            case CLICK_ACTION_ALL_INTEGRAL:
                if(matchDataBean.getScoreBoard() != null && matchDataBean.getScoreBoard().size() != 0){
                    matchadapter.setItems(matchDataBean.getScoreBoard());
                }else{
                    ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
                    matchadapter.setItems(null);
                }
                StatisticsHelper.trackEventWithValue(mContext, "Ss_zongjf", eventKey);
                break;
            case CLICK_ACTION_HOME_INTEGRAL:
                if(matchDataBean.getHomeScoreBoard() != null && matchDataBean.getHomeScoreBoard().size() != 0){
                    matchadapter.setItems(matchDataBean.getHomeScoreBoard());
                }else{
                    ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
                    matchadapter.setItems(null);
                }
                StatisticsHelper.trackEventWithValue(mContext, "Ss_zhujf", eventKey);
                break;
            case CLICK_ACTION_GUEST_INTEGRAL:
                if(matchDataBean.getAwayScoreBoard() != null && matchDataBean.getAwayScoreBoard().size() != 0){
                    matchadapter.setItems(matchDataBean.getAwayScoreBoard());
                }else{
                    ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
                    matchadapter.setItems(null);
                }
                StatisticsHelper.trackEventWithValue(mContext, "Ss_kejf", eventKey);
                break;
            case CLICK_ACTION_SIX_INTEGRAL:
                if(matchDataBean.getRecentMatch() != null && matchDataBean.getRecentMatch().size() != 0){
                    matchadapter.setItems(matchDataBean.getRecentMatch());
                }else{
                    ((AnalysisMatchHeader) mHeaderView).setDefaultView(View.VISIBLE);
                    matchadapter.setItems(null);
                }
                StatisticsHelper.trackEventWithValue(mContext, "Ss_sixjf", eventKey);
                break;
        }
    }

}
