package com.briderel.activity.lottery.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ExpandableListView;
import android.widget.TabHost;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.alibaba.fastjson.JSONObject;
import com.briderel.model.score.JCCurrentScoreDataBean;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;

/** Basketball live detail from a score row: score by quarter, players' statistics, expected line-ups; NBA text broadcast. */
@RunWith(RobolectricTestRunner.class)
public class BasketBallDirectBroadCastTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aMatchRowOpensItsStatisticsAndLineups() {
        Activity basketball = BasketBallScoresActivityTest.basketballScores();
        BasketBallScoresActivityTest.openMatch(basketball, false);
        Activity detail = LiveScreens.next(basketball);
        assertEquals(BasketBallDirectBroadCast.class, detail.getClass());
        JCCurrentScoreDataBean match = (JCCurrentScoreDataBean) detail.getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        List<String> shown = Screen.texts(detail);
        assertTrue(shown.contains(match.getHomeTeam()));
        assertTrue(shown.contains(match.getGuestTeam()));

        LiveScreens.touch(detail, "技术统计");
        ExpandableListView stats = (ExpandableListView) detail.findViewById(R.id.basketBallSkillGroupList);
        assertEquals(2, stats.getExpandableListAdapter().getGroupCount());
        assertTrue(stats.getExpandableListAdapter().getChildrenCount(0) > 5);
        // the guest's first starter: the row's values in one line under their heads
        TextView name = (TextView) LiveScreens.views(detail, R.id.personName).get(0);
        assertEquals(match.getGuestTeam() + "1号", name.getText().toString());
        ViewGroup heads = (ViewGroup) ((View) name.getParent().getParent()).findViewById(R.id.topLayout);
        underHead(name, heads, 1, "球员");
        underHead(((View) name.getParent()).findViewById(R.id.personalScore), heads, 2, "得分");
        underHead(((View) name.getParent()).findViewById(R.id.personAssists), heads, 6, "助攻");
        LiveScreens.touch(detail, "阵容预测");
        ExpandableListView lineups = (ExpandableListView) detail.findViewById(R.id.basketBallLineupGroupList);
        assertTrue(lineups.getExpandableListAdapter().getGroupCount() > 0);
        // under the guest's name, a row of two players, each position and name under its head
        TextView player = (TextView) LiveScreens.views(detail, R.id.onePersonName).get(0);
        View row = (View) player.getParent().getParent();
        assertEquals(match.getGuestTeam(), ((TextView) row.findViewById(R.id.teamName)).getText().toString());
        heads = (ViewGroup) ((ViewGroup) row.findViewById(R.id.topLayout)).getChildAt(1);
        underHead(row.findViewById(R.id.onePersonPosition), heads, 0, "位置");
        underHead(player, heads, 1, "球员");
        underHead(row.findViewById(R.id.twoPersonName), heads, 3, "球员");
    }

    /** The server's expected absentees (预计缺阵) are two empty lists: scrolled to, that group's one row is drawn. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theEmptyAbsenteesGroupIsDrawn() {
        Activity basketball = BasketBallScoresActivityTest.basketballScores();
        BasketBallScoresActivityTest.openMatch(basketball, false);
        Activity detail = LiveScreens.next(basketball);
        LiveScreens.touch(detail, "阵容预测");
        ExpandableListView lineups = (ExpandableListView) detail.findViewById(R.id.basketBallLineupGroupList);
        assertEquals(1, lineups.getExpandableListAdapter().getChildrenCount(2));
        int last = lineups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0));
        lineups.setSelection(last);
        App.settle();
        assertTrue(lineups.getLastVisiblePosition() >= last);
    }

    /** The value shows, in a line under the head at this place of the heads' row, its middle under the head's. */
    private static void underHead(View value, ViewGroup heads, int at, String head) {
        TextView title = (TextView) heads.getChildAt(at);
        int[] v = new int[2], h = new int[2];
        value.getLocationOnScreen(v);
        title.getLocationOnScreen(h);
        assertEquals(head, title.getText().toString());
        assertTrue(value.isShown() && title.isShown() && value.getWidth() > 0 && v[1] > h[1] && v[1] < h[1] + 3 * title.getHeight());
        assertEquals(h[0] + title.getWidth() / 2, v[0] + value.getWidth() / 2, 1);
    }

    /** An install updated from database version 3, which had no table for the text broadcast, lists the baskets too. */
    @Test
    public void anNbaBroadcastListsItsBasketsAfterAnUpdateFromDatabaseVersion3() {
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("QMC"), null);
        old.setVersion(3);
        old.close();
        Activity scores = LiveScreens.link("qmcai://basketballscoresactivity");
        Activity basketball = LiveScreens.tab((TabHost) scores.findViewById(R.id.tabhost), 1, scores);
        LiveScreens.click(basketball, "已结束");
        BasketBallScoresActivityTest.days(scores, basketball).performItemClick(null, 0, 0);
        App.settle();
        LiveScreens.touch(BasketBallScoresActivityTest.list(basketball, 1), "文字直播");
        Activity detail = LiveScreens.next(basketball);
        JCCurrentScoreDataBean match = (JCCurrentScoreDataBean) detail.getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        List<String> shown = Screen.texts(detail);
        assertTrue(shown.contains(match.getHomeTeam() + "得分") || shown.contains(match.getGuestTeam() + "得分"));
    }

    /** Yesterday's NBA match, over, opens the NBA broadcast, whose 文字直播 lists the baskets the server sends. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anNbaMatchOpensTheNbaBroadcast() {
        Activity scores = LiveScreens.link("qmcai://basketballscoresactivity");
        Activity basketball = LiveScreens.tab((TabHost) scores.findViewById(R.id.tabhost), 1, scores);
        LiveScreens.click(basketball, "已结束");
        BasketBallScoresActivityTest.days(scores, basketball).performItemClick(null, 0, 0);
        App.settle();
        LiveScreens.touch(BasketBallScoresActivityTest.list(basketball, 1), "文字直播");
        Activity detail = LiveScreens.next(basketball);
        assertEquals(NBABasketBallDirectBroadCast.class, detail.getClass());
        JCCurrentScoreDataBean match = (JCCurrentScoreDataBean) detail.getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        List<String> shown = Screen.texts(detail);
        assertTrue(shown.contains(match.getHomeTeam()));
        // one title bar row with a button-sized 返回, then the two teams either side of the score
        View back = detail.findViewById(R.id.backFinishBtn);
        TextView score = (TextView) detail.findViewById(R.id.gameScore);
        assertTrue(back.getWidth() < back.getRootView().getWidth() / 3);
        int[] at = new int[2];
        score.getLocationInWindow(at);
        assertTrue(score.isShown() && score.getHeight() > 0 && at[1] < back.getRootView().getHeight() / 4);
        assertEquals(match.getGuestScore() + ":" + match.getHomeScore(), score.getText().toString());
        assertEquals(match.getGuestTeam(), ((TextView) detail.findViewById(R.id.homeTeamName)).getText().toString());
        assertEquals(match.getHomeTeam(), ((TextView) detail.findViewById(R.id.guestTeamName)).getText().toString());
        List<JSONObject> asked = StandInServer.received("/xid");
        assertEquals(match.getEvent(), asked.get(asked.size() - 1).getString("xid"));
        assertTrue(shown.contains("第四节"));
        assertTrue(shown.contains(match.getHomeTeam() + "得分") || shown.contains(match.getGuestTeam() + "得分"));
        // the newest basket, first under 第四节, carries the final score (guest:home)
        assertEquals(match.getGuestScore() + ":" + match.getHomeScore(), shown.get(shown.indexOf("第四节") + 4));
        // 比分直播: a table of one row a team, the finished match's totals in their rows
        LiveScreens.touch(detail, "比分直播");
        TextView guest = (TextView) detail.findViewById(R.id.guestTeamNameLive);
        TextView guestTotal = (TextView) detail.findViewById(R.id.guestTotalScoreLive);
        TextView homeTotal = (TextView) detail.findViewById(R.id.homeTotalScoreLive);
        assertEquals(match.getGuestTeam(), guest.getText().toString());
        assertEquals(match.getGuestScore(), guestTotal.getText().toString());
        assertEquals(match.getHomeScore(), homeTotal.getText().toString());
        int[] name = new int[2], total = new int[2], home = new int[2];
        guest.getLocationOnScreen(name);
        guestTotal.getLocationOnScreen(total);
        homeTotal.getLocationOnScreen(home);
        // on one line with the guest's name (its middle within the name's height), the home total under it
        assertTrue(guestTotal.isShown() && Math.abs(total[1] + guestTotal.getHeight() / 2 - name[1] - guest.getHeight() / 2) < guest.getHeight() / 2);
        assertTrue(total[0] > name[0] && home[0] == total[0] && home[1] > total[1] + guestTotal.getHeight() / 2);
        // 技术统计: the home team's statistics, opened by a touch on its head, stay open; the finished match sets no refresh going
        LiveScreens.touch(detail, "技术统计");
        ExpandableListView stats = (ExpandableListView) detail.findViewById(R.id.basketBallSkillGroupList);
        LiveScreens.touch(stats, match.getGuestTeam() + " - 技术统计");
        LiveScreens.touch(stats, match.getHomeTeam() + " - 技术统计");
        App.settle();
        assertTrue(stats.isGroupExpanded(1));
        assertEquals(0L, (long) org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(detail, "requestService"), "remainingSeconds"));
    }
}
