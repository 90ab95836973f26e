/*
 * Header for the analysis list: tab buttons for handicap, Kelly, big/small and the switch view, a
 * gallery area and a no-data text. A tab click shows the matching column header row and, for the
 * first three tabs, logs a statistics event tagged with eventKey. It then reports the action
 * string to tabClickListener, which the content layout sets to itself. setData fills or hides the
 * gallery, while the content layout drives setDefaultView.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nibbana.classroom.R;
import com.briderel.component.BaseRecyclerViewHeader;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.StringUtils;

import java.util.List;

public class AnalysisYaPanHeader extends BaseRecyclerViewHeader<List<View>> {

    @BindView(R.id.tab_bigSmall)
    RadioButton bigSmallBtn;
    @BindView(R.id.handicap_header)
    LinearLayout handicapHeader;
    @BindView(R.id.kelly_header)
    LinearLayout kellyHeader;

    @BindView(R.id.bigsmall_header)
    LinearLayout bigsmallHeader;


    @BindView(R.id.galleryView)
    LinearLayout galleryView;
    @BindView(R.id.noDataView)
    TextView noDataView;
    @BindView(R.id.noGalleryView)
    TextView noGalleryView;

    @BindView(R.id.tab_ouYaSwitch)
    RadioButton ouYaSwitch;

    /**
     * Set by the content layout before setData so gallery and tab events carry it; stays empty
     * until then.
     */
    private String eventKey = "";


    public AnalysisYaPanHeader(Context context) {
        super(context);
    }

    public static AnalysisYaPanHeader inflater(Context context) {
        return new AnalysisYaPanHeader(context);
    }

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_ya_pan_header, this, true);
    }

    /**
     * Controls only the no-data text, not the column header rows.
     */
    public void setDefaultView(int visibility) {
        noDataView.setVisibility(visibility);
    }

    /**
     * Shows the switch tab and swaps the big/small tab background; nothing in this class hides it
     * again.
     */
    public void showOuYaChangeBtn() {
        ouYaSwitch.setVisibility(VISIBLE);
        bigSmallBtn.setBackgroundResource(R.drawable.odds_top_tab_midbg_selector_two);
    }


    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    @Override
    public void setData(List<View> data) {

        // A null or empty list shows the placeholder instead of the gallery; otherwise the gallery
        // is initialised with eventKey, so setEventKey must be called first.
        if (data == null || data.size() == 0) {
            noGalleryView.setVisibility(View.VISIBLE);
            galleryView.setVisibility(View.GONE);
        } else {
            noGalleryView.setVisibility(View.GONE);
            galleryView.setVisibility(View.VISIBLE);
            GalleryViewPager.init(mContext, galleryView, data, false, 0, 500, "Yp_lbthd", eventKey);
        }

    }

    @OnClick({R.id.tab_handicap, R.id.tab_kelly, R.id.tab_bigSmall, R.id.tab_ouYaSwitch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_handicap:
                clickAction = AnalysisYaPanContentLayout.CLICK_ACTION_HANDICAP;
                handicapHeader.setVisibility(View.VISIBLE);
                kellyHeader.setVisibility(View.GONE);
                bigsmallHeader.setVisibility(GONE);
                StatisticsHelper.trackEventWithValue(mContext, "Yp_pankou", eventKey);
                break;
            case R.id.tab_kelly:
                clickAction = AnalysisYaPanContentLayout.CLICK_ACTION_KELLY;
                handicapHeader.setVisibility(View.GONE);
                kellyHeader.setVisibility(View.VISIBLE);
                bigsmallHeader.setVisibility(GONE);
                StatisticsHelper.trackEventWithValue(mContext, "Yp_kaili", eventKey);
                break;
            case R.id.tab_bigSmall:
                clickAction = AnalysisYaPanContentLayout.CLICK_ACTION_BIGSMALL;
                handicapHeader.setVisibility(View.GONE);
                kellyHeader.setVisibility(View.GONE);
                bigsmallHeader.setVisibility(View.VISIBLE);
                StatisticsHelper.trackEventWithValue(mContext, "Yp_dxqiu", eventKey);
                break;

            // The switch tab hides all three column header rows and logs no statistics event.
            case R.id.tab_ouYaSwitch:
                clickAction = AnalysisYaPanContentLayout.CLICK_ACTION_OUYACHANGE;
                handicapHeader.setVisibility(View.GONE);
                kellyHeader.setVisibility(View.GONE);
                bigsmallHeader.setVisibility(GONE);
                break;
        }
        // The action is forwarded only when it is non-empty and a listener has been set.
        if (StringUtils.isNotEmpty(clickAction) && tabClickListener != null) {
            tabClickListener.onTabClicked(clickAction);
        }
    }
}
