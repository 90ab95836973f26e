/*
 * Header for the odds list: a gallery or its placeholder, a no-data text, and odds, Kelly and
 * filter tabs. setData shows the placeholder when there are no views. Otherwise it starts
 * GalleryViewPager with eventKey, so setEventKey must come first, as the content layout does.
 * onViewClicked shows the matching column header and sends the matching action constant to
 * tabClickListener, which the content layout registers.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nibbana.classroom.R;
import com.briderel.component.BaseRecyclerViewHeader;
import com.briderel.util.StringUtils;

import java.util.List;

public class AnalysisOuPeiHeader extends BaseRecyclerViewHeader<List<View>> {

    @BindView(R.id.galleryView)
    LinearLayout galleryView;
    @BindView(R.id.noGalleryView)
    TextView noGalleryView;
    @BindView(R.id.odds_header)
    View oddsHeader;
    @BindView(R.id.kelly_header)
    View kellyHeader;
    @BindView(R.id.noDataView)
    TextView noDataView;
    private String eventKey = "";

    public AnalysisOuPeiHeader(Context context) {
        super(context);
    }

    public static AnalysisOuPeiHeader inflater(Context context) {
        return new AnalysisOuPeiHeader(context);
    }

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_ou_pei_header, this, true);
    }

    /**
     * The visibility constant goes straight to the no-data text; the content layout passes VISIBLE
     * when there are no rows and GONE otherwise.
     */
    public void setDefaultView(int visibility) {
        noDataView.setVisibility(visibility);
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    @Override
    public void setData(List<View> data) {
        // A null list and an empty list both show the placeholder and hide the gallery.
        if (data == null || data.size() == 0) {
            noGalleryView.setVisibility(View.VISIBLE);
            galleryView.setVisibility(View.GONE);
        } else {
            noGalleryView.setVisibility(View.GONE);
            galleryView.setVisibility(View.VISIBLE);
            GalleryViewPager.init(mContext, galleryView, data, false, 0, 500, "Op_lbthd", eventKey);
        }
    }

    @OnClick({R.id.tab_odds, R.id.tab_kelly, R.id.filterLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_odds:
                oddsHeader.setVisibility(VISIBLE);
                kellyHeader.setVisibility(GONE);
                // clickAction is inherited, so it keeps the last action set until the next click.
                clickAction = AnalysisOuPeiContentLayout.CLICK_ACTION_ODDS;
                break;
            case R.id.tab_kelly:
                oddsHeader.setVisibility(GONE);
                kellyHeader.setVisibility(VISIBLE);
                clickAction = AnalysisOuPeiContentLayout.CLICK_ACTION_KELLY;
                break;
            // The filter tab changes neither column header, so the odds or Kelly header stays as
            // it was.
            case R.id.filterLayout:
                clickAction = AnalysisOuPeiContentLayout.CLICK_ACTION_FILTER;
                break;
        }
        // The action is sent only when one is set and a listener is registered.
        if (StringUtils.isNotEmpty(clickAction) && tabClickListener != null)
            tabClickListener.onTabClicked(clickAction);
    }
}
