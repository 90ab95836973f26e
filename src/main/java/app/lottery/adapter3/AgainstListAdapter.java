/*
 * Base adapter for an expandable list of matches grouped by day. Each inner list of matchGroups
 * becomes one group and each match one child row. It builds the group header and offers helpers
 * that subclasses call while binding a child row: team and league text, rankings, the detail
 * button, the analysis panel, collapse state and the option check boxes. getPlayType and the child
 * and count callbacks of BaseExpandableListAdapter are left to subclasses. Picks are stored in
 * each match's selectedStateMap and reported to an OrdersSelectionManager. The separate
 * click-listener classes read this adapter's context, singleMode, selectedMatches and tipMessage
 * directly, so those fields are shared state.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevel.activity.lottery.football.JdJCBaseActivity;
import com.velrevel.activity.lottery.football.OrdersSelectionManager;
import com.velrevel.activity.lottery.jc.zq.JdZqMainActivity;
import com.velrevel.componet.JdMyCheckBox;
import com.velrevel.componet.ViewHolders.DetailItemHolder;
import com.velrevel.componet.ViewHolders.IconItemHolder;
import com.velrevel.model.JdJCAgainstDataBean;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AgainstListAdapter extends BaseExpandableListAdapter {
    /**
     * Stays null unless the context is a JdZqMainActivity; every use of it is null-guarded, so the
     * adapter works without a host screen.
     */
    protected JdJCBaseActivity activity = null;

    /**
     * The outer list holds the groups and each inner list the matches of one group;
     * buildGroupHeader reads the first match of a group, so each inner list must be non-empty.
     */
    protected List<List<JdJCAgainstDataBean>> matchGroups;
    protected LayoutInflater inflater;
    protected Context context;

    protected final int maxCount = 10;
    /**
     * Nine view ids, resolved by name in the constructor in order from check01 to check09.
     */
    public int[] bqcCheckIds;

    protected boolean autoExpand = true;

    protected int rqspfTextColor = 0;
    protected int spfTextColor = 0;
    protected String playType = "";
    protected String detailBtnText = "";
    protected int lotteryType = -1;

    protected boolean singleMode = false;
    /**
     * CheckBoxClickListener compares its size against 3 in parlay mode or 10 in single mode before
     * a new match may get a pick; hasSelection classifies this list.
     */
    protected List<JdJCAgainstDataBean> selectedMatches = new ArrayList<JdJCAgainstDataBean>();
    protected Map<Integer, Boolean> selectedStates = new HashMap<Integer, Boolean>();
    /**
     * isSelectionValid resets and overwrites this text, and CheckBoxClickListener shows it when a
     * pick is rejected.
     */
    protected String tipMessage = "";

    /**
     * The context must give access to resources here: every resource id is looked up by name
     * through ResourceHelper, and the inflater, header colors and default button text are all
     * fixed at construction.
     */
    public AgainstListAdapter(Context context, List<List<JdJCAgainstDataBean>> results, String playType, int lotteryType,
                              boolean singleMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.matchGroups = results;
        this.playType = playType;
        this.lotteryType = lotteryType;
        this.singleMode = singleMode;
        bqcCheckIds = new int[]{
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check01"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check02"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check03"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check04"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check05"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check06"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check07"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check08"),
                ResourceHelper.getInstance(context).getIdResId("jczq_bqc_check09")
        };
        bindActivity();
        // Only loads the two play-type text colors from resources; it reads no selection state.
        onSelectionChanged();
        // Default caption for the detail button, used by bindDetailButton when a match has no
        // caption of its own.
        detailBtnText = this.context.getResources().getString(
                ResourceHelper.getInstance(context).getStringResId("recommend_buy_jc_click_select_text"));
    }

    private void onSelectionChanged() {
        spfTextColor = context.getResources().getColor(
                ResourceHelper.getInstance(context).getColorResId("jczq_spf_text_color"));
        rqspfTextColor = context.getResources().getColor(
                ResourceHelper.getInstance(context).getColorResId("jczq_rqspf_text_color"));

    }

    /**
     * Swaps the list reference only; the list view redraws only after notifyDataSetChanged is
     * called.
     */
    public void setData(List<List<JdJCAgainstDataBean>> results) {
        matchGroups = results;
    }


    protected void bindActivity() {
        if (context instanceof JdZqMainActivity) {
            activity = (JdJCBaseActivity) context;
        }
    }

    /**
     * Pushes a selected-match count to the host screen; does nothing when no JdZqMainActivity was
     * bound.
     */
    protected void notifyActivityChanged(int count) {
        if (activity != null)
            activity.updateSelectedTeamCount(count);
    }

    public boolean hasSelection() {
       // Delegates to RecommendUtil and treats any classification other than 0 as something being
       // selected.
       return RecommendUtil.classifyAgainstSelection(selectedMatches) != 0;
    }


    /**
     * Standard holder reuse: a new view is inflated and its children cached in the tag only when
     * convertView is null; otherwise the cached holder is reused.
     */
    protected View buildGroupHeader(int groupPosition, boolean isExpanded, View convertView) {
        List<JdJCAgainstDataBean> matchList = matchGroups.get(groupPosition);
        IconItemHolder groupHolder;
        if (convertView == null) {
            groupHolder = new IconItemHolder();
            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_buy_jczq_item_layout"), null);
            groupHolder.iconImage = (ImageView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jczq_title_icon"));
            groupHolder.labelText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_textview"));
            groupHolder.rootView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_item_divider"));
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (IconItemHolder) convertView.getTag();
        }
        // The header shows the first match's compact date and week, two spaces apart, then the
        // group size followed directly by a resource label; for a group of 4 matches the number
        // shown is 4. get(0) throws on an empty group.
        StringBuffer text = new StringBuffer().append(RecommendUtil.formatCompactDate(matchList.get(0).getDay())).append("  ")
                .append(matchList.get(0).getWeek()).append("  ")
                .append(matchList.size())
                .append(context.getString(ResourceHelper.getInstance(context).getStringResId("recommend_jc_main_btn_text")));
        groupHolder.labelText.setText(text.toString());
        // Down arrow when the group is expanded, up arrow when it is collapsed.
        if (isExpanded) {
            groupHolder.iconImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_down"));
        } else {
            groupHolder.iconImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_up"));
        }
        return convertView;
    }

    public abstract int getPlayType();

    protected void bindMatchInfo(DetailItemHolder detailHolder, JdJCAgainstDataBean match) {
        detailHolder.labelText.setText(match.getHomeTeam());
        detailHolder.unitText.setText(match.getGuestTeam());
        detailHolder.titleText.setText(match.getLeague());
        detailHolder.subtitleText.setText(match.getTeamId());

          // The deadline shows the time segment taken from the end time, with a fixed suffix
          // appended.
          String date = RecommendUtil.extractTimeSegment(match.getEndTime());
           StringBuffer str = new StringBuffer();
           detailHolder.hintText.setText(str.append(date).append(" 截止").toString());

        // 排名
        bindRankText(detailHolder, match);
        // Runs on every bind, so a recycled row always takes this match's league color.
        setLeagueColor(detailHolder.titleText, match.getLeagueColor());
    }

    /**
     * A rank of "5" shows as "[5]"; an empty or null rank hides its view with GONE so it takes no
     * space.
     */
    private void bindRankText(DetailItemHolder detailHolder, JdJCAgainstDataBean match) {
        if (!TextUtils.isEmpty(match.getHomeRank())) {
            detailHolder.priceText.setText("[" + match.getHomeRank() + "]");
            detailHolder.priceText.setVisibility(View.VISIBLE);
        } else {
            detailHolder.priceText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(match.getAwayRank())) {
            detailHolder.originalPriceText.setText("[" + match.getAwayRank() + "]");
            detailHolder.originalPriceText.setVisibility(View.VISIBLE);
        } else {
            detailHolder.originalPriceText.setVisibility(View.GONE);
        }

    }

    /**
     * A null or blank color falls back to a gray resource. Any other string goes to
     * Color.parseColor, which throws on an unparseable value; the catch only logs, so the reused
     * view keeps whatever color it already had.
     */
    private void setLeagueColor(TextView detailtxt, String leaguecolor) {

        try {
            if (null == leaguecolor || "".equals(leaguecolor.trim())) {
                detailtxt.setTextColor(context.getResources().getColor(
                        ResourceHelper.getInstance(context).getColorResId("gray_little_color")));
            } else {
                int tcolor = Color.parseColor(leaguecolor);

                detailtxt.setTextColor(tcolor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    protected void bindDetailButton(DetailItemHolder detailHolder, JdJCAgainstDataBean match) {
        // A caption set on the match takes priority over the shared default.
        if (TextUtils.isEmpty(match.detailBtnText)) {
            detailHolder.detailButton.setText(detailBtnText);
        } else {
            detailHolder.detailButton.setText(match.detailBtnText);
        }
    }

    public int getSelectedCount() {
        return selectedMatches.size();
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller change the adapter's
     * selection state.
     */
    public List<JdJCAgainstDataBean> getSelectedList() {
        return selectedMatches;
    }

    protected void bindAnalysisLayout(DetailItemHolder detailHolder, JdJCAgainstDataBean match) {
        // The panel is drawn from cached analysisInfo whenever the match's flag is set, so an
        // opened panel survives row recycling.
        if (match.isShowAnalysisLayout) {
            RecommendUtil.fillJcAnalysisView(context, detailHolder.optionLayout,
                    match.analysisInfo, match.getLeague(), match.getHomeTeam(), playType, match.getLetVs_letPoint());
            // 详情分析
            String identity = match.getDay() + match.getTeamId();
            // mfKey puts the week id between the day and the team id; eventKey, built just above,
            // is the day plus the team id alone.
            String day = match.getDay() + match.getWeekId() + match.getTeamId();
            String leagueid = match.getLeagueId();
            String seasonid = match.getSeasonId();
            detailHolder.optionLayout.setOnClickListener(new ExplainClickListener(this, identity, day, leagueid, seasonid));
        } else {
            // Otherwise the panel is hidden and the flag cleared, so the match data agrees with
            // the view.
            hideAnalysisLayout(detailHolder.optionLayout, match);
        }
    }

    /**
     * Also resets the match flag, so the next bind and the next title click both treat the panel
     * as closed.
     */
    private void hideAnalysisLayout(LinearLayout optionLayout, JdJCAgainstDataBean match) {
        optionLayout.setVisibility(View.GONE);
        match.isShowAnalysisLayout = false;
    }

    protected void hideDivider(DetailItemHolder detailHolder, int childPosition) {
        detailHolder.dividerView.setVisibility(View.GONE);
    }

    /**
     * Resolves each child view by resource name. The holder's field names do not match the views
     * they hold: labelText and unitText carry the home and guest team names, and priceText and
     * originalPriceText carry the two rankings.
     */
    protected void initHolder(DetailItemHolder detailHolder, View convertView) {
        detailHolder.titleText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("game_name"));
        detailHolder.subtitleText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("game_num"));
        detailHolder.hintText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("game_time"));
        detailHolder.labelText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("home_team_name"));
        detailHolder.valueText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("game_vs"));
        detailHolder.unitText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("guest_team_name"));
        detailHolder.optionLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_analysis_layout"));
        detailHolder.thumbImage = (ImageView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_expand_analysis"));
        detailHolder.moreLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_expand_analysis_layout"));
        detailHolder.dividerView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("buy_jc_line"));
        detailHolder.bodyLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("linearLayout1"));
        detailHolder.footerLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("linearLayout2"));
        detailHolder.summaryText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("jczq_nodata"));
        detailHolder.extraLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("itemLayout"));
        detailHolder.priceText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("homeTeamRanking"));
        detailHolder.originalPriceText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("guestTeamRanking"));
    }

    /**
     * Collapsing sets GONE and zero-size layout params; expanding restores full-width, wrap-height
     * params before showing the layout again. A holder without extraLayout is left unchanged.
     */
    public void setItemCollapsed(boolean isCollapsed, DetailItemHolder detailHolder) {
        if (detailHolder.extraLayout == null)
            return;
        if (isCollapsed) {
            detailHolder.extraLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            detailHolder.extraLayout.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            detailHolder.extraLayout.setLayoutParams(params);
            detailHolder.extraLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called on every bind. Index i in optionBoxes is the key into the match's selectedStateMap,
     * so box i shows the stored pick, or unchecked when no entry exists. The explicit false
     * matters because a recycled view still carries the previous match's check marks.
     */
    public void bindCheckBoxes(DetailItemHolder detailHolder, JdJCAgainstDataBean match, OrdersSelectionManager handle) {
        String floatPrice = match.getLetVs_letPoint();
        for (int i = 0; i < detailHolder.optionBoxes.length; i++) {
            detailHolder.optionBoxes[i].setJcDataHandle(handle);
            if (match.selectedStateMap.containsKey(i)) {
                detailHolder.optionBoxes[i].setChecked(match.selectedStateMap.get(i));
            } else {
                detailHolder.optionBoxes[i].setChecked(false);
            }
            // A new listener per box on each bind ties the click to this row's current match and
            // holder.
            detailHolder.optionBoxes[i].setOnClickListener(new CheckBoxClickListener(this, match, handle, detailHolder));
        }
    }

    /**
     * Toggles the analysis panel of one match row when its title is clicked.
     */
    public class TitleClickListener implements View.OnClickListener {
        final AgainstListAdapter adapter = AgainstListAdapter.this;
        JdJCAgainstDataBean bean;
        private DetailItemHolder holder;

        public TitleClickListener(JdJCAgainstDataBean bean, DetailItemHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // When the panel is closed and analysisInfo is cached, the panel is filled and the
            // flag set at once. Without cached info the host is asked to load it, and the flag is
            // left unset here.
            if (!bean.isShowAnalysisLayout) {
                // 详情分析
                String identity = bean.getDay() + bean.getTeamId();
                String day = bean.getDay() + bean.getWeekId() + bean.getTeamId();
                // Panel clicks open the explain screen with the same keys that bindAnalysisLayout
                // builds.
                holder.optionLayout.setOnClickListener(new AnalysisClickListener(this, identity, day));
                if (bean.analysisInfo != null) {
                    bean.isShowAnalysisLayout = true;
                    RecommendUtil.fillJcAnalysisView(context, holder.optionLayout,
                            bean.analysisInfo, bean.getLeague(), bean.getHomeTeam(), playType, bean.getLetVs_letPoint());
                } else {
                    if (activity != null) {
                        activity.requestAnalysis(bean, holder, "1002");
                    }
                }
            } else {
                // When the panel is open, the click closes it and clears the flag.
                hideAnalysisLayout(holder.optionLayout, bean);
            }
        }

    }

    /**
     * Called after the tapped box is already checked, so the counts include it. Boxes 0 to 2 count
     * as one play and every later box as the other.
     */
    public boolean isSelectionValid(JdMyCheckBox[] checkBoxViews, JdJCAgainstDataBean match) {
        boolean isValid = false;
        tipMessage = "荐单同一玩法不可包选";
        int spfCheckedCount = 0;
        int rqspfCheckedCount = 0;
        int allCheckedNum = 0;
        for (int i = 0; i < checkBoxViews.length; i++) {
            if (checkBoxViews[i].isChecked()) {
                if (i < 3) {
                    spfCheckedCount++;
                } else {
                    rqspfCheckedCount++;
                }
                allCheckedNum++;
            }
        }
        // Play types "3008" and "3009" only cap the total, at fewer than 8 or fewer than 9 boxes,
        // and keep the default tip.
        if (playType.equals("3008")) {
            if (allCheckedNum < 8) {
                isValid = true;
            }
        } else if (playType.equals("3009")) {
            if (allCheckedNum < 9) {
                isValid = true;
            }
        } else {
            // Other play types need fewer than 6 boxes in all and at most 2 in each half.
            isValid = allCheckedNum < 6 && spfCheckedCount < 3 && rqspfCheckedCount < 3;

            // 有让球时，按让球方向禁止首尾选项的组合
            if (!TextUtils.isEmpty(match.getLetVs_letPoint()) && !playType.equals("3007")
                    && checkBoxViews.length == 6) {
                // With a let point on a six-box row and a play type other than "3007", a point
                // containing "-" forbids boxes 0 and 5 together, and a point containing "+"
                // forbids boxes 2 and 3 together.
                if (match.getLetVs_letPoint().contains("-") && checkBoxViews[0].isChecked()
                        && checkBoxViews[5].isChecked()) {
                    tipMessage = "不可包选比赛";
                    isValid = false;
                } else if (match.getLetVs_letPoint().contains("+") && checkBoxViews[2].isChecked() && checkBoxViews[3].isChecked()) {
                    tipMessage = "不可包选比赛";
                    isValid = false;
                }

            }

            // The two counts add up to every checked box, so this caps the total at 3 and
            // overrides the checks above. Boxes 0, 1, 3 and 4 stay within each per-half limit of
            // 2, but their total of 4 is more than 3, so they are rejected.
            if (spfCheckedCount + rqspfCheckedCount > 3) {
                tipMessage = "胜平负玩法选项不可超过3个";
                isValid = false;
            }

        }
        // tipMessage holds the reason of the last failed check, or the default set at the start
        // when none failed.
        return isValid;
    }
}
