/*
 * Expandable-list adapter that shows a basketball match analysis in three fixed groups
 * (head-to-head games, recent results and upcoming games), all read from one LqZhanJiBean.
 * getChildrenCount sizes each group from the matching lists, joining the home-team and guest-team
 * lists for the last two groups. It never returns less than 1, so an empty group still shows one
 * placeholder row. getChildView dispatches by group to a builder that inflates a fresh row,
 * switches between the data table and the placeholder, and fills texts with HTML font colors from
 * colorText: the adapter's home team in red and the guest team in blue. buildBattleView must
 * assign homeGameDataText before bindBattleItem writes to it.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqBattleMBean;
import com.briderel.model.LqFutureSpBean;
import com.briderel.model.LqZhanJiBean;
import com.briderel.model.RecentAwaySummary;
import com.briderel.model.RecentHomeSummary;
import com.briderel.util.LotteryHelper;

import java.util.Collections;
import java.util.List;

public class BasketballRecordAdapter extends BaseExpandableListAdapter {


    /**
     * Group titles by position. Their count fixes getGroupCount at three, and these group indexes
     * drive the switch statements in getChildrenCount and getChildView.
     */
    private final String[] titles = {"历史交锋", "近期战绩", "未来赛事"};

    /**
     * Holds the group header's child views in the header's tag, so a recycled header needs no
     * further findViewById calls.
     */
    class GroupViewHolder {
        TextView titleText;
        View subTitleLayout;
        RelativeLayout background;
        TextView guestTeamTitle, homeTeamTitle;
        ImageView arrowImage;
    }

    private LqZhanJiBean data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Shared between buildBattleView and bindBattleItem. The first assigns homeGameDataText from
     * the row it inflates, and the second looks up the other views in that same row. All of them
     * therefore describe only the most recently built head-to-head row.
     */
    private TextView homeGameDataText, leagueText, timeText, guestTeamText, homeTeamText, diffScoreText, sumScoreText, scoreText;

    /**
     * Names of the two teams in the analysed match. Rows compare each match's team names against
     * these with equals to choose highlight colors.
     */
    private String homeTeamName, guestTeamName;

    public BasketballRecordAdapter(Context context, LqZhanJiBean LqZhanJiBean, String homeTeamName,
                                   String guestTeamName) {
        // Stores references to the bean and names as given, so later changes inside the bean show
        // on the next redraw.
        try {
            this.context = context;
            this.homeTeamName = homeTeamName;
            this.guestTeamName = guestTeamName;
            this.data = LqZhanJiBean;
            inflater = LayoutInflater.from(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getGroupCount() {
        return titles.length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles[groupPosition];
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Defaults to 1, so a missing result or an exception in any case still yields one
        // placeholder row.
        int count = 1;
        switch (groupPosition) {
            case 0:
                try {
                    // Only a null list falls back to 1 here. A non-null empty list gives 0, which
                    // the check below raises to 1.
                    count = data.getResult().getBattleList().getList() != null ? data.getResult()
                            .getBattleList().getList().size()
                            : 1;
                    if (count != 0) {
                        return count;
                    } else {
                        return 1;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 1:
                try {
                    // Home matches come first, then away matches, which is the order
                    // buildStandingView indexes them. For example, 3 home and 2 away matches give
                    // 5 rows.
                    count = data.getResult().getStandingList().getHomeMatches() != null ? data
                            .getResult().getStandingList().getHomeMatches().size() : 0;
                    count = count
                            + (data.getResult().getStandingList().getAwayMatches() != null ? data
                            .getResult().getStandingList().getAwayMatches().size() : 0);
                    if (count != 0) {
                        return count;
                    } else {
                        return 1;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 2:
                try {
                    // Uses the same home-then-away sum as the recent group, matching
                    // buildFutureView's row split.
                    count = data.getResult().getFutureList().getHomeFutureMatches() != null ? data
                            .getResult().getFutureList().getHomeFutureMatches().size() : 0;
                    count = count
                            + (data.getResult().getFutureList().getAwayFutureMatches() != null ? data
                            .getResult().getFutureList().getAwayFutureMatches().size() : 0);
                    if (count != 0) {
                        return count;
                    } else {
                        return 1;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Child objects are not exposed; each row reads its data from the bean by position.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions, which hasStableIds reports as stable.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        if (convertView == null) {
            // The header is inflated only when there is no recycled view. Otherwise the holder
            // comes from the tag set below.
            convertView = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
            viewHolder = new GroupViewHolder();
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.zq_explain_title_txt);
            viewHolder.subTitleLayout = convertView
                    .findViewById(R.id.zq_explain_title_subTitle_layout);
            viewHolder.guestTeamTitle = (TextView) convertView
                    .findViewById(R.id.zq_explain_guestteam_title);
            viewHolder.homeTeamTitle = (TextView) convertView
                    .findViewById(R.id.zq_explain_hometeam_title);
            viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.zq_explain_title_img);
            viewHolder.background = (RelativeLayout) convertView
                    .findViewById(R.id.common_group_item_bg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Background and arrow are set on every call, so a recycled header never keeps the
        // expanded state of the group it showed before.
        viewHolder.background.setBackgroundResource(com.briderel.R.drawable.jcfx_item_title_bg);
        viewHolder.titleText.setText(titles[groupPosition]);
        // 是否展开组
        if (isExpanded) {
            viewHolder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
        } else {
            viewHolder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // An exception from a builder is printed, and whatever convertView holds at that point is
        // returned.
        try {
            switch (groupPosition) {
                case 0:
                    // The builders do not use convertView and inflate a new row every time, so
                    // child rows are never recycled.
                    convertView = buildBattleView(groupPosition, childPosition, convertView, isLastChild);
                    break;
                case 1:
                    convertView = buildStandingView(groupPosition, childPosition, convertView, isLastChild);
                    break;
                case 2:
                    convertView = buildFutureView(groupPosition, childPosition, convertView, isLastChild);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 构造赛事交锋界面
     *
     * @param groupPosition
     * @param childPosition
     * @param convertView
     * @param isLastChild
     * @return
     */
    private View buildBattleView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        // The row layout holds both the match table (layout) and a placeholder (deflutPager).
        // Exactly one of them is made visible below.
        View view = inflater.inflate(R.layout.lq_record_layout, null);
        LinearLayout matches_title_layout = (LinearLayout) view
                .findViewById(R.id.zq_explain_matches_title_layout);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        LinearLayout deflutPager = (LinearLayout) view.findViewById(R.id.deflutPager);
        homeGameDataText = (TextView) view.findViewById(R.id.homeGameData);
        // The table shows only when the battle list has entries. Otherwise this single row,
        // counted as 1 by getChildrenCount, shows the placeholder.
        if (data.getResult().getBattleList() != null && data.getResult().getBattleList().getList() != null
                && data.getResult().getBattleList().getList().size() != 0) {
            layout.setVisibility(View.VISIBLE);
            deflutPager.setVisibility(View.GONE);
            View firstView = view.findViewById(R.id.firstView);
            View lastView = view.findViewById(R.id.lastView);
            // The section title, summary line and top divider appear only on the first row, and
            // the bottom divider only on the last, so the rows draw as one block.
            if (childPosition == 0) {
                matches_title_layout.setVisibility(View.VISIBLE);
                homeGameDataText.setVisibility(View.VISIBLE);
                firstView.setVisibility(View.VISIBLE);
            } else {
                matches_title_layout.setVisibility(View.GONE);
                homeGameDataText.setVisibility(View.GONE);
                firstView.setVisibility(View.GONE);
            }
            if (isLastChild) {
                lastView.setVisibility(View.VISIBLE);
            } else {
                lastView.setVisibility(View.GONE);
            }
            // Relies on homeGameDataText having been reassigned above to this row's view.
            bindBattleItem(view, childPosition);

        } else {
            layout.setVisibility(View.GONE);
            deflutPager.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * 构造近期战绩视图
     *
     * @param groupPosition
     * @param childPosition
     * @param convertView
     * @param isLastChild
     * @return
     */
    private View buildStandingView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        View view = inflater.inflate(R.layout.lq_record_layout, null);
        LinearLayout matches_title_layout = (LinearLayout) view
                .findViewById(R.id.zq_explain_matches_title_layout);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        LinearLayout deflutPager = (LinearLayout) view.findViewById(R.id.deflutPager);
        View firstView = view.findViewById(R.id.firstView);
        View lastView = view.findViewById(R.id.lastView);
        TextView homeGameData = (TextView) view.findViewById(R.id.homeGameData);
        try {
            // Shows rows when the standing list exists and at least one side list has entries.
            // A null home list is treated as empty below.
            if (data.getResult().getStandingList() != null && ((data.getResult()
                    .getStandingList().getHomeMatches() != null
                    && data.getResult().getStandingList().getHomeMatches().size() != 0)
                    || (data.getResult().getStandingList().getAwayMatches() != null
                    && data.getResult().getStandingList().getAwayMatches().size() != 0))) {
                layout.setVisibility(View.VISIBLE);
                deflutPager.setVisibility(View.GONE);
                // Rows index the home list first, then the away list at childPosition minus the
                // home list size.
                List<LqBattleMBean> homeMatchesList = data.getResult().getStandingList()
                        .getHomeMatches();
                if (homeMatchesList == null) {
                    homeMatchesList = Collections.emptyList();
                }
                List<LqBattleMBean> awayMatchesList = data.getResult().getStandingList()
                        .getAwayMatches();
                // A header opens each section: row 0 when home matches exist, and the first away
                // row. With 3 home and 2 away matches, headers fall on rows 0 and 3; with no home
                // matches, the away header lands on row 0.
                if ((homeMatchesList != null && homeMatchesList.size() != 0 && childPosition == 0)
                        || (awayMatchesList != null && awayMatchesList.size() != 0 && childPosition == homeMatchesList
                        .size())) {
                    matches_title_layout.setVisibility(View.VISIBLE);
                    homeGameData.setVisibility(View.VISIBLE);
                    firstView.setVisibility(View.VISIBLE);
                } else {
                    matches_title_layout.setVisibility(View.GONE);
                    homeGameData.setVisibility(View.GONE);
                    firstView.setVisibility(View.GONE);
                }
                if (isLastChild) {
                    lastView.setVisibility(View.VISIBLE);
                } else {
                    lastView.setVisibility(View.GONE);
                }
                LqBattleMBean bean = null;
                // With 3 home matches, for example, child 4 maps to away index 1.
                if (childPosition < homeMatchesList.size()) {
                    bean = homeMatchesList.get(childPosition);
                } else {
                    bean = awayMatchesList.get(childPosition - homeMatchesList.size());
                }
                setTextById(view, R.id.zq_explain_matches_item_saishi, bean.getLeague());
                setTextById(view, R.id.zq_explain_matches_item_time, bean.getScheduled());
                setTextById(view, R.id.zq_explain_matches_item_bf, bean.getDiffScore());
                setTextById(view, R.id.zq_explain_matches_item_zf, bean.getSumScore());
                TextView homeTeamTextView = (TextView) view
                        .findViewById(R.id.zq_explain_matches_item_homeTeam);
                TextView awayTeamTextView = (TextView) view
                        .findViewById(R.id.zq_explain_matches_item_guestteam);

                TextView scoreTextView = (TextView) view
                        .findViewById(R.id.zq_explain_matches_item_score);
                // The score reads away first, then home, as in the head-to-head rows.
                scoreTextView.setText(bean.getAwayScore() + ":" + bean.getHomeScore());
                String homeName = bean.getHomeName();
                setTextById(view, R.id.zq_explain_matches_item_guestteam, bean.getAwayName());
                String awayName = bean.getAwayName();

                // Home section: the summary uses the home summary and the adapter's home team.
                // That team is red wherever it played, and the opponent stays uncolored.
                if (childPosition < homeMatchesList.size()) {
                    RecentHomeSummary recent = data.getResult().getStandingList().getHomeSummary();
                    String standHomeLossess = recent.getStandHomeLossess();
                    String standHomeWins = recent.getStandHomeWins();
                    String standHomePct = recent.getStandHomeWinPct();
                    int allcount = 0;
                    try {
                        // Wins and losses arrive as strings. If either fails to parse, the count
                        // stays 0: "6" and "4" give 近 10 场, but a null or non-numeric value gives
                        // 近 0 场.
                        allcount = Integer.parseInt(standHomeWins)
                                + Integer.parseInt(standHomeLossess);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String recentGames = colorText(homeTeamName + " 近 " + allcount + " 场 ", "gray");
                    String wins = colorText(standHomeWins + "胜 ", "red");
                    String losses = colorText(standHomeLossess + "负 ", "green");
                    String winRate = colorText("胜率: " + standHomePct + "%", "red");
                    homeGameData.setText(Html.fromHtml(recentGames + wins + losses + winRate));
                    if (homeTeamName.equals(homeName)) {
                        homeName = colorText(homeName, "red");
                    }
                    if (awayName.equals(homeTeamName)) {
                        awayName = colorText(awayName, "red");
                    }
                } else {
                    // Away rows never show the top divider, even the row that carries the away
                    // section's header.
                    firstView.setVisibility(View.GONE);
                    RecentAwaySummary recent = data.getResult().getStandingList().getAwaySummary();
                    String standHomeLossess = recent.getStandAwayLossess();
                    String standHomeWins = recent.getStandAwayWins();
                    String standHomePct = recent.getStandAwayWinPct();
                    int allcount = 0;
                    try {
                        allcount = Integer.parseInt(standHomeWins)
                                + Integer.parseInt(standHomeLossess);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String recentGames = colorText(this.guestTeamName + " 近 " + allcount + " 场 ", "gray");
                    String wins = colorText(standHomeWins + "胜 ", "red");
                    String losses = colorText(standHomeLossess + "负 ", "green");
                    String winRate = colorText("胜率: " + standHomePct + "%", "red");
                    homeGameData.setText(Html.fromHtml(recentGames + wins + losses + winRate));
                    // In the away section the guest team is highlighted in blue, and other names
                    // stay plain.
                    if (this.guestTeamName.equals(awayName)) {
                        awayName = colorText(awayName, "blue");
                    }
                    if (this.guestTeamName.equals(homeName)) {
                        homeName = colorText(homeName, "blue");
                    }
                }
                // Html.fromHtml renders the font tags that colorText added; uncolored names pass
                // through as plain text.
                awayTeamTextView.setText(Html.fromHtml(awayName));
                homeTeamTextView.setText(Html.fromHtml(homeName));

            } else {
                layout.setVisibility(View.GONE);
                deflutPager.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 构造未来赛事界面
     *
     * @param groupPosition
     * @param childPosition
     * @param convertView
     * @param isLastChild
     * @return
     */
    private View buildFutureView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        // Upcoming games use a separate layout, whose placeholder id is defultPager rather than
        // deflutPager.
        View view = inflater.inflate(R.layout.lq_record_after_game, null);
        TextView homeGuestTeamFuzry = (TextView) view
                .findViewById(R.id.zq_explain_guestteam);
        LinearLayout matches_title_layout = (LinearLayout) view
                .findViewById(R.id.zq_explain_matches_title_layout);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        LinearLayout deflutPager = (LinearLayout) view.findViewById(R.id.defultPager);
        View firstView = view.findViewById(R.id.firstView);
        View lastView = view.findViewById(R.id.lastView);
        TextView homeTeamTextView = (TextView) view
                .findViewById(R.id.zq_explain_matches_item_homeTeam);
        try {
            if (data.getResult().getFutureList() != null && ((data.getResult()
                    .getFutureList().getHomeFutureMatches() != null
                    && data.getResult().getFutureList().getHomeFutureMatches().size() != 0)
                    || (data.getResult().getFutureList().getAwayFutureMatches() != null
                    && data.getResult().getFutureList().getAwayFutureMatches().size() != 0))) {
                layout.setVisibility(View.VISIBLE);
                deflutPager.setVisibility(View.GONE);
                // Computed with a null check, so a missing home list counts as zero both in the
                // header test and in the row split below.
                int homeFutureCount = data.getResult().getFutureList().getHomeFutureMatches() != null
                        ? data.getResult().getFutureList().getHomeFutureMatches().size() : 0;
                // As in recent results, a header starts each team's section, at row 0 and at the
                // home list size. A null home list counts as zero.
                if (childPosition == 0
                        || childPosition == homeFutureCount
                        ) {
                    homeGuestTeamFuzry.setVisibility(View.VISIBLE);
                    matches_title_layout.setVisibility(View.VISIBLE);
                    firstView.setVisibility(View.VISIBLE);
                } else {
                    matches_title_layout.setVisibility(View.GONE);
                    homeGuestTeamFuzry.setVisibility(View.GONE);
                    firstView.setVisibility(View.GONE);
                }
                if (isLastChild) {
                    lastView.setVisibility(View.VISIBLE);
                } else {
                    lastView.setVisibility(View.GONE);
                }

                LqFutureSpBean bean = null;
                // Home section: the header shows the adapter's home team. In the matchup line that
                // team is red and any other team is gray.
                if (childPosition < homeFutureCount) {
                    bean = data.getResult().getFutureList().getHomeFutureMatches()
                            .get(childPosition );
                    homeGuestTeamFuzry.setText(homeTeamName);
                    String homeName = bean.getHomeName();
                    if (homeTeamName.equals(homeName)) {
                        homeName = colorText(homeName, "red");
                    } else {
                        homeName = colorText(homeName, "gray");
                    }

                    String awayName = bean.getAwayName();
                    if (homeTeamName.equals(awayName)) {
                        awayName = colorText(awayName, "red");
                    } else {
                        awayName = colorText(awayName, "gray");
                    }
                    // The matchup reads away team, then VS, then home team.
                    homeTeamTextView.setText(Html.fromHtml(awayName + " VS " + homeName));
                } else {
                    firstView.setVisibility(View.GONE);
                    bean = data.getResult().getFutureList().getAwayFutureMatches()
                            .get(childPosition - homeFutureCount);
                    // Away section: same layout, with the guest team in blue instead of red.
                    homeGuestTeamFuzry.setText(this.guestTeamName);
                    String homeName = bean.getHomeName();
                    String awayName = bean.getAwayName();
                    if (this.guestTeamName.equals(homeName)) {
                        homeName = colorText(homeName, "blue");
                    } else {
                        homeName = colorText(homeName, "gray");
                    }
                    if (this.guestTeamName.equals(awayName)) {
                        awayName = colorText(awayName, "blue");
                    } else {
                        awayName = colorText(awayName, "gray");
                    }
                    homeTeamTextView.setText(Html.fromHtml(awayName + " VS " + homeName));
                }
                setTextById(view, R.id.zq_explain_matches_item_saishi, bean.getLeague());
                setTextById(view, R.id.zq_explain_matches_item_time, bean.getScheduled());
                // This column carries the timeSpan value with the 天 suffix instead of a team name.
                setTextById(view, R.id.zq_explain_matches_item_guestteam, bean.getTimeSpan() + "天");


            } else {
                layout.setVisibility(View.GONE);
                deflutPager.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 绑定赛选交锋视图
     *
     * @param view
     * @param childPosition
     */
    private void bindBattleItem(View view, int childPosition) {
        try {
            leagueText = (TextView) view.findViewById(R.id.zq_explain_matches_item_saishi);
            timeText = (TextView) view.findViewById(R.id.zq_explain_matches_item_time);
            guestTeamText = (TextView) view.findViewById(R.id.zq_explain_matches_item_guestteam);
            scoreText = (TextView) view.findViewById(R.id.zq_explain_matches_item_score);
            homeTeamText = (TextView) view.findViewById(R.id.zq_explain_matches_item_homeTeam);
            diffScoreText = (TextView) view.findViewById(R.id.zq_explain_matches_item_bf);
            sumScoreText = (TextView) view.findViewById(R.id.zq_explain_matches_item_zf);

            // Indexes the battle list directly by childPosition; getChildrenCount sized the group
            // from this same list.
            LqBattleMBean bean = data.getResult().getBattleList().getList()
                    .get(childPosition);

            String league = bean.getLeague();
            String homeTeamName = bean.getHomeName();
            String guestTeamName = bean.getAwayName();
            String sche = bean.getScheduled();
            String awayScore = bean.getAwayScore();
            String homeScore = bean.getHomeScore();
            String bf = bean.getDiffScore();
            String zf = bean.getSumScore();
            // Here the summary counts are ints, unlike the string counts in the recent-results
            // summaries, so no parsing is needed. For example, 3 wins and 2 losses give 近 5 场.
            int homeWinTimes = data.getResult().getBattleList().getBattleSummary()
                    .getHomeBattleWins();
            int homeLoseTimes = data.getResult().getBattleList().getBattleSummary()
                    .getHomeBattleLossess();
            String homeWinTimesPer = data.getResult().getBattleList().getBattleSummary()
                    .getHomeBattleWinPct();
            int allcount = homeWinTimes + homeLoseTimes;
            String recentGames = colorText(this.homeTeamName + " 近 " + allcount + " 场 ", "gray");
            String wins = colorText(homeWinTimes + "胜 ", "red");
            String losses = colorText(homeLoseTimes + "负 ", "green");
            String winRate = colorText("胜率: " + homeWinTimesPer + "%", "red");
            homeGameDataText.setText(Html.fromHtml(recentGames + wins + losses + winRate));

            leagueText.setText(league);
            timeText.setText(sche);
            String tm = "";
            // The local homeTeamName and guestTeamName shadow the fields, and tm holds the
            // adapter's home team for comparison. That team is drawn red and any other team blue.
            tm = this.homeTeamName;
            if (tm.equals(homeTeamName)) {
                homeTeamName = colorText(homeTeamName, "red");
            } else {
                homeTeamName = colorText(homeTeamName, "blue");
            }
            homeTeamText.setText(Html.fromHtml(homeTeamName));

            if (tm.equals(guestTeamName)) {
                guestTeamName = colorText(guestTeamName, "red");
            } else {
                guestTeamName = colorText(guestTeamName, "blue");
            }
            guestTeamText.setText(Html.fromHtml(guestTeamName));
            diffScoreText.setText(bf);
            sumScoreText.setText(zf);
            scoreText.setText(awayScore + ":" + homeScore);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the whole bean and redraws; child counts are recomputed from the new bean when the
     * list asks for them again.
     */
    public void setData(LqZhanJiBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 套上颜色
     */
    private String colorText(String text, String color) {
        // Only red, blue, green and gray are recognized. Any other color name yields an empty
        // string, which drops the text.
        String result = "";
        if ("red".equals(color)) {
            result = LotteryHelper.wrapFontColor(text, "#f2384b");
        } else if ("blue".equals(color)) {
            result = LotteryHelper.wrapFontColor(text, "#3589d7");
        } else if ("green".equals(color)) {
            result = LotteryHelper.wrapFontColor(text, "#1ac139");
        } else if ("gray".equals(color)) {
            result = LotteryHelper.wrapFontColor(text, "#666666");
        }
        return result;
    }

    /**
     * The id must exist in the given view; otherwise setText fails, and the callers' catch blocks
     * print the exception.
     */
    private TextView setTextById(View view, int id, String text) {
        TextView textView = (TextView) view.findViewById(id);
        textView.setText(text);
        return textView;
    }
}
