/*
 * Feeds an expandable list on a basketball analysis screen with three fixed groups, each having at
 * most one child row. getGroupView binds a recycled header row through a view holder. getChildView
 * sends group position 0, 1 or 2 to the recommendation, panel or lineup builder, and turns any
 * exception into an empty View. The analysis bean and the panel bean read from it are shared
 * state. setAnalysis replaces both, drops the cached lineup view and notifies the list so every
 * row is rebuilt.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.LqAnalysisLineUpLayout;
import com.briderel.component.LqAnalysisPanelLayout;
import com.briderel.component.LqAnalysisRecommendLayout;
import com.briderel.model.LqAnalysisBean;
import com.briderel.model.LqLineupBean;
import com.briderel.model.LqPanelBean;

/**
 * 篮球分析页面分析信息适配器
 */
public class AnalysisExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Read by all three child builders. It must not be null when passed in, because the
     * constructor and setAnalysis call getPlAnalyse on it straight away.
     */
    private LqAnalysisBean analysis;

    /**
     * The group count and order come from this array, so indexes 0, 1 and 2 must match the switch
     * cases in getChildView.
     */
    private String[] titles = {"心水推荐", "盘路分析", "阵容预测"};
    /**
     * The child count of every group depends on this field. When it is null, getChildrenCount
     * gives 0 to all three groups, and none of them can show a child, including recommendation and
     * lineup.
     */
    private LqPanelBean panelBean;

    public AnalysisExpandableAdapter(Context context, LqAnalysisBean analysis) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.analysis = analysis;
        this.panelBean = analysis.getPlAnalyse();
    }


    @Override
    public int getGroupCount() {
        return titles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child or none, so the builders only ever see child position
        // 0.
        return panelBean == null ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids. The title array never changes, so these ids stay fixed, which
        // matches what hasStableIds reports.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = convertView;
        AnalysisViewHolder viewHolder = null;
        // Only a freshly inflated row looks up its views. A recycled row reuses the holder stored
        // in its tag.
        if (v == null) {
            v = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
            viewHolder = new AnalysisViewHolder();
            viewHolder.titleText = (TextView) v.findViewById(R.id.zq_explain_title_txt);
            viewHolder.subTitleLayout = v.findViewById(R.id.zq_explain_title_subTitle_layout);
            viewHolder.guestTeamTitle = (TextView) v.findViewById(R.id.zq_explain_guestteam_title);
            viewHolder.homeTeamTitle = (TextView) v.findViewById(R.id.zq_explain_hometeam_title);
            viewHolder.titleImage = (ImageView) v.findViewById(R.id.zq_explain_title_img);
            viewHolder.itemBackground = (RelativeLayout) v.findViewById(R.id.common_group_item_bg);

            v.setTag(viewHolder);
        } else {
            viewHolder = (AnalysisViewHolder) v.getTag();
        }
        // Background, title and arrow are set on every call, because a recycled header may still
        // show another group's state. An expanded group shows the up arrow and a collapsed one the
        // down arrow.
        viewHolder.itemBackground.setBackgroundResource(com.briderel.R.drawable.jcfx_item_title_bg);
        viewHolder.titleText.setText(titles[groupPosition]);
        if (isExpanded) {
            viewHolder.titleImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
        } else {
            viewHolder.titleImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
        }
        return v;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView;
        try {
            // A group position outside 0..2 matches no case, so convertView is returned unchanged.
            switch (groupPosition) {
                case 0:
                    v = buildRecommendView(groupPosition, childPosition, v, isLastChild);
                    break;
                case 1:
                    v = buildPanelView(groupPosition, childPosition, v, isLastChild);
                    break;

                case 2:
                    v = buildLineupView(groupPosition, childPosition, v, isLastChild);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A child that fails to build shows as an empty row, not as the recycled view.
            v = new View(context);
        }
        return v;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    /**
     * Holds the header row's views so that a recycled row skips the findViewById lookups.
     */
    class AnalysisViewHolder {
        TextView titleText;
        View subTitleLayout;
        TextView homeTeamTitle;
        TextView guestTeamTitle;
        ImageView titleImage;
        RelativeLayout itemBackground;
    }

    // Lineup view is built once and reused until the analysis changes
    View lineupView = null;

    /**
     * 构造心水推荐
     */
    private View buildRecommendView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {

        // A new layout is inflated on every call and convertView is ignored, so this child is
        // never recycled.
        View recommendationLayout = inflater.inflate(R.layout.lq_analysis_recommendation, null);
        LqAnalysisRecommendLayout v = (LqAnalysisRecommendLayout) recommendationLayout.findViewById(R.id.recommendLayout);
        TextView defaultPage = (TextView) recommendationLayout.findViewById(R.id.defaultPage);

        // With no idea recommendation, the placeholder text is shown. Otherwise the whole analysis
        // bean goes to the recommend layout.
        if (analysis.getIdeaRecommend() == null) {
            v.setVisibility(View.GONE);
            defaultPage.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.VISIBLE);
            defaultPage.setVisibility(View.GONE);
            v.setValue(analysis);
        }
        return recommendationLayout;
    }

    /**
     * 构造盘路分析
     */
    private View buildPanelView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        // Like the recommendation child, this one is inflated fresh each time and falls back to
        // the placeholder when panelBean is null.
        View panelView = inflater.inflate(R.layout.lq_analysis_panel_layout, null);
        TextView defaultPage = (TextView) panelView.findViewById(R.id.panelDfuPage);
        LinearLayout panelLayout = (LinearLayout) panelView.findViewById(R.id.panelLayout);
        if (panelBean == null) {
            panelLayout.setVisibility(View.GONE);
            defaultPage.setVisibility(View.VISIBLE);
        } else {
            panelLayout.setVisibility(View.VISIBLE);
            defaultPage.setVisibility(View.GONE);
            // All three panel sections receive the same bean and differ only by the key string
            // passed with it.
            LqAnalysisPanelLayout dxf = (LqAnalysisPanelLayout) panelView.findViewById(R.id.dxfLayout);
            dxf.setValue("dxOdds", panelBean);
            LqAnalysisPanelLayout ouOdds = (LqAnalysisPanelLayout) panelView.findViewById(R.id.ouOddsLayout);
            ouOdds.setValue("ouOdds", panelBean);

            LqAnalysisPanelLayout rfheviews = (LqAnalysisPanelLayout) panelView.findViewById(R.id.rfLayout);
            rfheviews.setValue("rfOdds", panelBean);
        }
        return panelView;
    }

    /**
     * 阵容预测
     */
    private View buildLineupView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        View v = convertView;
        try {
            // Once cached, the same lineup view instance is returned for every later call,
            // ignoring convertView, until setAnalysis clears it.
            if (lineupView != null) {
                return lineupView;
            }

            v = inflater.inflate(R.layout.lq_analysis_lineup_predict, null);
            // The view is cached before it is filled; if filling throws, the cache is cleared so
            // later calls build it again.
            lineupView = v;
            LqAnalysisLineUpLayout layout = (LqAnalysisLineUpLayout) v.findViewById(R.id.linUpLayout);
            TextView defaultPage = (TextView) v.findViewById(R.id.panelDfuPage);
            LqLineupBean lineup = analysis.getLineupRecommend();

            // The lineup layout shows only when a lineup exists and at least one side's injury
            // list is non-null. For example, a lineup bean whose away and home injury lists are
            // both null still gets the placeholder.
            if (lineup == null || (analysis.getLineupRecommend().getAwayInjures() == null && analysis.getLineupRecommend().getHomeInjures() == null)) {
                layout.setVisibility(View.GONE);
                defaultPage.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.VISIBLE);
                defaultPage.setVisibility(View.GONE);
                layout.setValue(analysis.getLineupRecommend());
            }
        } catch (Exception e) {
            // After a failure, v is either convertView (if inflation threw) or the partly filled
            // inflated view, and it is returned either way.
            lineupView = null;
            e.printStackTrace();
        }
        return v;
    }


    /**
     * panelBean is refreshed here from the new analysis.
     */
    public void setAnalysis(LqAnalysisBean analysis) {
        this.analysis = analysis;
        this.panelBean = analysis.getPlAnalyse();
        // Clearing the cache makes the next lineup child rebuild from the new analysis. Without
        // this, the old lineup would keep showing.
        lineupView = null;
        notifyDataSetChanged();
    }
}
