/*
 * Binds basketball matches grouped by day into a two-level list. Each group header shows the first
 * match's date, its week and the match count. Each child row is a JcLqAgainstView filled through
 * initView with the shared selection list, the purchase-mode flags and the analysis toggle. These
 * flags are plain fields read at bind time, so rows show a change only after they are bound again.
 * Helpers bind the award icon and the analysis panel with its click-through, and report checkbox
 * taps to statistics. Subclasses supply the check type and the checkbox handling, and can push the
 * selection count to the hosting BasketBallActivity through notifyActivityTab.
 */
package app.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.basketball.BasketBallActivity;
import com.briderel.activity.lottery.basketball.TeamSelector;
import com.briderel.component.AgainstListItems.ChildHolder;
import com.briderel.component.AgainstListItems.GroupHolder;
import com.briderel.component.BasketBallBetPopup;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.component.lq.JcLqAgainstView;
import com.briderel.component.lq.JcLqBaseAgainstView;
import com.briderel.model.LqJCAnalysisBean;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩篮球二级扩展列表基类
 * 封装竞彩篮球的选项扩展、数据刷新、统计等通用逻辑
 * 子类实现onItemCheckChanged处理复选项选中事件
 */
public abstract class LqExpandableBaseAdapter extends BaseExpandableListAdapter implements TeamSelector.SelectionListener {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * The outer list has one entry per day and the inner list holds that day's matches. A null
     * inner list counts as an empty group for child lookups, and a null outer list means no
     * groups.
     */
    protected List<List<LqTeamsInfo>> groups;
    /**
     * This list is handed to every row view and to TeamSelector, and LqJclqTeamAdapter reports its
     * size through notifyActivityTab. It starts empty, and setTeams replaces the whole reference.
     */
    protected List<LqTeamsInfo> teams = new ArrayList<LqTeamsInfo>();
    protected String lotteryId;
    /**
     * 竞彩篮球复选项ID
     */
    protected int[] checkBoxIds = {
            R.id.jclq_check01, R.id.jclq_check02, R.id.jclq_check03,
            R.id.jclq_check04, R.id.jclq_check05, R.id.jclq_check06};
    /**
     * Both flags are set together by setBuyModes and pushed into each row on bind. Either one
     * hides the award icon. lotteryMoneyBuy turns off checkbox tracking, and valreDex adds the
     * "jbp" prefix to tracked event names.
     */
    protected boolean valreDex = false;
    protected boolean lotteryMoneyBuy = false;
    /** 展开/收起全部 */
    private boolean allShowAnalysis = false;

    public LqExpandableBaseAdapter(Context context, List<List<LqTeamsInfo>> groups,
                                   String lotteryId) {
        this.context = context;
        this.groups = groups;
        this.lotteryId = lotteryId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 获取复选项类型标识，由子类实现
     */
    public abstract int getCheckType();

    /**
     * 处理复选项选中状态变化
     *
     * @param checkBox    当前操作的复选框
     * @param arrangement 当前场次数据
     */
    public abstract void onItemCheckChanged(QmcCheckBox checkBox, LqTeamsInfo arrangement);

    public boolean isAllShowAnalysis() {
        return allShowAnalysis;
    }

    /**
     * Only stores the flag. Rows already on screen keep the old value until getChildView runs for
     * them again, where the flag goes into initView and picks the award suffix.
     */
    public void setAnalysisExpanded(boolean allShowAnalysis) {
        this.allShowAnalysis = allShowAnalysis;
    }

    public List<LqTeamsInfo> getTeams() {
        return teams;
    }

    public int getTeamCount() {
        return this.teams.size();
    }

    public void setTeams(List<LqTeamsInfo> teams) {
        this.teams = teams;
    }

    public void setBuyModes(boolean valreDex, boolean lotteryMoneyBuy) {
        this.valreDex = valreDex;
        this.lotteryMoneyBuy = lotteryMoneyBuy;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChildrenCount reports zero for a null day list, so a child of that group is not asked
        // for in normal list traversal.
        if (groups.get(groupPosition) == null) {
            return null;
        }
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds is false, so an id says nothing about which
        // match sits at a position after the data changes.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups.get(groupPosition) == null) {
            return 0;
        }
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null groups reference gives an empty list instead of throwing here.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView,
                             ViewGroup parent) {
        GroupHolder holder = null;
        List<LqTeamsInfo> school = (List<LqTeamsInfo>) getGroup(groupPosition);
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.buy_jczq_new_item_layout, null);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.buy_jczq_title_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.buy_jc_textview);
            holder.dividerLine = convertView.findViewById(R.id.buy_jc_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The title reads "<formatted day>  <week>  <count><label>", and the day and week come
        // from the first match, so a group must hold at least one match. For a group of 3 matches
        // the last part is 3 followed by the jc_main_btn_text string.
        StringBuffer titleSb = new StringBuffer();
        LqTeamsInfo schoolChild = school.get(0);
        titleSb.append(LotteryHelper.formatDate8(schoolChild.getDay()));
        titleSb.append("  ").append(school.get(0).getWeek());
        titleSb.append("  ").append(school.size()).append(context.getString(com.briderel.R.string.jc_main_btn_text));
        holder.titleText.setText(titleSb.toString());
        // The arrow points up while the group is expanded and down while it is collapsed.
        if (isExpand) {
            holder.arrowIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
        } else {
            holder.arrowIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final LqTeamsInfo arrangement = groups.get(groupPosition).get(childPosition);
        ChildHolder childHolder = null;
        // The root of buy_jclq_listview_item is itself the JcLqAgainstView, so it is cast directly
        // and kept as the holder's only reference.
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = inflater.inflate(R.layout.buy_jclq_listview_item, null);
            childHolder.againstView = (JcLqAgainstView) convertView;
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
            // A recycled view still shows a different match, so it passes through setDefaultView
            // before this match is bound into it.
            childHolder.againstView.setDefaultView();
        }
        // The purchase flags and the analysis toggle are applied again on every bind, because a
        // recycled view may have been bound under other values.
        childHolder.againstView.setValreDex(valreDex);
        childHolder.againstView.setLotteryMoneyBuy(lotteryMoneyBuy);
        childHolder.againstView.initView(lotteryId, teams, arrangement, this, allShowAnalysis);
        childHolder.againstView.setAnalyseLayoutStatus();
        // This applies only for lottery id "3003". If this match's bet dialog is marked as
        // showing, a new TeamSelector is built for the match and BasketBallBetPopup.obtain is
        // called with it and the row's showDetailButton.
        if ("3003".equals(lotteryId) && arrangement.isDialogShowing()) {
            TeamSelector mSelector = new TeamSelector(arrangement, lotteryId, teams, this, false);
            BasketBallBetPopup.obtain(this.context, arrangement, mSelector, childHolder.againstView.showDetailButton, teams, false);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so the list does not treat a tap on a row as an item click,
        // and input goes through the widgets inside each row.
        return false;
    }

    /**
     * 初始化子项ViewHolder中的基础控件引用
     */
    protected void initChildHolder(ChildHolder childHolder, View convertView) {
        // Looks up the row's common widgets by id. If the given view lacks one of these ids,
        // findViewById returns null and that holder field stays null.
        childHolder.gameNum = (TextView) convertView.findViewById(R.id.game_num);
        childHolder.gameName = (TextView) convertView.findViewById(R.id.game_name);
        childHolder.gameTime = (TextView) convertView.findViewById(R.id.game_time);
        childHolder.homeTeamName = (TextView) convertView.findViewById(R.id.homeTeamName);
        childHolder.guestTeamName = (TextView) convertView.findViewById(R.id.guestTeamName);
        childHolder.analysisLayout = (LinearLayout) convertView.findViewById(R.id.buy_jc_analysis_layout);
        childHolder.analysisClickLayout = (LinearLayout) convertView.findViewById(R.id.analysisClickLayout);
        childHolder.addAwardIcon = (ImageView) convertView.findViewById(R.id.addAwardIcon);
    }

    public void showAnalysisInfo(JcLqBaseAgainstView againstView, LqJCAnalysisBean lqAnalysisInfo) {
        // A null row view is ignored, so the analysis data is dropped for that call.
        if (null != againstView) {
            againstView.setAnalysisData(lqAnalysisInfo);
        }
    }

    /**
     * 绑定加奖标识
     * goldLottery或lotteryMoneyBuy时隐藏
     */
    protected void bindSupportIcon(ChildHolder childHolder, LqTeamsInfo arrangement) {
        String supportAwards = arrangement.getSupportAwards();
        // With no award string the icon is always hidden. Otherwise it shows only when neither
        // purchase flag is set and the string contains lotteryId plus a suffix. For example, with
        // lotteryId "3003" and allShowAnalysis false, the string must contain "3003_02".
        if (TextUtils.isEmpty(supportAwards)) {
            childHolder.addAwardIcon.setVisibility(View.GONE);
        } else {
            boolean showIcon = !valreDex && !lotteryMoneyBuy
                    && supportAwards.contains(lotteryId + getSupportSuffix());
            childHolder.addAwardIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        }
    }

    /** 加奖标识后缀：allShowAnalysis为true时_01，否则_02 */
    private String getSupportSuffix() {
        return allShowAnalysis ? "_01" : "_02";
    }

    /**
     * 通知所在的BasketBallActivity更新选中数量
     */
    public void notifyActivityTab(int roomNum) {
        // The context must be a BasketBallActivity, because any other non-null context fails the
        // cast with ClassCastException. A null context skips the update.
        if (context != null) {
            ((BasketBallActivity) context).updateTeamNum(roomNum);
        }
    }

    private void hideAnalysis(LinearLayout analysisLayout, LqTeamsInfo arrangement) {
        // Also clears the flag on the match, so later binds of any row holding this match keep the
        // panel hidden.
        analysisLayout.setVisibility(View.GONE);
        arrangement.isShowAnalysisLayout = false;
    }

    /**
     * 绑定篮球分析面板和点击事件
     */
    protected void bindAnalysisLayout(ChildHolder childHolder, LqTeamsInfo arrangement) {
        // The show flag lives on the match and not on the view, so each recycled row shows or
        // hides the panel according to the match bound to it.
        if (arrangement.isShowAnalysisLayout) {
            LotteryHelper.fillBasketballAnalysis(context, childHolder.analysisLayout,
                    arrangement.lqAnalysisInfo, arrangement.getLeague(),
                    arrangement.getHomeTeam(), lotteryId, "");
            // The key is getDay() and getTeamId() joined with no separator, the same string
            // trackCheckBoxClick uses as the start of its value.
            String eventKey = arrangement.getDay() + arrangement.getTeamId();
            String leagueId = arrangement.getLeagueId();
            String seasonId = arrangement.getSeasonId();
            // Each bind sets a new listener in place of the old one, so a recycled row always
            // opens the match it currently shows.
            childHolder.analysisLayout.setOnClickListener(new AnalysisClickListener(
                    this, arrangement, eventKey, leagueId, seasonId));
        } else {
            hideAnalysis(childHolder.analysisLayout, arrangement);
        }
    }

    /**
     * 复选框选中统计
     * 根据位置索引上报对应的投注选项统计
     *
     * @param checkBox    当前操作的复选框
     * @param arrangement 当前场次数据
     * @param index       复选框索引
     */
    public void trackCheckBoxClick(QmcCheckBox checkBox, LqTeamsInfo arrangement, int index) {
        // Nothing is reported in lotteryMoneyBuy mode. Each index from 0 to 17 picks a fixed event
        // name, with "jbp" in front under valreDex. The value is day plus team id followed by
        // "selected" or "cancelsed", taken from the checkbox state at call time. Any other index
        // reports nothing. Example: with valreDex true, index 4 and a checked box, the event is
        // "jbpjclq_qcdaf" and the value is day + teamId + "selected".
        if (!lotteryMoneyBuy) {
            boolean select = checkBox.isChecked();
            String eventNum = arrangement.getDay() + arrangement.getTeamId();
            String preStr = valreDex ? "jbp" : "";
            switch (index) {
                case 0:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_kes", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 1:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_zhus", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 2:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_rfenkes", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 3:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_rfenzhus", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 4:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_qcdaf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 5:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_qcxiaof", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 6:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfckyyzwf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 7:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfckyldsf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 8:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfckysydswf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 9:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfckysldesf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 10:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfckyesydeswf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 11:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfckyeslfjys", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 12:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfczyyzwf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 13:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfczyldsf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 14:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfczysydswf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 15:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfczysldesf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 16:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfczyesydeswf", eventNum + (select ? "selected" : "cancelsed"));
                    break;
                case 17:
                    StatisticsHelper.trackEventWithValue(context, preStr + "jclq_sfczyeslfjys", eventNum + (select ? "selected" : "cancelsed"));
                    break;
            }
        }
    }

    public List<List<LqTeamsInfo>> getGroups() {
        return groups;
    }

    /**
     * Replaces the reference without notifying the list, so the new groups appear only after
     * notifyDataSetChanged.
     */
    public void setGroups(List<List<LqTeamsInfo>> groups) {
        this.groups = groups;
    }
}
