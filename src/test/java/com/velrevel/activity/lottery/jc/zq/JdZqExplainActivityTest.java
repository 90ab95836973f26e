package com.velrevel.activity.lottery.jc.zq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.live.LiveScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A match's analysis on the recommendation site: the row's analysis panel, the explain screen, a bookmaker's odds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JdZqExplainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void opensAMatchsAnalysisAndABookmakersOdds() {
        Activity football = listWithFirstPanelOpen("13700001701");
        View row = JdLists.row(football, 0);
        View panel = row.findViewById(JdLists.id(football, "buy_jc_analysis_layout"));
        assertTrue(JdLists.texts(panel).toString(), JdLists.texts(panel).get(1).startsWith("近"));   // 近N次交锋 ...
        assertEquals(null, org.robolectric.util.ReflectionHelpers.getField(   // no list mark over the day head's date
                football.findViewById(JdLists.id(football, "buy_ruyi_guess_group_list")), "mGroupIndicator"));

        panel.performClick();
        Intent toExplain = App.next(football);
        assertEquals(JdZqExplainActivity.class.getName(), toExplain.getComponent().getClassName());
        Activity explain = App.show(toExplain, null);
        assertTrue(Screen.texts(explain).containsAll(JdLists.texts(row.findViewById(JdLists.id(football, "home_team_name")))));

        JdLists.tapWord(explain, "赔率");
        App.settle();
        assertTrue(((android.widget.RadioButton) explain.findViewById(JdLists.id(explain, "europeTab"))).isChecked());   // 欧赔 ticked as it first opens
        assertTrue(Screen.texts(explain).containsAll(java.util.Arrays.asList("公司", "初始赔率", "即时赔率")));
        android.widget.TabHost oddsTabs = explain.findViewById(JdLists.id(explain, "oddsDataTabHost"));
        View kelly = LiveScreens.find(oddsTabs, "凯利指数");
        int[] at = new int[2];
        kelly.getLocationInWindow(at);
        assertTrue(at[1] + kelly.getHeight() / 2 < explain.getWindow().getDecorView().getHeight());   // where a finger reaches it
        LiveScreens.touch(explain, "凯利指数");
        assertEquals(1, oddsTabs.getCurrentTab());
        LiveScreens.touch(explain, "赔率数据");
        assertEquals(0, oddsTabs.getCurrentTab());
        JdLists.tapWord(explain, "亚盘");
        App.settle();
        ListView odds = explain.findViewById(JdLists.id(explain, "listviewOne"));
        ListAdapter companies = odds.getAdapter();
        assertEquals(3, companies.getCount());
        View first = companies.getView(0, null, odds);
        assertTrue(JdLists.texts(first).contains("公司甲"));
        odds.performItemClick(first, 0, 0);
        Intent toDetail = App.next(explain);
        assertEquals(JdZqOddsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity shown = App.show(toDetail, null);
        ListView changes = shown.findViewById(JdLists.id(shown, "oddsDetailListView"));
        View change = changes.getChildAt(0);
        assertEquals(change.findViewById(JdLists.id(shown, "current_sheng_cent")).getBottom(), change.findViewById(JdLists.id(shown, "current_fu_cent")).getBottom());   // a change's values in one line
        assertTrue(Screen.texts(shown).containsAll(java.util.Arrays.asList("公司甲", "公司乙", "公司丙", "亚盘")));
        // 公司甲's own changes, each at its time, the first its first odds on the list (after the company), the last its current ones
        assertEquals(6, changes.getAdapter().getCount());
        java.util.List<String> last = JdLists.texts(changes.getAdapter().getView(5, null, changes));
        assertEquals(JdLists.texts(first).subList(1, 4), JdLists.texts(change).subList(0, 3));
        assertEquals(JdLists.texts(first).subList(4, 7), last.subList(0, 3));
        assertTrue(!last.get(3).equals(JdLists.texts(change).get(3)));
    }

    @Test
    public void showsTheLeagueTableOfTheMatchsLeague() {
        JdZqExplainActivity explain = firstMatchsAnalysis("13700001702");
        String team = Sports.text(explain, JdLists.id(explain, "homeTeamName")), head = Sports.text(explain, JdLists.id(explain, "homeTeamRanking"));   // 排名:总N主M

        LiveScreens.touch(explain, "积分榜");
        java.util.List<com.alibaba.fastjson.JSONObject> asked = standin.server.StandInServer.received("analysisJz/scoreboard");
        assertEquals(explain.leagueId, asked.get(asked.size() - 1).getString("leagueId"));   // the whole table (type 1) of the match's league
        ListView table = explain.findViewById(JdLists.id(explain, "listview1"));
        View first = table.getChildAt(0);
        assertEquals(9, JdLists.texts(first).size());   // place, team, played, won, drawn, lost, goals for and against, points
        View place = first.findViewById(JdLists.id(explain, "zq_explain_matches_title_desc"));
        View points = first.findViewById(JdLists.id(explain, "zq_explain_matches_title_score"));
        assertTrue(place.getLeft() == 0 && points.getTop() == place.getTop() && points.getWidth() > 0 && points.getRight() <= table.getWidth());
        View tabs = explain.findViewById(JdLists.id(explain, "zQTabHost"));   // under the three tables' tabs, the columns' heads
        assertEquals(java.util.Arrays.asList("排名", "球队", "赛", "胜", "平", "负", "进", "失", "积分"), JdLists.texts(tabs).subList(3, 12));
        View pointsHead = LiveScreens.find(tabs, "积分");
        int[] h = new int[2], p = new int[2];
        pointsHead.getLocationInWindow(h);
        points.getLocationInWindow(p);
        assertTrue(h[1] + pointsHead.getHeight() <= p[1] && h[0] + pointsHead.getWidth() / 2 == p[0] + points.getWidth() / 2);   // 积分 above the rows, over their points
        // the head's places are the team's in the total and the home table
        LiveScreens.touch(explain, "主场积分");
        assertEquals("排名:总" + placeOf(table, team) + "主" + placeOf(explain.findViewById(JdLists.id(explain, "listview2")), team), head);
    }

    @Test
    public void aTouchOnAGroupHeadFoldsAndOpensItAndOnBackCloses() {
        Activity explain = firstMatchsAnalysis("13700001703");
        ExpandableListView groups = explain.findViewById(JdLists.id(explain, "explain_group_list"));
        boolean open = groups.isGroupExpanded(2);
        View league = groups.findViewById(JdLists.id(explain, "zq_explain_matches_item_saishi"));   // 历史交锋's first meeting
        View halfAndFull = ((View) league.getParent()).findViewById(JdLists.id(explain, "zq_explain_matches_item_halfresult"));
        assertTrue(league.getWidth() > 0 && halfAndFull.getTop() == league.getTop() && halfAndFull.getRight() <= groups.getWidth());
        LiveScreens.touch(explain, "历史交锋");
        assertEquals(!open, groups.isGroupExpanded(1));
        LiveScreens.touch(explain, "近期战绩");   // the third head, under the folded meetings
        assertEquals(!open, groups.isGroupExpanded(2));
        LiveScreens.touch(explain, "返回");
        assertTrue(explain.isFinishing());
    }

    /** A team's place in a table (its row's first word). */
    private static String placeOf(ListView table, String team) {
        for (int i = 0; i < table.getAdapter().getCount(); i++) {
            java.util.List<String> row = JdLists.texts(table.getAdapter().getView(i, null, table));
            if (row.get(1).equals(team)) return row.get(0);
        }
        return "- -";
    }

    /** The first listed match's analysis, opened from its row's panel by a new user of that phone. */
    private static JdZqExplainActivity firstMatchsAnalysis(String phone) {
        Activity football = listWithFirstPanelOpen(phone);
        JdLists.row(football, 0).findViewById(JdLists.id(football, "buy_jc_analysis_layout")).performClick();
        return (JdZqExplainActivity) App.show(App.next(football), null);
    }

    /** The site's football list, for a new user of that phone, with its first row's analysis panel open. */
    private static Activity listWithFirstPanelOpen(String phone) {
        Activity football = JdLists.football(phone, "0");
        JdLists.row(football, 0).findViewById(JdLists.id(football, "buy_jc_expand_analysis_layout")).performClick();
        App.settle();
        return football;
    }
}
