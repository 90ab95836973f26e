package com.briderel.activity.lottery.jc.zq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.StandIn;
import standin.server.StandInServer;

import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.jc.JCOrdersActivity;
import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.component.jc.JcZqAgainstView;
import com.briderel.component.jc.QmcCheckBox;
import com.briderel.util.lottery.PrizeCalculator;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jingcai football list: the matches on sale with their odds, two matches picked, on to the order screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZqMainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void picksTwoMatchesAndOpensTheOrder() {
        ZqMainActivity list = (ZqMainActivity) Sports.open(Sports.payingUser("13800000311", 50, "pay123"), "qmcai://jcz");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        assertTrue(rows.size() >= 2);
        for (JcZqAgainstView row : rows.subList(0, 2)) {
            assertFalse(Sports.text(row, R.id.home_team_name).isEmpty());
            assertTrue(Sports.views(row, QmcCheckBox.class).get(0).getCheckText().matches("\\d+\\.\\d\\d"));
        }

        // 更多玩法, touched where it shows, opens the row's dialog of all its plays
        LiveScreens.touch(rows.get(0), "更多\n玩法");
        android.app.Dialog plays = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(plays.isShowing());
        String match = Sports.text(rows.get(0), R.id.home_team_name) + " VS " + Sports.text(rows.get(0), R.id.guest_team_name);
        assertTrue(Sports.views(plays.getWindow().getDecorView(), android.widget.TextView.class).stream().anyMatch(t -> match.contentEquals(t.getText())));
        // a half/full-time cell and a score cell, touched where they are drawn, are marked; 确定 keeps them for the match's next opening
        LiveScreens.touch(cell(plays, "平负"));
        android.widget.ScrollView scroll = Sports.views(plays.getWindow().getDecorView(), android.widget.ScrollView.class).get(0);
        scroll.scrollTo(0, ((android.view.View) cell(plays, "2:1").getParent()).getTop());   // the user scrolls down to the scores
        LiveScreens.touch(cell(plays, "2:1"));
        assertTrue(cell(plays, "平负").isChecked());
        assertTrue(cell(plays, "2:1").isChecked());
        String halfFull = cell(plays, "平负").getCheckText();
        String score = cell(plays, "2:1").getCheckText();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());   // the user scrolls down to the buttons
        LiveScreens.touch(plays.getWindow().getDecorView(), "确定");
        assertFalse(plays.isShowing());
        assertEquals("已选1场比赛，1场也能投", Sports.text(list, R.id.zhuShu));   // the match now counts on the bottom bar
        LiveScreens.touch(rows.get(0), "更多\n玩法");
        plays = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(cell(plays, "平负").isChecked());
        plays.dismiss();

        QmcCheckBox win = Sports.views(rows.get(1), QmcCheckBox.class).get(0);
        win.performClick();
        assertEquals("已选择2场比赛", Sports.text(list, R.id.zhuShu));

        list.findViewById(R.id.betBtn).performClick();
        Intent next = App.next(list);
        assertEquals(JCOrdersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("jc_play_max_team_flag", 0));
        // 2x1: the two picks of the first match cannot both come true, so the prize runs from the lower to the higher,
        // each rounded to the cent by the app's prize rule (a 5 in the third decimal goes to the even cent)
        Activity order = App.show(next, null);
        double w = Double.parseDouble(win.getCheckText());
        double a = Double.parseDouble(halfFull), b = Double.parseDouble(score);
        assertEquals(String.format("模拟奖金:%.2f元~%.2f元", PrizeCalculator.roundToCent(2 * Math.min(a, b) * w), PrizeCalculator.roundToCent(2 * Math.max(a, b) * w)),
                Sports.text(order, R.id.buy_jc_older_prize_info).trim());
        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Sports.paidOrder(order, "pay123");
        List<com.alibaba.fastjson.JSONObject> bets = standin.server.StandInServer.received("bet/toBet2");
        String odds = bets.get(bets.size() - 1).getString("odds");
        assertTrue(odds, odds.contains("*3009(10_" + halfFull + ")|") && odds.contains("*3007(21_" + score + ")|")
                && odds.contains("*3010(3_" + win.getCheckText() + ")"));
    }

    private static QmcCheckBox cell(android.app.Dialog plays, String title) {
        return Sports.views(plays.getWindow().getDecorView(), QmcCheckBox.class).stream().filter(b -> title.equals(b.getChcekTitle())).findFirst().get();
    }

    /** A row's analysis panel sums up the two teams' past meetings that the server keeps, and the users' bet shares on the match. */
    @Test
    public void aRowsAnalysisPanelCountsTheTeamsMeetings() {
        Activity list = Sports.open(Sports.payingUser("13800000312", 50, "pay123"), "qmcai://jcz");
        List<JcZqAgainstView> rows = Sports.views(list, JcZqAgainstView.class);
        // the user bets 让平 on the first two matches, a play no other bet on them names
        Sports.views(rows.get(0), QmcCheckBox.class).get(4).performClick();
        Sports.views(rows.get(1), QmcCheckBox.class).get(4).performClick();
        list.findViewById(R.id.betBtn).performClick();
        Activity order = App.show(App.next(list), null);
        order.findViewById(R.id.buy_jc_older_ok_btn).performClick();
        Sports.paidOrder(order, "pay123");
        LiveScreens.touch(rows.get(0), "分析");
        List<com.alibaba.fastjson.JSONObject> bets = StandInServer.received("bet/toBet2");
        assertTrue(bets.get(bets.size() - 1).getString("fendaRia").contains("*3006(1)"));
        // the panel's 投注比例 shows the shares of the bets on the match
        assertEquals(java.util.Arrays.asList("0%", "100%", "0%"), java.util.Arrays.asList(Sports.text(list, R.id.betScaleRqWin), Sports.text(list, R.id.betScaleRqLeve), Sports.text(list, R.id.betScaleRqLose)));
        String meetings = apptest.Screen.texts(list).stream().filter(t -> t.contains("次交锋")).findFirst().orElse("");
        assertTrue(meetings, meetings.matches("近[1-9]\\d*次交锋.*"));
        // the panel's values carry their labels: the average odds' word and the heads over the bet shares
        assertTrue(apptest.Screen.texts(list).containsAll(java.util.Arrays.asList("平均赔率(胜/平/负)", "投注比例", "让球", "让负")));
        // the day heads show their dates with no list mark drawn over them
        for (android.view.View days : LiveScreens.views(list, R.id.buy_ruyi_guess_group_list)) {
            assertEquals(null, org.robolectric.util.ReflectionHelpers.getField(days, "mGroupIndicator"));
        }
        LiveScreens.touch(list, meetings);   // the summary opens the match's full analysis
        assertEquals(ZqAnalysisActivity.class.getName(), App.next(list).getComponent().getClassName());
    }
}
