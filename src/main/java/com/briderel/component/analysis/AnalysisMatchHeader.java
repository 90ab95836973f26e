/*
 * Header above the match list: a gallery of supplied views or a no-gallery message, four standings
 * tabs, and an empty-data hint. AnalysisMatchContentLayout sets the event key and data, toggles
 * the tabs and the hint, and registers itself as the tab listener. onViewClicked maps each tab id
 * to one of that layout's action constants and reports it.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nibbana.classroom.R;
import com.briderel.component.BaseRecyclerViewHeader;
import com.briderel.util.StringUtils;

import java.util.List;

/**
 * Description: 赛事赛程头部布局
 */
public class AnalysisMatchHeader extends BaseRecyclerViewHeader<List<View>> {

    @BindView(R.id.listHeader)
    LinearLayout listHeader;
    @BindView(R.id.galleryView)
    LinearLayout galleryView;
    @BindView(R.id.noGalleryView)
    TextView noGalleryView;
    @BindView(R.id.tabs)
    RadioGroup tabs;
    @BindView(R.id.noDataView)
    TextView noDataView;

    /**
     * Passed to the gallery as its statistics value; set it before setData, since the gallery is
     * built with the key current at that moment.
     */
    private String eventKey = "";


    public AnalysisMatchHeader(Context context) {
        super(context);
    }

    public static AnalysisMatchHeader inflater(Context context) {
        return new AnalysisMatchHeader(context);
    }

    @Override
    protected void inflater() {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.analysis_zq_match_header, this, true);
    }

    /**
     * 设置显示默认数据
     * @param visible
     */
    public void setDefaultView(int visible){
        noDataView.setVisibility(visible);
    }

    /**
     *设置事件key,统计使用
     */
    public void setEventKey(String eventKey){
        this.eventKey=eventKey;
    }
    @Override
    public void setData(List<View> t) {
        // Null and empty lists both show the no-gallery text instead of the gallery.
        if(t == null || t.size() == 0){
            noGalleryView.setVisibility(View.VISIBLE);
            galleryView.setVisibility(View.GONE);
        }else {
            noGalleryView.setVisibility(View.GONE);
            galleryView.setVisibility(View.VISIBLE);
            GalleryViewPager.init(mContext, galleryView, t, false, 0,500, "Ss_lbthd", eventKey);
        }
    }

    /**
     * 是否显示赛事布局
     * @param visiable
     */
    public void setTabsVisiable(int visiable){
        // Tabs and the list header share one visibility, and the empty-data hint is hidden either
        // way, so a caller must re-show it if needed.
        tabs.setVisibility(visiable);
        listHeader.setVisibility(visiable);
        noDataView.setVisibility(View.GONE);
    }

    @OnClick({R.id.tab_all_integral, R.id.tab_home_integra, R.id.tab_guest_integra, R.id.tab_lately_six_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_all_integral:
                // clickAction keeps its value between clicks; each of the four ids overwrites it
                // here.
                clickAction = AnalysisMatchContentLayout.CLICK_ACTION_ALL_INTEGRAL;
                break;
            case R.id.tab_home_integra:
                clickAction = AnalysisMatchContentLayout.CLICK_ACTION_HOME_INTEGRAL;
                break;
            case R.id.tab_guest_integra:
                clickAction = AnalysisMatchContentLayout.CLICK_ACTION_GUEST_INTEGRAL;
                break;
            case R.id.tab_lately_six_match:
                clickAction = AnalysisMatchContentLayout.CLICK_ACTION_SIX_INTEGRAL;
                break;
        }
        // Nothing is reported while the action is empty or no listener is registered.
        if (StringUtils.isNotEmpty(clickAction) && tabClickListener != null) {
            tabClickListener.onTabClicked(clickAction);
        }
    }
}
