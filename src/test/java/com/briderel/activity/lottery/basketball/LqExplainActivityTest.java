package com.briderel.activity.lottery.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.lottery.live.LiveScreens;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Basketball analysis from the basketball betting list: a touch on the row's analysis panel, the full analysis and its odds tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LqExplainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The full analysis of the first match on the basketball betting list, through the row's analysis panel. */
    static LqExplainActivity explain() {
        Activity buy = LiveScreens.link("qmcai://BasketBallActivity");
        buy.findViewById(R.id.analysisClickLayout).performClick();
        App.settle();
        assertTrue(Screen.texts(buy).toString().contains("次交锋"));
        LiveScreens.touch(buy.findViewById(R.id.jc_event_history));
        return (LqExplainActivity) LiveScreens.next(buy);
    }

    @Test
    public void aRowsAnalysisPanelOpensTheMatchAnalysis() {
        LqExplainActivity explain = explain();
        List<String> shown = Screen.texts(explain);
        assertTrue(shown.contains(explain.getIntent().getStringExtra("leagueName")));
        // the head reads as the list row: the guest (客) at the left of VS, the home team (主) at its right
        int vs = shown.indexOf("VS");
        assertTrue(shown.toString(), shown.indexOf(org.robolectric.util.ReflectionHelpers.<String>getField(explain, "awayName")) < vs
                && vs < shown.indexOf(org.robolectric.util.ReflectionHelpers.<String>getField(explain, "homeName")));
        ExpandableListView analysis = (ExpandableListView) LiveScreens.views(explain, R.id.explain_group_list).get(1);
        assertTrue(analysis.getExpandableListAdapter().getGroupCount() > 0);
        // 心水推荐: each team's name and strength head its own column of values, the guest's at the left
        android.widget.TextView guest = (android.widget.TextView) LiveScreens.views(explain, R.id.guestTeamPer).get(0), home = (android.widget.TextView) LiveScreens.views(explain, R.id.homeTeamPer).get(0);
        int[] g = new int[2], gv = new int[2], h = new int[2], hv = new int[2];
        guest.getLocationOnScreen(g);
        LiveScreens.views(explain, R.id.guestFightResult).get(0).getLocationOnScreen(gv);
        home.getLocationOnScreen(h);
        LiveScreens.views(explain, R.id.homeFightResult).get(0).getLocationOnScreen(hv);
        assertTrue(guest.getText().toString().matches(".+队 \\d+") && g[0] == gv[0] && g[1] < gv[1] && g[0] < h[0] && h[1] < hv[1]);
        // 进攻: the points a game each team scored in its finished games; 盘路分析: an arrow beside each current odds that moved from its start
        assertTrue(((android.widget.TextView) LiveScreens.views(explain, R.id.homeAttackScore).get(0)).getText().toString().matches("场均得\\d+\\.\\d分"));
        for (int i = 0; i < 20 && LiveScreens.views(explain, R.id.homeJOddsImg).isEmpty(); i++) {
            analysis.scrollListBy(analysis.getHeight() / 4);
            App.settle();
        }
        android.view.View panel = (android.view.View) LiveScreens.views(explain, R.id.homeJOddsImg).get(0).getParent().getParent();
        assertEquals(((android.widget.TextView) panel.findViewById(R.id.homeJOdds)).getText().toString().substring(3).equals(((android.widget.TextView) panel.findViewById(R.id.homeCOdds)).getText().toString().substring(3)),
                panel.findViewById(R.id.homeJOddsImg).getBackground() == null);

        // the record's and the table's rows lie under their column heads
        LiveScreens.touch(explain, "战绩");
        assertTrue(shown.toString(), Screen.texts(explain).containsAll(java.util.Arrays.asList("客队", "比分", "主队", "分差", "总分")));
        // 未来赛事: the home team's next matches, then the guest's
        future(explain, org.robolectric.util.ReflectionHelpers.getField(explain, "recordListView"),
                org.robolectric.util.ReflectionHelpers.getField(explain, "homeName"), org.robolectric.util.ReflectionHelpers.getField(explain, "awayName"));
        // the league table's rows show each team's win rate, which the server sends as a fraction
        LiveScreens.touch(explain, "排名");
        assertTrue(Screen.texts(explain).containsAll(java.util.Arrays.asList("球队", "场次", "胜率")));
        ExpandableListView table = org.robolectric.util.ReflectionHelpers.getField(explain, "leagueRankListView");
        android.view.View first = table.getExpandableListAdapter().getChildView(0, 0, false, null, table);
        assertTrue(((android.widget.TextView) first.findViewById(R.id.zq_explain_matches_item_score)).getText().toString().matches("\\d*\\.\\d%"));
        // 主场排名 counts home games only: each game once, where the league's table counts it for both teams
        LiveScreens.touch(explain, "主场排名");
        assertEquals(games(table), 2 * games(explain.homeRankListView));

        LiveScreens.touch(explain, "赔率");
        ListView bookmakers = (ListView) LiveScreens.views(explain, R.id.listviewOne).get(1);
        assertEquals(3, bookmakers.getAdapter().getCount());

        // 返回, in the title bar beside the title, closes the analysis
        LiveScreens.touch(explain, "返回");
        assertTrue(explain.isFinishing());
    }

    /** 未来赛事, dragged up into view: the home team's next matches, then the guest's, each 相隔 the days from the match's date (the head's) to its own. */
    public static void future(Activity explain, ExpandableListView record, String hosts, String guests) {
        android.view.View root = record.getRootView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));   // the pager settles on its page as the phone draws
        for (int i = 0; i < 20 && record.getLastVisiblePosition() < record.getCount() - 1; i++) {
            com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivityTest.drag(record, -record.getHeight() / 2);
        }
        java.time.LocalDate day = java.time.LocalDate.parse(((android.widget.TextView) explain.findViewById(R.id.gameTime)).getText().toString().substring(0, 10));
        List<String> teams = new java.util.ArrayList<>();
        for (int i = 0; i < record.getChildCount(); i++) {
            android.view.View row = record.getChildAt(i), gap = row.findViewById(R.id.zq_explain_matches_item_guestteam);
            if (gap != null && gap.isShown() && ((android.widget.TextView) gap).getText().toString().matches("\\d+天")) {
                String time = ((android.widget.TextView) row.findViewById(R.id.zq_explain_matches_item_time)).getText().toString();
                String fixture = ((android.widget.TextView) row.findViewById(R.id.zq_explain_matches_item_homeTeam)).getText().toString();
                assertEquals(java.time.temporal.ChronoUnit.DAYS.between(day, java.time.LocalDate.parse(time.substring(0, 10))) + "天", ((android.widget.TextView) gap).getText().toString());
                if (!(fixture.contains(hosts) && fixture.contains(guests))) {   // a rematch of the two stands in either list
                    teams.add(fixture.contains(hosts) ? hosts : fixture.contains(guests) ? guests : fixture);
                }
            }
        }
        assertTrue(teams.toString(), teams.contains(hosts) && teams.contains(guests) && teams.lastIndexOf(hosts) < teams.indexOf(guests) && teams.stream().allMatch(t -> t.equals(hosts) || t.equals(guests)));
    }

    /** The games played (场次) summed over a table's rows. */
    private static int games(ExpandableListView table) {
        int n = 0;
        for (int i = 0; i < table.getExpandableListAdapter().getChildrenCount(0); i++) {
            android.view.View row = table.getExpandableListAdapter().getChildView(0, i, false, null, table);
            int games = Integer.parseInt(((android.widget.TextView) row.findViewById(R.id.zq_explain_matches_item_sheng)).getText().toString());
            // a basketball game never ends level: wins and losses make the games, and the win rate is wins over games
            int wins = Integer.parseInt(((android.widget.TextView) row.findViewById(R.id.zq_explain_matches_item_ping)).getText().toString());
            assertEquals(100.0 * wins / games, Double.parseDouble(((android.widget.TextView) row.findViewById(R.id.zq_explain_matches_item_score)).getText().toString().replace("%", "")), 0.06);
            n += games;
        }
        return n;
    }

    @Test
    public void theOddsTabSwitchesBetweenWinHandicapAndTotalOdds() {
        LqExplainActivity explain = explain();
        LiveScreens.touch(explain, "赔率");
        ListView bookmakers = (ListView) LiveScreens.views(explain, R.id.listviewOne).get(1);
        ListAdapter win = bookmakers.getAdapter();

        LiveScreens.touch(explain, "让分");
        assertEquals("letgoalDetail", explain.detailType);
        assertNotSame(win, bookmakers.getAdapter());
        assertEquals(3, bookmakers.getAdapter().getCount());
        LiveScreens.touch(explain, "大小");
        assertEquals("sxpanDetail", explain.detailType);
        assertEquals(3, bookmakers.getAdapter().getCount());
        // the handicap and total tabs head their columns with the code's labels
        assertTrue(Screen.texts(explain).containsAll(java.util.Arrays.asList("大", "总分", "小")));
        totalOddsMovesShown(bookmakers);
        // its Kelly rows show each bookmaker's chances and Kelly index beside the return rate
        LiveScreens.touch(explain, "凯利指数");
        assertTrue(((android.widget.TextView) LiveScreens.views(explain, R.id.init_sheng_cent).get(0)).getText().toString().matches("\\d+%"));
        assertTrue(((android.widget.TextView) LiveScreens.views(explain, R.id.kelly_fu_cent).get(0)).getText().toString().matches("\\d\\.\\d\\d"));
    }

    /** A 大小 list's rows: each 大/小 即时 value above its 初始 is red beside a red arrow, one below green beside a green arrow, one unmoved grey with no arrow. */
    public static void totalOddsMovesShown(ListView list) {
        int moved = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int[] c : new int[][]{{R.id.init_guest_win, R.id.current_guest_win, R.id.first_arrow}, {R.id.init_home_win, R.id.current_home_win, R.id.three_arrow}}) {
                android.widget.TextView start = list.getChildAt(i).findViewById(c[0]), now = list.getChildAt(i).findViewById(c[1]);
                android.view.View arrow = list.getChildAt(i).findViewById(c[2]);
                int move = Double.compare(Double.parseDouble(now.getText().toString()), Double.parseDouble(start.getText().toString()));
                int colour = list.getResources().getColor(move > 0 ? R.color.sign_red : move < 0 ? R.color.sign_green : R.color.gray2);
                assertEquals(now.getText() + " from " + start.getText(), colour, now.getCurrentTextColor());
                assertEquals(move != 0, arrow.getVisibility() == android.view.View.VISIBLE && arrow.getWidth() > 0);
                if (move != 0) assertEquals(colour, ((android.graphics.drawable.GradientDrawable) arrow.getBackground()).getColor().getDefaultColor());
                moved += move == 0 ? 0 : 1;
            }
        }
        assertTrue(moved > 0);
    }
}
