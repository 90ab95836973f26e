/*
 * Serves as the list header for the head-to-head screen. It shows a gallery of the views it is
 * given, or a placeholder when there are none, and turns taps on the record, lineup and reference
 * radio buttons into action strings for the tab listener. AnalysisAgainstContentLayout registers
 * itself as that listener and supplies the event key, which is passed to the gallery along with an
 * event name.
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
import com.briderel.util.StringUtils;

import java.util.List;

public class AnalysisAgainstHeader extends BaseRecyclerViewHeader<List<View>> {

    @BindView(R.id.galleryView)
    LinearLayout galleryView;

    @BindView(R.id.noGalleryView)
    TextView noGalleryView;

    @BindView(R.id.tab_record)
    RadioButton tabRecord;
    @BindView(R.id.tab_lineup)
    RadioButton tabLineup;
    @BindView(R.id.tab_reference)
    RadioButton tabReference;

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_against_header, this, true);
    }

    private String eventKey = "";

    /**
     * Must be set before setData, because setData hands it to GalleryViewPager.
     */
    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public static AnalysisAgainstHeader inflater(Context context) {
        return new AnalysisAgainstHeader(context);
    }

    public AnalysisAgainstHeader(Context context) {
        super(context);
    }

    @Override
    public void setData(List<View> list) {
        // A null or empty list shows the placeholder text and hides the gallery.
        if (list == null || list.size() == 0) {
            noGalleryView.setVisibility(View.VISIBLE);
            galleryView.setVisibility(View.GONE);
        } else {
            noGalleryView.setVisibility(View.GONE);
            galleryView.setVisibility(View.VISIBLE);

            GalleryViewPager.init(mContext, galleryView, list, false, 0, 500, "Dz_lbthd",eventKey);

        }
    }


    @OnClick({R.id.tab_record, R.id.tab_lineup, R.id.tab_reference})
    public void onViewClicked(View view) {
        // A tap on the tab already selected is ignored, so the listener fires only when the tab
        // changes.
        if (currentTabId == view.getId()) return;
        switch (view.getId()) {
            case R.id.tab_record:
                clickAction = AnalysisAgainstContentLayout.CLICK_ACTION_RECORD;
                break;
            case R.id.tab_lineup:
                clickAction = AnalysisAgainstContentLayout.CLICK_ACTION_LINEUP;
                break;
            case R.id.tab_reference:
                clickAction = AnalysisAgainstContentLayout.CLICK_ACTION_REFERENCE;
                break;
            default:
                break;

        }

        // For an id not listed above, clickAction keeps its earlier value. The listener is called
        // only when clickAction is non-empty and a listener is set.
        currentTabId = view.getId();

        if (StringUtils.isNotEmpty(clickAction) && tabClickListener != null)
            tabClickListener.onTabClicked(clickAction);

    }
}
