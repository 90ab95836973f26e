package com.briderel.activity.lottery.zc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.live.LiveScreens;
import com.alibaba.fastjson.JSONObject;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.server.StandInServer;

/** Football pools, 14 matches: every match needs a pick; two picks on one match make two bets; then the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FootBallMainActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void allFourteenMatchesAreNeededAndADoubleMakesTwoBets() {
        Activity pools = Sports.open("qmcai://footballmainactivity");
        ListView matches = pools.findViewById(R.id.buyZcListView);
        assertEquals(14, matches.getAdapter().getCount());
        // 分析, touched where it shows, asks the server for the first match's analysis ("20", the issue, the match's number)
        LiveScreens.touch(Sports.row(matches, 0), "分析");
        String issue = Screen.texts(pools).stream().filter(t -> t.matches("(?s)\\d+期.*")).findFirst().get().split("期")[0];
        List<JSONObject> asked = StandInServer.received("/jcdata/clasli");
        assertEquals("20" + issue + "1", asked.get(asked.size() - 1).getString("event"));
        View history = Sports.row(matches, 0).findViewById(R.id.jc_event_history);
        assertTrue("the match's analysis shows under its row", history != null && history.isShown());
        // the averages carry their label; the jingcai bet shares are hidden with their layout
        assertTrue(Screen.texts(pools).contains("平均赔率(胜/平/负)"));
        assertTrue(!Sports.row(matches, 0).findViewById(R.id.betScaleWin).isShown());
        for (int i = 0; i < 13; i++) {
            Sports.row(matches, i).findViewById(R.id.superHomeLayout).performClick();
        }
        pools.findViewById(R.id.betBtn).performClick();
        assertTrue(LoginSteps.shown("请至少选择一注！"));
        assertNull(Shadows.shadowOf(pools).getNextStartedActivity());

        View last = Sports.row(matches, 13);
        last.findViewById(R.id.superHomeLayout).performClick();
        last.findViewById(R.id.superVsLayout).performClick();
        assertEquals("共2注4元", Sports.text(pools, R.id.zhuShu));
        pools.findViewById(R.id.betBtn).performClick();
        Intent order = App.next(pools);
        assertEquals(ZcOrderActivity.class.getName(), order.getComponent().getClassName());
        Activity o = App.show(order, null);
        assertTrue(Screen.texts(o).toString(), Screen.texts(o).contains("2注1倍 共4元"));
        assertEquals("1", Sports.text(o, R.id.buyZcOlderBeishuEdit));   // the multiple box shows the 1 the bets are counted at
        // 平 added on the order's first match doubles the bets
        com.briderel.activity.lottery.live.LiveScreens.touch(o, "平");
        assertTrue(Screen.texts(o).toString(), Screen.texts(o).contains("4注1倍 共8元"));
    }

    /** 任选九 from the title's play menu: its issue's matches, nine picked make one bet, and the server gets a 任选九 (4002) bet. */
    @Test
    public void pickNineFromTheTitleMenuIsBetAsPickNine() {
        Activity pools = Sports.open(Sports.payingUser("13800000121", 20, "pay123"), "qmcai://footballmainactivity");
        LiveScreens.touch(pools, "胜负彩");
        LiveScreens.touch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "任选九");
        assertEquals("请至少选择9场比赛", Sports.text(pools, R.id.messageText));   // the tip is 任选九's before any pick
        ListView matches = pools.findViewById(R.id.buyZcListView);
        assertEquals(14, matches.getAdapter().getCount());
        for (int i = 0; i < 9; i++) {
            Sports.row(matches, i).findViewById(R.id.superHomeLayout).performClick();
        }
        assertEquals("共1注2元", Sports.text(pools, R.id.zhuShu));
        LiveScreens.touch(pools, "确定");
        Activity o = App.show(App.next(pools), null);
        assertEquals("任选九投注", Sports.text(o, R.id.topCenterTitle));
        o.findViewById(R.id.buyZcOlderBetBtn).performClick();
        Sports.paidOrder(o, "pay123");
        List<JSONObject> bets = StandInServer.received("bet/toBet2");
        JSONObject bet = bets.get(bets.size() - 1);
        assertEquals("4002", bet.getString("lotNo"));
        assertEquals(bet.toString(), "200", bet.getString("amount"));
    }
}
