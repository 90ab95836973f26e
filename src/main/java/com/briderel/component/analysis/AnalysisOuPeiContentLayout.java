/*
 * Shows odds data (OuPeiData) as a list in one of two adapters, odds or Kelly, which both hold the
 * same filtered rows under a header with a gallery and tabs. initView builds both adapters, makes
 * the odds one current and attaches an item click listener. initHeaderView creates the header and
 * registers this layout for its tab clicks, which arrive at onTabClicked; that swaps the adapter
 * inside mHeaderFooterAdapter, records a statistics event and forwards the action. setData either
 * shows the header's no-data text and clears both adapters, or fills both from getFilterList.
 * getFilterList reads a company setting from shellRw, so setRwSharePreference must be called
 * before non-empty data arrives.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.analysis.AnalysisOuPeiCompanyActivity;
import com.briderel.activity.lottery.jc.analysis.ZqAnalysisBaseActivity;
import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.adapter.analysis.OuPeiKellyAdapter;
import com.briderel.adapter.analysis.OuPeiOddsAdapter;
import com.briderel.component.BaseAnalysisListLayout;
import com.briderel.model.analysis.OddsKellyBean;
import com.briderel.model.analysis.OuPeiData;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import app.toast.ToastUtil;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class AnalysisOuPeiContentLayout extends BaseAnalysisListLayout<OuPeiData> implements BaseAnalysisLayout.OnTabClickListener {

    /**
     * Both adapters receive the same filtered list, so switching tabs only changes how the rows
     * are shown.
     */
    private BaseRecyclerAdapter ouPeiOddsAdapter;
    private BaseRecyclerAdapter ouPeiKellyAdapter;
    OuPeiData mOuPeiData;
    PreferenceStore shellRw;

    /**
     * Holds "key,lotteryId" and is used as the value of every statistics event and as the
     * gallery's event key.
     */
    String eventKey = "";

    String dataType = "standardDetail";
    String eventId = "";
    String lottId = "";

    @BindView(R.id.oddsTips)
    protected TextView tipView;

    public AnalysisOuPeiContentLayout(Context context) {
        super(context);
    }

    public AnalysisOuPeiContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisOuPeiContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResContentLayout() {
        return R.layout.analysis_zq_ou_pei_content_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        ouPeiOddsAdapter = new OuPeiOddsAdapter(mContext);
        ouPeiKellyAdapter = new OuPeiKellyAdapter(mContext);

        mCurrentAdapter = ouPeiOddsAdapter;
        setAdapter();
        addListener();
    }

    @Override
    protected void initHeaderView() {
        mHeaderView = AnalysisOuPeiHeader.inflater(mContext);
        ((AnalysisOuPeiHeader) mHeaderView).setTabClickListener(this);
    }

    @Override
    protected void initFooterView() {
    }

    public void setEventKey(String key, String lotteryId) {
        // For example, key "123" with lotteryId "9" gives "123,9".
        this.eventKey = key + "," + lotteryId;
    }

    /**
     * The key is handed over before setData, because the header passes it on to
     * GalleryViewPager.init inside its own setData.
     */
    @Override
    public void setHeaderData(List<View> data) {
        ((AnalysisOuPeiHeader) mHeaderView).setEventKey(eventKey);
        ((AnalysisOuPeiHeader) mHeaderView).setData(data);
    }

    @Override
    public void setData(OuPeiData data) {
        mOuPeiData = data;
        // Null data, a null list and an empty list are all treated as no data; the tip view keeps
        // whatever visibility it had before.
        if (mOuPeiData == null || mOuPeiData.getOddsKellys() == null || mOuPeiData.getOddsKellys().size() == 0) {
            ((AnalysisOuPeiHeader) mHeaderView).setDefaultView(View.VISIBLE);
            ouPeiOddsAdapter.setItems(null);
            ouPeiKellyAdapter.setItems(null);
        } else {
            // The tip follows the play-text flag of the current data.
            if (mOuPeiData.isPlayTxt()) {
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
            }
            ((AnalysisOuPeiHeader) mHeaderView).setDefaultView(View.GONE);
            reFreshAdapter();

            // The wrapping adapter is told to redraw so the current adapter's new items and the
            // header state appear together.
            mHeaderFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the event and lottery ids first and then runs the same path as the one-argument
     * setData.
     */
    public void setData(OuPeiData data, String eventId, String lottId){
        this.eventId = eventId;
        this.lottId = lottId;
        setData(data);
    }

    /**
     * Needs mOuPeiData set, since getFilterList reads its list directly.
     */
    public void reFreshAdapter() {
        List<OddsKellyBean> data = getFilterList();
        ouPeiOddsAdapter.setItems(data);
        ouPeiKellyAdapter.setItems(data);
    }

    /**
     * Filters by the stored company setting. The default "-1", returned when nothing is stored,
     * keeps the full list. An empty string keeps only beans whose selected is "1". Otherwise the
     * value is split on ";". For "3;7", a bean is kept if selected is "1" or if bsort is "3" or
     * "7". A duplicate id such as "3;3" adds a matching bean twice.
     */
    List<OddsKellyBean> getFilterList() {
        List<OddsKellyBean> filterList = mOuPeiData.getOddsKellys();

        List<OddsKellyBean> mylist = new ArrayList<>();
        try {
            String company = shellRw.getString("configShellRw", "configCompany", "-1");
            if (!"-1".equals(company)) {
                if (TextUtils.isEmpty(company)) {
                    for (OddsKellyBean bean : filterList) {
                        if ("1".equals(bean.getSelected())) {
                            mylist.add(bean);
                        }
                    }
                    filterList = mylist;
                } else {
                    String[] ids = company.split(";");
                    for (OddsKellyBean bean : filterList) {
                        if ("1".equals(bean.getSelected())) {
                            mylist.add(bean);
                            // A selected bean has already been added, so it skips the id loop and
                            // cannot be added a second time.
                            continue;
                        }
                        for (int i = 0; i < ids.length; i++) {
                            if (ids[i].equals(bean.getBsort())) {
                                mylist.add(bean);
                            }
                        }
                    }
                    filterList = mylist;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterList;
    }

    /**
     * The header sends these same constants as its click actions, so the strings on both sides
     * must match.
     */
    public static final String CLICK_ACTION_ODDS = "action_oupei_odds";
    public static final String CLICK_ACTION_KELLY = "action_oupei_kelly";
    public static final String CLICK_ACTION_FILTER = "action_oupei_company";

    @Override
    public void onTabClicked(String action) {
        // An unknown action matches no case; the current adapter is then set again and the action
        // is still forwarded.
        switch (action) {
            case CLICK_ACTION_ODDS:
                mCurrentAdapter = ouPeiOddsAdapter;
                StatisticsHelper.trackEventWithValue(mContext, "Op_peilv", eventKey);
                break;
            case CLICK_ACTION_KELLY:
                mCurrentAdapter = ouPeiKellyAdapter;
                StatisticsHelper.trackEventWithValue(mContext, "Op_kaili", eventKey);
                break;
            case CLICK_ACTION_FILTER:
                selectOddsCompany();
                StatisticsHelper.trackEventWithValue(mContext, "Op_shaixuan", eventKey);
                break;
        }
        // Runs for every action, including the filter action, which leaves the current adapter
        // unchanged.
        mHeaderFooterAdapter.setAdapter(mCurrentAdapter);

        if (tabClickListener != null)
            tabClickListener.onTabClicked(action);
    }

    private void selectOddsCompany() {
        // With no rows, a toast explains why nothing opens: "network not connected" when offline,
        // otherwise "no record".
        if (mOuPeiData == null || mOuPeiData.getOddsKellys() == null || mOuPeiData.getOddsKellys().size() == 0) {
            if (!NetworkUtils.isNetworkConnected(mContext)) {
                ToastUtil.displayToast(mContext, "网络未连接", Toast.LENGTH_SHORT);
            } else {
                ToastUtil.displayToast(mContext, "无记录", Toast.LENGTH_SHORT);
            }
        } else {
            Intent intent = new Intent(mContext, AnalysisOuPeiCompanyActivity.class);
            // The casts require the list to be an ArrayList of Parcelable beans and mContext to be
            // a ZqAnalysisBaseActivity. Either mismatch throws ClassCastException. The result for
            // request code 101 goes to that activity.
            intent.putParcelableArrayListExtra("oddsData", (ArrayList<? extends Parcelable>) mOuPeiData.getOddsKellys());
            ((ZqAnalysisBaseActivity) mContext).startActivityForResult(intent, 101);
        }
    }

    private void addListener() {
        // Only the odds adapter gets an item click listener here.
        ouPeiOddsAdapter.setItemClickListener(new OuPeiItemClickListener(this));
    }

    /**
     * Must be set before any non-empty setData, or the company filter in getFilterList falls back
     * to the full list.
     */
    public void setRwSharePreference(PreferenceStore shellRw) {
        this.shellRw = shellRw;
    }
}
