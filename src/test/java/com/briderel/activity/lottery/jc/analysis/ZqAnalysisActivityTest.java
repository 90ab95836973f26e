package com.briderel.activity.lottery.jc.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import apptest.Screen;
import apptest.StandIn;
import standin.server.StandInServer;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.model.analysis.ScoreBoardBean;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Football match analysis from a live-score row: the match header and the analysis tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZqAnalysisActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The analysis of the first match on the score centre's football tab, opened by tapping its row. */
    static ZqAnalysisActivity analysis() {
        Activity football = LiveScreens.footballScores();
        LiveScreens.touch(football.findViewById(R.id.homeTeam));
        return (ZqAnalysisActivity) LiveScreens.next(football);
    }

    /** The rows of an analysis page's list. */
    static int rows(View page) {
        if (page instanceof RecyclerView) {
            return ((RecyclerView) page).getAdapter().getItemCount();
        }
        for (int i = 0; page instanceof ViewGroup && i < ((ViewGroup) page).getChildCount(); i++) {
            int rows = rows(((ViewGroup) page).getChildAt(i));
            if (rows >= 0) {
                return rows;
            }
        }
        return -1;
    }

    @Test
    public void aScoreRowOpensTheAnalysisOfThatMatch() {
        Activity football = LiveScreens.footballScores();
        // the row of a match with its broadcast (it shows 看直播)
        View live = LiveScreens.views(football, R.id.liveLinkLayout).stream().filter(View::isShown).findFirst().get();
        while (!(live.getParent() instanceof android.widget.ListView)) {
            live = (View) live.getParent();
        }
        LiveScreens.touch(live.findViewById(R.id.homeTeam));
        ZqAnalysisActivity analysis = (ZqAnalysisActivity) LiveScreens.next(football);
        JCCurrentScoreDataBean match = analysis.getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        List<String> shown = Screen.texts(analysis);
        assertTrue(shown.contains(match.getHomeTeam()));
        assertTrue(shown.contains(match.getGuestTeam()));
        assertTrue(shown.contains(match.getLeagueName()));
        LiveScreens.touch(analysis, "看直播");   // the match's broadcast link
        assertEquals(View.VISIBLE, broadcasts().findViewById(R.id.layoutOne).getVisibility());
        LoginSteps.tapInPopup("取消");

        int records = rows(analysis.analysisAgainstContentLayout);
        int standings = rows(analysis.analysisMatchContentLayout);
        LiveScreens.click(analysis, "对阵");
        // 战绩: its five sections once each (the list's head, then each section's head over its one item)
        assertEquals(records, rows(analysis.analysisAgainstContentLayout));
        assertEquals(11, records);
        RecyclerView againstList = (RecyclerView) analysis.analysisAgainstContentLayout.findViewById(R.id.analysis_list);
        againstList.scrollBy(0, againstList.getChildAt(0).getHeight() / 2);   // down past the charts at the list's head
        apptest.App.settle();
        List<String> shown2 = Screen.texts(analysis);
        assertTrue(shown2.contains("历史交锋") && shown2.contains("近期：" + match.getHomeTeam()));
        // the meetings' rows: the teams and scores, and the home team's tally counted from them
        ViewGroup meetings = (ViewGroup) LiveScreens.views(analysis, R.id.recordChildList).get(0);
        int[] wdl = new int[3];
        for (int i = 0; i < meetings.getChildCount(); i++) {
            View row = meetings.getChildAt(i);
            String home = Sports.text(row, R.id.homeTeam), guest = Sports.text(row, R.id.guestTeam);
            String[] score = Sports.text(row, R.id.gameScore).split(":");
            assertTrue(Sports.text(row, R.id.halfCourt).matches("\\d+:\\d+"));
            assertTrue(home.equals(match.getHomeTeam()) && guest.equals(match.getGuestTeam()) || home.equals(match.getGuestTeam()) && guest.equals(match.getHomeTeam()));
            int own = Integer.parseInt(score[home.equals(match.getHomeTeam()) ? 0 : 1]), other = Integer.parseInt(score[home.equals(match.getHomeTeam()) ? 1 : 0]);
            wdl[own > other ? 0 : own == other ? 1 : 2]++;
        }
        assertTrue(meetings.getChildCount() > 0 && meetings.isShown());
        assertTrue(shown2.contains("主队：" + wdl[0] + "胜" + wdl[1] + "平" + wdl[2] + "负"));
        // the guest's recent form and both teams' next matches, further down
        againstList.scrollToPosition(againstList.getAdapter().getItemCount() - 1);
        apptest.App.settle();
        List<String> lower = Screen.texts(analysis);
        assertTrue(lower.contains("未来赛程：" + match.getGuestTeam()));
        assertTrue(lower.stream().anyMatch(t -> t.matches("隔\\d+天")));
        againstList.scrollToPosition(0);
        apptest.App.settle();
        LiveScreens.touch(analysis.analysisAgainstContentLayout, "阵容");   // the head-to-head page's own tabs
        againstList.scrollBy(0, againstList.getChildAt(0).getHeight());
        apptest.App.settle();
        View sticky = ReflectionHelpers.getField(analysis.analysisAgainstContentLayout, "stickyHeader");
        assertTrue(sticky.isShown() && sticky.getTop() == againstList.getTop());   // the section's sticky head stands over the list's top, not above it
        List<String> lineup = Screen.texts(analysis);
        assertTrue(lineup.containsAll(java.util.Arrays.asList("阵容概览", "首发身价", "平均年龄身价(首发)", "前锋", "4-4-2")));
        againstList.scrollToPosition(againstList.getAdapter().getItemCount() - 1);
        apptest.App.settle();
        List<String> squads = Screen.texts(analysis);   // both teams' line-ups, then their injured
        assertTrue(squads.containsAll(java.util.Arrays.asList(match.getHomeTeam() + "11号", match.getGuestTeam() + "11号", "两队伤停")));
        LiveScreens.click(analysis, "赛事");
        assertTrue(rows(analysis.analysisMatchContentLayout) > standings);
        // a team's standing is one row, in the order of the heads above it
        List<String> heads = Screen.texts(analysis);
        assertTrue(heads.indexOf("排名") < heads.indexOf("球队") && heads.indexOf("失") < heads.indexOf("积分"));
        View row = ((RecyclerView) analysis.analysisMatchContentLayout.findViewById(R.id.analysis_list)).getChildAt(1);
        int[] ids = {R.id.zq_explain_matches_title_desc, R.id.zq_explain_matches_title_tem, R.id.zq_explain_matches_title_sai,
                R.id.zq_explain_matches_title_sheng, R.id.zq_explain_matches_title_ping, R.id.zq_explain_matches_title_fu,
                R.id.zq_explain_matches_title_jing, R.id.zq_explain_matches_title_lose, R.id.zq_explain_matches_title_score};
        for (int i = 1; i < ids.length; i++) {
            View left = row.findViewById(ids[i - 1]), right = row.findViewById(ids[i]);
            assertTrue(left.getTop() < right.getBottom() && right.getTop() < left.getBottom() && left.getRight() <= right.getLeft() && right.getWidth() > 0);
        }
        // the home-only and away-only tables split each team's matches of the whole table; 近六场 counts six at most
        int all = played(analysis);
        String total = place(analysis, match.getHomeTeam());
        LiveScreens.touch(analysis, "主场积分");
        TextView chosenTab = analysis.findViewById(R.id.tab_home_integra);
        assertNotEquals(((TextView) analysis.findViewById(R.id.tab_all_integral)).getCurrentTextColor(), chosenTab.getCurrentTextColor());
        int home = played(analysis);
        assertTrue(Screen.texts(analysis).contains("总 " + total + " 主 " + place(analysis, match.getHomeTeam())));   // the head's places, from these tables
        LiveScreens.touch(analysis, "客场积分");
        assertEquals(all, home + played(analysis));
        assertTrue(home > 0 && home < all);
        LiveScreens.touch(analysis, "近六场");
        List<ScoreBoardBean> six = table(analysis);
        assertTrue(!six.isEmpty() && six.stream().allMatch(r -> Integer.parseInt(r.getMatchCount()) <= 6));
        assertTrue(Screen.texts(analysis).contains(six.get(0).getTeamName()));
        RecyclerView standingsList = (RecyclerView) analysis.analysisMatchContentLayout.findViewById(R.id.analysis_list);
        standingsList.scrollToPosition(standingsList.getAdapter().getItemCount() - 1);
        apptest.App.settle();
        assertTrue(Screen.texts(analysis).contains("赛事介绍"));   // the list's own footer, not the play menu
        LiveScreens.click(analysis, "欧赔");
        assertTrue(Screen.texts(analysis).contains("公司甲"));
        LiveScreens.click(analysis, "盈亏");
        assertTrue(Screen.texts(analysis).contains("52000"));
        // the page scrolls to its 多因素 help, whose word opens that help page
        TextView keyHelp = analysis.findViewById(R.id.keyContrastHelp);
        keyHelp.requestRectangleOnScreen(new android.graphics.Rect(0, 0, keyHelp.getWidth(), keyHelp.getHeight()), true);
        apptest.App.settle();
        assertTrue(keyHelp.getHeight() > 0);
        LiveScreens.touch(keyHelp);
        assertTrue(apptest.App.next(analysis).getStringExtra("linkUrl").contains("manyElement.html"));
        View back = analysis.findViewById(R.id.backFinishBtn);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        LiveScreens.click(analysis, "返回");
        assertTrue(analysis.isFinishing());
    }

    /** From the 竞彩足球 list's analysis panel: 战绩 drags back down before a pull refreshes, 参考 shows its page, 聊球 no spinner, and after a pull to refresh the head stays under the season line. */
    @Test
    public void theReferenceAndChatPagesShowAndAPullKeepsTheHead() {
        Activity list = Sports.open("qmcai://jcz");
        LiveScreens.touch(Sports.views(list, JcZqAgainstView.class).get(0), "分析");
        LiveScreens.touch(list, Screen.texts(list).stream().filter(t -> t.contains("次交锋")).findFirst().get());
        ZqAnalysisActivity analysis = (ZqAnalysisActivity) LiveScreens.next(list);   // it opens on 对阵
        // a finger drags 战绩 up, then down: the list scrolls back to its first row, not asking again; at its top a pull asks again
        RecyclerView records = analysis.analysisAgainstContentLayout.findViewById(R.id.analysis_list);
        android.support.v7.widget.LinearLayoutManager rows = (android.support.v7.widget.LinearLayoutManager) records.getLayoutManager();
        int asked = StandInServer.received("/jcdata/clasli").size();
        drag(records, -records.getHeight() * 3 / 4);
        assertTrue(rows.findFirstVisibleItemPosition() > 0);   // its first row has left
        drag(records, records.getHeight() * 3 / 4);
        assertEquals(0, rows.findFirstCompletelyVisibleItemPosition());   // its first row whole again
        assertEquals(asked, StandInServer.received("/jcdata/clasli").size());
        drag(records, records.getHeight() * 3 / 4);
        assertTrue(StandInServer.received("/jcdata/clasli").size() > asked);
        LiveScreens.touch(analysis.analysisAgainstContentLayout, "参考");
        WebView page = analysis.analysisAgainstContentLayout.findViewById(R.id.referenceWebView);
        assertTrue(page.isShown() && page.getMeasuredWidth() > 0 && page.getMeasuredHeight() >= 400);   // laid out at its size (the test's WebView keeps no frame)
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().startsWith(System.getProperty("app.server") + "/page/reference?state=6&matchId="));

        // a finger pulls the page down and lets go: the analysis is asked again, the head comes back under 2026赛季 第14轮
        View season = analysis.findViewById(R.id.game_group), head = analysis.findViewById(R.id.move_header);
        asked = StandInServer.received("/jcdata/clasli").size();
        drag(analysis.findViewById(R.id.refresh_layout), 400);
        assertTrue(StandInServer.received("/jcdata/clasli").size() > asked);
        assertTrue(((TextView) season).getText().toString().contains("赛季") && below(head, season));

        LiveScreens.touch(analysis, "聊球");
        assertFalse(analysis.analysisWebLiveLayout.findViewById(R.id.progressBar).isShown());   // no spinner left over the chat
        assertTrue(below(head, season));
    }

    /** 赛事 then at once 对阵, before 赛事's table comes back: back on 赛事 the table it already shows is not asked for again. */
    @Test
    public void aPageLeftBeforeItsReplyIsNotAskedForAgain() {
        ZqAnalysisActivity analysis = analysis();
        View league = LiveScreens.find(analysis.getWindow().getDecorView(), "赛事"), against = LiveScreens.find(analysis.getWindow().getDecorView(), "对阵");
        int asked = StandInServer.received("/jcdata/league").size();
        league.performClick();
        against.performClick();
        apptest.App.settle();
        assertEquals(asked + 1, StandInServer.received("/jcdata/league").size());
        assertTrue(rows(analysis.analysisMatchContentLayout) > 1);   // its table came in
        LiveScreens.click(analysis, "赛事");
        assertEquals(asked + 1, StandInServer.received("/jcdata/league").size());
    }

    /** Opened from a score row on 直播, its first load puts up one loading dialog, not a second over it. */
    @Test
    public void theLivePagesFirstLoadPutsUpOneLoadingDialog() {
        Activity football = LiveScreens.footballScores();
        LiveScreens.touch(football.findViewById(R.id.homeTeam));
        int shown = ShadowDialog.getShownDialogs().size();
        LiveScreens.next(football);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().skip(shown).filter(d -> d instanceof android.app.ProgressDialog).count());
    }

    /** Under 两队伤停 a guest's injured player opens the player's card on the guest's side, as the guest line-up's names do. */
    @Test
    public void aGuestsInjuredPlayerOpensOnTheGuestsSide() {
        ZqAnalysisActivity analysis = analysis();
        LiveScreens.click(analysis, "对阵");
        LiveScreens.touch(analysis.analysisAgainstContentLayout, "阵容");
        RecyclerView againstList = (RecyclerView) analysis.analysisAgainstContentLayout.findViewById(R.id.analysis_list);
        againstList.scrollToPosition(againstList.getAdapter().getItemCount() - 1);
        apptest.App.settle();
        View lineup = LiveScreens.views(analysis, R.id.guestPlayer).stream().filter(View::isShown).reduce((a, b) -> b).get();   // the lowest, clear of the sticky head
        View injured = ((ViewGroup) LiveScreens.views(analysis, R.id.guestInjuresChildList).get(0)).getChildAt(0).findViewById(R.id.teamInjury);
        assertEquals(cardSide(lineup), cardSide(injured));
    }

    /** The side a player's card opens on (its arrow's side) when the player's name is tapped. */
    private static String cardSide(View name) {
        LiveScreens.touch(name);
        android.widget.PopupWindow card = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(card != null && card.isShowing());
        android.graphics.drawable.Drawable arrow = card.getContentView().findViewById(R.id.popMainLayout).getBackground();
        String side = name.getResources().getResourceEntryName(Shadows.shadowOf(arrow).getCreatedFromResId()).split("_")[1];
        card.dismiss();
        return side;
    }

    /** A finger drags across the middle of a view by dy, stops and lets go. */
    public static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f - dy / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y + dy, 0));
        apptest.App.settle();
    }

    /** The rows of the table the standings page shows. */
    private static List<ScoreBoardBean> table(ZqAnalysisActivity analysis) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(analysis.analysisMatchContentLayout, "matchadapter"), "items");
    }

    /** A team's place in the shown table. */
    private static String place(ZqAnalysisActivity analysis, String team) {
        return table(analysis).stream().filter(r -> team.equals(r.getTeamName())).findFirst().get().getRanking();
    }

    /** The matches the shown table counts, all teams together; its first row drawn. */
    private static int played(ZqAnalysisActivity analysis) {
        List<ScoreBoardBean> rows = table(analysis);
        assertTrue(Screen.texts(analysis).contains(rows.get(0).getTeamName()));
        return rows.stream().mapToInt(r -> Integer.parseInt(r.getMatchCount())).sum();
    }

    /** A match offers its broadcast: 看直播 on its score row lists the broadcast's link. */
    @Test
    public void aMatchInPlayOffersItsBroadcast() {
        Activity football = LiveScreens.footballScores();
        LiveScreens.touch(football, "看直播");
        assertEquals(View.VISIBLE, broadcasts().findViewById(R.id.layoutOne).getVisibility());
        LoginSteps.tapInPopup("取消");
    }

    /** The broadcast list's pop-up, showing. */
    private static View broadcasts() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void theHandicapTabShowsTheBookmakerChosenInItsFilter() {
        ZqAnalysisActivity analysis = analysis();
        LiveScreens.click(analysis, "亚盘");
        View yaPan = analysis.analysisYaPanContentLayout;
        assertTrue(Screen.texts(analysis).containsAll(java.util.Arrays.asList("初盘", "即时盘", "上盘", "下盘")));   // the 盘口 heads
        LiveScreens.touch(yaPan, "凯利");
        assertEquals(View.VISIBLE, yaPan.findViewById(R.id.kelly_header).getVisibility());
        assertTrue(Screen.texts(analysis).contains("返还率"));
        assertEquals(View.GONE, yaPan.findViewById(R.id.handicap_header).getVisibility());
        assertEquals("YaPanKellyAdapter", shownAdapter(yaPan));
        LiveScreens.touch(yaPan, "盘口");
        assertEquals(View.VISIBLE, yaPan.findViewById(R.id.handicap_header).getVisibility());
        assertEquals("YaPanHandicapAdapter", shownAdapter(yaPan));
        LiveScreens.touch(yaPan, "欧亚转换");
        TextView handicapOf = (TextView) analysis.analysisYaPanContentLayout.findViewById(R.id.pkName);
        assertEquals("公司甲盘口", handicapOf.getText().toString());
        // a change row is one row: 主胜, 盘口 and 客胜 side by side
        android.widget.ListView changes = (android.widget.ListView) yaPan.findViewById(R.id.pkListView);
        View change = changes.getChildAt(0);
        View left = change.findViewById(R.id.leftOdds), pk = change.findViewById(R.id.pk), right = change.findViewById(R.id.rightOdds);
        assertTrue(left.getTop() < right.getBottom() && right.getTop() < left.getBottom() && pk.getTop() < left.getBottom()
                && left.getRight() <= pk.getLeft() && pk.getRight() <= right.getLeft() && pk.getWidth() > 0);
        assertTrue(change.getHeight() < 100);

        RecyclerView yaPanList = (RecyclerView) yaPan.findViewById(R.id.analysis_list);
        ((android.support.v7.widget.LinearLayoutManager) yaPanList.getLayoutManager())
                .scrollToPositionWithOffset(yaPanList.getAdapter().getItemCount() - 1, 0);   // the filter heads the part under the list
        apptest.App.settle();
        LiveScreens.touch(yaPan, "筛选");
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.findViewById(R.id.okButton).getHeight() >= 96);   // 48dp: a button, not a line of text
        LiveScreens.touch(filter.getWindow().getDecorView(), "公司丙");
        LiveScreens.touch(filter.getWindow().getDecorView(), "确定");
        assertFalse(filter.isShowing());
        assertEquals("公司丙盘口", handicapOf.getText().toString());

        // 欧赔: 凯利 and 赔率 swap the list, 筛选 opens the choice of companies
        LiveScreens.click(analysis, "欧赔");
        View ouPei = analysis.analysisOuPeiContentLayout;
        LiveScreens.touch(ouPei, "凯利");
        assertEquals("OuPeiKellyAdapter", shownAdapter(ouPei));
        LiveScreens.touch(ouPei, "赔率");
        assertEquals("OuPeiOddsAdapter", shownAdapter(ouPei));
        LiveScreens.touch(ouPei, "筛选");
        assertEquals(AnalysisOuPeiCompanyActivity.class.getName(), apptest.App.next(analysis).getComponent().getClassName());
    }

    /** The list an analysis page shows now. */
    private static String shownAdapter(View page) {
        return ReflectionHelpers.getField(page, "mCurrentAdapter").getClass().getSimpleName();
    }

    /** The heads' charts: 对阵 the teams' form, 赛事 the league's shares, goals and commonest results, 欧赔 the bookmakers' odds. */
    @Test
    public void theHeadsChartTheTeamsTheLeagueAndTheOdds() {
        ZqAnalysisActivity analysis = analysis();
        JCCurrentScoreDataBean match = analysis.getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        // 对阵: each team's last six at home / away, last ten, and their averages, a swipe apart
        LiveScreens.click(analysis, "对阵");
        View against = analysis.analysisAgainstContentLayout;
        View homeAway = chart(against, "近6场主客场战绩");
        assertTrue(Screen.texts(analysis).containsAll(java.util.Arrays.asList(match.getHomeTeam() + " 主场", match.getGuestTeam() + " 客场", "胜", "平", "负")));
        assertEquals(6, count(homeAway, R.id.homeWinTime, R.id.homeLevelTime, R.id.homeFailTime));
        assertEquals(6, count(homeAway, R.id.guestWinTime, R.id.guestLevelTime, R.id.guestFailTime));
        swipe(gallery(against));
        assertEquals(10, count(chart(against, "近10场战绩"), R.id.homeWinTime, R.id.homeLevelTime, R.id.homeFailTime));
        swipe(gallery(against));
        View tech = chart(against, "近期数据表现");
        assertTrue(Screen.texts(analysis).containsAll(java.util.Arrays.asList("场均射门", "场均进球", "场均失球")));
        assertTrue(((TextView) tech.findViewById(R.id.homeLevelTime)).getText().toString().matches("\\d+\\.\\d"));
        // the home team's last ten as 战绩 lists them under 近期, newest first: its handicap wins at the odds' 半球 (won at home, not
        // lost away), its games of three goals or more, and its handicap wins in a row up to now
        RecyclerView againstList = (RecyclerView) against.findViewById(R.id.analysis_list);
        againstList.scrollBy(0, againstList.getChildAt(0).getHeight());
        apptest.App.settle();
        ViewGroup recent = (ViewGroup) LiveScreens.views(analysis, R.id.homeRecordChildList).get(0);
        int games = recent.getChildCount(), wins = 0, big = 0, run = 0, streak = 0, longest = 0;
        boolean current = true;
        for (int i = 0; i < games; i++) {
            View row = recent.getChildAt(i);
            boolean home = Sports.text(row, R.id.homeTeam).equals(match.getHomeTeam());
            String[] score = Sports.text(row, R.id.gameScore).split(":");
            int own = Integer.parseInt(score[home ? 0 : 1]), other = Integer.parseInt(score[home ? 1 : 0]);
            boolean won = home ? own > other : own >= other;
            wins += won ? 1 : 0;
            big += own + other >= 3 ? 1 : 0;
            current = current && won;
            run += current ? 1 : 0;
            streak = won ? streak + 1 : 0;
            longest = Math.max(longest, streak);
        }

        // 赛事: says so while it has no charts; then the league's home wins, draws and losses and goals of the table's matches
        View league = analysis.analysisMatchContentLayout;
        assertTrue(LiveScreens.find(league, "暂无分析数据") != null);
        LiveScreens.click(analysis, "赛事");
        assertTrue(LiveScreens.find(league, "暂无分析数据") == null);
        View spf = chart(league, match.getLeagueName() + "胜、平、负");
        assertTrue(Screen.texts(analysis).containsAll(java.util.Arrays.asList("本赛季", "上赛季")));
        int[] all = sums(analysis);
        int matches = all[0] / 2;
        assertEquals(matches + "场", ((TextView) spf.findViewById(R.id.leftText)).getText().toString());
        LiveScreens.touch(analysis, "主场积分");
        int[] home = sums(analysis);   // each match once, from its home side: played, won, drawn, lost, scored
        assertEquals(java.util.Arrays.asList(share(home[1], matches), share(home[2], matches), share(home[3], matches)), bars(spf, R.id.leftColumnView));
        swipe(gallery(league));
        View goals = chart(league, match.getLeagueName() + "场均进球数");
        assertEquals(java.util.Arrays.asList(String.format("%.1f", all[4] / (double) matches), String.format("%.1f", home[4] / (double) matches),
                String.format("%.1f", (all[4] - home[4]) / (double) matches)), bars(goals, R.id.leftColumnView));
        swipe(gallery(league));
        View other = chart(league, match.getLeagueName() + "最常见赛果");
        assertTrue(Screen.texts(analysis).containsAll(java.util.Arrays.asList("半全场", "总进球", "比分")));
        assertTrue(((TextView) other.findViewById(R.id.homeLevelTime)).getText().toString().matches(".*球 (共)?\\d+%"));

        // 欧赔: the companies' mean odds from their first to now, their chances now, and how many moved each odds
        LiveScreens.click(analysis, "欧赔");
        View ouPei = analysis.analysisOuPeiContentLayout;
        chart(ouPei, "平均赔率走势（红 主胜 蓝 平局 绿 客胜）");
        List<String> shown = Screen.texts(analysis);
        double first = 0, now = 0;
        int rises = 0;
        for (String company : new String[]{"公司甲", "公司乙", "公司丙"}) {
            int at = shown.indexOf(company);
            first += Double.parseDouble(shown.get(at + 1)) / 3;
            now += Double.parseDouble(shown.get(at + 4)) / 3;
            rises += Double.parseDouble(shown.get(at + 4)) > Double.parseDouble(shown.get(at + 1)) ? 1 : 0;
        }
        String[] line = ReflectionHelpers.getField(ouPei.findViewById(R.id.brokenLineCell), "winValues");
        assertEquals(String.format("%.2f", first), line[0]);
        assertEquals(String.format("%.2f", now), line[line.length - 1]);
        swipe(gallery(ouPei));
        View chances = chart(ouPei, "胜平负概率(%)");
        int sum = 0, most = 0;
        int[] rates = {R.id.winRate, R.id.levelRate, R.id.failRate};
        for (int i = 0; i < 3; i++) {
            int rate = Integer.parseInt(((TextView) chances.findViewById(rates[i])).getText().toString());
            sum += rate;
            most = rate > Integer.parseInt(((TextView) chances.findViewById(rates[most])).getText().toString()) ? i : most;
        }
        assertTrue(Math.abs(sum - 100) <= 2);
        assertTrue(Screen.texts(analysis).contains("各公司即时赔率看好" + new String[]{"主胜", "平局", "客胜"}[most]));
        swipe(gallery(ouPei));
        View change = chart(ouPei, "赔率变化");
        assertEquals(rises + "家", bars(change, R.id.leftColumnView).get(0));
        LiveScreens.touch(change, "详情");
        assertTrue(apptest.App.next(analysis).getStringExtra("linkUrl").contains("priceChange.html"));

        // 亚盘: both teams' handicap wins and big games of their last ten, and their runs of handicap wins, as 战绩's rows give them
        LiveScreens.click(analysis, "亚盘");
        View yaPan = analysis.analysisYaPanContentLayout;
        View winRate = chart(yaPan, "近期赢盘率");
        assertEquals(match.getHomeTeam() + " " + games + "场赢盘" + wins + "场", ((TextView) winRate.findViewById(R.id.leftText)).getText().toString());
        assertEquals(share(wins, games), ReflectionHelpers.getField(winRate.findViewById(R.id.leftProgress), "label"));
        assertTrue(((TextView) winRate.findViewById(R.id.rightText)).getText().toString().startsWith(match.getGuestTeam() + " 10场赢盘"));
        swipe(gallery(yaPan));
        View bigRate = chart(yaPan, "近期大球率");
        assertEquals(match.getHomeTeam() + " " + games + "场大球" + big + "场", ((TextView) bigRate.findViewById(R.id.leftText)).getText().toString());
        assertEquals(share(big, games), ReflectionHelpers.getField(bigRate.findViewById(R.id.leftProgress), "label"));
        swipe(gallery(yaPan));
        List<String> runs = bars(chart(yaPan, "极限"), R.id.leftColumnView);   // 当前连续, 历史最长 (of the 60 days, more than the rows shown)
        assertTrue(run < games ? runs.get(0).equals(run + "场") : Integer.parseInt(runs.get(0).replace("场", "")) >= run);
        assertTrue(Integer.parseInt(runs.get(1).replace("场", "")) >= longest);
        assertTrue(Screen.texts(analysis).containsAll(java.util.Arrays.asList("当前连续", "历史最长", "主队赢盘", "客队赢盘")));
    }

    /** Whether a view stands on screen under another. */
    private static boolean below(View view, View above) {
        int[] at = new int[2], over = new int[2];
        view.getLocationInWindow(at);
        above.getLocationInWindow(over);
        return at[1] >= over[1] + above.getHeight();
    }

    /** The chart under this title on the page, the one its pager shows. */
    private static View chart(View page, String title) {
        View word = LiveScreens.find(page, title);
        assertTrue(title, word != null);
        View chart = word;
        while (!(chart.getParent() instanceof android.support.v4.view.ViewPager)) {
            chart = (View) chart.getParent();
        }
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) chart.getParent();
        assertEquals(pager.getScrollX(), chart.getLeft());   // on screen: the page the gallery shows
        return chart;
    }

    /** The counts a chart's rows show, added up. */
    private static int count(View chart, int... ids) {
        int n = 0;
        for (int id : ids) {
            n += Integer.parseInt(((TextView) chart.findViewById(id)).getText().toString());
        }
        return n;
    }

    /** The words on a column chart's bars. */
    private static List<String> bars(View chart, int id) {
        List<com.briderel.model.analysis.ColumnBar> bars = ReflectionHelpers.getField(chart.findViewById(id), "mBarLists");
        return bars.stream().map(b -> b.topText).collect(java.util.stream.Collectors.toList());
    }

    /** A share in whole percent, as the charts write it. */
    private static String share(int part, int all) {
        return Math.round(100.0 * part / all) + "%";
    }

    /** The shown table added up: played, won, drawn, lost, scored. */
    private static int[] sums(ZqAnalysisActivity analysis) {
        int[] sum = new int[5];
        for (ScoreBoardBean r : table(analysis)) {
            sum[0] += Integer.parseInt(r.getMatchCount());
            sum[1] += Integer.parseInt(r.getWin());
            sum[2] += Integer.parseInt(r.getStandoff());
            sum[3] += Integer.parseInt(r.getLose());
            sum[4] += Integer.parseInt(r.getGoalBall());
        }
        return sum;
    }

    /** The pager of charts at the head of an analysis page. */
    private static android.support.v4.view.ViewPager gallery(View page) {
        return (android.support.v4.view.ViewPager) ((ViewGroup) page.findViewById(R.id.galleryView)).getChildAt(0);
    }

    /** A finger drags across a pager from right to left and lets go: the next page slides in as the phone draws. */
    private static void swipe(View pager) {
        View root = pager.getRootView();
        draw(root);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        float y = at[1] + pager.getHeight() / 2f, from = at[0] + pager.getWidth() * 0.8f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10 * i, android.view.MotionEvent.ACTION_MOVE, from - i * pager.getWidth() * 0.06f, y, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 120, android.view.MotionEvent.ACTION_UP, from - pager.getWidth() * 0.6f, y, 0));
        apptest.App.settle();
        draw(root);
    }

    private static void draw(View root) {
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }
}
