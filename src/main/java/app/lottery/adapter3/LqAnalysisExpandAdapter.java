/*
 * Drives an expandable list with three fixed groups, each holding one child view built from a
 * single analysis bean. getGroupView reuses recycled title rows through AnalysisGroupHolder, and
 * getChildView picks a builder by group position: recommendation, panel or lineup. The panel
 * builder reads the panelBean field, which the constructor and setAnalysis both take from the
 * analysis bean, so the two are always replaced together. The lineup child is built once and then
 * served from cachedLineupView until setAnalysis clears it and calls notifyDataSetChanged.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.componet.JdLqAnalysisLineUpLayout;
import com.velrevel.componet.JdLqAnalysisPanelLayout;
import com.velrevel.componet.JdLqAnalysisRecommendLayout;
import com.velrevel.model.JdLqAnalysisBean;
import com.velrevel.model.JdLqLineupBean;
import com.velrevel.model.JdLqPanelBean;

import app.util2.ResourceHelper;

/**
 * 篮球分析adapter
 */
public class LqAnalysisExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The index of each title fixes which builder getChildView calls: 0 goes to the recommendation
     * builder, 1 to the panel builder and 2 to the lineup builder. Reordering or adding titles
     * needs the switch in getChildView to change with it.
     */
    private String[] groupTitles = { "心水推荐", "盘路分析", "阵容预测" };

    private JdLqAnalysisBean analysisBean; // 整个分析数据
    private JdLqPanelBean panelBean; // 盘路数据

    public LqAnalysisExpandAdapter(Context context, JdLqAnalysisBean analysisBean) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.analysisBean = analysisBean;
        // analysisBean must not be null here, because getPlAnalyse is called on it directly. A
        // null plAnalyse result is allowed and makes the panel child show its placeholder.
        this.panelBean = analysisBean.getPlAnalyse();

    }

    @Override
    public int getGroupCount() {
        // Always three, the length of groupTitles.
        return groupTitles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group gets one child; each builder shows a placeholder when its data is missing.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children carry no data object; each builder reads straight from analysisBean or
        // panelBean instead.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group, childPosition is always 0, so every child id is 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AnalysisGroupHolder groupHolder = null;
        if (convertView == null) {
            // A layout is inflated only when no recycled row is passed in. The holder stored as
            // the tag lets later calls skip the findViewById lookups.
            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId(
                    "recommend_jc_zq_explain_title_item"), null);

            groupHolder = new AnalysisGroupHolder();
            groupHolder.titleText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("zq_explain_title_txt"));
            groupHolder.subTitleLayout = convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("zq_explain_title_subTitle_layout"));
            groupHolder.guestTeamTitle = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("zq_explain_guestteam_title"));
            groupHolder.homeTeamTitle = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("zq_explain_hometeam_title"));
            groupHolder.titleImage = (ImageView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("zq_explain_title_img"));
            groupHolder.titleBackground = (RelativeLayout) convertView.findViewById(ResourceHelper
                    .getInstance(context).getIdResId("common_group_item_bg"));

            convertView.setTag(groupHolder);
        } else {
            groupHolder = (AnalysisGroupHolder) convertView.getTag();
        }

        // Background, title and arrow are set on every call, not just after inflating, because a
        // recycled row may last have shown another group or another expansion state.
        groupHolder.titleBackground.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId(
                "jcfx_item_title_bg"));
        groupHolder.titleText.setText(groupTitles[groupPosition]);
        // The arrow points up while the group is expanded and down while it is collapsed.
        if (isExpanded) {
            groupHolder.titleImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId(
                    "buy_jczq_title_up"));
        } else {
            groupHolder.titleImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId(
                    "buy_jczq_title_down"));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // An exception in a builder is logged and an empty view is returned in place of the child.
        try {
            // The recommendation and panel builders ignore convertView and inflate a fresh layout
            // each time, so a recycled child from another group is never rebound with the wrong
            // layout.
            switch (groupPosition) {
            case 0:
                convertView = buildRecommendView(groupPosition, childPosition, convertView, isLastChild);
                break;
            case 1:
                convertView = buildPanelView(groupPosition, childPosition, convertView, isLastChild);
                break;
            case 2:
                convertView = buildLineupView(groupPosition, childPosition, convertView, isLastChild);
                break;
            // Not reached with three groups; convertView would be returned as passed in.
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            convertView = new View(context);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * 方法功能：创建心水推荐布局
     *
     */
    private View buildRecommendView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        // The placeholder shows when getIdeaRecommend is null. Otherwise the whole analysisBean,
        // not only the recommendation part, is handed to setValue.
        convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId(
                "recommend_lq_analysis_recommendation"), null);
        JdLqAnalysisRecommendLayout recommendLayout = (JdLqAnalysisRecommendLayout) convertView
                .findViewById(ResourceHelper.getInstance(context).getIdResId("recommendLayout"));
        TextView defaultPageText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                "defaultPage"));

        if (analysisBean.getIdeaRecommend() == null) {
            recommendLayout.setVisibility(View.GONE);
            defaultPageText.setVisibility(View.VISIBLE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            defaultPageText.setVisibility(View.GONE);

            recommendLayout.setValue(analysisBean);
        }

        return convertView;

    }

    /**
     * 方法功能：创建盘路分析布局
     *
     */
    private View buildPanelView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        convertView = inflater.inflate(
                ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_analysis_panel_layout"), null);
        TextView defaultPageText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
                "panelDfuPage"));
        LinearLayout panelLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context)
                .getIdResId("panelLayout"));
        // A null panelBean shows the placeholder.
        if (panelBean == null) {
            panelLayout.setVisibility(View.GONE);
            defaultPageText.setVisibility(View.VISIBLE);
        } else {
            panelLayout.setVisibility(View.VISIBLE);
            defaultPageText.setVisibility(View.GONE);

            // The same panelBean feeds all three panel layouts; each call passes a different key
            // string alongside it.
            JdLqAnalysisPanelLayout dxfPanelLayout = (JdLqAnalysisPanelLayout) convertView
                    .findViewById(ResourceHelper.getInstance(context).getIdResId("dxfLayout"));
            dxfPanelLayout.setValue("dxOdds", panelBean);

            JdLqAnalysisPanelLayout ouOddsPanelLayout = (JdLqAnalysisPanelLayout) convertView
                    .findViewById(ResourceHelper.getInstance(context).getIdResId("ouOddsLayout"));
            ouOddsPanelLayout.setValue("ouOdds", panelBean);

            JdLqAnalysisPanelLayout rfPanelLayout = (JdLqAnalysisPanelLayout) convertView
                    .findViewById(ResourceHelper.getInstance(context).getIdResId("rfLayout"));
            rfPanelLayout.setValue("rfOdds", panelBean);
        }

        return convertView;

    }

    /**
     * Holds the bound lineup child across getChildView calls and is reset to null only in
     * setAnalysis.
     */
    private View cachedLineupView = null; // 缓存 阵容预测view

    /**
     * 方法功能：创建阵容布局
     *
     */
    private View buildLineupView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {

        try {
            // Returning the cache skips both inflating and binding, so new lineup data shows only
            // after setAnalysis clears the cache.
            if (cachedLineupView != null) {
                return cachedLineupView;
            }

            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId(
                    "recommend_lq_analysis_lineup_predict"), null);
            // The view is cached only after binding succeeds.

            JdLqAnalysisLineUpLayout lineUpLayout = (JdLqAnalysisLineUpLayout) convertView
                    .findViewById(ResourceHelper.getInstance(context).getIdResId("linUpLayout"));
            TextView defaultPageText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context)
                    .getIdResId("panelDfuPage"));
            JdLqLineupBean lineupBean = analysisBean.getLineupRecommend();
            // The placeholder shows when the lineup bean is null or both injury lists are null. A
            // single non-null list, home or away, is enough to show the layout.
            if ((lineupBean == null)
                    || (analysisBean.getLineupRecommend().getAwayInjures() == null && analysisBean
                            .getLineupRecommend().getHomeInjures() == null)) {
                lineUpLayout.setVisibility(View.GONE);
                defaultPageText.setVisibility(View.VISIBLE);
            } else {
                lineUpLayout.setVisibility(View.VISIBLE);
                defaultPageText.setVisibility(View.GONE);

                lineUpLayout.setValue(analysisBean.getLineupRecommend());
            }
            cachedLineupView = convertView;
        } catch (Exception e) {
            // After an exception the cache stays null, so the next call tries again. The view
            // returned is the partly bound layout, or the incoming convertView if inflating itself
            // failed.
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * panelBean is refreshed here, so panel data comes from the new bean.
     */
    public void setAnalysis(JdLqAnalysisBean analysisBean) {
        // The new bean must not be null either. Clearing the cache forces the lineup child to be
        // rebuilt from this bean on the next draw.
        this.analysisBean = analysisBean;
        this.panelBean = analysisBean.getPlAnalyse();
        this.cachedLineupView = null;
        this.notifyDataSetChanged();
    }

    /**
     * Views of one group title row, kept as that row's tag so a recycled row needs no new lookups.
     */
    class AnalysisGroupHolder {
        TextView titleText;
        View subTitleLayout;
        TextView guestTeamTitle;
        TextView homeTeamTitle;
        ImageView titleImage;
        RelativeLayout titleBackground;
    }
}
