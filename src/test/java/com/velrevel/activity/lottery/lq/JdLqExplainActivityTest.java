/*
 * Opens a basketball match's analysis from the recommendation site's list and checks the explain
 * screen's 分析, 战绩, 排名 and 赔率 tabs, plus the odds detail of one bookmaker. Every test starts from
 * listWithFirstPanelOpen, which logs in its own phone and opens the first row's analysis panel.
 * ExpandableListViews are found through list(), which skips any view with that id that has no
 * adapter. The last three tests read the 战绩 adapter's data bean by reflection, change it, and pass
 * it back through showZhanJiData, then build child views straight from the adapter to read the
 * result.
 */
package com.velrevel.activity.lottery.lq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.live.LiveScreens;

import com.velrevel.activity.JdUser;
import com.velrevel.activity.lottery.jc.zq.JdLists;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** A basketball match's analysis on the recommendation site: the row's panel, the explain screen, a bookmaker's odds. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JdLqExplainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void opensABasketballMatchsAnalysisAndABookmakersOdds() {
        Activity basketball = listWithFirstPanelOpen("13700002301");
        View row = JdLists.row(basketball, 0);
        View panel = row.findViewById(JdLists.id(basketball, "buy_jc_analysis_layout"));
        assertTrue(JdLists.texts(panel).get(0).startsWith("近"));   // 近N次交锋 ...

        // A click on the opened panel itself is what leads to the explain screen.
        panel.performClick();
        Intent toExplain = App.next(basketball);
        assertEquals(JdLqExplainActivity.class.getName(), toExplain.getComponent().getClassName());
        Activity explain = App.show(toExplain, null);
        List<String> texts = Screen.texts(explain);
        // The list of texts is the failure message, so a miss shows everything that was on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("分析", "战绩", "排名", "赔率")));
        // the row's two teams (the row follows the clock's matches on sale)
        assertTrue(texts.toString(), texts.containsAll(JdLists.texts(row).stream().filter(t -> t.endsWith("队")).collect(java.util.stream.Collectors.toList())));
        // 分析: the guest's name heads its column of 心水推荐 values; a swipe down shows 盘路分析's 大小分 panel with its 大/小 shares
        int[] name = new int[2], value = new int[2];
        LiveScreens.views(explain, JdLists.id(explain, "guestTeamPer")).get(0).getLocationOnScreen(name);
        LiveScreens.views(explain, JdLists.id(explain, "guestFightResult")).get(0).getLocationOnScreen(value);
        // The same x and a smaller y put the guest's name directly above its value in one column.
        assertTrue(name[0] == value[0] && name[1] < value[1]);
        // the strength bar's guest and home parts one height
        View homePart = LiveScreens.views(explain, JdLists.id(explain, "tvRight")).get(0);
        // The bar's first child is compared with the home part; both must have one height.
        assertEquals(((android.view.ViewGroup) homePart.getParent()).getChildAt(0).getHeight(), homePart.getHeight());
        // 进攻: the points a game the guest scored in its finished games
        assertTrue(((android.widget.TextView) LiveScreens.views(explain, JdLists.id(explain, "guestAttackScore")).get(0)).getText().toString().matches("场均得\\d+\\.\\d分"));
        ExpandableListView analysis = list(explain, "explain_group_list");
        // Scrolls a quarter of the list's height at a time, at most 20 times, until 小 is shown.
        // App.settle after each step lets the new rows lay out before the screen is read again.
        for (int i = 0; i < 20 && !Screen.texts(explain).contains("小"); i++) {
            analysis.scrollListBy(analysis.getHeight() / 4);
            App.settle();
        }
        List<String> panels = Screen.texts(explain);
        // Each share is the text right after its label, for example 大 then 55%. If a label is
        // missing, indexOf gives -1 and the first text on screen is read instead.
        assertTrue(panels.toString(), panels.get(panels.indexOf("大") + 1).matches("\\d+%") && panels.get(panels.indexOf("小") + 1).matches("\\d+%"));
        // 阵容预测: the starters under their head, and with no one injured the words that say so
        for (int i = 0; i < 20 && !Screen.texts(explain).contains("暂无伤停球员"); i++) {
            analysis.scrollListBy(analysis.getHeight() / 4);
            App.settle();
        }
        List<String> lineup = Screen.texts(explain);
        // 首发 must be present and come before the no-injury text in screen order.
        assertTrue(lineup.toString(), lineup.indexOf("首发") >= 0 && lineup.indexOf("首发") < lineup.indexOf("暂无伤停球员"));
        JdLists.clickText(explain, "赔率");
        App.settle();
        // listviewOne is the odds list that the 让分 and 大小 switches below also refill.
        android.widget.ListView odds = explain.findViewById(JdLists.id(explain, "listviewOne"));
        assertEquals(3, odds.getAdapter().getCount());   // three bookmakers
        assertEquals(5, JdLists.texts(odds.getChildAt(0)).size());   // 公司甲 and its four odds
        com.briderel.activity.lottery.live.LiveScreens.touch(explain, "公司甲");
        Intent toDetail = App.next(explain);
        assertEquals(JdLqOddsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = App.show(toDetail, null);
        assertTrue(Screen.texts(detail).containsAll(Arrays.asList("公司甲", "公司乙", "公司丙", "欧赔")));
        android.widget.ListView history = detail.findViewById(JdLists.id(detail, "oddsDetailListView"));
        assertTrue(history.getAdapter().getCount() > 0);   // the bookmaker's odds through the day
        // getView with no convert view builds the first row even if it is not laid out; its first
        // text must be an odd with two decimals, like 1.85.
        assertTrue(JdLists.texts(history.getAdapter().getView(0, null, history)).get(0).matches("\\d+\\.\\d\\d"));
        String first = JdLists.texts(history.getChildAt(0)).toString();
        com.briderel.activity.lottery.live.LiveScreens.touch(detail, "公司乙");   // another bookmaker, touched on its name
        // Touching another bookmaker must reload the history, so the first shown row's texts
        // change.
        assertFalse(first.equals(JdLists.texts(history.getChildAt(0)).toString()));

        // 让分 shows the bookmakers' handicap odds under the code's labels
        com.briderel.activity.lottery.live.LiveScreens.touch(explain, "让分");
        App.settle();
        // The same three bookmakers stay in the list after the switch to handicap odds.
        assertEquals(3, odds.getAdapter().getCount());
        assertTrue(Screen.texts(explain).containsAll(Arrays.asList("客胜", "主让分", "主胜")));
        View bookmaker = odds.getChildAt(0).findViewById(JdLists.id(explain, "text_company"));
        int[] company = new int[2], home = new int[2];   // a bookmaker's row: its company and current 主胜 side by side across the list
        bookmaker.getLocationOnScreen(company);
        odds.getChildAt(0).findViewById(JdLists.id(explain, "current_home_win")).getLocationOnScreen(home);
        // A vertical gap under one row height means one line. The company must sit left of 主胜, and
        // 主胜 must start inside the list's width.
        assertTrue(Math.abs(company[1] - home[1]) < bookmaker.getHeight() && company[0] < home[0] && home[0] < odds.getWidth());
        // 大小: each 大/小 即时 value's colour and arrow follow its move from 初始
        com.briderel.activity.lottery.live.LiveScreens.touch(explain, "大小");
        App.settle();
        assertEquals(3, odds.getAdapter().getCount());
        com.briderel.activity.lottery.basketball.LqExplainActivityTest.totalOddsMovesShown(odds);
    }

    @Test
    public void aTouchOnAGroupHeadFoldsAndOpensItAndTheRecordAndRankingShowTheirRows() {
        Activity basketball = listWithFirstPanelOpen("13700002302");
        JdLists.row(basketball, 0).findViewById(JdLists.id(basketball, "buy_jc_analysis_layout")).performClick();
        Activity explain = App.show(App.next(basketball), null);
        LiveScreens.touch(explain, "战绩");
        ExpandableListView record = list(explain, "explain_group_list1");
        // A height above zero shows this is the list laid out for the 战绩 tab.
        assertTrue(record.getHeight() > 0 && JdLists.texts(record).containsAll(Arrays.asList("历史交锋", "比分")));
        // 未来赛事: the home team's next matches, then the guest's
        com.briderel.activity.lottery.basketball.LqExplainActivityTest.future(explain, record,
                org.robolectric.util.ReflectionHelpers.getField(explain, "homeNameForQuery"), org.robolectric.util.ReflectionHelpers.getField(explain, "awayNameForQuery"));
        LiveScreens.touch(explain, "排名");
        ExpandableListView rank = list(explain, "lRankListView");
        // The first ranking group starts expanded.
        assertTrue(rank.isGroupExpanded(0));
        LiveScreens.touch(explain, "东部排名");
        // Touching its head 东部排名 folds it, and a second touch opens it again.
        assertFalse(rank.isGroupExpanded(0));
        LiveScreens.touch(explain, "东部排名");
        assertTrue(rank.isGroupExpanded(0));
        List<String> rows = JdLists.texts(rank);   // the column heads and the first team's cells
        // The text two places after 胜率 must be a team name ending in 队, the first team's row
        // following the column heads.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("球队", "胜率")) && rows.get(rows.indexOf("胜率") + 2).endsWith("队"));
        LiveScreens.touch(explain, "返回");
        // 返回 finishes the explain screen.
        assertTrue(explain.isFinishing());
    }

    @Test
    public void theGuestsFutureMatchesAreHeadedAtTheFirstOfThemWhenTheTeamsHaveDifferentNumbers() {
        Activity basketball = listWithFirstPanelOpen("13700002303");
        JdLists.row(basketball, 0).findViewById(JdLists.id(basketball, "buy_jc_analysis_layout")).performClick();
        JdLqExplainActivity explain = (JdLqExplainActivity) App.show(App.next(basketball), null);
        LiveScreens.touch(explain, "战绩");
        ExpandableListView record = list(explain, "explain_group_list1");
        // data is the adapter's private bean, so the test can edit what the screen shows.
        com.velrevel.model.JdLqZhanJiBean zhanji = org.robolectric.util.ReflectionHelpers.getField(record.getExpandableListAdapter(), "data");
        com.velrevel.model.JdLqFutureBean future = zhanji.getResult().getFutureList();
        assertTrue(future.getAwayFutureMatches().size() > 1);
        future.setHomeFutureMatches(future.getHomeFutureMatches().subList(0, 1));   // the home team with one match ahead, the guest with more
        // Rebuilds the record tab's rows from the edited bean.
        explain.showZhanJiData(zhanji);
        // Group 2 holds the matches ahead. With one home match, row 0 (the home list's first) and
        // row 1 (the guest list's first) carry a head, and every later row has it hidden.
        for (int i = 0; i < record.getExpandableListAdapter().getChildrenCount(2); i++) {
            View head = record.getExpandableListAdapter().getChildView(2, i, false, null, record).findViewById(JdLists.id(explain, "zq_explain_matches_title_layout"));
            assertEquals("row " + i, i <= 1, head.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aRecordWithoutMeetingsShowsTheNoDataRowUnderTheirHead() {
        Activity basketball = listWithFirstPanelOpen("13700002304");
        JdLists.row(basketball, 0).findViewById(JdLists.id(basketball, "buy_jc_analysis_layout")).performClick();
        JdLqExplainActivity explain = (JdLqExplainActivity) App.show(App.next(basketball), null);
        LiveScreens.touch(explain, "战绩");
        ExpandableListView record = list(explain, "explain_group_list1");
        com.velrevel.model.JdLqZhanJiBean zhanji = org.robolectric.util.ReflectionHelpers.getField(record.getExpandableListAdapter(), "data");
        zhanji.getResult().getBattleList().setList(null);   // the two teams never met
        explain.showZhanJiData(zhanji);
        // Child 0 of group 0 is the meetings row; with a null list its no-data view deflutPager
        // must show.
        View meetings = record.getExpandableListAdapter().getChildView(0, 0, true, null, record);
        assertEquals(View.VISIBLE, meetings.findViewById(JdLists.id(explain, "deflutPager")).getVisibility());
    }

    @Test
    public void noMatchesAheadShowTheNoDataRowWhenOneTeamsListIsMissing() {
        Activity basketball = listWithFirstPanelOpen("13700002305");
        JdLists.row(basketball, 0).findViewById(JdLists.id(basketball, "buy_jc_analysis_layout")).performClick();
        JdLqExplainActivity explain = (JdLqExplainActivity) App.show(App.next(basketball), null);
        LiveScreens.touch(explain, "战绩");
        ExpandableListView record = list(explain, "explain_group_list1");
        com.velrevel.model.JdLqZhanJiBean zhanji = org.robolectric.util.ReflectionHelpers.getField(record.getExpandableListAdapter(), "data");
        zhanji.getResult().getFutureList().setHomeFutureMatches(null);   // no list for the home team, an empty one for the guest
        zhanji.getResult().getFutureList().setAwayFutureMatches(new java.util.ArrayList<>());
        explain.showZhanJiData(zhanji);
        // Child 0 of group 2 must show the no-data view defultPager, whether a team's list is null
        // or empty.
        View ahead = record.getExpandableListAdapter().getChildView(2, 0, true, null, record);
        assertEquals(View.VISIBLE, ahead.findViewById(JdLists.id(explain, "defultPager")).getVisibility());
    }

    /** The site's basketball list, for a new user of that phone, with its first row's analysis panel open. */
    private static Activity listWithFirstPanelOpen(String phone) {
        Activity basketball = JdLists.open(JdUser.loggedIn(phone).site, "recommendlottery://jclq?isCanBet=0");
        // analysisClickLayout opens the row's panel that holds buy_jc_analysis_layout, which the
        // tests click next.
        JdLists.row(basketball, 0).findViewById(JdLists.id(basketball, "analysisClickLayout")).performClick();
        App.settle();
        return basketball;
    }

    /**
     * More than one view can carry the id; the first one with an adapter attached is returned.
     * AssertionError makes a missing list fail the test like any other assertion.
     */
    private static ExpandableListView list(Activity activity, String id) {
        for (View v : LiveScreens.views(activity, JdLists.id(activity, id))) {
            if (((ExpandableListView) v).getExpandableListAdapter() != null) {
                return (ExpandableListView) v;
            }
        }
        throw new AssertionError("no " + id);
    }
}
