/*
 * Displays a tabbed odds analysis list for YaPanData, with a header of tabs and a gallery, and a
 * footer for the transfer view. setData stores the data and re-renders the last chosen tab through
 * onTabClicked. The header also calls onTabClicked when a tab is clicked. That method picks the
 * adapter, the tip text, the no-data view and the footer visibility, then attaches mCurrentAdapter
 * to mHeaderFooterAdapter. The three adapters are built in initView and must exist before any
 * setData, because both paths call setItems on them unguarded. mYaPanData, currentAction and
 * mCurrentAdapter carry the state between calls.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nibbana.classroom.R;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.adapter.analysis.YaPanBigSmallAdapter;
import com.briderel.adapter.analysis.YaPanHandicapAdapter;
import com.briderel.adapter.analysis.YaPanKellyAdapter;
import com.briderel.component.BaseAnalysisListLayout;
import com.briderel.model.analysis.YaPanData;

import java.util.List;

public class AnalysisYaPanContentLayout extends BaseAnalysisListLayout<YaPanData> implements BaseAnalysisLayout.OnTabClickListener {

    /**
     * The four action strings are what the header passes to onTabClicked and what currentAction
     * holds; the switch matches them exactly, so any other string changes no adapter but still
     * reattaches mCurrentAdapter.
     */
    public static final String CLICK_ACTION_HANDICAP = "action_yapan_handicap";
    public static final String CLICK_ACTION_KELLY = "action_yapan_kelly";
    public static final String CLICK_ACTION_BIGSMALL = "action_yapan_bigsmall";
    public static final String CLICK_ACTION_OUYACHANGE = "action_yapan_ouyachange";
    protected @BindView(R.id.oddsTips)
    TextView tipView;

    /**
     * 最新的当前点击
     */
    private String currentAction = CLICK_ACTION_HANDICAP;

    /**
     * Created once in initView and kept for the layout's life; only their items change, and
     * mCurrentAdapter points at whichever one the last handled tab chose.
     */
    private BaseRecyclerAdapter yaPanhandicapAdapter;
    private BaseRecyclerAdapter yaPanKellyAdapter;
    private BaseRecyclerAdapter yaPanBigSmallAdapter;

    /**
     * Last value given to setData; null makes onTabClicked only record the action and toggle the
     * no-data view.
     */
    YaPanData mYaPanData;

    String eventId = "";
    String lottId = "";
    /**
     * Built as "home,visit", e.g. setEventKey("A", "B") gives "A,B", and handed to the header for
     * its statistics events and gallery.
     */
    String eventKey = "";

    public AnalysisYaPanContentLayout(Context context) {
        super(context);
    }

    public AnalysisYaPanContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisYaPanContentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getResContentLayout() {
        return R.layout.analysis_zq_ou_pei_content_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // These must exist before setAdapter, addlistener and any setData call, which use them
        // without null checks.
        yaPanhandicapAdapter = new YaPanHandicapAdapter(mContext);
        yaPanKellyAdapter = new YaPanKellyAdapter(mContext);
        yaPanBigSmallAdapter = new YaPanBigSmallAdapter(mContext);

        //设置默认Adapter
        mCurrentAdapter = yaPanhandicapAdapter;
        // Handicap is the default, matching currentAction's initial value, so the first render
        // with data shows the handicap list.
        setAdapter();
        addlistener();
    }

    @Override
    protected void initHeaderView() {
        // The header reports tab clicks back to onTabClicked with this layout as its listener.
        mHeaderView = AnalysisYaPanHeader.inflater(mContext);
        ((AnalysisYaPanHeader) mHeaderView).setTabClickListener(this);
    }

    @Override
    protected void initFooterView() {
        mFooterView = AnalysisYaPanFooter.inflater(mContext);
    }

    public void setEventKey(String homeTeamName, String visitName) {
        this.eventKey = homeTeamName + "," + visitName;
    }

    /**
     * eventKey is pushed before the list because the header passes it into the gallery when
     * setData runs.
     */
    @Override
    public void setHeaderData(List<View> data) {
        ((AnalysisYaPanHeader) mHeaderView).setEventKey(this.eventKey);
        ((AnalysisYaPanHeader) mHeaderView).setData(data);
    }

    /**
     * With null data every adapter is emptied and the header's no-data view shown; otherwise the
     * last chosen tab is re-rendered, so fresh data keeps the user's tab.
     */
    @Override
    public void setData(YaPanData yaPanData) {
        mYaPanData = yaPanData;
        if (yaPanData == null) {
            ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.VISIBLE);
            ((AnalysisYaPanFooter) mFooterView).setFooterVisible(View.GONE, View.VISIBLE);
            yaPanhandicapAdapter.setItems(null);
            yaPanKellyAdapter.setItems(null);
            yaPanBigSmallAdapter.setItems(null);
        } else {
            onTabClicked(currentAction);
        }
    }

    /**
     * Only a value equal to "6" shows the header's switch tab; any other value leaves the header
     * as it is.
     */
    public void setLottId(String lottId) {
        this.lottId = lottId;
        if ("6".equals(lottId)) {
            ((AnalysisYaPanHeader) mHeaderView).showOuYaChangeBtn();
        }
    }

    /**
     * Records both ids, then renders exactly as setData(YaPanData).
     */
    public void setData(YaPanData yaPanData, String mEventId, String lottId) {
        this.eventId = mEventId;
        this.lottId = lottId;
        setData(yaPanData);
    }

    /**
     * Forwards the action to an outer listener first, then shows the footer only for the switch
     * action. Without data it only records the action and shows the no-data view, except for the
     * switch action, which hides it.
     */
    @Override
    public void onTabClicked(String action) {
        if (tabClickListener != null) {
            tabClickListener.onTabClicked(action);
        }
        if (CLICK_ACTION_OUYACHANGE.equals(action)) {
            ((AnalysisYaPanFooter) mFooterView).setFooterVisible(View.VISIBLE, View.GONE);
        } else {
            ((AnalysisYaPanFooter) mFooterView).setFooterVisible(View.GONE, View.VISIBLE);
        }
        if (mYaPanData == null) {
            currentAction = action;
            if (CLICK_ACTION_OUYACHANGE.equals(action)) {
                ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.GONE);
            } else {
                ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.VISIBLE);
            }
        } else {
            // Handicap and Kelly both read getHandicapOdds and fill both adapters with it, so they
            // differ only in which adapter becomes current; the tip appears only when isPlayTxt is
            // true.
            switch (action) {
                case CLICK_ACTION_HANDICAP:
                    currentAction = CLICK_ACTION_HANDICAP;
                    if (mYaPanData.getHandicapOdds() == null || mYaPanData.getHandicapOdds().size() == 0) {
                        ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        yaPanhandicapAdapter.setItems(null);
                        yaPanKellyAdapter.setItems(null);
                        tipView.setVisibility(GONE);
                    } else {
                        ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.GONE);
                        yaPanhandicapAdapter.setItems(mYaPanData.getHandicapOdds());
                        yaPanKellyAdapter.setItems(mYaPanData.getHandicapOdds());
                        //开关开启文案才显示
                        if (mYaPanData.isPlayTxt()) {
                            tipView.setVisibility(VISIBLE);
                            tipView.setText("注: 标红公司提供最及时的赔率变化");
                        } else {
                            tipView.setVisibility(GONE);
                        }
                    }
                    mCurrentAdapter = yaPanhandicapAdapter;
                    break;
                case CLICK_ACTION_KELLY:
                    currentAction = CLICK_ACTION_KELLY;
                    if (mYaPanData.getHandicapOdds() == null || mYaPanData.getHandicapOdds().size() == 0) {
                        ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        yaPanhandicapAdapter.setItems(null);
                        yaPanKellyAdapter.setItems(null);
                        tipView.setVisibility(GONE);
                    } else {
                        ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.GONE);
                        yaPanhandicapAdapter.setItems(mYaPanData.getHandicapOdds());
                        yaPanKellyAdapter.setItems(mYaPanData.getHandicapOdds());
                        //开关开启文案才显示
                        if (mYaPanData.isPlayTxt()) {
                            tipView.setVisibility(VISIBLE);
                            tipView.setText("注: 标红公司提供最及时的赔率变化");
                        } else {
                            tipView.setVisibility(GONE);
                        }
                    }
                    mCurrentAdapter = yaPanKellyAdapter;
                    break;
                // Big/small reads getSizeHandicap, uses isPlayTxtSize for the tip, and touches
                // only its own adapter.
                case CLICK_ACTION_BIGSMALL:
                    currentAction = CLICK_ACTION_BIGSMALL;
                    if (mYaPanData.getSizeHandicap() == null || mYaPanData.getSizeHandicap().size() == 0) {
                        ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.VISIBLE);
                        yaPanBigSmallAdapter.setItems(null);
                        tipView.setVisibility(GONE);
                    } else {
                        ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.GONE);
                        yaPanBigSmallAdapter.setItems(mYaPanData.getSizeHandicap());
                        //开关开启文案才显示
                        if (mYaPanData.isPlayTxtSize()) {
                            tipView.setVisibility(VISIBLE);
                            tipView.setText("注: 标红公司提供最及时的赔率变化");
                        } else {
                            tipView.setVisibility(GONE);
                        }
                    }
                    mCurrentAdapter = yaPanBigSmallAdapter;
                    break;

                // Empties whichever adapter was current, so the list area is blank and the footer,
                // filled with the whole data, carries the content.
                case CLICK_ACTION_OUYACHANGE:
                    currentAction = CLICK_ACTION_OUYACHANGE;
                    mCurrentAdapter.setItems(null);
                    ((AnalysisYaPanHeader) mHeaderView).setDefaultView(View.GONE);
                    ((AnalysisYaPanFooter) mFooterView).setData(mYaPanData);
                    tipView.setVisibility(VISIBLE);
                    tipView.setText("注: 此功能暂只支持胜平负玩法,盘口赔率为去抽水后赔率");
                    break;

            }
            // Reattaching the current adapter is what makes the list show the chosen tab; this
            // runs for every action once data is present.
            mHeaderFooterAdapter.setAdapter(mCurrentAdapter);
        }

    }

    /**
     * Only handicap and big/small rows get item click listeners, each built around this layout;
     * Kelly rows get none.
     */
    private void addlistener() {
        yaPanhandicapAdapter.setItemClickListener(new HandicapItemClickListener(AnalysisYaPanContentLayout.this));
        yaPanBigSmallAdapter.setItemClickListener(new SizeHandicapItemClickListener(AnalysisYaPanContentLayout.this));
    }

}
