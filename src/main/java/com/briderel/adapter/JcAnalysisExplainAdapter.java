/*
 * Feeds an expandable match-analysis list whose groups are a recommendation panel, head-to-head
 * games, recent results and upcoming fixtures, all read from the analysis data given to the
 * constructor. loadData copies that data into fields once. It also decides, through noRecommend,
 * whether the recommendation group exists at all. getChildrenCount and getChildView both switch on
 * that flag, so group positions shift down by one when the recommendation group is hidden. Each
 * child row is inflated fresh by one builder per group and filled through setColoredText,
 * setHtmlText or setScoreDiffAndTotal. Cell text that equals the scheduled home or guest team name
 * is colored by side.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.model.JCAnalysisDataBean;
import com.briderel.model.JCAnalysisItemBean;
import com.briderel.model.recommendBean;
import com.briderel.util.LotteryHelper;

import java.util.List;

public class JcAnalysisExplainAdapter extends JcAnalysisExpandableAdapter {
    /**
     * Group titles in display order. loadData may replace this with a three-entry array without
     * the first title, and the constructor copies whichever array results into groupTitles.
     */
    private String[] tabTitles = {"心水推荐", "历史交锋", "近期战绩", "未来比赛"};
    /**
     * Win and loss counts are kept as the strings the data returns. The recent totals are their
     * sums formatted back to text, and all of them stay empty if analysisData is null.
     */
    private String guestPreWinCount = "", guestPreLoseCount = "";
    private String homePreWinCount = "", homePreLoseCount = "";
    private String guestRecentTotal = "", homeRecentTotal = "";
    /**
     * Names of the scheduled match's teams; getTeamColor compares cell text against them to pick a
     * side color.
     */
    private String homeTeam = "", guestTeam = "";
    /**
     * Each recent (Pre) and upcoming (After) pair is shown as one group, with home entries first
     * and guest entries after.
     */
    private List<JCAnalysisItemBean> homePreSchedules;
    private List<JCAnalysisItemBean> guestPreSchedules;
    private List<JCAnalysisItemBean> homeAfterSchedules;
    private List<JCAnalysisItemBean> guestAfterSchedules;
    private List<JCAnalysisItemBean> preClashSchedules;
    /**
     * Starts true, so a missing analysisData or recommend leaves the recommendation group out of
     * both the counts and the views. It turns false only when recommend has at least one non-empty
     * comment or forecast.
     */
    private boolean noRecommend = true;
    private recommendBean recommend;

    public JcAnalysisExplainAdapter(Context context, JCAnalysisDataBean data) {
        super(context, data);
        // loadData must run before groupTitles is assigned, because it may swap tabTitles for the
        // shorter array. Assigning first would keep the four-title array even when the
        // recommendation group is hidden.
        loadData();
        groupTitles = tabTitles;
    }

    /**
     * Does nothing when analysisData is null, which leaves every list null and every string field
     * empty.
     */
    private void loadData() {
        if (analysisData != null) {
            homePreSchedules = analysisData.getHomePreSchedules();
            guestPreSchedules = analysisData.getGuestPreSchedules();
            homeAfterSchedules = analysisData.getHomeAfterSchedules();
            guestAfterSchedules = analysisData.getGuestAfterSchedules();
            preClashSchedules = analysisData.getPreClashSchedules();

            JCAnalysisItemBean schedule = analysisData.getSchedule();
            recommend = analysisData.getRecommend();
            // The recommendation counts as present if any one of the comment or the four forecast
            // strings is non-empty; TextUtils.isEmpty treats null and empty alike.
            if (recommend != null) {
                noRecommend = TextUtils.isEmpty(recommend.getComment())
                        && TextUtils.isEmpty(recommend.getSfForecast())
                        && TextUtils.isEmpty(recommend.getRfsfForecast())
                        && TextUtils.isEmpty(recommend.getDxfForecast())
                        && TextUtils.isEmpty(recommend.getSfcForecast());
            }
            if (schedule != null) {
                homeTeam = schedule.getHomeTeam();
                guestTeam = schedule.getGuestTeam();
            }
            //近期战绩
            guestPreWinCount = analysisData.getGuestPreWinCount();
            guestPreLoseCount = analysisData.getGuestPreLoseCount();
            homePreWinCount = analysisData.getHomePreWinCount();
            homePreLoseCount = analysisData.getHomePreLoseCount();

            // Totals add the parsed win and loss counts; for example, counts that parse to 3 and 2
            // give the text "5". If anything throws, the totals keep their earlier empty value.
            try {
                guestRecentTotal = (parseIntOrZero(guestPreWinCount) + parseIntOrZero(guestPreLoseCount)) + "";
                homeRecentTotal = (parseIntOrZero(homePreWinCount) + parseIntOrZero(homePreLoseCount)) + "";
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Drops the first title so the three remaining titles line up with the shifted
            // positions used by getChildrenCount and getChildView.
            if (noRecommend) {
                // 无推荐内容，隐藏心水推荐
                tabTitles = new String[]{"历史交锋", "近期战绩", "未来比赛"};
            }
        }
    }

    /**
     * Keep this mapping in step with getChildrenCount and tabTitles. With no recommendation,
     * position 0 is head-to-head; otherwise position 0 is the recommendation and the rest move up
     * one. An unmatched position returns convertView unchanged, and the builders never reuse
     * convertView but inflate a new row on each call.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (noRecommend) {
            switch (groupPosition) {
                case 0:
                    // 历史交锋
                    view = buildPreClashView(groupPosition, childPosition, convertView, isLastChild);
                    break;
                case 1:
                    // 近期战绩
                    view = buildPreScheduleView(groupPosition, childPosition, convertView, isLastChild);
                    break;
                case 2:
                    // 未来比赛
                    view = buildAfterScheduleView(groupPosition, childPosition, convertView, isLastChild);
                    break;
            }
        } else {
            switch (groupPosition) {
                case 0:
                    //心水推荐
                    view = buildRecommendView(groupPosition, childPosition, convertView, isLastChild);
                    break;
                case 1:
                    // 历史交锋
                    view = buildPreClashView(groupPosition, childPosition, convertView, isLastChild);
                    break;
                case 2:
                    // 近期战绩
                    view = buildPreScheduleView(groupPosition, childPosition, convertView, isLastChild);
                    break;
                case 3:
                    // 未来比赛
                    view = buildAfterScheduleView(groupPosition, childPosition, convertView, isLastChild);
                    break;
            }
        }

        return view;
    }

    /**
     * Sets text and a side color in one step. Any cell passed through here turns the home or guest
     * color whenever its text exactly equals a team name, even if it is not a team column. If the
     * id is absent from the row, it returns null without changing anything.
     */
    private TextView setColoredText(View view, int viewResId, String text) {
        TextView textView = view.findViewById(viewResId);
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(context.getResources().getColor(getTeamColor(text)));
        }
        return textView;
    }

    /**
     * Returns a color resource id rather than a color. Home is checked before guest, so if both
     * names are equal the home color wins. Text matching neither name keeps jc_xi_data_text.
     */
    private int getTeamColor(String teamName) {
        int textColor = R.color.jc_xi_data_text;
        if (teamName == null || "".equals(teamName)) {
            return textColor;
        }
        if (teamName.equals(homeTeam)) {
            textColor = R.color.jczq_explain_hometeam_color;
        } else if (teamName.equals(guestTeam)) {
            textColor = R.color.jczq_explain_guestteam_color;
        }
        return textColor;
    }

    /**
     * Turns a forecast code into colored HTML through getResultHtml and renders it with
     * Html.fromHtml.
     */
    private TextView setHtmlText(View view, int viewResId, String result) {
        TextView textView = view.findViewById(viewResId);
        textView.setText(Html.fromHtml(getResultHtml(result)));
        return textView;
    }

    /**
     * Maps codes by exact string: "3" gives 主胜 and "0" gives 客胜, "1" and "2" give the 大 and 小
     * labels, "01" to "06" give 主胜 margin bands, and "11" to "16" give 客胜 margin bands. 主胜 labels
     * and 大 use #f2384b, while 客胜 labels and 小 use #1ac139. Null or any other code gives a gray
     * "--". Because matching is by string, "01" and "1" are different codes; for example, "13"
     * yields a green 客胜11-15分.
     */
    private String getResultHtml(String result) {
        if (result != null) {
            if ("3".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("主胜", "#f2384b");
            } else if ("0".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("客胜", "#1ac139");
            } else if ("1".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("大", "#f2384b");
            } else if ("2".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("小", "#1ac139");
            } else if ("01".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("主胜1-5分", "#f2384b");
            } else if ("02".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("主胜6-10分", "#f2384b");
            } else if ("03".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("主胜11-15分", "#f2384b");
            } else if ("04".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("主胜16-20分", "#f2384b");
            } else if ("05".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("主胜21-25分", "#f2384b");
            } else if ("06".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("主胜26+分", "#f2384b");
            } else if ("11".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("客胜1-5分", "#1ac139");
            } else if ("12".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("客胜6-10分", "#1ac139");
            } else if ("13".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("客胜11-15分", "#1ac139");
            } else if ("14".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("客胜16-20分", "#1ac139");
            } else if ("15".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("客胜21-25分", "#1ac139");
            } else if ("16".equals(result)) {
                return "" + LotteryHelper.wrapFontColor("客胜26+分", "#1ac139");
            } else {
                return "" + LotteryHelper.wrapFontColor("--", "#666666");
            }
        } else {
            return "" + LotteryHelper.wrapFontColor("--", "#666666");
        }
    }

    /**
     * 心水推荐
     */
    private View buildRecommendView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        // Only reached when noRecommend is false, which loadData sets only for a non-null
        // recommend, so recommend is not checked here. The schedule may still be null, which gives
        // an empty league name.
        View view = inflater.inflate(com.nibbana.classroom.R.layout.lq_analysis_recommendation, null);
        JCAnalysisItemBean schedule = analysisData.getSchedule();
        TextView commentDetails = view.findViewById(com.nibbana.classroom.R.id.commentDetails);
        TextView leagueName = view.findViewById(com.nibbana.classroom.R.id.leagueName);
        commentDetails.setText(recommend.getComment() == null ? "" : recommend.getComment());
        leagueName.setText(schedule == null ? "" : schedule.getLeagueName());

        // Each forecast is passed as a code and rendered through getResultHtml, so an empty or
        // missing forecast shows as "--".
        setHtmlText(view, com.nibbana.classroom.R.id.sfForecast, recommend.getSfForecast());
        setHtmlText(view, com.nibbana.classroom.R.id.dxfForecast, recommend.getDxfForecast());
        setHtmlText(view, com.nibbana.classroom.R.id.rfsfForecast, recommend.getRfsfForecast());
        setHtmlText(view, com.nibbana.classroom.R.id.sfcForecast, recommend.getSfcForecast());
        return view;
    }

    /**
     * 近期战绩
     */
    private View buildPreScheduleView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        JCAnalysisItemBean schedule;
        // Inflates a new row on every call. Children index home recent games first, then guest
        // ones: with 3 home and 4 guest games, positions 0–2 read homePreSchedules 0–2 and
        // positions 3–6 read guestPreSchedules 0–3.
        View sdView = inflater.inflate(com.nibbana.classroom.R.layout.jc_lq_explain_preschedules_item, null);
        View topline = sdView.findViewById(com.nibbana.classroom.R.id.firstView);
        View footline = sdView.findViewById(com.nibbana.classroom.R.id.lastView);
        topline.setVisibility(View.GONE);
        if (isLastChild) {
            // 每个组最后一项
            footline.setVisibility(View.VISIBLE);
        } else {
            footline.setVisibility(View.GONE);
        }
        // A side header appears on the first row of each side: position 0 for home and position
        // countItems(homePreSchedules) for guest. With no home games both positions are 0, and the
        // check below sends that row to the guest header.
        if (childPosition == 0 || childPosition == countItems(homePreSchedules)) {
            View titleLayout = sdView.findViewById(com.nibbana.classroom.R.id.zq_explain_title_layout);
            titleLayout.setVisibility(View.VISIBLE);
            String teamName = "";
            int textResId = R.color.jc_xi_data_text;
            if (childPosition == 0 && countItems(homePreSchedules) > 0) {
                // 主队
                setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_guestteam, homeTeam);
                textResId = R.color.jczq_explain_hometeam_color;
                // The header reads, for example, "近 5场   3胜  2负", built from the strings loadData
                // prepared. The top line is shown only above the home header.
                teamName = "近 " + homeRecentTotal + "场   " + homePreWinCount + "胜  " + homePreLoseCount + "负";
                topline.setVisibility(View.VISIBLE);
            } else {
                // The guest header sits below the home rows, so its margins are cleared. The cast
                // assumes the title layout's parent is a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                titleLayout.setLayoutParams(params);
                // 客队
                setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_guestteam, guestTeam);
                textResId = R.color.jczq_explain_guestteam_color;
                teamName = "近 " + guestRecentTotal + "场   " + guestPreWinCount + "胜  " + guestPreLoseCount + "负";
            }
            setTextAndColor(sdView, com.nibbana.classroom.R.id.zq_explain_info, teamName, textResId);
        }
        if (childPosition < countItems(homePreSchedules)) {
            // 主队
            schedule = homePreSchedules.get(childPosition);
        } else {
            schedule = guestPreSchedules.get(childPosition - countItems(homePreSchedules));
        }
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_saishi, schedule.getLeagueName());
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_time, shortenDate(schedule.getMatchTime()));
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_homeTeam, schedule.getHomeTeam());
        // The score is written guest first, then home.
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_score, schedule.getGuestScore() + ":" + schedule.getHomeScore());
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_guestteam, schedule.getGuestTeam());
        // The result cell takes the raw result text through setColoredText; the code mapping in
        // getResultHtml is used only for forecasts.
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_sf, schedule.getResult());
        // Fills the fc and zf cells with home minus guest and with the sum of both scores.
        setScoreDiffAndTotal(schedule, sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_fc, com.nibbana.classroom.R.id.zq_explain_matches_item_zf);
        return sdView;
    }

    private View buildAfterScheduleView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        JCAnalysisItemBean schedule;
        // Uses the same home-then-guest indexing and per-side headers as the recent-results rows,
        // but this layout has no score or result cells.
        View sdView = inflater.inflate(com.nibbana.classroom.R.layout.jc_zq_explain_afterschedules, null);
        View firstView = sdView.findViewById(com.nibbana.classroom.R.id.firstView);
        View lastView = sdView.findViewById(com.nibbana.classroom.R.id.lastView);
        firstView.setVisibility(View.GONE);
        if (isLastChild) {
            // 每个组最后一项
            lastView.setVisibility(View.VISIBLE);
        } else {
            lastView.setVisibility(View.GONE);
        }
        if (childPosition == 0 || childPosition == countItems(homeAfterSchedules)) {
            View titleLayout = sdView.findViewById(com.nibbana.classroom.R.id.zq_explain_title_layout);
            titleLayout.setVisibility(View.VISIBLE);
            if (childPosition == 0) {
                firstView.setVisibility(View.VISIBLE);
                // With no home fixtures, position 0 is already the first guest row, so it gets the
                // guest header.
                if (countItems(homeAfterSchedules) == 0) {
                    // 主队无赛程时直接显示客队
                    setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_guestteam, guestTeam);
                } else {
                    // 主队
                    setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_guestteam, homeTeam);
                }
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                titleLayout.setLayoutParams(params);
                // 客队
                setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_guestteam, guestTeam);
            }
        }
        if (childPosition < countItems(homeAfterSchedules)) {
            // 主队
            schedule = homeAfterSchedules.get(childPosition);
        } else {
            schedule = guestAfterSchedules.get(childPosition - countItems(homeAfterSchedules));
        }
        // The competition name comes from getSclassName here, while recent results use
        // getLeagueName.
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_saishi, schedule.getSclassName());
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_time, shortenDate(schedule.getMatchTime()));
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_homeTeam, schedule.getHomeTeam());
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_guestTeam, schedule.getGuestTeam());
        // The gap in days goes into zq_explain_matches_item_guestteam. That is a different id from
        // zq_explain_matches_item_guestTeam above, which holds the guest team name.
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_guestteam, schedule.getIntervalDays() + "天");
        return sdView;
    }

    /**
     * 历史交锋
     */
    private View buildPreClashView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        // One child per head-to-head game, in list order. The title bar and top line belong only
        // to the first row, and the bottom line only to the last.
        View sdView = inflater.inflate(com.nibbana.classroom.R.layout.jc_lq_explain_preclashschedules, null);
        JCAnalysisItemBean schedule = preClashSchedules.get(childPosition);
        View titleLayout1 = sdView.findViewById(com.nibbana.classroom.R.id.zq_explain_matches_title_layout);
        View topline = sdView.findViewById(com.nibbana.classroom.R.id.firstView);
        View footline = sdView.findViewById(com.nibbana.classroom.R.id.lastView);
        if (childPosition == 0) {
            titleLayout1.setVisibility(View.VISIBLE);
            topline.setVisibility(View.VISIBLE);
        } else {
            titleLayout1.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        }
        if (isLastChild) {
            footline.setVisibility(View.VISIBLE);
        } else {
            footline.setVisibility(View.GONE);
        }
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_saishi, schedule.getSclassName());
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_time, shortenDate(schedule.getMatchTime()));
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_homeTeam, schedule.getHomeTeam());
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_score, schedule.getGuestScore() + ":" + schedule.getHomeScore());
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_guestteam, schedule.getGuestTeam());
        setColoredText(sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_sf, schedule.getResult());

        // Unlike recent results, the difference goes into the bf cell.
        setScoreDiffAndTotal(schedule, sdView, com.nibbana.classroom.R.id.zq_explain_matches_item_bf, com.nibbana.classroom.R.id.zq_explain_matches_item_zf);
        return sdView;
    }

    /**
     * Parses both scores with Integer.valueOf; for example, guest 98 and home 105 show a
     * difference of 7 and a total of 203. A null or non-numeric score throws before either cell is
     * written, and the exception is caught, so the row still displays.
     */
    private void setScoreDiffAndTotal(JCAnalysisItemBean schedule, View view, int diffId, int totalId) {
        try {
            TextView diffText = view.findViewById(diffId);
            TextView totalText = view.findViewById(totalId);
            int guestScore = Integer.valueOf(schedule.getGuestScore());
            int homeScore = Integer.valueOf(schedule.getHomeScore());
            diffText.setText((homeScore - guestScore) + "");
            totalText.setText((guestScore + homeScore) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must match getChildView's position mapping. The recommendation group always has exactly one
     * child, and each combined group counts the home entries plus the guest entries.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (noRecommend) {
            switch (groupPosition) {
                case 0:
                    // 历史交锋
                    count = countItems(preClashSchedules);
                    break;
                case 1:
                    // 近期战绩
                    count = countItems(homePreSchedules) + countItems(guestPreSchedules);
                    break;
                case 2:
                    // 未来比赛
                    count = countItems(homeAfterSchedules) + countItems(guestAfterSchedules);
                    break;
            }
        } else {
            switch (groupPosition) {
                case 0:
                    // 心水推荐
                    count = 1;
                    break;
                case 1:
                    // 历史交锋
                    count = countItems(preClashSchedules);
                    break;
                case 2:
                    // 近期战绩
                    count = countItems(homePreSchedules) + countItems(guestPreSchedules);
                    break;
                case 3:
                    // 未来比赛
                    count = countItems(homeAfterSchedules) + countItems(guestAfterSchedules);
                    break;
            }
        }
        return count;
    }
}
