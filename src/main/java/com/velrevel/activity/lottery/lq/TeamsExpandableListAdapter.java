/*
 * Base adapter for an expandable list of basketball matches, where each group is one list of
 * JdLqTeamsInfo and its header shows a date, a weekday and the match count. Subclasses supply the
 * child rows, using bindViews, bindCheckBoxes and bindAnalysisLayout, and decide what a check-box
 * change means through onCheckBoxChanged and getSelectionLimit. Selected matches live in
 * selectedTeams, which TeamCheckBoxClickListener reads for its ten-match check. Analysis panels
 * are toggled by TeamAnalysisClickListener, which draws analysis that is already loaded or asks
 * JdBasketBallActivity to load it.
 */
package com.velrevel.activity.lottery.lq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders;
import com.velrevel.model.JdLqTeamsInfo;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class TeamsExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * 上下文
     */
    protected Context context;

    /**
     * 布局装载器
     */
    protected LayoutInflater inflater;

    /**
     * 组数据
     */
    protected List<List<JdLqTeamsInfo>> groupData;
    /**
     * 已选择的比赛
     */
    protected List<JdLqTeamsInfo> selectedTeams = new ArrayList<>();

    /**
     * checkbox资源ID
     */
    protected int[] checkBoxIds = {
            ResourceHelper.getInstance(context).getIdResId("jclq_check01"),
            ResourceHelper.getInstance(context).getIdResId("jclq_check02"),
            ResourceHelper.getInstance(context).getIdResId("jclq_check03"),
            ResourceHelper.getInstance(context).getIdResId("jclq_check04"),
            ResourceHelper.getInstance(context).getIdResId("jclq_check05"),
            ResourceHelper.getInstance(context).getIdResId("jclq_check06")};
    /**
     * 主让是否选中
     **/
    protected boolean flagFirst = false;

    /**
     * 客让是否选中
     **/
    protected boolean flagSecond = false;

    /**
     * 请求分析的页面标示
     */
    protected String analysisPageTag;


    /**
     * The inflater comes from the given context. A null data list gives a group count of 0.
     */
    public TeamsExpandableListAdapter(Context context, List<List<JdLqTeamsInfo>> data, String analysisPageTag) {
        this.context = context;
        this.groupData = data;
        this.analysisPageTag = analysisPageTag;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 获取已选择的比赛
     * @return
     */
    public List<JdLqTeamsInfo> getSelectedTeams() {
        // Returns the live list, not a copy, so changes made by callers change the adapter's
        // selection.
        return selectedTeams;
    }

    /**
     * 获取已选择数目
     * @return
     */
    public int getSelectedCount() {
        return selectedTeams.size();
    }

    /**
     * 设置已选择的比赛
     * @param selectedTeams
     */
    public void setSelectedTeams(List<JdLqTeamsInfo> selectedTeams) {
        // Stores the given list itself, so later changes by either side are shared, and the
        // check-box listener reads this list on its next click.
        this.selectedTeams = selectedTeams;
    }


    /**
     * 设置主让客让是否选中
     *
     * @param flagFirst  主让上次是否被选中
     * @param flagSecond 客让上次是否被选中
     */
    public void setSelectFlags(boolean flagFirst, boolean flagSecond) {
        this.flagFirst = flagFirst;
        this.flagSecond = flagSecond;
    }

    /**
     * 获取比赛选择数目限制
     *
     * @return
     */
    public abstract int getSelectionLimit();

    /**
     * 复选框选择回调
     * @param chkox    被点击的复选框
     * @param bfInfo   选择项目
     */
    public abstract void onCheckBoxChanged(JdMyCheckBox chkox, JdLqTeamsInfo bfInfo);

    /**
     * Does nothing here, and nothing in this class calls it.
     */
    public void onCheckBoxChangedAt(JdMyCheckBox chkox, JdLqTeamsInfo bfInfo, int position) {

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A null child list gives null instead of throwing, but childPosition is not
        // range-checked, so List.get throws on a bad index.
        List<JdLqTeamsInfo> children = groupData.get(groupPosition);
        if (children == null) {
            return null;
        } else {
            return children.get(childPosition);
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions that change when the data changes, which matches hasStableIds
        // returning false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<JdLqTeamsInfo> children = groupData.get(groupPosition);
        // A null child list counts as an empty group.
        return (children == null) ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return (groupData == null) ? 0 : groupData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // A recycled view supplies its holder from its tag, and a new view has its three sub-views
        // found once and stored in a new holder.
        List<JdLqTeamsInfo> children = groupData.get(groupPosition);
        ViewHolders.IconItemHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolders.IconItemHolder();
            convertView = inflater.inflate(
                    ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jczq_item_layout"), null);
            holder.iconImage = (ImageView) convertView.findViewById(
                    ResourceHelper.getInstance(context).getIdResId("buy_jczq_title_icon"));
            holder.labelText = (TextView) convertView.findViewById(
                    ResourceHelper.getInstance(context).getIdResId("buy_jc_textview"));
            holder.rootView = convertView.findViewById(
                    ResourceHelper.getInstance(context).getIdResId("buy_jc_item_divider"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolders.IconItemHolder) convertView.getTag();
        }

        // The header is built from the group's first match: compact date, two spaces, weekday, two
        // spaces, then the group size followed by a string resource. For example, a group of 3
        // matches ends with "3" and the resource text.
        StringBuffer groupleagueNumTextBuff = new StringBuffer();
        groupleagueNumTextBuff
                .append(RecommendUtil.formatCompactDate(children.get(0).getDay()))
                .append("  ")
                .append(children.get(0).getWeek())
                .append("  ")
                .append(children.size())
                .append(context.getString(
                        ResourceHelper.getInstance(context).getStringResId("recommend_jc_main_btn_text")));
        holder.labelText.setText(groupleagueNumTextBuff.toString());


        // The arrow follows the expansion state: up when expanded, down when collapsed.
        if (isExpanded) {
            holder.iconImage.setImageResource(
                    ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_up"));
        } else {
            holder.iconImage.setImageResource(
                    ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_down"));
        }
        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as list items; taps are handled instead by the check-box and
        // analysis listeners set during binding.
        return false;
    }

    /**
     * Fills a holder's text and layout fields from a row view. rightLayout is the analysis panel
     * that bindAnalysisLayout and TeamAnalysisClickListener fill or hide, and leftLayout is the
     * tap area found by its analysisClickLayout id.
     */
    protected void bindViews(ViewHolders.MatchItemHolder holder, View convertView) {
        holder.titleText = (TextView) convertView.findViewById(
                ResourceHelper.getInstance(context).getIdResId("game_num"));
        holder.subtitleText = (TextView) convertView.findViewById(
                ResourceHelper.getInstance(context).getIdResId("game_name"));
        holder.hintText = (TextView) convertView.findViewById(
                ResourceHelper.getInstance(context).getIdResId("game_time"));
        holder.priceText = (TextView) convertView.findViewById(
                ResourceHelper.getInstance(context).getIdResId("homeTeamName"));
        holder.countText = (TextView) convertView.findViewById(
                ResourceHelper.getInstance(context).getIdResId("guestTeamName"));
        holder.rightLayout = (LinearLayout) convertView.findViewById(
                ResourceHelper.getInstance(context).getIdResId("buy_jc_analysis_layout"));
        holder.leftLayout = (LinearLayout) convertView.findViewById(
                ResourceHelper.getInstance(context).getIdResId("analysisClickLayout"));
    }

    /**
     * Restores each box from the match's selectedStateMap, keyed by box index, and defaults to
     * unchecked so a recycled row never keeps an earlier match's state. holder.checkBoxes must
     * already be filled by the subclass, and a new listener per box ties clicks to the match bound
     * now.
     */
    public void bindCheckBoxes(final ViewHolders.MatchItemHolder holder, final JdLqTeamsInfo info, final TeamSelector selector) {

        for (int i = 0; i < holder.checkBoxes.length; i++) {

            if (info.selectedStateMap.containsKey(i)) {
                holder.checkBoxes[i].setChecked(info.selectedStateMap.get(i));
            } else {
                holder.checkBoxes[i].setChecked(false);
            }
            // 复选框选择事件
            holder.checkBoxes[i].setOnClickListener(new TeamCheckBoxClickListener(this, info, selector));
        }
    }

    /**
     * Forwards to JdBasketBallActivity.updateSelectedCount, so the cast requires the adapter to be
     * created with that activity as its context.
     */
    public void onTeamSelected(int type) {

        if (context != null) {
            JdBasketBallActivity basketBallActivity = (JdBasketBallActivity) context;
            basketBallActivity.updateSelectedCount(type);
        }
    }

    /**
     * Hiding also clears the flag, so the panel stays hidden when the row is rebound.
     */
    private void hideAnalysisLayout(LinearLayout analysisLayout, JdLqTeamsInfo info) {
        analysisLayout.setVisibility(View.GONE);
        info.isShowAnalysisLayout = false;
    }

    /**
     * On each bind the panel is redrawn from the stored analysis while the flag is set, and hidden
     * otherwise. The event key is the day string joined directly to the team id, with no
     * separator.
     */
    protected void bindAnalysisLayout(final ViewHolders.MatchItemHolder holder, final JdLqTeamsInfo gameInfo) {
        if (gameInfo.isShowAnalysisLayout) {
            RecommendUtil.fillLqAnalysisView(context, holder.rightLayout, gameInfo.lqAnalysisInfo,
                    gameInfo.getLeague(), gameInfo.getHomeTeam(), analysisPageTag, "");
            String eventKey = gameInfo.getDay() + gameInfo.getTeamId();
            String league_id = gameInfo.getLeagueId();
            String season_id = gameInfo.getSeasonId();
            holder.rightLayout.setOnClickListener(new AnalysisExplainClickListener(this, gameInfo, eventKey, league_id, season_id));
        } else {
            hideAnalysisLayout(holder.rightLayout, gameInfo);
        }
    }

    /**
     * Inner class, so it uses the adapter's context and analysisPageTag directly; getContext
     * exposes that context to AnalysisDetailClickListener.
     */
    public class TeamAnalysisClickListener implements View.OnClickListener {
        JdLqTeamsInfo info;
        private ViewHolders.MatchItemHolder holder;

        public TeamAnalysisClickListener(JdLqTeamsInfo info, ViewHolders.MatchItemHolder holder) {
            this.info = info;
            this.holder = holder;
        }

        Context getContext() {
            return context;
        }

        @Override
        public void onClick(View view) {
            // When the panel is hidden, the explanation click is attached first. Then the stored
            // analysis is drawn, or, only when the context is JdBasketBallActivity, the activity
            // is asked to load it with its analysisRequestCode; with any other context nothing is
            // drawn.
            if (!info.isShowAnalysisLayout) {

                String eventKey = info.getDay() + info.getTeamId();

                RecommendUtil.logDebug("TAG", "aaa" + eventKey);
                holder.rightLayout.setOnClickListener(new AnalysisDetailClickListener(this, eventKey));
                if (info.lqAnalysisInfo != null) {
                    // The flag is set only when analysis is already present, so a pending load
                    // leaves the match marked hidden.
                    info.isShowAnalysisLayout = true;
                    RecommendUtil.fillLqAnalysisView(context, holder.rightLayout, info.lqAnalysisInfo,
                            info.getLeague(), info.getHomeTeam(), analysisPageTag, "");
                } else if (context!=null && context instanceof JdBasketBallActivity) {
                    ((JdBasketBallActivity)context).loadAnalysis(info, holder, ((JdBasketBallActivity)context).analysisRequestCode);
                }

            } else {
                // A second tap hides the panel and clears the flag.
                hideAnalysisLayout(holder.rightLayout, info);
            }
        }
    }
}
