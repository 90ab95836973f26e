/*
 * Base expandable-list adapter for picking basketball matches: each group is one list of matches,
 * shown under a header with the first match's date, weekday and the group's match count.
 * Subclasses build the child rows and call bindViews, bindAnalysisLayout and bindCheckBoxes on
 * each bind. Checkbox taps go through BetCheckBoxClickListener, which applies the match caps and
 * isSelectionValid before calling the subclass's onCheckBoxSelected. Tapping a row's left area
 * runs GameRowClickListener, which opens or hides an analysis panel, filling it from cached data
 * or asking JdBasketBallActivity to load it. Per-match view state is kept on each JdLqTeamsInfo
 * (selectedStateMap, isShowAnalysisLayout), so recycled rows can be restored.
 */
package app.lottery.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevel.activity.lottery.lq.JdBasketBallActivity;
import com.velrevel.activity.lottery.lq.TeamSelector;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders;
import com.velrevel.componet.ViewHolders.IconItemHolder;
import com.velrevel.componet.ViewHolders.MatchItemHolder;
import com.velrevel.model.JdLqTeamsInfo;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球队伍列表适配器基类
 */
public abstract class BaseLqTeamsAdapter extends BaseExpandableListAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Resource ids of up to six bet checkboxes, indexed by checkbox position; a subclass uses only
     * as many as its row has, for example two in LqTotalPointsAdapter.
     */
    protected int[] checkBoxIds;
    /**
     * Play code; isSelectionValid applies the pair rule only when it equals 3005, and it is also
     * passed to the analysis view and to TeamSelector.
     */
    protected String playFlag;
    /**
     * A null inner list counts as an empty group in getChildrenCount and getChild, but
     * getGroupView reads the first entry, so a shown group must hold at least one match.
     */
    protected List<List<JdLqTeamsInfo>> teamGroups;
    /**
     * Shared with the TeamSelector created at each row bind, and read at click time by
     * BetCheckBoxClickListener for its 3 and 10 match caps.
     */
    protected List<JdLqTeamsInfo> selectedTeams = new ArrayList<JdLqTeamsInfo>();
    protected boolean isTuijian = false;
    protected boolean isGenghao = false;
    // 当true时，表示单关
    protected boolean isSingleMode = false;

    /**
     * Chooses which cap BetCheckBoxClickListener applies: 10 matches when true, 3 otherwise.
     */
    public void setSingleMode(boolean isSingleMode) {
        this.isSingleMode = isSingleMode;
    }

    public List<JdLqTeamsInfo> getSelectedTeams() {
        return selectedTeams;
    }

    public int getSelectedCount() {
        return this.selectedTeams.size();
    }

    /**
     * @param list the selectedTeamList to set
     */
    public void setSelectedTeams(List<JdLqTeamsInfo> list) {
        // Only the reference is stored; TeamSelectors created by earlier row binds keep the
        // previous list until those rows are bound again.
        selectedTeams = list;
    }

    public void setModes(boolean isTuijian, boolean isGenghao) {
        this.isTuijian = isTuijian;
        this.isGenghao = isGenghao;
    }

    public BaseLqTeamsAdapter(Context context, List<List<JdLqTeamsInfo>> items, String flag) {
        this.context = context;
        this.teamGroups = items;
        this.playFlag = flag;
        // 为每一个投注项分配ID
        checkBoxIds = new int[]{
                ResourceHelper.getInstance(context).getIdResId("jclq_check01"),
                ResourceHelper.getInstance(context).getIdResId("jclq_check02"),
                ResourceHelper.getInstance(context).getIdResId("jclq_check03"),
                ResourceHelper.getInstance(context).getIdResId("jclq_check04"),
                ResourceHelper.getInstance(context).getIdResId("jclq_check05"),
                ResourceHelper.getInstance(context).getIdResId("jclq_check06"),
        };
        inflater = LayoutInflater.from(context);
    }

    public Object getChild(int groupPosition, int childPosition) {
        // A null group list yields a null child instead of an exception.
        List<JdLqTeamsInfo> user = teamGroups.get(groupPosition);
        return user == null ? null : user.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public int getChildrenCount(int groupPosition) {
        List<JdLqTeamsInfo> user = teamGroups.get(groupPosition);
        return user == null ? 0 : user.size();
    }

    public Object getGroup(int groupPosition) {
        return teamGroups.get(groupPosition);
    }

    public int getGroupCount() {
        return teamGroups == null ? 0 : teamGroups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        IconItemHolder holderIcon = null;
        List<JdLqTeamsInfo> infos = teamGroups.get(groupPosition);
        // Reuses a recycled header through the holder stored in its tag, so findViewById runs only
        // when a new view is inflated.
        if (convertView == null) {
            holderIcon = new ViewHolders.IconItemHolder();
            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jczq_item_layout"), null);
            holderIcon.iconImage = ((ImageView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jczq_title_icon")));
            holderIcon.labelText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_textview"));
            holderIcon.rootView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_item_divider"));
            convertView.setTag(holderIcon);
        } else {
            holderIcon = (IconItemHolder) convertView.getTag();
        }
        // 设置文本：日期、星期、场次数
        StringBuffer title = new StringBuffer();
        // Title is the compact date and weekday of the group's first match, then the match count
        // and a suffix string, each part separated by two spaces; a group of 5 matches shows 5
        // before the suffix.
        title.append(RecommendUtil.formatCompactDate(infos.get(0).getDay())).append("  ").append(infos.get(0).getWeek())
                .append("  ")
                .append(infos.size()).append(context.getString(ResourceHelper.getInstance(context).getStringResId("recommend_jc_main_btn_text")));
        holderIcon.labelText.setText(title.toString());
        // 根据展开还是合并
        if (isExpanded) {
            holderIcon.iconImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_up"));
        } else {
            holderIcon.iconImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_down"));
        }
        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Rows are not list-selectable; they react through their own listeners on leftLayout,
     * rightLayout and the checkboxes.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * 绑定子控件
     *
     * @param holder
     * @param convertView
     */
    protected void bindViews(MatchItemHolder holder, View convertView) {
        // As used by subclasses, titleText gets the team id, subtitleText the league, hintText the
        // deadline, priceText the home team and countText the guest team; rightLayout is the
        // analysis panel and leftLayout the tap area that toggles it.
        holder.titleText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("game_num"));
        holder.subtitleText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("game_name"));
        holder.hintText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("game_time"));
        holder.priceText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("homeTeamName"));
        holder.countText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("guestTeamName"));
        holder.rightLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_analysis_layout"));
        holder.leftLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("analysisClickLayout"));
    }

    /**
     * 将所选的信息与每个CheckBox进行绑定
     *
     * @param holder
     * @param item
     * @param callback
     */
    public void bindCheckBoxes(MatchItemHolder holder,
                               JdLqTeamsInfo item, TeamSelector callback) {
        // Runs on every bind because the row may be recycled: each box is set from
        // selectedStateMap keyed by its position, and a missing key means unchecked, which clears
        // picks left over from another match.
        for (int i = 0; i < holder.checkBoxes.length; i++) {
            if (item.selectedStateMap.containsKey(i)) {
                holder.checkBoxes[i].setChecked(item.selectedStateMap.get(i));
            } else {
                holder.checkBoxes[i].setChecked(false);
            }
            // A new listener per bind ties the box to the current match instead of the one the
            // view showed before.
            holder.checkBoxes[i].setOnClickListener(new BetCheckBoxClickListener(this,
                    item, callback, holder));
        }
    }


    public abstract int getSelectionLimit();


    // 玩法 3005 每两项一组，每组最多选一项；其余玩法最多选一项
    public boolean isSelectionValid(JdMyCheckBox[] checks) {
        // Counts checked boxes by position: 0-1 form the first pair, 2-3 the second, 4 and up the
        // rest. Under play 3005 a group with two checks fails, so boxes 0 and 2 pass but 0 and 1
        // fail; under any other play two checks anywhere fail. No checks at all is valid.
        int count = 0;
        int firstPairCount = 0;
        int secondPairCount = 0;
        int restCount = 0;
        for (int i = 0; i < checks.length; i++) {
            if (checks[i].isChecked()) {
                if (i < 2) {
                    firstPairCount++;
                } else if (i < 4) {
                    secondPairCount++;
                } else {
                    restCount++;
                }
                count += 1;
            }
        }
        if ("3005".equals(playFlag)) {
            if (firstPairCount >= 2 || secondPairCount >= 2 || restCount >= 2) {
                return false;
            } else {
                return true;
            }
        } else {
            if (count >= 2) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 当选择球队并选中时调用
     *
     * @param itemCheckBox
     * @param lqTeamsInfo
     */
    public abstract void onCheckBoxSelected(JdMyCheckBox itemCheckBox,
                                            JdLqTeamsInfo lqTeamsInfo);

    /**
     * 选中的比赛改变时候调用
     *
     * @param itemCheckBox
     * @param lqTeamsInfo
     * @param whichTeam
     */
    public void onCheckBoxChangedAt(JdMyCheckBox itemCheckBox, JdLqTeamsInfo lqTeamsInfo, int whichTeam) {
    }

    /**
     * 改变选中队数目
     **/
    public void notifyActivity(int selectedCount) {
        // Requires the context to be a JdBasketBallActivity; a null context skips the update.
        if (context != null) {

            ((JdBasketBallActivity) context).updateSelectedCount(selectedCount);
        }
    }

    /**
     * 隐藏分析界面
     *
     * @param analysisJclqLayout
     * @param teamsInfo          (球队)
     */
    private void hideAnalysisLayout(LinearLayout analysisJclqLayout, JdLqTeamsInfo teamsInfo) {
        // Clearing the flag keeps the panel hidden when the row is rebound, since
        // bindAnalysisLayout reads it.
        analysisJclqLayout.setVisibility(View.GONE);
        teamsInfo.isShowAnalysisLayout = false;
    }

    protected void bindAnalysisLayout(MatchItemHolder view, JdLqTeamsInfo info) {
        // Restores an open panel on rebind from the cached lqAnalysisInfo; rows without the flag
        // are hidden so a recycled view does not show another match's panel.
        if (info.isShowAnalysisLayout) {
            RecommendUtil.fillLqAnalysisView(context, view.rightLayout,
                    info.lqAnalysisInfo, info.getLeague(),
                    info.getHomeTeam(), playFlag, "");
            // The event key is the day string followed by the team id, the same key
            // GameRowClickListener builds for ExplainClickListener.
            String eventInfo = info.getDay() + info.getTeamId();
            String legueId = info.getLeagueId();
            String seasonId = info.getSeasonId();
            view.rightLayout
                    .setOnClickListener(new AnalysisClickListener(
                            this, info, eventInfo, legueId, seasonId));
        } else {
            hideAnalysisLayout(view.rightLayout, info);
        }
    }

    /**
     * 行点击监听
     */
    public class GameRowClickListener implements View.OnClickListener {

        private MatchItemHolder holder;
        JdLqTeamsInfo teamInfo;

        public GameRowClickListener(JdLqTeamsInfo info, MatchItemHolder view) {
            this.teamInfo = info;
            this.holder = view;
        }

        BaseLqTeamsAdapter getAdapter() {
            return BaseLqTeamsAdapter.this;
        }

        @Override
        public void onClick(View v) {
            // Toggles on isShowAnalysisLayout: a closed panel is opened, an open one hidden.
            if (!teamInfo.isShowAnalysisLayout) {
                String eventInfo = teamInfo.getDay()
                        + teamInfo.getTeamId();
                RecommendUtil.logDebug("TAG", "aaa" + eventInfo);
                // The explain listener is set before the data may be present, so a tap can arrive
                // before loading finishes; ExplainClickListener guards against that.
                holder.rightLayout
                        .setOnClickListener(new ExplainClickListener(
                                this, eventInfo));

                // Cached analysis is shown at once and the flag set so rebinding keeps it open;
                // otherwise the flag stays false here and the activity is handed the holder to
                // fill once loaded.
                if (teamInfo.lqAnalysisInfo != null) {
                    teamInfo.isShowAnalysisLayout = true;
                    RecommendUtil.fillLqAnalysisView(context, holder.rightLayout,
                            teamInfo.lqAnalysisInfo, teamInfo
                                    .getLeague(), teamInfo.getHomeTeam(),
                            playFlag, "");
                } else {// 如果没有，则使用异步加载
                    if (context != null && context instanceof JdBasketBallActivity) {
                        // 如果没有，则使用异步加载
                        ((JdBasketBallActivity) context).loadAnalysis(teamInfo, holder, ((JdBasketBallActivity) context).analysisRequestCode);
                    }
                }

            } else {
                hideAnalysisLayout(holder.rightLayout, teamInfo);
            }
        }
    }
}
